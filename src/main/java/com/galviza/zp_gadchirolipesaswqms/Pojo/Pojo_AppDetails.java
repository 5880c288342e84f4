/*
 * Holds an app version number and its details text, which Gson reads from or writes to JSON under
 * the keys VersionCode and VersionDetails.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_AppDetails {

    /**
     * An absent or null VersionCode key leaves the int at 0, so {"VersionDetails":"x"} gives
     * getVersionCode() 0, which can't be told apart from an explicit 0.
     */
    @SerializedName("VersionCode")
    private int VersionCode;
    @SerializedName("VersionDetails")
    private String VersionDetails;

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public String getVersionDetails() {
        return VersionDetails;
    }

    public void setVersionDetails(String versionDetails) {
        VersionDetails = versionDetails;
    }
}
