/*
 * Keeps five option entries in a static list shared across the app; Management_Titles must run
 * before the list is read, or the list is empty.
 */
package com.galviza.zp_gadchirolipesaswqms.Data;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Management;

import java.util.ArrayList;

public class Data_Management {
    public static ArrayList<Pojo_Management> Pojo_Managements = new ArrayList<>();

    /**
     * Each call appends another five entries; ids run "1" to "5" in list order, so after one call
     * index 2 holds id "3".
     */
    public static void Management_Titles() {
        Pojo_Management Pojo_Management;
        Pojo_Management = new Pojo_Management("1", "जिल्हा परिषद");
        Pojo_Managements.add(Pojo_Management);
        Pojo_Management = new Pojo_Management("2", "पंचायत समिती");
        Pojo_Managements.add(Pojo_Management);
        Pojo_Management = new Pojo_Management("3", "ग्रामपंचायत");
        Pojo_Managements.add(Pojo_Management);
        Pojo_Management = new Pojo_Management("4", "ग्रामसभा");
        Pojo_Managements.add(Pojo_Management);
        Pojo_Management = new Pojo_Management("5", "इतर");
        Pojo_Managements.add(Pojo_Management);

    }
}
