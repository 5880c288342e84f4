/*
 * Holds one Jalashay record as Gson reads it from JSON or writes it back, with each field bound by
 * @SerializedName to a key of the same spelling. It carries the record's ids, village and Vasti
 * links, capacity and duration codes, business-use and transfer details, and four pairs of upload
 * flag and path. Every field is public, so callers can read and write fields directly or through
 * the getters and setters, which copy values without any check. Coded ints sit beside Text fields
 * that hold their labels, and nothing in the class keeps each code and its label in step.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_JalashayPerticular {

    /**
     * Gson sets these fields directly by reflection and does not call the setters below. An absent
     * or null key leaves an int at 0, so a 0 here cannot be told apart from a missing value.
     */
    @SerializedName("JP_Id")
    public
    int JP_Id;
    @SerializedName("SurveyId")
    public
    int SurveyId;
    @SerializedName("JalashayName")
    public
    String JalashayName;
    @SerializedName("VillageId")
    public
    int VillageId;
    /**
     * Kept as a string, not a number, so leading zeros or mixed characters pass through exactly as
     * sent.
     */
    @SerializedName("VillageSurveyNo")
    public
    String VillageSurveyNo;
    /**
     * A double, so a fractional JSON number such as 12.5 is kept whole. An absent key reads as
     * 0.0.
     */
    @SerializedName("SinchanCapacity")
    public
    double SinchanCapacity;
    /**
     * The label for this numeric code arrives separately in JalsathaDurationText. Setting either
     * field through its setter leaves the other unchanged.
     */
    @SerializedName("JalsathaDuration")
    public
    int JalsathaDuration;
    @SerializedName("NiyojanLevel")
    public
    int NiyojanLevel;
    /**
     * This yes/no value is an int, not a boolean. Gson needs a JSON number for the key, and a JSON
     * true or false makes parsing fail.
     */
    @SerializedName("IsBusinessUse")
    public
    int IsBusinessUse;
    @SerializedName("BusinessType")
    public
    String BusinessType;

    /**
     * The validity bounds are plain strings. Nothing here parses them as dates or checks their
     * order, so a ValidTo earlier than ValidFrom is stored as given.
     */
    @SerializedName("ValidFrom")
    public
    String ValidFrom;

    @SerializedName("ValidTo")
    public
    String ValidTo;
    @SerializedName("BusinessYantrana")
    public
    int BusinessYantrana;

    /**
     * The transfer details are spread over TransferReason, TransferAdeshKramank, TransferAdeshDate
     * and the transferred upload pair. Setting IsTransferred neither fills nor clears any of them.
     */
    @SerializedName("IsTransferred")
    public
    int IsTransferred;


    @SerializedName("TransferReason")
    public
    String TransferReason;


    /**
     * VastiId pairs with VastiName, as VillageId pairs with VillageName. Each name is its own JSON
     * string and is never looked up from its id in this class.
     */
    @SerializedName("VastiId")
    public
    int VastiId;

    /**
     * The ...Other strings sit beside the coded ints NiyojanLevel and BusinessYantrana. Nothing
     * here links an Other string to its code.
     */
    @SerializedName("NiyojanByOther")
    public
    String NiyojanByOther;

    @SerializedName("BusinessYantranaOther")
    public
    String BusinessYantranaOther;

    @SerializedName("VillageName")
    public
    String VillageName;

    @SerializedName("VastiName")
    public
    String VastiName;

    /**
     * The three Text fields hold labels for the coded ints above. Gson reads them like any other
     * key, and nothing in this class derives them from the codes.
     */
    @SerializedName("JalsathaDurationText")
    public
    String JalsathaDurationText;

    @SerializedName("NiyojanLevelText")
    public
    String NiyojanLevelText;

    @SerializedName("BusinessYantranaText")
    public
    String BusinessYantranaText;

    @SerializedName("TransferAdeshKramank")
    public
    String TransferAdeshKramank;

    @SerializedName("TransferAdeshDate")
    public
    String TransferAdeshDate;

    /**
     * Each upload flag is an int paired with a path below: Transferred, Satbara, Photo1 and Photo2
     * each have their own UploadPath. A flag and its path are stored independently.
     */
    @SerializedName("IsTransferredUploadFlag")
    public
    int IsTransferredUploadFlag;

    @SerializedName("IsSatbaraUploadFlag")
    public
    int IsSatbaraUploadFlag;

    @SerializedName("IsPhoto1UploadFlag")
    public
    int IsPhoto1UploadFlag;

    @SerializedName("IsPhoto2UploadFlag")
    public
    int IsPhoto2UploadFlag;

    /**
     * Paths are kept as the strings received. Nothing checks that a path is set when its flag is,
     * or that a file exists there.
     */
    @SerializedName("SatbaraUploadPath")
    public
    String SatbaraUploadPath;

    @SerializedName("TransferredUploadPath")
    public
    String TransferredUploadPath;

    @SerializedName("Photo1UploadPath")
    public
    String Photo1UploadPath;

    @SerializedName("Photo2UploadPath")
    public
    String Photo2UploadPath;

    /**
     * These accessors copy values in and out with no validation, so calling them gives the same
     * result as touching the public fields directly.
     */
    public int getJP_Id() {
        return JP_Id;
    }

    public void setJP_Id(int JP_Id) {
        this.JP_Id = JP_Id;
    }

    public int getSurveyId() {
        return SurveyId;
    }

    public void setSurveyId(int surveyId) {
        SurveyId = surveyId;
    }

    public String getJalashayName() {
        return JalashayName;
    }

    public void setJalashayName(String jalashayName) {
        JalashayName = jalashayName;
    }

    public int getVillageId() {
        return VillageId;
    }

    public void setVillageId(int villageId) {
        VillageId = villageId;
    }

    public String getVillageSurveyNo() {
        return VillageSurveyNo;
    }

    public void setVillageSurveyNo(String villageSurveyNo) {
        VillageSurveyNo = villageSurveyNo;
    }

    public double getSinchanCapacity() {
        return SinchanCapacity;
    }

    public void setSinchanCapacity(double sinchanCapacity) {
        SinchanCapacity = sinchanCapacity;
    }

    public int getJalsathaDuration() {
        return JalsathaDuration;
    }

    public void setJalsathaDuration(int jalsathaDuration) {
        JalsathaDuration = jalsathaDuration;
    }

    public int getNiyojanLevel() {
        return NiyojanLevel;
    }

    public void setNiyojanLevel(int niyojanLevel) {
        NiyojanLevel = niyojanLevel;
    }

    public int getIsBusinessUse() {
        return IsBusinessUse;
    }

    public void setIsBusinessUse(int isBusinessUse) {
        IsBusinessUse = isBusinessUse;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public String getValidFrom() {
        return ValidFrom;
    }

    public void setValidFrom(String validFrom) {
        ValidFrom = validFrom;
    }

    public String getValidTo() {
        return ValidTo;
    }

    public void setValidTo(String validTo) {
        ValidTo = validTo;
    }

    public int getBusinessYantrana() {
        return BusinessYantrana;
    }

    public void setBusinessYantrana(int businessYantrana) {
        BusinessYantrana = businessYantrana;
    }

    public int getIsTransferred() {
        return IsTransferred;
    }

    public void setIsTransferred(int isTransferred) {
        IsTransferred = isTransferred;
    }

    public String getTransferReason() {
        return TransferReason;
    }

    public void setTransferReason(String transferReason) {
        TransferReason = transferReason;
    }

    public int getVastiId() {
        return VastiId;
    }

    public void setVastiId(int vastiId) {
        VastiId = vastiId;
    }

    public String getNiyojanByOther() {
        return NiyojanByOther;
    }

    public void setNiyojanByOther(String niyojanByOther) {
        NiyojanByOther = niyojanByOther;
    }

    public String getBusinessYantranaOther() {
        return BusinessYantranaOther;
    }

    public void setBusinessYantranaOther(String businessYantranaOther) {
        BusinessYantranaOther = businessYantranaOther;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public String getVastiName() {
        return VastiName;
    }

    public void setVastiName(String vastiName) {
        VastiName = vastiName;
    }

    public String getJalsathaDurationText() {
        return JalsathaDurationText;
    }

    public void setJalsathaDurationText(String jalsathaDurationText) {
        JalsathaDurationText = jalsathaDurationText;
    }

    public String getNiyojanLevelText() {
        return NiyojanLevelText;
    }

    public void setNiyojanLevelText(String niyojanLevelText) {
        NiyojanLevelText = niyojanLevelText;
    }

    public String getBusinessYantranaText() {
        return BusinessYantranaText;
    }

    public void setBusinessYantranaText(String businessYantranaText) {
        BusinessYantranaText = businessYantranaText;
    }

    public String getTransferAdeshKramank() {
        return TransferAdeshKramank;
    }

    public void setTransferAdeshKramank(String transferAdeshKramank) {
        TransferAdeshKramank = transferAdeshKramank;
    }

    public String getTransferAdeshDate() {
        return TransferAdeshDate;
    }

    public void setTransferAdeshDate(String transferAdeshDate) {
        TransferAdeshDate = transferAdeshDate;
    }

    public int getIsTransferredUploadFlag() {
        return IsTransferredUploadFlag;
    }

    public void setIsTransferredUploadFlag(int isTransferredUploadFlag) {
        IsTransferredUploadFlag = isTransferredUploadFlag;
    }

    public int getIsSatbaraUploadFlag() {
        return IsSatbaraUploadFlag;
    }

    public void setIsSatbaraUploadFlag(int isSatbaraUploadFlag) {
        IsSatbaraUploadFlag = isSatbaraUploadFlag;
    }

    public int getIsPhoto1UploadFlag() {
        return IsPhoto1UploadFlag;
    }

    public void setIsPhoto1UploadFlag(int isPhoto1UploadFlag) {
        IsPhoto1UploadFlag = isPhoto1UploadFlag;
    }

    public int getIsPhoto2UploadFlag() {
        return IsPhoto2UploadFlag;
    }

    public void setIsPhoto2UploadFlag(int isPhoto2UploadFlag) {
        IsPhoto2UploadFlag = isPhoto2UploadFlag;
    }

    public String getSatbaraUploadPath() {
        return SatbaraUploadPath;
    }

    public void setSatbaraUploadPath(String satbaraUploadPath) {
        SatbaraUploadPath = satbaraUploadPath;
    }

    public String getTransferredUploadPath() {
        return TransferredUploadPath;
    }

    public void setTransferredUploadPath(String transferredUploadPath) {
        TransferredUploadPath = transferredUploadPath;
    }

    public String getPhoto1UploadPath() {
        return Photo1UploadPath;
    }

    public void setPhoto1UploadPath(String photo1UploadPath) {
        Photo1UploadPath = photo1UploadPath;
    }

    public String getPhoto2UploadPath() {
        return Photo2UploadPath;
    }

    public void setPhoto2UploadPath(String photo2UploadPath) {
        Photo2UploadPath = photo2UploadPath;
    }
}
