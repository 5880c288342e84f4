/*
 * Fills a shared static list with three option entries, ids "1" to "3", each paired with a label.
 */
package com.galviza.zp_gadchirolipesaswqms.Data;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Hadd;

import java.util.ArrayList;

public class Data_Hadd {
    public static ArrayList<Pojo_Hadd> Pojo_Hadds = new ArrayList<>();

    /**
     * Appends rather than replaces, so a second call leaves six entries.
     */
    public static void Hadd_Titles() {
        Pojo_Hadd Pojo_Hadd;
        Pojo_Hadd = new Pojo_Hadd("1", "जिल्हा परिषद");
        Pojo_Hadds.add(Pojo_Hadd);
        Pojo_Hadd = new Pojo_Hadd("2", "पंचायत समिती");
        Pojo_Hadds.add(Pojo_Hadd);
        Pojo_Hadd = new Pojo_Hadd("3", "ग्रामपंचायत");
        Pojo_Hadds.add(Pojo_Hadd);
    }
}
