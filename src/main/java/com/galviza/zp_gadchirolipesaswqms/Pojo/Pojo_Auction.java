/*
 * Pairs an id string with a type string, which Gson maps to the JSON keys Auction_TypeId and
 * Auction_Type.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Auction {
    /**
     * Sets both fields for objects built in code. By default Gson does not run a constructor that
     * takes arguments when deserializing, so parsed objects get values only from the JSON keys,
     * and a missing key leaves null.
     */
    public Pojo_Auction(String auction_TypeId, String auction_Type) {
        Auction_TypeId = auction_TypeId;
        Auction_Type = auction_Type;
    }

    @SerializedName("Auction_TypeId")
    private String Auction_TypeId;
    @SerializedName("Auction_Type")
    private String Auction_Type;

    public String getAuction_TypeId() {
        return Auction_TypeId;
    }

    public void setAuction_TypeId(String auction_TypeId) {
        Auction_TypeId = auction_TypeId;
    }

    public String getAuction_Type() {
        return Auction_Type;
    }

    public void setAuction_Type(String auction_Type) {
        Auction_Type = auction_Type;
    }
}
