/*
 * Holds one survey record for exchange as JSON. It carries location ids with their names, a year
 * in two forms, a count, int fields whose names start with Is, coded choices each paired with a
 * text field, free-text reasons, bank details and an upload path. Gson maps each field to the key
 * in its annotation. Every field is public and also has a getter and setter, and both routes read
 * and write the same storage. No method derives, converts or checks any value.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_JalashayInfo {
    /**
     * The field is named Date and holds a String, so Gson copies the text as received without
     * parsing it as a date. It is a field name, not the java.util.Date type, which this file does
     * not import.
     */
    @SerializedName("Date")
    public String Date;

    /**
     * Gson matches on the annotation value, not the field name. Renaming surveyId keeps the JSON
     * key SurveyId, while editing the annotation changes the key.
     */
    @SerializedName("SurveyId")
    public int surveyId;

    @SerializedName("Div_Id")
    public int div_Id;

    @SerializedName("Tahsil_Id")
    public int tahsil_Id;

    @SerializedName("Dist_Id")
    public int dist_Id;

    @SerializedName("GPId")
    public int gPId;

    /**
     * The year is stored twice, as text in transactionYear and as an int in transYearId; these are
     * separate fields and nothing here keeps them in step.
     */
    @SerializedName("TransactionYear")
    public String transactionYear;

    @SerializedName("TransYearId")
    public int transYearId;

    /**
     * These names travel alongside the numeric ids above. An absent name key leaves null while an
     * absent id key leaves 0, so a record can carry an id with no name.
     */
    @SerializedName("DivName")
    public String divName;

    @SerializedName("DistName")
    public String distName;

    @SerializedName("TahsilName")
    public String tahsilName;

    @SerializedName("GramName")
    public String gramName;

    @SerializedName("TotalJalashay")
    public int totalJalashay;

    /**
     * This is an int rather than a boolean, so Gson expects a JSON number here and fails on a JSON
     * true or false. The same holds for every Is-prefixed field in this class, and an absent key
     * reads as 0.
     */
    @SerializedName("IsTransferred")
    public int isTransferred;

    /**
     * Stored independently of isTransferred; a reason may be present while isTransferred is 0, or
     * absent while it is nonzero.
     */
    @SerializedName("TransferReason")
    public String transferReason;

    /**
     * This int code and the Text field beside it form a pair, as do auctionMethod,
     * resolutionAuthority and maintenanceBy with their Text fields. Each half of a pair is read
     * separately from the JSON.
     */
    @SerializedName("JalshayBoundaryLevel")
    public int jalshayBoundaryLevel;

    @SerializedName("JalshayBoundaryLevelText")
    public String jalshayBoundaryLevelText;

    @SerializedName("WaterNotStoredReason")
    public String waterNotStoredReason;

    @SerializedName("LeakageMeasures")
    public String leakageMeasures;

    @SerializedName("ImprovementMeasures")
    public String improvementMeasures;

    @SerializedName("IsAuctionDone")
    public int isAuctionDone;

    @SerializedName("AuctionMethod")
    public int auctionMethod;

    @SerializedName("AuctionMethodText")
    public String auctionMethodText;

    @SerializedName("ContractWithoutAuctionReason")
    public String contractWithoutAuctionReason;

    @SerializedName("ResolutionAuthority")
    public int resolutionAuthority;

    @SerializedName("ResolutionAuthorityText")
    public String resolutionAuthorityText;

    @SerializedName("IsIncomeGenerated")
    public int isIncomeGenerated;

    @SerializedName("IncomeSources")
    public String incomeSources;

    /**
     * Bank fields are strings, so an account number or IFSC code keeps its leading zeros and
     * letters exactly as received, which a numeric type would not.
     */
    @SerializedName("BankName")
    public String bankName;

    @SerializedName("BankAccountNo")
    public String bankAccountNo;

    @SerializedName("BankIFSCCode")
    public String bankIFSCCode;

    @SerializedName("BankBranch")
    public String bankBranch;

    @SerializedName("IsIncludedInPlan")
    public int isIncludedInPlan;

    @SerializedName("NotIncludedReason")
    public String notIncludedReason;

    @SerializedName("WorkDoneFromIncome")
    public String workDoneFromIncome;

    @SerializedName("IncomeIncreaseMeasures")
    public String incomeIncreaseMeasures;

    @SerializedName("FishSeedDetails")
    public String fishSeedDetails;

    @SerializedName("IsFishingLicenseGiven")
    public int isFishingLicenseGiven;

    /**
     * otherMaintenanceName is a separate free-text field; nothing in the class links it to a
     * particular maintenanceBy code.
     */
    @SerializedName("MaintenanceBy")
    public int maintenanceBy;

    @SerializedName("MaintenanceByText")
    public String maintenanceByText;

    @SerializedName("OtherMaintenanceName")
    public String otherMaintenanceName;

    @SerializedName("Remarks")
    public String remarks;


    /**
     * This int and transferredUploadPath are set separately, so a missing path key leaves null
     * even when the int is nonzero.
     */
    @SerializedName("IsTransferredUploadFlag")
    public int isTransferredUploadFlag;

    @SerializedName("TransferredUploadPath")
    public String transferredUploadPath;

    /**
     * Each getter below returns its field unchanged and each setter overwrites it with no checks.
     * Calling a setter and assigning the public field directly are interchangeable.
     */
    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getDiv_Id() {
        return div_Id;
    }

    public void setDiv_Id(int div_Id) {
        this.div_Id = div_Id;
    }

    public int getDist_Id() {
        return dist_Id;
    }

    public void setDist_Id(int dist_Id) {
        this.dist_Id = dist_Id;
    }

    public int getTahsil_Id() {
        return tahsil_Id;
    }

    public void setTahsil_Id(int tahsil_Id) {
        this.tahsil_Id = tahsil_Id;
    }

    /**
     * The accessors keep the field's casing, getgPId and setgPId, so callers must use that exact
     * spelling.
     */
    public int getgPId() {
        return gPId;
    }

    public void setgPId(int gPId) {
        this.gPId = gPId;
    }

    public int getTransYearId() {
        return transYearId;
    }

    public void setTransYearId(int transYearId) {
        this.transYearId = transYearId;
    }

    public int getTotalJalashay() {
        return totalJalashay;
    }

    public void setTotalJalashay(int totalJalashay) {
        this.totalJalashay = totalJalashay;
    }

    /**
     * Returns the raw int. There is no boolean view, so callers compare the value themselves.
     */
    public int getIsTransferred() {
        return isTransferred;
    }

    public void setIsTransferred(int isTransferred) {
        this.isTransferred = isTransferred;
    }

    public String getTransferReason() {
        return transferReason;
    }

    public void setTransferReason(String transferReason) {
        this.transferReason = transferReason;
    }

    public int getJalshayBoundaryLevel() {
        return jalshayBoundaryLevel;
    }

    /**
     * Changing the code leaves its text alone. After setJalshayBoundaryLevel(2),
     * getJalshayBoundaryLevelText() still returns whatever text was stored before, so a caller
     * changing one must update the other separately.
     */
    public void setJalshayBoundaryLevel(int jalshayBoundaryLevel) {
        this.jalshayBoundaryLevel = jalshayBoundaryLevel;
    }

    public String getWaterNotStoredReason() {
        return waterNotStoredReason;
    }

    public void setWaterNotStoredReason(String waterNotStoredReason) {
        this.waterNotStoredReason = waterNotStoredReason;
    }

    public String getLeakageMeasures() {
        return leakageMeasures;
    }

    public void setLeakageMeasures(String leakageMeasures) {
        this.leakageMeasures = leakageMeasures;
    }

    public String getImprovementMeasures() {
        return improvementMeasures;
    }

    public void setImprovementMeasures(String improvementMeasures) {
        this.improvementMeasures = improvementMeasures;
    }

    public int getIsAuctionDone() {
        return isAuctionDone;
    }

    public void setIsAuctionDone(int isAuctionDone) {
        this.isAuctionDone = isAuctionDone;
    }

    public int getAuctionMethod() {
        return auctionMethod;
    }

    /**
     * As with the boundary level, setAuctionMethod leaves auctionMethodText as it was.
     */
    public void setAuctionMethod(int auctionMethod) {
        this.auctionMethod = auctionMethod;
    }

    public String getContractWithoutAuctionReason() {
        return contractWithoutAuctionReason;
    }

    public void setContractWithoutAuctionReason(String contractWithoutAuctionReason) {
        this.contractWithoutAuctionReason = contractWithoutAuctionReason;
    }

    public int getResolutionAuthority() {
        return resolutionAuthority;
    }

    public void setResolutionAuthority(int resolutionAuthority) {
        this.resolutionAuthority = resolutionAuthority;
    }

    public int getIsIncomeGenerated() {
        return isIncomeGenerated;
    }

    public void setIsIncomeGenerated(int isIncomeGenerated) {
        this.isIncomeGenerated = isIncomeGenerated;
    }

    public String getIncomeSources() {
        return incomeSources;
    }

    public void setIncomeSources(String incomeSources) {
        this.incomeSources = incomeSources;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankIFSCCode() {
        return bankIFSCCode;
    }

    public void setBankIFSCCode(String bankIFSCCode) {
        this.bankIFSCCode = bankIFSCCode;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public int getIsIncludedInPlan() {
        return isIncludedInPlan;
    }

    public void setIsIncludedInPlan(int isIncludedInPlan) {
        this.isIncludedInPlan = isIncludedInPlan;
    }

    public String getNotIncludedReason() {
        return notIncludedReason;
    }

    public void setNotIncludedReason(String notIncludedReason) {
        this.notIncludedReason = notIncludedReason;
    }

    public String getWorkDoneFromIncome() {
        return workDoneFromIncome;
    }

    public void setWorkDoneFromIncome(String workDoneFromIncome) {
        this.workDoneFromIncome = workDoneFromIncome;
    }

    public String getIncomeIncreaseMeasures() {
        return incomeIncreaseMeasures;
    }

    public void setIncomeIncreaseMeasures(String incomeIncreaseMeasures) {
        this.incomeIncreaseMeasures = incomeIncreaseMeasures;
    }

    public String getFishSeedDetails() {
        return fishSeedDetails;
    }

    public void setFishSeedDetails(String fishSeedDetails) {
        this.fishSeedDetails = fishSeedDetails;
    }

    public int getIsFishingLicenseGiven() {
        return isFishingLicenseGiven;
    }

    public void setIsFishingLicenseGiven(int isFishingLicenseGiven) {
        this.isFishingLicenseGiven = isFishingLicenseGiven;
    }

    public int getMaintenanceBy() {
        return maintenanceBy;
    }

    public void setMaintenanceBy(int maintenanceBy) {
        this.maintenanceBy = maintenanceBy;
    }

    public String getOtherMaintenanceName() {
        return otherMaintenanceName;
    }

    public void setOtherMaintenanceName(String otherMaintenanceName) {
        this.otherMaintenanceName = otherMaintenanceName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getIsTransferredUploadFlag() {
        return isTransferredUploadFlag;
    }

    public void setIsTransferredUploadFlag(int isTransferredUploadFlag) {
        this.isTransferredUploadFlag = isTransferredUploadFlag;
    }

    public String getTransferredUploadPath() {
        return transferredUploadPath;
    }

    public void setTransferredUploadPath(String transferredUploadPath) {
        this.transferredUploadPath = transferredUploadPath;
    }

    /**
     * The name getters return null when the JSON lacked the key, so any code that displays them
     * must handle null.
     */
    public String getGramName() {
        return gramName;
    }

    public void setGramName(String gramName) {
        this.gramName = gramName;
    }

    public String getTahsilName() {
        return tahsilName;
    }

    public void setTahsilName(String tahsilName) {
        this.tahsilName = tahsilName;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public String getTransactionYear() {
        return transactionYear;
    }

    public void setTransactionYear(String transactionYear) {
        this.transactionYear = transactionYear;
    }

    /**
     * Returns the text received with the record, not one looked up from jalshayBoundaryLevel.
     */
    public String getJalshayBoundaryLevelText() {
        return jalshayBoundaryLevelText;
    }

    public void setJalshayBoundaryLevelText(String jalshayBoundaryLevelText) {
        this.jalshayBoundaryLevelText = jalshayBoundaryLevelText;
    }

    public String getAuctionMethodText() {
        return auctionMethodText;
    }

    public void setAuctionMethodText(String auctionMethodText) {
        this.auctionMethodText = auctionMethodText;
    }

    public String getResolutionAuthorityText() {
        return resolutionAuthorityText;
    }

    public void setResolutionAuthorityText(String resolutionAuthorityText) {
        this.resolutionAuthorityText = resolutionAuthorityText;
    }

    public String getMaintenanceByText() {
        return maintenanceByText;
    }

    public void setMaintenanceByText(String maintenanceByText) {
        this.maintenanceByText = maintenanceByText;
    }

    /**
     * Returns the stored string exactly as received; this class does no date parsing or
     * formatting, so callers handle any date format.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
