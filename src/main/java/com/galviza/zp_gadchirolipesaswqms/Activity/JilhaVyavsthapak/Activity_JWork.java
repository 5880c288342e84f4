package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak.Activity_TWork;

import java.util.HashMap;

/**
 * The works of the place picked by the district manager (TalukaId_Flag, GPId_Flag,
 * VillageId_Flag, VastiId_Flag; 0 for any), as Activity_TWork lists them; a work opens its visits
 * (Activity_JVisitedSite).
 */
public class Activity_JWork extends Activity_TWork {

    @Override
    protected void readSession() {
        HashMap<String, String> user = sessionManager.getJVUserDetails();
        User_Id = user.get("JilhaVyavasthapak_Id");
        Taluka_Id = String.valueOf(getIntent().getExtras().getInt("TalukaId_Flag"));
    }

    @Override
    protected Class<?> visitedSiteScreen() {
        return Activity_JVisitedSite.class;
    }
}
