/*
 * Describes one record keyed by Gram_Id, with its name, an active flag and three further ids, all
 * filled by Gson from the JSON keys in the annotations. Gram_Id is private and reached only
 * through its accessors. The other fields are public, so callers may set them either directly or
 * through the setters with the same effect.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_GP {
    @SerializedName("Gram_Id")
    private int Gram_Id;

    public int getGram_Id() {
        return Gram_Id;
    }

    public void setGram_Id(int gram_Id) {
        Gram_Id = gram_Id;
    }

    @SerializedName("GramName")
    public String gramName;
    /**
     * This is a boolean, so an absent IsActive key leaves false; its accessors are named isActive
     * and setActive rather than get and set.
     */
    @SerializedName("IsActive")
    public boolean isActive;
    @SerializedName("Tahsil_Id")
    public int tahsil_Id;
    @SerializedName("Dist_Id")
    public int dist_Id;
    @SerializedName("Div_Id")
    public int div_Id;



    public int getTahsil_Id() {
        return tahsil_Id;
    }

    public void setTahsil_Id(int tahsil_Id) {
        this.tahsil_Id = tahsil_Id;
    }

    public int getDist_Id() {
        return dist_Id;
    }

    public void setDist_Id(int dist_Id) {
        this.dist_Id = dist_Id;
    }

    public int getDiv_Id() {
        return div_Id;
    }

    public void setDiv_Id(int div_Id) {
        this.div_Id = div_Id;
    }





    public String getGramName() {
        return gramName;
    }

    public void setGramName(String gramName) {
        this.gramName = gramName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
