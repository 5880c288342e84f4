/*
 * Carries one yearly income entry tied to a survey id, holding the year, amount and creator as
 * strings that Gson maps to the JSON keys in the annotations. The constructor sets four of the
 * five fields; JI_Id stays null until setJI_Id runs or the key arrives in JSON.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_JalashayIncome {
    /**
     * All four arguments are strings, so passing them out of order, for example the year before
     * the survey id, still compiles and stores the wrong values without any error.
     */
    public Pojo_JalashayIncome(String surveyId, String transYear,String inCome, String createBy) {
        SurveyId = surveyId;
        TransYear = transYear;
        InCome = inCome;
        CreateBy = createBy;
    }

    /**
     * Under Gson's default settings a null field is left out when serializing, so an entry built
     * with the constructor is written without any JI_Id key.
     */
    @SerializedName("JI_Id")
    private String JI_Id;

    @SerializedName("SurveyId")
    private String SurveyId;

    @SerializedName("TransYear")
    private String TransYear;

    @SerializedName("InCome")
    private String InCome;

    @SerializedName("CreateBy")
    private String CreateBy;

    public String getJI_Id() {
        return JI_Id;
    }

    public void setJI_Id(String JI_Id) {
        this.JI_Id = JI_Id;
    }

    public String getSurveyId() {
        return SurveyId;
    }

    public void setSurveyId(String surveyId) {
        SurveyId = surveyId;
    }

    public String getTransYear() {
        return TransYear;
    }

    public void setTransYear(String transYear) {
        TransYear = transYear;
    }

    public String getInCome() {
        return InCome;
    }

    public void setInCome(String inCome) {
        InCome = inCome;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }
}
