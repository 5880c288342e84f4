/*
 * Holds one village row from JSON: VillageId, VillageName, and the total, pending and approved
 * work counts. Gson fills the private fields by reflection, so the setters are needed only when
 * code builds a row itself. Absent keys leave 0 or null.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Village {
    @SerializedName("VillageId")
    private int VillageId;
    @SerializedName("VillageName")
    private String VillageName;
    /**
     * Counts are ints, so a fractional number in the JSON makes Gson's parse fail rather than
     * round it.
     */
    @SerializedName("TotalWorkCount")
    private int TotalWorkCount;
    @SerializedName("PendingCount")
    private int PendingCount;
    @SerializedName("ApprovedCount")
    private int ApprovedCount;

    public int getVillageId() {
        return VillageId;
    }

    public void setVillageId(int villageId) {
        VillageId = villageId;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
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
