package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import android.os.Bundle;

import com.galviza.zp_gadchirolipesaswqms.Activity.Activity_DashBoard;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The district manager's dashboard, from the district session.
 */
public class Activity_JDashBoard extends Activity_DashBoard {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        opens(R.id.txtview_jalashaysarvekshan, Activity_JJalashaySarvekshan.class);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity__j_dash_board;
    }

    @Override
    protected String[] readSession() {
        HashMap<String, String> user = sessionManager.getJVUserDetails();
        User_Id = user.get("JilhaVyavasthapak_Id");
        Role = user.get("RoleId");
        return new String[]{user.get("JVName"), user.get("DistrictName")};
    }

    @Override
    protected Call<Void> changePassword(UserServices service, String Password) {
        return service.ZPchangePassword(User_Id, Password);
    }
}
