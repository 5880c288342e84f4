/*
 * Holds one vasti row, with its id, its name and three work counts, read by Gson from JSON into
 * private fields through the @SerializedName keys. The count keys match those in Pojo_Tahsil,
 * Pojo_Taluka and Pojo_Village, so code can read counts the same way, though the classes share no
 * common type.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Vasti {
    @SerializedName("VastiId")
    private int VastiId;
    @SerializedName("VastiName")
    private String VastiName;
    /**
     * Counts are stored as sent, and the setters never reconcile the total with pending plus
     * approved. For example, 10, 4 and 5 are all accepted together.
     */
    @SerializedName("TotalWorkCount")
    private int TotalWorkCount;
    @SerializedName("PendingCount")
    private int PendingCount;
    @SerializedName("ApprovedCount")
    private int ApprovedCount;

    public int getVastiId() {
        return VastiId;
    }

    public void setVastiId(int vastiId) {
        VastiId = vastiId;
    }

    public String getVastiName() {
        return VastiName;
    }

    public void setVastiName(String vastiName) {
        VastiName = vastiName;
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
