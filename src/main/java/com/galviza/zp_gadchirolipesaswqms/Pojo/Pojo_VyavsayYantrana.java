/*
 * Holds one pair of strings, a type id and its label, which Gson reads from the keys
 * VyavsayYantrana_TypeId and VyavsayYantrana_Type. The same pair can also be built directly with
 * the two-argument constructor.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_VyavsayYantrana {

    /**
     * The id is kept as a String, not an int, so matching against it is a text comparison.
     */
    @SerializedName("VyavsayYantrana_TypeId")
    private String VyavsayYantrana_TypeId;
    @SerializedName("VyavsayYantrana_Type")
    private String VyavsayYantrana_Type;

    /**
     * There is no no-arg constructor, so Gson creates instances without calling this one and then
     * sets the fields directly.
     */
    public Pojo_VyavsayYantrana(String vyavsayYantrana_TypeId, String vyavsayYantrana_Type) {
        VyavsayYantrana_TypeId = vyavsayYantrana_TypeId;
        VyavsayYantrana_Type = vyavsayYantrana_Type;
    }

    public String getVyavsayYantrana_TypeId() {
        return VyavsayYantrana_TypeId;
    }

    public void setVyavsayYantrana_TypeId(String vyavsayYantrana_TypeId) {
        VyavsayYantrana_TypeId = vyavsayYantrana_TypeId;
    }

    public String getVyavsayYantrana_Type() {
        return VyavsayYantrana_Type;
    }

    public void setVyavsayYantrana_Type(String vyavsayYantrana_Type) {
        VyavsayYantrana_Type = vyavsayYantrana_Type;
    }
}
