/*
 * Reuses the Activity_USiteVisit form unchanged except for readSession, which reads the id, name
 * and role from the taluka session keys and hands them to setUser.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import com.galviza.zp_gadchirolipesaswqms.Activity.User.Activity_USiteVisit;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.HashMap;

/**
 * The visit form of Activity_USiteVisit, recorded by the taluka manager.
 */
public class Activity_TSiteVisit extends Activity_USiteVisit {

    @Override
    protected void readSession(SessionManager sessionManager) {
        HashMap<String, String> user = sessionManager.getTVUserDetails();
        setUser(user.get("TalukaVyavsthapak_Id"), user.get("TVName"), user.get("RoleId"));
    }
}
