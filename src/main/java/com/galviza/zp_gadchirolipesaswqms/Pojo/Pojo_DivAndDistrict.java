/*
 * Carries three int ids and a name string, which Gson fills from the JSON keys Gram_Id, Div_Id,
 * Dist_Id and GramName; the class stores them without any checks.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_DivAndDistrict {


    /**
     * Each id is a primitive int, so an absent or null key leaves 0: {"Div_Id":2,"GramName":"X"}
     * yields Gram_Id 0, Div_Id 2 and Dist_Id 0.
     */
    @SerializedName("Gram_Id")
    private int Gram_Id;
    @SerializedName("Div_Id")
    private int Div_Id;
    @SerializedName("Dist_Id")
    private int Dist_Id;
    @SerializedName("GramName")
    private String GramName;

    public int getGram_Id() {
        return Gram_Id;
    }

    public void setGram_Id(int gram_Id) {
        Gram_Id = gram_Id;
    }

    public int getDiv_Id() {
        return Div_Id;
    }

    public void setDiv_Id(int div_Id) {
        Div_Id = div_Id;
    }

    public int getDist_Id() {
        return Dist_Id;
    }

    public void setDist_Id(int dist_Id) {
        Dist_Id = dist_Id;
    }

    public String getGramName() {
        return GramName;
    }

    public void setGramName(String gramName) {
        GramName = gramName;
    }
}
