package com.galviza.zp_gadchirolipesaswqms.Session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galviza.zp_gadchirolipesaswqms.Activity.Activity_Login;

import java.util.HashMap;

/**
 * Keeps login state for three kinds of user in one preference file: a general user, a taluka user
 * (TV) and a district user (JV). Each kind has its own login flag, but all three share the RoleId
 * key, so the role stored last wins.
 */
public class SessionManager {
    SharedPreferences pref;
    //  Editor(pref.edit()) is used for writing values into the SharedPreference
    SharedPreferences.Editor editor;
    Context _context;

    // Integer is used for telling the visibility of the SharedPreference
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Key names used for storing values in the SharedPreference.
    private static final String PREF_NAME = "ZP_GadChiroli_PESA";
    /**
     * The three login flags are independent, so more than one can be true at once. Only
     * logoutUser() clears them.
     */
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_TVLOGIN = "IsTVLoggedIn";
    private static final String IS_JVLOGIN = "IsJVLoggedIn";
    public static final String KEY_User_Id = "User_Id";
    public static final String KEY_TahsilName = "TahsilName";
    public static final String KEY_GramName = "GramName";
    public static final String KEY_TahsilId = "TahsilId";
    public static final String KEY_GPId = "GPId";
    public static final String KEY_UName = "UName";
    public static final String KEY_RoleId = "RoleId";
    public static final String KEY_DivId = "DivId";
    public static final String KEY_DistId = "DistId";

    public static final String KEY_TalukaName = "TalukaName";
    public static final String KEY_Taluka_Id = "Taluka_Id";
    public static final String KEY_TalukaVyavsthapak_Id = "TalukaVyavsthapak_Id";
    public static final String KEY_TVName = "TVName";
    public static final String KEY_JVName = "JVName";
    public static final String KEY_DistrictName = "DistrictName";
    public static final String KEY_DistrictId = "DistrictId";
    public static final String KEY_JilhaVyavasthapak_Id = "JilhaVyavasthapak_Id";

    //     Constructor for constructing the SharedPreference object
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Every method reuses this one editor, so puts left unsaved by one call are written by the
        // next commit made through this object. commit() writes synchronously on the calling
        // thread.
        editor = pref.edit();
    }

    /**
     * Only this method sets IS_LOGIN. Storing user details alone leaves isLoggedIn() false.
     */
    public void createLoginSession(String User_Id) {
//         Storing user id as pref;
        editor.putBoolean(IS_LOGIN, true);

        editor.putString(KEY_User_Id, User_Id);
//         commits the changes
        editor.commit();
    }

    public void createLoginSessionForTaluka(String User_Id) {
//         Storing user id as pref;
        editor.putBoolean(IS_TVLOGIN, true);

        editor.putString(KEY_TalukaVyavsthapak_Id, User_Id);
//         commits the changes
        editor.commit();
    }


    public void createLoginSessionForDistrict(String User_Id) {
//         Storing user id as pref;
        editor.putBoolean(IS_JVLOGIN, true);

        editor.putString(KEY_JilhaVyavasthapak_Id, User_Id);
//         commits the changes
        editor.commit();
    }

    //     Checking for login
    public void checkLogin() {
        // Check login status
        if (!this.isLoggedIn()) {
//             user is not logged in redirect him to login Activity
            Intent i = new Intent(_context, Activity_Login.class);
//             closing all the Activities from stack
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
//             Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
//             Staring Login Activity
            _context.startActivity(i);
        }
    }

    //     Get stored session data
    public HashMap<String, String> getUserDetails() {
        // Every key is always present in the map. A value never stored comes back as null, so
        // callers must check each one.
        HashMap<String, String> user = new HashMap<String, String>();
        // user id
        user.put(KEY_User_Id, pref.getString(KEY_User_Id, null));
        user.put(KEY_TahsilName, pref.getString(KEY_TahsilName, null));
        user.put(KEY_GramName, pref.getString(KEY_GramName, null));
        user.put(KEY_TahsilId, pref.getString(KEY_TahsilId, null));
        user.put(KEY_GPId, pref.getString(KEY_GPId, null));
        user.put(KEY_UName, pref.getString(KEY_UName, null));
        user.put(KEY_RoleId, pref.getString(KEY_RoleId, null));
        user.put(KEY_DivId, pref.getString(KEY_DivId, null));
        user.put(KEY_DistId, pref.getString(KEY_DistId, null));

//         returning user
        return user;
    }


    /**
     * RoleId here may have been written by a general or a district session.
     */
    public HashMap<String, String> getTVUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // user id
        user.put(KEY_TalukaVyavsthapak_Id, pref.getString(KEY_TalukaVyavsthapak_Id, null));
        user.put(KEY_Taluka_Id, pref.getString(KEY_Taluka_Id, null));
        user.put(KEY_TalukaName, pref.getString(KEY_TalukaName, null));
        user.put(KEY_TVName, pref.getString(KEY_TVName, null));
        user.put(KEY_RoleId, pref.getString(KEY_RoleId, null));
//         returning user
        return user;
    }

    public HashMap<String, String> getJVUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // user id
        user.put(KEY_JilhaVyavasthapak_Id, pref.getString(KEY_JilhaVyavasthapak_Id, null));
        user.put(KEY_DistrictId, pref.getString(KEY_DistrictId, null));
        user.put(KEY_DistrictName, pref.getString(KEY_DistrictName, null));
        user.put(KEY_JVName, pref.getString(KEY_JVName, null));
        user.put(KEY_RoleId, pref.getString(KEY_RoleId, null));
//         returning user
        return user;
    }

    //     Logout
    public void logoutUser() {
//         Clears all data from shared preference
        editor.clear();
        // This removes every key in the file, including the TV and JV login flags and details, not
        // just the general session. The intent below needs FLAG_ACTIVITY_NEW_TASK when _context is
        // not an Activity.
        editor.commit();
//         After logging out redirect user to Login Activity
        Intent i = new Intent(_context, Activity_Login.class);
//         Closing all Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
//         Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
//         Staring Login Activity
        _context.startActivity(i);
    }

    //     Checking for login
    public boolean isLoggedIn() {
        // A missing flag, as after logout or on first run, reads as not logged in.
        return pref.getBoolean(IS_LOGIN, false);
    }


    //     Checking for login
    public boolean isTVLoggedIn() {
        return pref.getBoolean(IS_TVLOGIN, false);
    }

    //     Checking for login
    public boolean isJVLoggedIn() {
        return pref.getBoolean(IS_JVLOGIN, false);
    }

    /**
     * This writes KEY_User_Id again, overwriting the id set by createLoginSession(), and leaves
     * the login flag untouched.
     */
    public void createSessionforUser_Details(
            String User_Id,
            String TahsilName,
            String GramName,

            String TahsilId,
            String GPId,
            String Name,
            String RoleId,
            String DivId,
            String DistId) {

//         storing user details
        editor.putString(KEY_User_Id, User_Id);
        editor.putString(KEY_TahsilName, TahsilName);
        editor.putString(KEY_GramName, GramName);
        editor.putString(KEY_TahsilId, TahsilId);
        editor.putString(KEY_GPId, GPId);
        editor.putString(KEY_UName, Name);
        editor.putString(KEY_RoleId, RoleId);
        editor.putString(KEY_DivId, DivId);
        editor.putString(KEY_DistId, DistId);
//         commits value
        editor.commit();
    }


    /**
     * This does not set IS_TVLOGIN. createLoginSessionForTaluka() must also be called for
     * isTVLoggedIn() to be true.
     */
    public void createSessionforTVUser_Details(
            String User_Id,
            String Taluka_Id,
            String TalukaName,
            String Name,
            String RoleId
          ) {

//         storing user details
        editor.putString(KEY_TalukaVyavsthapak_Id, User_Id);
        editor.putString(KEY_Taluka_Id, Taluka_Id);
        editor.putString(KEY_TalukaName, TalukaName);
        editor.putString(KEY_TVName, Name);
        editor.putString(KEY_RoleId, RoleId);
        editor.commit();
    }

    /**
     * This does not set IS_JVLOGIN. createLoginSessionForDistrict() must also be called for
     * isJVLoggedIn() to be true.
     */
    public void createSessionforJVUser_Details(
            String User_Id,
            String Dist_Id,
            String DistName,
            String Name,
            String RoleId
    ) {

//         storing user details
        editor.putString(KEY_JilhaVyavasthapak_Id, User_Id);
        editor.putString(KEY_DistrictId, Dist_Id);
        editor.putString(KEY_DistrictName, DistName);
        editor.putString(KEY_JVName, Name);
        editor.putString(KEY_RoleId, RoleId);
        editor.commit();
    }
}
