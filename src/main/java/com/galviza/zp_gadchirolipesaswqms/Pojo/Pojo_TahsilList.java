/*
 * Holds one entry of a tahsil list from JSON: the tahsil id and name together with the Dist_Id and
 * Div_Id values sent with it. The fields are public, so Gson and callers can write them directly
 * without the setters. A missing id key leaves 0.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_TahsilList {
    /**
     * The key matches the "Tahsil_Id" key in Pojo_Tahsil and Pojo_Taluka, so ids from those rows
     * can be compared with this one.
     */
    @SerializedName("Tahsil_Id")
    public int tahsil_Id;
    @SerializedName("TahsilName")
    public String tahsilName;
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

    public String getTahsilName() {
        return tahsilName;
    }

    public void setTahsilName(String tahsilName) {
        this.tahsilName = tahsilName;
    }
}
