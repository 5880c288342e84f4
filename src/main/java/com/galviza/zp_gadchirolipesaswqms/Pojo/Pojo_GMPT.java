/*
 * Stores one id and its name with three work counts (total, pending and approved), each mapped by
 * Gson from the JSON key named in its annotation. The fields are declared after their accessors,
 * which has no effect on how Gson matches keys.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_GMPT {
    public int getGram_Id() {
        return Gram_Id;
    }

    public void setGram_Id(int gram_Id) {
        Gram_Id = gram_Id;
    }

    public String getGramName() {
        return GramName;
    }

    public void setGramName(String gramName) {
        GramName = gramName;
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

    @SerializedName("Gram_Id")
    private int Gram_Id;

    @SerializedName("GramName")
    private String GramName;

    /**
     * The counts are independent ints, and nothing here checks that PendingCount plus
     * ApprovedCount stays within TotalWorkCount. Values of 10, 3 and 9 are kept as given, and an
     * absent key reads as 0.
     */
    @SerializedName("TotalWorkCount")
    private int TotalWorkCount;

    @SerializedName("PendingCount")
    private int PendingCount;

    @SerializedName("ApprovedCount")
    private int ApprovedCount;
}
