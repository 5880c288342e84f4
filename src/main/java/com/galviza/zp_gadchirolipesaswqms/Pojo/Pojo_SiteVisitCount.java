/*
 * Carries four visit totals (total, approved, rejected and pending), which Gson reads from the
 * matching keys into private ints behind plain getters and setters.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_SiteVisitCount {

    /**
     * Nothing ties TotalVisit to the other three. A reply with 10 total, 4 approved, 3 rejected
     * and 2 pending is stored as is, and a missing key reads as 0.
     */
    @SerializedName("TotalVisit")
    private int TotalVisit;

    @SerializedName("ApprovedVisit")
    private
    int ApprovedVisit;

    @SerializedName("RejectedVisit")
    private
    int RejectedVisit;

    @SerializedName("PendingVisit")
    private
    int PendingVisit;

    public int getTotalVisit() {
        return TotalVisit;
    }

    public void setTotalVisit(int totalVisit) {
        TotalVisit = totalVisit;
    }

    public int getApprovedVisit() {
        return ApprovedVisit;
    }

    public void setApprovedVisit(int approvedVisit) {
        ApprovedVisit = approvedVisit;
    }

    public int getRejectedVisit() {
        return RejectedVisit;
    }

    public void setRejectedVisit(int rejectedVisit) {
        RejectedVisit = rejectedVisit;
    }

    public int getPendingVisit() {
        return PendingVisit;
    }

    public void setPendingVisit(int pendingVisit) {
        PendingVisit = pendingVisit;
    }

}
