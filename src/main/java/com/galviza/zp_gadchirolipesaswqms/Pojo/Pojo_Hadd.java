/*
 * Pairs a type id string with a type string, which Gson maps to the JSON keys Hadd_TypeId and
 * Hadd_Type.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Hadd {
    /**
     * Fills both fields for objects built in code. Gson by default does not run a constructor that
     * takes arguments, so parsed objects hold only what the JSON supplies, with null for a missing
     * key.
     */
    public Pojo_Hadd(String hadd_TypeId, String hadd_Type) {
        Hadd_TypeId = hadd_TypeId;
        Hadd_Type = hadd_Type;
    }

    @SerializedName("Hadd_TypeId" )
    private String Hadd_TypeId;
    @SerializedName("Hadd_Type")
    private String Hadd_Type;

    public String getHadd_TypeId() {
        return Hadd_TypeId;
    }

    public void setHadd_TypeId(String hadd_TypeId) {
        Hadd_TypeId = hadd_TypeId;
    }

    public String getHadd_Type() {
        return Hadd_Type;
    }

    public void setHadd_Type(String hadd_Type) {
        Hadd_Type = hadd_Type;
    }
}
