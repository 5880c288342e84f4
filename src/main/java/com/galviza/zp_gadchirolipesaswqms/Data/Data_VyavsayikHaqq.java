/*
 * Fills a shared static list with six option entries, ids "1" to "6", each a string id and a
 * label; the list is empty until VyavsayikHaqq_Titles runs and grows on every call.
 */
package com.galviza.zp_gadchirolipesaswqms.Data;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_VyavsayikHaqq;

import java.util.ArrayList;

public class Data_VyavsayikHaqq {
    public static ArrayList<Pojo_VyavsayikHaqq> Pojo_VyavsayikHaqqs = new ArrayList<>();

    /**
     * Appends in id order, so after one call the size is 6 and index i holds id i+1; a second call
     * makes the size 12.
     */
    public static void VyavsayikHaqq_Titles() {
        Pojo_VyavsayikHaqq Pojo_VyavsayikHaqq;
        Pojo_VyavsayikHaqq = new Pojo_VyavsayikHaqq("1", "ग्रामपंचायत");
        Pojo_VyavsayikHaqqs.add(Pojo_VyavsayikHaqq);
        Pojo_VyavsayikHaqq = new Pojo_VyavsayikHaqq("2", "ग्रामसभा");
        Pojo_VyavsayikHaqqs.add(Pojo_VyavsayikHaqq);
        Pojo_VyavsayikHaqq = new Pojo_VyavsayikHaqq("3", "पंचायत समिती");
        Pojo_VyavsayikHaqqs.add(Pojo_VyavsayikHaqq);
        Pojo_VyavsayikHaqq = new Pojo_VyavsayikHaqq("4", "जिल्हा परिषद");
        Pojo_VyavsayikHaqqs.add(Pojo_VyavsayikHaqq);
        Pojo_VyavsayikHaqq = new Pojo_VyavsayikHaqq("5", "यापैकी नाही");
        Pojo_VyavsayikHaqqs.add(Pojo_VyavsayikHaqq);
        Pojo_VyavsayikHaqq = new Pojo_VyavsayikHaqq("6", "लागू नाही");
        Pojo_VyavsayikHaqqs.add(Pojo_VyavsayikHaqq);

    }
}
