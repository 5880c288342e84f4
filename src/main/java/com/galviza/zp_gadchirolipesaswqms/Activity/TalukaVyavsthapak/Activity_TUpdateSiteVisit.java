package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import com.galviza.zp_gadchirolipesaswqms.Activity.User.Activity_UUpdateSiteVisit;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.HashMap;

/**
 * A recorded visit as Activity_UUpdateSiteVisit shows it, for the taluka manager, who approves it.
 */
public class Activity_TUpdateSiteVisit extends Activity_UUpdateSiteVisit {

    @Override
    protected void readSession(SessionManager sessionManager) {
        HashMap<String, String> user = sessionManager.getTVUserDetails();
        setUser(user.get("TalukaVyavsthapak_Id"), user.get("TVName"), user.get("RoleId"));
    }
}
