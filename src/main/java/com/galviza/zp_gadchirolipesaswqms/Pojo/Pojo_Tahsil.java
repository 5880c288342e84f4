/*
 * Carries one tahsil row from a JSON response: its id, its name and three work counts, which Gson
 * writes into the private fields by reflection through the @SerializedName keys. The name is read
 * from the key "TahsilName". Pojo_Taluka has the same fields but reads "Tahsil_Name", so the two
 * classes cannot take the same payload interchangeably.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Tahsil {
    @SerializedName("Tahsil_Id")
    private int Tahsil_Id;
    @SerializedName("TahsilName")
    private String TahsilName;
    /**
     * Each count is stored as given, and nothing checks the total against pending plus approved.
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

    public String getTahsilName() {
        return TahsilName;
    }

    public void setTahsilName(String tahsilName) {
        TahsilName = tahsilName;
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
