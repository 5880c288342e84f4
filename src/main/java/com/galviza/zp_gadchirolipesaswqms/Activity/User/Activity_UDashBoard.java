/*
 * Gives Activity_DashBoard the village user's layout, its session keys and the plain password
 * call. readSession sets both PS_Id and GP_Id, so the base visit lists cover only this gram
 * panchayat. The place line joins the gram and tahsil names, as in "GramA, TahsilB". After
 * super.onCreate, four entries are bound; the two village ones both open Activity_UVillage and
 * differ only by FormFlag_Id 1 or 2.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.content.Intent;
import android.os.Bundle;

import com.galviza.zp_gadchirolipesaswqms.Activity.Activity_DashBoard;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The village user's dashboard, from the user session: record a visit, the visits made and the
 * approved visits, and the water-body survey.
 */
public class Activity_UDashBoard extends Activity_DashBoard {

    @Override
    protected int layoutId() {
        return R.layout.activity__u_dash_board;
    }

    @Override
    protected String[] readSession() {
        HashMap<String, String> user = sessionManager.getUserDetails();
        User_Id = user.get("User_Id");
        Role = user.get("RoleId");
        PS_Id = Integer.parseInt(user.get("TahsilId"));
        GP_Id = Integer.parseInt(user.get("GPId"));
        VisitedSite = Activity_UVisitedSite.class;
        return new String[]{user.get("UName"), user.get("GramName") + ", " + user.get("TahsilName")};
    }

    @Override
    protected Call<Void> changePassword(UserServices service, String Password) {
        return service.changePassword(User_Id, Password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.id.txtview_recordvisit, new Intent(this, Activity_UVillage.class).putExtra("FormFlag_Id", 1));
        open(R.id.txtview_visitsmade, new Intent(this, Activity_UVillage.class).putExtra("FormFlag_Id", 2));
        // RoleId_Flag is fixed at 1, the village-user value of Role.
        open(R.id.txtview_approvedvisits, new Intent(this, Activity_UApprovedSiteVisitWork.class).putExtra("RoleId_Flag", 1));
        open(R.id.txtview_jalashaysarvekshan, new Intent(this, Activity_UJalashaySarvekshan.class));
    }
}
