/*
 * Supplies five fixed options, each a string id and a label, through one static list that
 * Maintainance_Titles fills; the field is public and mutable, so any class can read or change it.
 */
package com.galviza.zp_gadchirolipesaswqms.Data;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Maintainance;

import java.util.ArrayList;

public class Data_Maintainance {
    public static ArrayList<Pojo_Maintainance> Pojo_Maintainances = new ArrayList<>();

    /**
     * Adds entries without checking what is already there, so repeated calls repeat all five.
     */
    public static void Maintainance_Titles() {
        Pojo_Maintainance Pojo_Maintainance;
        Pojo_Maintainance = new Pojo_Maintainance("1", "जिल्हा परिषद");
        Pojo_Maintainances.add(Pojo_Maintainance);
        Pojo_Maintainance = new Pojo_Maintainance("2", "पंचायत समिती");
        Pojo_Maintainances.add(Pojo_Maintainance);
        Pojo_Maintainance = new Pojo_Maintainance("3", "ग्रामपंचायत");
        Pojo_Maintainances.add(Pojo_Maintainance);
        Pojo_Maintainance = new Pojo_Maintainance("4", "इतर (नमूद करावे)");
        Pojo_Maintainances.add(Pojo_Maintainance);
        Pojo_Maintainance = new Pojo_Maintainance("5", "अद्याप देखभाल दुरूस्ती कोणीही केलेली नाही");
        Pojo_Maintainances.add(Pojo_Maintainance);

    }
}
