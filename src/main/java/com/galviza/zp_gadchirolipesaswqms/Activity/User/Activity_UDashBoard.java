package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.os.Bundle;

import com.galviza.zp_gadchirolipesaswqms.Activity.Activity_DashBoard;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The village user's dashboard, from the user session.
 */
public class Activity_UDashBoard extends Activity_DashBoard {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        opens(R.id.txtview_jalashaysarvekshan, Activity_UJalashaySarvekshan.class);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity__u_dash_board;
    }

    @Override
    protected String[] readSession() {
        HashMap<String, String> user = sessionManager.getUserDetails();
        User_Id = user.get("User_Id");
        Role = user.get("RoleId");
        return new String[]{user.get("UName"), user.get("GramName") + ", " + user.get("TahsilName")};
    }

    @Override
    protected Call<Void> changePassword(UserServices service, String Password) {
        return service.changePassword(User_Id, Password);
    }
}
