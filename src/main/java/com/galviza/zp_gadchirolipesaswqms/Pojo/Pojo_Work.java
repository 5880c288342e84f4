/*
 * Holds one work record that Gson decodes from JSON. It carries ids for the tahsil, GP and vasti
 * with their names, approval and order numbers and dates, tender amounts and a percentage,
 * contractor details, period dates, upload flags with paths and URLs, and visit, level and bill
 * fields. Gson writes the public fields directly by the key in each @SerializedName, so a Java
 * field can be renamed without changing the JSON mapping, while editing the annotation string
 * changes which key is read. The getters and setters only copy values; none parse, compare or
 * compute, so no rule links one field to another.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_Work {

    /**
     * The int ids stay 0 when their key is missing or null, because Gson does not write null into
     * primitive fields.
     */
    @SerializedName("WorkId")
    public int workId;
    @SerializedName("Tahsil_Id")
    public int tahsil_Id;
    @SerializedName("GPId")
    public int gPId;
    @SerializedName("VastiId")
    public int vastiId;
    @SerializedName("CategoryName")
    public String categoryName;
    @SerializedName("YojnaName")
    public String yojnaName;
    @SerializedName("AarakhadaKramank")
    public String aarakhadaKramank;
    /**
     * The date fields are plain strings with no parsing or format check, so date arithmetic or
     * sorting needs the caller to parse them.
     */
    @SerializedName("TantrikManytaDinank")
    public String tantrikManytaDinank;
    @SerializedName("TantrikManytaAadeshKramank")
    public String tantrikManytaAadeshKramank;
    /**
     * Each upload has a boolean flag, a path field and a matching URL field further down. Nothing
     * ties the three together, so a true flag with a null path or URL is accepted as is.
     */
    @SerializedName("IsTantrikManytaUpload")
    public boolean isTantrikManytaUpload;
    @SerializedName("TantrikManytaUploadPath")
    public String tantrikManytaUploadPath;
    @SerializedName("PrashaskiyManytaDinank")
    public String prashaskiyManytaDinank;
    @SerializedName("PrashaskiyManytaAadeshKramank")
    public String prashaskiyManytaAadeshKramank;
    @SerializedName("IsPrashaskiyManytaUpload")
    public boolean isPrashaskiyManytaUpload;
    @SerializedName("PrashaskiyManytaUploadPath")
    public String prashaskiyManytaUploadPath;
    @SerializedName("NividaKramank")
    public String nividaKramank;
    @SerializedName("NividaDinank")
    public String nividaDinank;
    /**
     * Amounts are doubles and default to 0.0 when absent. Nothing here relates the tender amount,
     * the accepted amount and the percentage, so any such calculation happens elsewhere.
     */
    @SerializedName("NividaRakkam")
    public double nividaRakkam;
    @SerializedName("SwikrutNividaRakkam")
    public double swikrutNividaRakkam;
    @SerializedName("Percentage")
    public double percentage;
    /**
     * Kept as a bare int with no named values, so its meaning depends on the code that reads it.
     * It defaults to 0 when absent.
     */
    @SerializedName("PercentageType")
    public int percentageType;
    @SerializedName("KaryarambhAadeshKramank")
    public String karyarambhAadeshKramank;
    @SerializedName("KaryarambhDinank")
    public String karyarambhDinank;
    @SerializedName("IsKaryarambhFileUpload")
    public boolean isKaryarambhFileUpload;
    @SerializedName("KaryarambhFileUploadPath")
    public String karyarambhFileUploadPath;
    @SerializedName("MaktedaracheNav")
    public String maktedaracheNav;
    /**
     * Held as a String, so leading zeros or a plus sign in the number are kept rather than lost as
     * they would be in a numeric type.
     */
    @SerializedName("MaktedarMobile")
    public String maktedarMobile;
    /**
     * The From and To values are independent strings. Nothing checks that From comes before To, or
     * that the MudatVadh range follows the Mudat range.
     */
    @SerializedName("MudatFrom")
    public String mudatFrom;
    @SerializedName("MudatTo")
    public String mudatTo;
    @SerializedName("MudatVadhFrom")
    public String mudatVadhFrom;
    @SerializedName("MudatVadhTo")
    public String mudatVadhTo;

    /**
     * These names arrive alongside the ids above and are stored separately, so they are not
     * checked against those ids.
     */
    @SerializedName("TahsilName")
    public String tahsilName;
    @SerializedName("GramName")
    public String gramName;
    @SerializedName("VillageName")
    public String villageName;
    @SerializedName("VastiName")
    public String vastiName;

    /**
     * The URL fields sit beside the path fields and are set separately. Neither is built from the
     * other.
     */
    @SerializedName("TantrikManytaUploadUrl")
    public String tantrikManytaUploadUrl;
    @SerializedName("PrashaskiyManytaUploadUrl")
    public String prashaskiyManytaUploadUrl;
    @SerializedName("KaryarambhFileUploadUrl")
    public String karyarambhFileUploadUrl;


    @SerializedName("VisitDate")
    public String visitDate;

    /**
     * These fields start with a capital letter, unlike the rest, but Gson still maps them by the
     * annotation key. Their accessors use the usual getLevelName style.
     */
    @SerializedName("LevelName")
    public String LevelName;
    @SerializedName("LevelId")
    public int LevelId;
    /**
     * The year is kept as text, so it is compared as a string, not as a number.
     */
    @SerializedName("TransactionYear")
    public String TransactionYear;
    /**
     * Defaults to 0.0 when the key is missing, the same as the other amounts.
     */
    @SerializedName("BillAmt")
    public double BillAmt;




    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getTahsil_Id() {
        return tahsil_Id;
    }

    public void setTahsil_Id(int tahsil_Id) {
        this.tahsil_Id = tahsil_Id;
    }

    /**
     * The accessor names follow the field name gPId, giving getgPId and setgPId. Renaming either
     * would affect only Java callers, not the JSON key.
     */
    public int getgPId() {
        return gPId;
    }

    public void setgPId(int gPId) {
        this.gPId = gPId;
    }

    public int getVastiId() {
        return vastiId;
    }

    public void setVastiId(int vastiId) {
        this.vastiId = vastiId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getYojnaName() {
        return yojnaName;
    }

    public void setYojnaName(String yojnaName) {
        this.yojnaName = yojnaName;
    }

    public String getAarakhadaKramank() {
        return aarakhadaKramank;
    }

    public void setAarakhadaKramank(String aarakhadaKramank) {
        this.aarakhadaKramank = aarakhadaKramank;
    }

    public String getTantrikManytaDinank() {
        return tantrikManytaDinank;
    }

    public void setTantrikManytaDinank(String tantrikManytaDinank) {
        this.tantrikManytaDinank = tantrikManytaDinank;
    }

    public String getTantrikManytaAadeshKramank() {
        return tantrikManytaAadeshKramank;
    }

    public void setTantrikManytaAadeshKramank(String tantrikManytaAadeshKramank) {
        this.tantrikManytaAadeshKramank = tantrikManytaAadeshKramank;
    }

    /**
     * Boolean getters use the is prefix and setters drop it, as in isTantrikManytaUpload and
     * setTantrikManytaUpload, following the JavaBeans pattern for primitive booleans.
     */
    public boolean isTantrikManytaUpload() {
        return isTantrikManytaUpload;
    }

    public void setTantrikManytaUpload(boolean tantrikManytaUpload) {
        isTantrikManytaUpload = tantrikManytaUpload;
    }

    public String getTantrikManytaUploadPath() {
        return tantrikManytaUploadPath;
    }

    public void setTantrikManytaUploadPath(String tantrikManytaUploadPath) {
        this.tantrikManytaUploadPath = tantrikManytaUploadPath;
    }

    public String getPrashaskiyManytaDinank() {
        return prashaskiyManytaDinank;
    }

    public void setPrashaskiyManytaDinank(String prashaskiyManytaDinank) {
        this.prashaskiyManytaDinank = prashaskiyManytaDinank;
    }

    public String getPrashaskiyManytaAadeshKramank() {
        return prashaskiyManytaAadeshKramank;
    }

    public void setPrashaskiyManytaAadeshKramank(String prashaskiyManytaAadeshKramank) {
        this.prashaskiyManytaAadeshKramank = prashaskiyManytaAadeshKramank;
    }

    public boolean isPrashaskiyManytaUpload() {
        return isPrashaskiyManytaUpload;
    }

    public void setPrashaskiyManytaUpload(boolean prashaskiyManytaUpload) {
        isPrashaskiyManytaUpload = prashaskiyManytaUpload;
    }

    public String getPrashaskiyManytaUploadPath() {
        return prashaskiyManytaUploadPath;
    }

    public void setPrashaskiyManytaUploadPath(String prashaskiyManytaUploadPath) {
        this.prashaskiyManytaUploadPath = prashaskiyManytaUploadPath;
    }

    public String getNividaKramank() {
        return nividaKramank;
    }

    public void setNividaKramank(String nividaKramank) {
        this.nividaKramank = nividaKramank;
    }

    public String getNividaDinank() {
        return nividaDinank;
    }

    public void setNividaDinank(String nividaDinank) {
        this.nividaDinank = nividaDinank;
    }

    public double getNividaRakkam() {
        return nividaRakkam;
    }

    public void setNividaRakkam(double nividaRakkam) {
        this.nividaRakkam = nividaRakkam;
    }

    public double getSwikrutNividaRakkam() {
        return swikrutNividaRakkam;
    }

    public void setSwikrutNividaRakkam(double swikrutNividaRakkam) {
        this.swikrutNividaRakkam = swikrutNividaRakkam;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getPercentageType() {
        return percentageType;
    }

    public void setPercentageType(int percentageType) {
        this.percentageType = percentageType;
    }

    public String getKaryarambhAadeshKramank() {
        return karyarambhAadeshKramank;
    }

    public void setKaryarambhAadeshKramank(String karyarambhAadeshKramank) {
        this.karyarambhAadeshKramank = karyarambhAadeshKramank;
    }

    public String getKaryarambhDinank() {
        return karyarambhDinank;
    }

    public void setKaryarambhDinank(String karyarambhDinank) {
        this.karyarambhDinank = karyarambhDinank;
    }

    public boolean isKaryarambhFileUpload() {
        return isKaryarambhFileUpload;
    }

    public void setKaryarambhFileUpload(boolean karyarambhFileUpload) {
        isKaryarambhFileUpload = karyarambhFileUpload;
    }

    public String getKaryarambhFileUploadPath() {
        return karyarambhFileUploadPath;
    }

    public void setKaryarambhFileUploadPath(String karyarambhFileUploadPath) {
        this.karyarambhFileUploadPath = karyarambhFileUploadPath;
    }

    public String getMaktedaracheNav() {
        return maktedaracheNav;
    }

    public void setMaktedaracheNav(String maktedaracheNav) {
        this.maktedaracheNav = maktedaracheNav;
    }

    public String getMaktedarMobile() {
        return maktedarMobile;
    }

    public void setMaktedarMobile(String maktedarMobile) {
        this.maktedarMobile = maktedarMobile;
    }

    public String getMudatFrom() {
        return mudatFrom;
    }

    public void setMudatFrom(String mudatFrom) {
        this.mudatFrom = mudatFrom;
    }

    public String getMudatTo() {
        return mudatTo;
    }

    public void setMudatTo(String mudatTo) {
        this.mudatTo = mudatTo;
    }

    public String getMudatVadhFrom() {
        return mudatVadhFrom;
    }

    public void setMudatVadhFrom(String mudatVadhFrom) {
        this.mudatVadhFrom = mudatVadhFrom;
    }

    public String getMudatVadhTo() {
        return mudatVadhTo;
    }

    public void setMudatVadhTo(String mudatVadhTo) {
        this.mudatVadhTo = mudatVadhTo;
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

    public String getTantrikManytaUploadUrl() {
        return tantrikManytaUploadUrl;
    }

    public void setTantrikManytaUploadUrl(String tantrikManytaUploadUrl) {
        this.tantrikManytaUploadUrl = tantrikManytaUploadUrl;
    }

    public String getPrashaskiyManytaUploadUrl() {
        return prashaskiyManytaUploadUrl;
    }

    public void setPrashaskiyManytaUploadUrl(String prashaskiyManytaUploadUrl) {
        this.prashaskiyManytaUploadUrl = prashaskiyManytaUploadUrl;
    }

    public String getKaryarambhFileUploadUrl() {
        return karyarambhFileUploadUrl;
    }

    public void setKaryarambhFileUploadUrl(String karyarambhFileUploadUrl) {
        this.karyarambhFileUploadUrl = karyarambhFileUploadUrl;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public int getLevelId() {
        return LevelId;
    }

    public void setLevelId(int levelId) {
        LevelId = levelId;
    }

    public String getTransactionYear() {
        return TransactionYear;
    }

    public void setTransactionYear(String transactionYear) {
        TransactionYear = transactionYear;
    }

    public double getBillAmt() {
        return BillAmt;
    }

    public void setBillAmt(double billAmt) {
        BillAmt = billAmt;
    }
}
