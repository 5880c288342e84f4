/*
 * Maps a user record keyed by PSUserId from JSON into private fields through Gson. It holds
 * credentials, a person's name, display names for tahsil, district and division, and numeric ids.
 * Its keys match Pojo_User except that the id key is "PSUserId" and there is no GramName field, so
 * Gram_Id is kept with no matching name. Gson fills private fields by reflection, so the setters
 * serve only code that builds or edits an object itself.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_TalukaVyavsthapak {
    @SerializedName("PSUserId")
    private int PSUserId;
    @SerializedName("UserName")
    private String UserName;
    /**
     * The password is held as a plain String and returned unchanged by getPassword. Serializing
     * this object with Gson writes it back out under "Password".
     */
    @SerializedName("Password")
    private String Password;
    @SerializedName("TahsilName")
    private String TahsilName;
    @SerializedName("DistName")
    private String DistName;
    @SerializedName("DivName")
    private String DivName;
    @SerializedName("Name")
    private String Name;
    @SerializedName("Tahsil_Id")
    private int Tahsil_Id;
    /**
     * Read even though this class holds no gram name. A missing key leaves 0.
     */
    @SerializedName("Gram_Id")
    private int Gram_Id;
    @SerializedName("Div_Id")
    private int Div_Id;
    @SerializedName("Dist_Id")
    private int Dist_Id;

    public int getPSUserId() {
        return PSUserId;
    }

    /**
     * Here the parameter has the same spelling as the field, PSUserId, so this. is required.
     * Without it the assignment would only set the parameter.
     */
    public void setPSUserId(int PSUserId) {
        this.PSUserId = PSUserId;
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

    public int getTahsil_Id() {
        return Tahsil_Id;
    }

    public void setTahsil_Id(int tahsil_Id) {
        Tahsil_Id = tahsil_Id;
    }

    public int getGram_Id() {
        return Gram_Id;
    }

    public void setGram_Id(int gram_Id) {
        Gram_Id = gram_Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTahsilName() {
        return TahsilName;
    }

    public void setTahsilName(String tahsilName) {
        TahsilName = tahsilName;
    }

    public String getDistName() {
        return DistName;
    }

    public void setDistName(String distName) {
        DistName = distName;
    }

    public String getDivName() {
        return DivName;
    }

    public void setDivName(String divName) {
        DivName = divName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
