/*
 * Holds one transaction-year option from JSON. Every field, including the id and the IsCurrentYear
 * flag, is a String, so callers compare text rather than numbers or booleans. Gson writes the
 * public fields directly through the @SerializedName keys and leaves absent ones null.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_TransactionYear {
    /**
     * Because the id is a String, it compares by characters, so "10" sorts before "9".
     */
    @SerializedName("TransactionYear_Id")
    public String transactionYear_Id;
    @SerializedName("TransactionYear")
    public String transactionYear;
    /**
     * Kept as text. If the server sends a JSON boolean or number here, Gson stores its text form,
     * such as "true", so any check needs equals on the exact string.
     */
    @SerializedName("IsCurrentYear")
    public String isCurrentYear;
    @SerializedName("CurrentYear")
    public String currentYear;
    @SerializedName("GrantYear")
    public String grantYear;

    public String getTransactionYear_Id() {
        return transactionYear_Id;
    }

    public void setTransactionYear_Id(String transactionYear_Id) {
        this.transactionYear_Id = transactionYear_Id;
    }

    public String getTransactionYear() {
        return transactionYear;
    }

    public void setTransactionYear(String transactionYear) {
        this.transactionYear = transactionYear;
    }

    public String getIsCurrentYear() {
        return isCurrentYear;
    }

    public void setIsCurrentYear(String isCurrentYear) {
        this.isCurrentYear = isCurrentYear;
    }

    public String getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    public String getGrantYear() {
        return grantYear;
    }

    public void setGrantYear(String grantYear) {
        this.grantYear = grantYear;
    }
}
