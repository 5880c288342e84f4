package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import com.galviza.zp_gadchirolipesaswqms.Activity.User.Activity_UUpdateSiteVisit;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.HashMap;

/**
 * A recorded visit as Activity_UUpdateSiteVisit shows it, for the district manager, who approves it.
 */
public class Activity_JUpdateSiteVisit extends Activity_UUpdateSiteVisit {

    @Override
    protected void readSession(SessionManager sessionManager) {
        HashMap<String, String> user = sessionManager.getJVUserDetails();
        setUser(user.get("JilhaVyavasthapak_Id"), user.get("JVName"), user.get("RoleId"));
    }
}
