package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import android.os.Bundle;

import com.galviza.zp_gadchirolipesaswqms.Activity.Activity_DashBoard;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The taluka manager's dashboard, from the taluka session.
 */
public class Activity_TDashBoard extends Activity_DashBoard {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        opens(R.id.txtview_jalashaysarvekshan, Activity_TJalashaySarvekshan.class);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity__t_dash_board;
    }

    @Override
    protected String[] readSession() {
        HashMap<String, String> user = sessionManager.getTVUserDetails();
        User_Id = user.get("TalukaVyavsthapak_Id");
        Role = user.get("RoleId");
        return new String[]{user.get("TVName"), user.get("TalukaName")};
    }

    @Override
    protected Call<Void> changePassword(UserServices service, String Password) {
        return service.PSchangePassword(User_Id, Password);
    }
}
