/*
 * Pairs a Maintainance type id with its label, both kept as strings, which Gson maps from the
 * Maintainance_TypeId and Maintainance_Type keys. It has the same shape as the Jalsatha and
 * Management classes.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Maintainance {


    @SerializedName("Maintainance_TypeId")
    private
    String Maintainance_TypeId;

    @SerializedName("Maintainance_Type")
    private
    String Maintainance_Type;

    /**
     * Used by code that builds instances directly. Gson creates parsed instances without this
     * constructor, because the class has no no-argument constructor.
     */
    public Pojo_Maintainance(String maintainance_TypeId, String maintainance_Type) {
        Maintainance_TypeId = maintainance_TypeId;
        Maintainance_Type = maintainance_Type;
    }

    public String getMaintainance_TypeId() {
        return Maintainance_TypeId;
    }

    public void setMaintainance_TypeId(String maintainance_TypeId) {
        Maintainance_TypeId = maintainance_TypeId;
    }

    public String getMaintainance_Type() {
        return Maintainance_Type;
    }

    public void setMaintainance_Type(String maintainance_Type) {
        Maintainance_Type = maintainance_Type;
    }
}
