/*
 * Holds one user record as Gson maps it: a user id, district and division ids with their names, a
 * display name, and username and password strings. All fields are private and are reached only
 * through plain getters and setters. Those accessors are interleaved with the field declarations,
 * and declaration order has no effect on Gson's mapping.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_JilhaVyavsthapak {


    /**
     * An absent or null key leaves this int at 0.
     */
    @SerializedName("ZPUserId")
    private

    int ZPUserId;

    public int getZPUserId() {
        return ZPUserId;
    }

    public void setZPUserId(int ZPUserId) {
        this.ZPUserId = ZPUserId;
    }

    /**
     * Dist_Id and Div_Id pair with DistName and DivName, but each value is set on its own and no
     * name is looked up from an id.
     */
    @SerializedName("Dist_Id")
    private
    int Dist_Id;

    @SerializedName("Div_Id")
    private
    int Div_Id;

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

    @SerializedName("UserName")
    private
    String UserName;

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

    @SerializedName("Password")
    private
    String Password;

    @SerializedName("DistName")
    private
    String DistName;


    @SerializedName("DivName")
    private
    String DivName;

    @SerializedName("Name")
    private
    String Name;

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
