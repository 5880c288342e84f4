/*
 * Pairs a Management type id with its label under the Management_TypeId and Management_Type keys.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Management {

    /**
     * The id is a String, so Gson reads a JSON number such as 3 as the text "3" instead of
     * failing.
     */
    @SerializedName("Management_TypeId")
    private
    String Management_TypeId;

    @SerializedName("Management_Type")
    private
    String Management_Type;

    public Pojo_Management(String management_TypeId, String management_Type) {
        Management_TypeId = management_TypeId;
        Management_Type = management_Type;
    }

    public String getManagement_TypeId() {
        return Management_TypeId;
    }

    public void setManagement_TypeId(String management_TypeId) {
        Management_TypeId = management_TypeId;
    }

    public String getManagement_Type() {
        return Management_Type;
    }

    public void setManagement_Type(String management_Type) {
        Management_Type = management_Type;
    }


}
