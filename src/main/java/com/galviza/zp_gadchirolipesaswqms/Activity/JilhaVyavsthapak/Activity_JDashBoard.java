/*
 * Gives Activity_DashBoard the district role's layout, its session keys and the ZP password call.
 * readSession never sets PS_Id or GP_Id, so they keep the int default 0 and the base visit lists
 * cover the whole district. After super.onCreate has filled the header, onCreate binds the village
 * entry and the survey entry.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import android.content.Intent;
import android.os.Bundle;

import com.galviza.zp_gadchirolipesaswqms.Activity.Activity_DashBoard;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The district manager's dashboard, from the district session: the villages (TalukaId_Flag and
 * GPId_Flag 0: all of them) lead to the visits on their works; and the water-body survey.
 */
public class Activity_JDashBoard extends Activity_DashBoard {

    @Override
    protected int layoutId() {
        return R.layout.activity__j_dash_board;
    }

    @Override
    protected String[] readSession() {
        HashMap<String, String> user = sessionManager.getJVUserDetails();
        User_Id = user.get("JilhaVyavasthapak_Id");
        Role = user.get("RoleId");
        VisitedSite = Activity_JVisitedSite.class;
        return new String[]{user.get("JVName"), user.get("DistrictName")};
    }

    @Override
    protected Call<Void> changePassword(UserServices service, String Password) {
        return service.ZPchangePassword(User_Id, Password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UTitle_Flag reads txtview_place here, so this must stay after super.onCreate, which sets
        // the district name from readSession.
        open(R.id.txtview_jvillages, new Intent(this, Activity_JVillage.class).putExtra("FormFlag_Id", 2)
                .putExtra("TalukaId_Flag", 0).putExtra("GPId_Flag", 0).putExtra("UTitle_Flag", "जिल्हा : " + txtview_place.getText()));
        open(R.id.txtview_jalashaysarvekshan, new Intent(this, Activity_JJalashaySarvekshan.class));
    }
}
