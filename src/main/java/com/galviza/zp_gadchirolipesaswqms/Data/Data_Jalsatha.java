/*
 * Builds a static list of five option entries with ids "1" to "5" in insertion order, so list
 * position equals id minus one as long as the list is filled once.
 */
package com.galviza.zp_gadchirolipesaswqms.Data;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Jalsatha;

import java.util.ArrayList;

public class Data_Jalsatha {
    public static ArrayList<Pojo_Jalsatha> Pojo_Jalsathas = new ArrayList<>();

    /**
     * Never clears the list first, so call it once before reading.
     */
    public static void Jalsatha_Titles() {
        Pojo_Jalsatha Pojo_Jalsatha;
        Pojo_Jalsatha = new Pojo_Jalsatha("1", "पाणी साठत नाही");
        Pojo_Jalsathas.add(Pojo_Jalsatha);
        Pojo_Jalsatha = new Pojo_Jalsatha("2", "तिमाही");
        Pojo_Jalsathas.add(Pojo_Jalsatha);
        Pojo_Jalsatha = new Pojo_Jalsatha("3", "सहामाही");
        Pojo_Jalsathas.add(Pojo_Jalsatha);
        Pojo_Jalsatha = new Pojo_Jalsatha("4", "बारमाही");
        Pojo_Jalsathas.add(Pojo_Jalsatha);
        Pojo_Jalsatha = new Pojo_Jalsatha("5", "नऊमाही");
        Pojo_Jalsathas.add(Pojo_Jalsatha);
    }
}
