/*
 * Holds a Haqq_TypeId and Haqq_Type string pair, which Gson fills from those keys or the
 * constructor sets in one call.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_VyavsayikHaqq {

    @SerializedName("Haqq_TypeId")
    private String Haqq_TypeId;
    @SerializedName("Haqq_Type")
    private String Haqq_Type;

    /**
     * Assigns both fields without checks, so a null argument is stored as null.
     */
    public Pojo_VyavsayikHaqq(String haqq_TypeId, String haqq_Type) {
        Haqq_TypeId = haqq_TypeId;
        Haqq_Type = haqq_Type;
    }

    public String getHaqq_TypeId() {
        return Haqq_TypeId;
    }

    public void setHaqq_TypeId(String haqq_TypeId) {
        Haqq_TypeId = haqq_TypeId;
    }

    public String getHaqq_Type() {
        return Haqq_Type;
    }

    public void setHaqq_Type(String haqq_Type) {
        Haqq_Type = haqq_Type;
    }
}
