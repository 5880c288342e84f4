/*
 * Holds one site-visit record as Gson maps it: ids for the visit, work, level and sub-level, a
 * date, coordinates, the VIsitTapshil and Shera strings, seven photo flag/path pairs, one video
 * pair, approval fields, BhautikPragati, status, device name and the recorder. Fields are public
 * and also have getters and setters that only copy values. Gson fills the fields directly, and
 * level names travel beside their ids without being derived from them.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_SiteVisitMahiti {

    /**
     * Gson creates instances through this public no-argument constructor. Each field then keeps
     * Java's default (0, false, 0.0 or null) until a JSON key sets it.
     */
    public Pojo_SiteVisitMahiti() {
    }

    @SerializedName("VisitId")
    public
    int visitId;

    @SerializedName("WorkId")
    public
    int workId;

    /**
     * Dates are kept as strings in whatever form the JSON sends, and ApprovedDate is the same.
     * Nothing here parses or compares them.
     */
    @SerializedName("Date")
    public
    String date;

    @SerializedName("LevelId")
    public
    int levelId;

    @SerializedName("SubLevelId")
    public
    int subLevelId;

    @SerializedName("VIsitTapshil")
    public
    String vIsitTapshil;

    /**
     * The coordinates are strings, so no range check applies. Gson reads a JSON number such as
     * 20.1 as the text "20.1".
     */
    @SerializedName("Latitude")
    public
    String latitude;

    @SerializedName("Longitude")
    public
    String longitude;
    @SerializedName("Shera")
    public
    String shera;
    /**
     * The photo flags are booleans. Gson accepts true or false, and also the string "true"; a
     * string such as "1" becomes false, and a bare number makes parsing fail.
     */
    @SerializedName("IsPhoto")
    public
    boolean isPhoto;


    @SerializedName("IsPhoto2")
    public
    boolean isPhoto2;


    @SerializedName("IsPhoto3")
    public
    boolean isPhoto3;


    @SerializedName("IsPhoto4")
    public
    boolean isPhoto4;


    @SerializedName("IsPhoto5")
    public
    boolean isPhoto5;


    @SerializedName("IsPhoto6")
    public
    boolean isPhoto6;


    @SerializedName("IsPhoto7")
    public
    boolean isPhoto7;

    /**
     * The paths pair by position with the IsPhoto flags: the first pair has no digit, then 2
     * through 7. A true flag with a null path is stored as is.
     */
    @SerializedName("PhotoPath")
    public
    String photoPath;

    @SerializedName("PhotoPath2")
    public
    String photoPath2;
    @SerializedName("PhotoPath3")
    public
    String photoPath3;
    @SerializedName("PhotoPath4")
    public
    String photoPath4;
    @SerializedName("PhotoPath5")
    public
    String photoPath5;
    @SerializedName("PhotoPath6")
    public
    String photoPath6;
    @SerializedName("PhotoPath7")
    public
    String photoPath7;

    /**
     * IsVideo and VideoPath form the only video pair, and they are set independently like the
     * photo pairs.
     */
    @SerializedName("IsVideo")
    public
    boolean isVideo;

    @SerializedName("VideoPath")
    public
    String videoPath;

    @SerializedName("LevelName")
    public
    String levelName;

    @SerializedName("SubLevelName")
    public
    String subLevelName;

    /**
     * Setting IsApprove leaves ApprovedDate untouched, and the Status string is separate again.
     */
    @SerializedName("IsApprove")
    public
    boolean isApprove;

    @SerializedName("ApprovedDate")
    public
    String approvedDate;

    @SerializedName("DeviceName")
    public
    String deviceName;

    /**
     * This accessor is declared above its field, which Java allows. An absent BhautikPragati key
     * leaves the field at 0.0.
     */
    public double getBhautikPragati() {
        return bhautikPragati;
    }

    public void setBhautikPragati(double bhautikPragati) {
        this.bhautikPragati = bhautikPragati;
    }

    @SerializedName("BhautikPragati")
    public
    double bhautikPragati;

    @SerializedName("Status")
    public
    String status;

    /** Who recorded the visit: the role's Flag and that role's user id. */
    @SerializedName("Flag")
    public
    int flag;

    /**
     * An absent or null key leaves 0, just as for Flag.
     */
    @SerializedName("UserId")
    public
    int userId;

    /**
     * Flag and UserId are the only fields without accessors, so callers read them through the
     * public fields.
     */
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
     * The getter shares the field's name isPhoto. Bean-style tools therefore see a property named
     * photo, while Gson keeps using the IsPhoto key.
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The accessors for pairs 2 to 7 repeat the first pair's pattern, with each flag and path
     * handled separately.
     */
    public boolean isPhoto2() {
        return isPhoto2;
    }

    public void setPhoto2(boolean photo2) {
        isPhoto2 = photo2;
    }

    public String getPhotoPath2() {
        return photoPath2;
    }

    public void setPhotoPath2(String photoPath2) {
        this.photoPath2 = photoPath2;
    }

    public boolean isPhoto3() {
        return isPhoto3;
    }

    public void setPhoto3(boolean photo3) {
        isPhoto3 = photo3;
    }

    public String getPhotoPath3() {
        return photoPath3;
    }

    public void setPhotoPath3(String photoPath3) {
        this.photoPath3 = photoPath3;
    }

    public boolean isPhoto4() {
        return isPhoto4;
    }

    public void setPhoto4(boolean photo4) {
        isPhoto4 = photo4;
    }

    public String getPhotoPath4() {
        return photoPath4;
    }

    public void setPhotoPath4(String photoPath4) {
        this.photoPath4 = photoPath4;
    }

    public boolean isPhoto5() {
        return isPhoto5;
    }

    public void setPhoto5(boolean photo5) {
        isPhoto5 = photo5;
    }

    public String getPhotoPath5() {
        return photoPath5;
    }

    public void setPhotoPath5(String photoPath5) {
        this.photoPath5 = photoPath5;
    }

    public boolean isPhoto6() {
        return isPhoto6;
    }

    public void setPhoto6(boolean photo6) {
        isPhoto6 = photo6;
    }

    public String getPhotoPath6() {
        return photoPath6;
    }

    public void setPhotoPath6(String photoPath6) {
        this.photoPath6 = photoPath6;
    }

    public boolean isPhoto7() {
        return isPhoto7;
    }

    public void setPhoto7(boolean photo7) {
        isPhoto7 = photo7;
    }

    public String getPhotoPath7() {
        return photoPath7;
    }

    public void setPhotoPath7(String photoPath7) {
        this.photoPath7 = photoPath7;
    }
}
