/*
 * Provides five fixed options through a public static list; VyavsayYantrana_Titles appends them in
 * id order, so after a single call index 0 holds id "1" and index 4 holds id "5".
 */
package com.galviza.zp_gadchirolipesaswqms.Data;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_VyavsayYantrana;

import java.util.ArrayList;

public class Data_VyavsayYantrana {

    public static ArrayList<Pojo_VyavsayYantrana> Pojo_VyavsayYantranas = new ArrayList<>();

    public static void VyavsayYantrana_Titles() {
        // One local variable is reused, but each assignment creates a new object, so the list
        // holds five distinct instances.
        Pojo_VyavsayYantrana Pojo_VyavsayYantrana;
        Pojo_VyavsayYantrana = new Pojo_VyavsayYantrana("1", "ग्रामपंचायत");
        Pojo_VyavsayYantranas.add(Pojo_VyavsayYantrana);
        Pojo_VyavsayYantrana = new Pojo_VyavsayYantrana("2", "ठेकेदार");
        Pojo_VyavsayYantranas.add(Pojo_VyavsayYantrana);
        Pojo_VyavsayYantrana = new Pojo_VyavsayYantrana("3", "स्थानिक पारंपरिक व्यावसायिक");
        Pojo_VyavsayYantranas.add(Pojo_VyavsayYantrana);
        Pojo_VyavsayYantrana = new Pojo_VyavsayYantrana("4", "खाजगी संस्था");
        Pojo_VyavsayYantranas.add(Pojo_VyavsayYantrana);
        Pojo_VyavsayYantrana = new Pojo_VyavsayYantrana("5", "इतर (नमूद करावे)");
        Pojo_VyavsayYantranas.add(Pojo_VyavsayYantrana);

    }
}
