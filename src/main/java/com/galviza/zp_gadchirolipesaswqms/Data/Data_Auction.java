/*
 * Holds a fixed list of four auction-method options in one static list that Auction_Titles fills
 * and every reader shares; each option is an id string with a label.
 */
package com.galviza.zp_gadchirolipesaswqms.Data;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Auction;

import java.util.ArrayList;

public class Data_Auction {
    /**
     * Starts empty and stays so until Auction_Titles runs.
     */
    public static ArrayList<Pojo_Auction> Pojo_Auctions = new ArrayList<>();

    public static void Auction_Titles() {
        Pojo_Auction Pojo_Auction;
        Pojo_Auction = new Pojo_Auction("1", "स्पर्धात्मक बोली (लिलाव)");
        Pojo_Auctions.add(Pojo_Auction);
        Pojo_Auction = new Pojo_Auction("2", "वर्तमानपत्राद्वारे जाहिरात");
        Pojo_Auctions.add(Pojo_Auction);
        Pojo_Auction = new Pojo_Auction("3", "ई-लिलाव");
        Pojo_Auctions.add(Pojo_Auction);
        Pojo_Auction = new Pojo_Auction("4", "लागू नाही");
        Pojo_Auctions.add(Pojo_Auction);

    }
}
