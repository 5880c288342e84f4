/*
 * Has the same five-field shape as Pojo_Tahsil, an id, a name and three work counts that Gson
 * reads through @SerializedName. Here, though, the name comes from the key "Tahsil_Name" with an
 * underscore, so a payload using "TahsilName" leaves it null. The name's getter and setter keep
 * the underscore too.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Taluka {
    @SerializedName("Tahsil_Id")
    private int Tahsil_Id;
    @SerializedName("Tahsil_Name")
    private String Tahsil_Name;
    /**
     * An absent key leaves an int at 0, so a zero count cannot be told apart from a missing one.
     */
    @SerializedName("TotalWorkCount")
    private int TotalWorkCount;
    @SerializedName("PendingCount")
    private int PendingCount;
    @SerializedName("ApprovedCount")
    private int ApprovedCount;

    public int getTahsil_Id() {
        return Tahsil_Id;
    }

    public void setTahsil_Id(int tahsil_Id) {
        Tahsil_Id = tahsil_Id;
    }

    public String getTahsil_Name() {
        return Tahsil_Name;
    }

    public void setTahsil_Name(String tahsil_Name) {
        Tahsil_Name = tahsil_Name;
    }

    public int getTotalWorkCount() {
        return TotalWorkCount;
    }

    public void setTotalWorkCount(int totalWorkCount) {
        TotalWorkCount = totalWorkCount;
    }

    public int getPendingCount() {
        return PendingCount;
    }

    public void setPendingCount(int pendingCount) {
        PendingCount = pendingCount;
    }

    public int getApprovedCount() {
        return ApprovedCount;
    }

    public void setApprovedCount(int approvedCount) {
        ApprovedCount = approvedCount;
    }
}
