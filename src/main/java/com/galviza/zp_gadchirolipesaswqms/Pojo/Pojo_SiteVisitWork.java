/*
 * Holds one site-visit record for a work item as read from JSON by Gson. Gson fills the public
 * fields directly by reflection, using the key in each @SerializedName, so the getters and setters
 * are a second route to the same fields and play no part in parsing. Ids and progress arrive as
 * numbers and the approval flag as a boolean, while dates and coordinates stay as raw strings with
 * no parsing or checks here. A key missing from the JSON leaves the Java default: 0 for ints, 0.0
 * for the double, false for the flag and null for strings.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_SiteVisitWork {
    /**
     * The annotation value, not the field name, decides which JSON key is read. Fields can be
     * renamed freely, but each key must stay exactly as the server spells it, because Gson matches
     * keys case-sensitively.
     */
    @SerializedName("VisitId")
    public int visitId;
    @SerializedName("WorkId")
    public int workId;
    /**
     * Kept as the text the server sends, with no fixed format here, so callers must parse it
     * before comparing or sorting by date.
     */
    @SerializedName("Date")
    public String date;
    @SerializedName("LevelId")
    public int levelId;
    @SerializedName("SubLevelId")
    public int subLevelId;
    /**
     * The key keeps its uneven capitals, "VIsitTapshil". Any other casing would stop Gson from
     * filling this field, and it would stay null.
     */
    @SerializedName("VIsitTapshil")
    public String vIsitTapshil;
    /**
     * Latitude and longitude are strings, so callers must parse them before any numeric use. They
     * are null when their key is missing.
     */
    @SerializedName("Latitude")
    public String latitude;
    @SerializedName("Longitude")
    public String longitude;
    @SerializedName("Shera")
    public String shera;
    @SerializedName("LevelName")
    public String levelName;
    @SerializedName("SubLevelName")
    public String subLevelName;
    /**
     * A JSON null or a missing key leaves this false, so an unset flag reads the same as a record
     * marked not approved.
     */
    @SerializedName("IsApprove")
    public boolean isApprove;
    @SerializedName("ApprovedDate")
    public String approvedDate;
    @SerializedName("DeviceName")
    public String deviceName;
    /**
     * Read as a double, so both whole and fractional numbers fit. A missing key gives 0.0.
     */
    @SerializedName("BhautikPragati")
    public double bhautikPragati;
    @SerializedName("Status")
    public String status;
    @SerializedName("TransactionYear")
    public String transactionYear;
    @SerializedName("YojnaName")
    public String yojnaName;
    @SerializedName("TahsilName")
    public String tahsilName;
    @SerializedName("GramName")
    public String gramName;
    @SerializedName("VillageName")
    public String villageName;
    @SerializedName("VastiName")
    public String vastiName;
    /**
     * Unlike the fields around it, this name starts with a capital letter. The getter and setter
     * below still use the usual names.
     */
    @SerializedName("CategoryName")
    public String CategoryName;

    public int getVisitId() {
        return visitId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getSubLevelId() {
        return subLevelId;
    }

    public void setSubLevelId(int subLevelId) {
        this.subLevelId = subLevelId;
    }

    public String getvIsitTapshil() {
        return vIsitTapshil;
    }

    public void setvIsitTapshil(String vIsitTapshil) {
        this.vIsitTapshil = vIsitTapshil;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getShera() {
        return shera;
    }

    public void setShera(String shera) {
        this.shera = shera;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getSubLevelName() {
        return subLevelName;
    }

    public void setSubLevelName(String subLevelName) {
        this.subLevelName = subLevelName;
    }

    /**
     * The boolean accessors are named isApprove and setApprove, so bean-style tools see a property
     * named approve. Gson still uses the field and its key, IsApprove.
     */
    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public double getBhautikPragati() {
        return bhautikPragati;
    }

    public void setBhautikPragati(double bhautikPragati) {
        this.bhautikPragati = bhautikPragati;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionYear() {
        return transactionYear;
    }

    public void setTransactionYear(String transactionYear) {
        this.transactionYear = transactionYear;
    }

    public String getYojnaName() {
        return yojnaName;
    }

    public void setYojnaName(String yojnaName) {
        this.yojnaName = yojnaName;
    }

    public String getTahsilName() {
        return tahsilName;
    }

    public void setTahsilName(String tahsilName) {
        this.tahsilName = tahsilName;
    }

    public String getGramName() {
        return gramName;
    }

    public void setGramName(String gramName) {
        this.gramName = gramName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getVastiName() {
        return vastiName;
    }

    public void setVastiName(String vastiName) {
        this.vastiName = vastiName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    /**
     * Assigns without this., which works because the parameter differs from the field in the case
     * of its first letter.
     */
    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }
}
