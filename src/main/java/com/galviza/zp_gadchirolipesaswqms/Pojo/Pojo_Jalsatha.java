/*
 * Pairs a Jalsatha type id with its label, both strings, which Gson maps from the Jalsatha_TypeId
 * and Jalsatha_Type keys.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Jalsatha {

    @SerializedName("Jalsatha_TypeId")
    private
    String Jalsatha_TypeId;

    @SerializedName("Jalsatha_Type")
    private
    String Jalsatha_Type;

    /**
     * The class has no no-argument constructor, so Gson builds parsed instances without running
     * this one and sets both fields straight from JSON.
     */
    public Pojo_Jalsatha(String jalsatha_TypeId, String jalsatha_Type) {
        Jalsatha_TypeId = jalsatha_TypeId;
        Jalsatha_Type = jalsatha_Type;
    }

    public String getJalsatha_TypeId() {
        return Jalsatha_TypeId;
    }

    public void setJalsatha_TypeId(String jalsatha_TypeId) {
        Jalsatha_TypeId = jalsatha_TypeId;
    }

    public String getJalsatha_Type() {
        return Jalsatha_Type;
    }

    public void setJalsatha_Type(String jalsatha_Type) {
        Jalsatha_Type = jalsatha_Type;
    }
}
