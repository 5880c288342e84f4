/*
 * Holds one visit record that Gson decodes from JSON. Gson matches each field to the exact key in
 * its @SerializedName annotation and writes the public fields directly, so the getters and setters
 * serve other code and are not used in decoding. The record ties a visit to a work, level and
 * sub-level by id, and carries location as text, photo and video flags with their paths, approval
 * details and a progress value. No value is checked or derived: each setter stores its argument as
 * given.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_VisitedWork {


    /**
     * The int ids stay 0 when their key is missing. They also stay 0 when the key is null, because
     * Gson skips nulls for primitive fields. A 0 here therefore cannot be told apart from an
     * absent id.
     */
    @SerializedName("VisitId")
    public int visitId;
    @SerializedName("WorkId")
    public int workId;
    /**
     * Kept as the raw string from the JSON with no parsing, so its format is whatever the server
     * sends.
     */
    @SerializedName("Date")
    public String date;

    @SerializedName("LevelId")
    public int levelId;
    @SerializedName("SubLevelId")
    public int subLevelId;
    /**
     * Gson matches this key exactly as written, including the capital I. Only a JSON key with that
     * same spelling and case fills this field.
     */
    @SerializedName("VIsitTapshil")
    public String vIsitTapshil;
    /**
     * Latitude and longitude are held as text. Code that needs numbers must parse them and handle
     * null or a non-numeric string.
     */
    @SerializedName("Latitude")
    public String latitude;
    @SerializedName("Longitude")
    public String longitude;
    @SerializedName("Shera")
    public String shera;
    /**
     * As a primitive, this flag reads false when the key is absent, whereas isApprove below can be
     * null.
     */
    @SerializedName("IsPhoto")
    public boolean isPhoto;
    @SerializedName("PhotoPath")
    public String photoPath;
    @SerializedName("IsVideo")
    public boolean isVideo;
    @SerializedName("VideoPath")
    public String videoPath;
    @SerializedName("LevelName")
    public String levelName;
    @SerializedName("SubLevelName")
    public String subLevelName;
    /**
     * A boxed Boolean, so it can be true, false or null when the key is absent or null. getApprove
     * returns it unchanged, and unboxing a null to boolean throws NullPointerException.
     */
    @SerializedName("IsApprove")
    public Boolean isApprove;
    @SerializedName("ApprovedDate")
    public String approvedDate;
    @SerializedName("DeviceName")
    public String deviceName;
    /**
     * Defaults to 0.0 when the key is absent, so a zero value does not show whether progress was
     * actually reported.
     */
    @SerializedName("BhautikPragati")
    public double bhautikPragati;

    @SerializedName("Status")
    public String status;


    /**
     * Unlike isPhoto, these numbered flags are Strings. Gson's string adapter turns a JSON true or
     * 5 into the text "true" or "5", so callers must compare text rather than test a boolean.
     */
    @SerializedName("IsPhoto2")
    public String isPhoto2;
    @SerializedName("IsPhoto3")
    public String isPhoto3;
    @SerializedName("IsPhoto4")
    public String isPhoto4;
    @SerializedName("IsPhoto5")
    public String isPhoto5;
    @SerializedName("IsPhoto6")
    public String isPhoto6;
    @SerializedName("IsPhoto7")
    public String isPhoto7;

    /**
     * Each numbered path pairs with the IsPhoto flag of the same suffix. The first photo uses the
     * unsuffixed isPhoto and photoPath pair above.
     */
    @SerializedName("PhotoPath2")
    public String photoPath2;
    @SerializedName("PhotoPath3")
    public String photoPath3;
    @SerializedName("PhotoPath4")
    public String photoPath4;
    @SerializedName("PhotoPath5")
    public String photoPath5;
    @SerializedName("PhotoPath6")
    public String photoPath6;
    @SerializedName("PhotoPath7")
    public String photoPath7;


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

    /**
     * Named isPhoto instead of getIsPhoto, following the JavaBeans pattern for primitive boolean
     * getters, with setPhoto as its setter. isVideo and setVideo follow the same pattern.
     */
    public boolean isPhoto() {
        return isPhoto;
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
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

    public Boolean getApprove() {
        return isApprove;
    }

    public void setApprove(Boolean approve) {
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

    /**
     * The numbered accessors pass strings through unchanged, with no check that a path is present
     * when its flag is set.
     */
    public String getIsPhoto2() {
        return isPhoto2;
    }

    public void setIsPhoto2(String isPhoto2) {
        this.isPhoto2 = isPhoto2;
    }

    public String getPhotoPath2() {
        return photoPath2;
    }

    public void setPhotoPath2(String photoPath2) {
        this.photoPath2 = photoPath2;
    }

    public String getIsPhoto3() {
        return isPhoto3;
    }

    public void setIsPhoto3(String isPhoto3) {
        this.isPhoto3 = isPhoto3;
    }

    public String getPhotoPath3() {
        return photoPath3;
    }

    public void setPhotoPath3(String photoPath3) {
        this.photoPath3 = photoPath3;
    }

    public String getIsPhoto4() {
        return isPhoto4;
    }

    public void setIsPhoto4(String isPhoto4) {
        this.isPhoto4 = isPhoto4;
    }

    public String getPhotoPath4() {
        return photoPath4;
    }

    public void setPhotoPath4(String photoPath4) {
        this.photoPath4 = photoPath4;
    }

    public String getIsPhoto5() {
        return isPhoto5;
    }

    public void setIsPhoto5(String isPhoto5) {
        this.isPhoto5 = isPhoto5;
    }

    public String getPhotoPath5() {
        return photoPath5;
    }

    public void setPhotoPath5(String photoPath5) {
        this.photoPath5 = photoPath5;
    }

    public String getIsPhoto6() {
        return isPhoto6;
    }

    public void setIsPhoto6(String isPhoto6) {
        this.isPhoto6 = isPhoto6;
    }

    public String getPhotoPath6() {
        return photoPath6;
    }

    public void setPhotoPath6(String photoPath6) {
        this.photoPath6 = photoPath6;
    }

    public String getIsPhoto7() {
        return isPhoto7;
    }

    public void setIsPhoto7(String isPhoto7) {
        this.isPhoto7 = isPhoto7;
    }

    public String getPhotoPath7() {
        return photoPath7;
    }

    public void setPhotoPath7(String photoPath7) {
        this.photoPath7 = photoPath7;
    }
}
