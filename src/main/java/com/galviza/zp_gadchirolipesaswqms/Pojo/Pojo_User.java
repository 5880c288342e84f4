/*
 * Holds a user record keyed by GramUserId that Gson fills from JSON into private fields. It
 * combines username and password, the person's name, and both the names and numeric ids for gram,
 * tahsil, district and division. The key names mix styles, "GramName" and "TahsilName" beside
 * "Gram_Id" and "Tahsil_Id", and each must stay exactly as written for Gson to match it. Missing
 * keys leave ints at 0 and strings null, and nothing here checks that an id and its name agree.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_User {
    @SerializedName("GramUserId")
    private int GramUserId;
    @SerializedName("UserName")
    private String UserName;
    /**
     * Stored and returned as plain text. Gson's default serialization of this object includes it
     * under "Password", but leaves out fields that are null.
     */
    @SerializedName("Password")
    private String Password;
    @SerializedName("GramName")
    private String GramName;
    @SerializedName("TahsilName")
    private String TahsilName;
    @SerializedName("DistName")
    private String DistName;
    @SerializedName("DivName")
    private String DivName;
    @SerializedName("Name")
    private String Name;
    /**
     * An absent key leaves these ints at 0, so 0 marks a missing tahsil, gram, division or
     * district id.
     */
    @SerializedName("Tahsil_Id")
    private int Tahsil_Id;
    @SerializedName("Gram_Id")
    private int Gram_Id;
    @SerializedName("Div_Id")
    private int Div_Id;
    @SerializedName("Dist_Id")
    private int Dist_Id;

    public int getGramUserId() {
        return GramUserId;
    }

    /**
     * Assigns without this., because the parameter's lowercase first letter keeps it distinct from
     * the field.
     */
    public void setGramUserId(int gramUserId) {
        GramUserId = gramUserId;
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

    public String getGramName() {
        return GramName;
    }

    public void setGramName(String gramName) {
        GramName = gramName;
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
