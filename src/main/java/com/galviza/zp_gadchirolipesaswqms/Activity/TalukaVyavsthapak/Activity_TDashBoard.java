/*
 * Gives Activity_DashBoard the taluka role's layout, its session keys and the PS password call.
 * readSession sets PS_Id from Taluka_Id and leaves GP_Id at 0, so the base visit lists cover every
 * gram panchayat of the taluka. Once super.onCreate has filled the header, onCreate builds the
 * title from the place and binds three entries.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import android.content.Intent;
import android.os.Bundle;

import com.galviza.zp_gadchirolipesaswqms.Activity.Activity_DashBoard;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The taluka manager's dashboard, from the taluka session: record a visit, and the visits on the
 * taluka's works (GPId_Flag, VillageId_Flag and VastiId_Flag 0: every work of the taluka), and
 * the water-body survey.
 */
public class Activity_TDashBoard extends Activity_DashBoard {

    @Override
    protected int layoutId() {
        return R.layout.activity__t_dash_board;
    }

    @Override
    protected String[] readSession() {
        HashMap<String, String> user = sessionManager.getTVUserDetails();
        User_Id = user.get("TalukaVyavsthapak_Id");
        Role = user.get("RoleId");
        // A missing or non-numeric Taluka_Id throws here, and the base onCreate's catch turns it
        // into a toast with the header unfilled.
        PS_Id = Integer.parseInt(user.get("Taluka_Id"));
        VisitedSite = Activity_TVisitedSite.class;
        return new String[]{user.get("TVName"), user.get("TalukaName")};
    }

    @Override
    protected Call<Void> changePassword(UserServices service, String Password) {
        return service.PSchangePassword(User_Id, Password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String Title = "तालुका : " + txtview_place.getText();
        open(R.id.txtview_trecordvisit, works(1, Title));
        open(R.id.txtview_tvisits, works(2, Title));
        open(R.id.txtview_jalashaysarvekshan, new Intent(this, Activity_TJalashaySarvekshan.class));
    }

    /**
     * The gram panchayat, village and vasti are all 0, so Activity_TWork stays at the whole
     * taluka; FormFlag_Id, 1 or 2, is the only difference between the two entries.
     */
    Intent works(int Form_Flag, String Title) {
        return new Intent(this, Activity_TWork.class).putExtra("FormFlag_Id", Form_Flag).putExtra("GPId_Flag", 0)
                .putExtra("VillageId_Flag", 0).putExtra("VastiId_Flag", 0).putExtra("UTitle_Flag", Title);
    }
}
