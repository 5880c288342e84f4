package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.galviza.zp_gadchirolipesaswqms.Activity.SurveyTest;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The district manager's water-body survey, from the dashboard, against the stand-in. */
public class JSurveyTest extends SurveyTest {

    static Activity_JJalashaySarvekshan openList() {
        return openList(R.id.txtview_jilhavyavsthapak, "zpuser", "zp123", Activity_JDashBoard.class, Activity_JJalashaySarvekshan.class);
    }

    @Test
    public void aNewSurveyReachesStepTwoStoresAWaterBodyAndIsListed() throws IOException {
        Activity_JJalashaySarvekshan list = openList();
        ((ViewGroup) list.findViewById(R.id.btn_apply)).getChildAt(0).performClick();
        Activity_JJalashaySarvekshanStepOne one = follow(list, Activity_JJalashaySarvekshanStepOne.class);
        pick(one, R.id.txtview_selecttahsil, "गडचिरोली");
        pick(one, R.id.txtview_selectgmpt, "मुरखळा");
        Activity_JJalashaySarvekshan listed = saveSurvey(one, Activity_JJUpdateJalashaySarvekshanStepTwo.class, Activity_JJalashaySarvekshan.class);

        JsonObject survey = rows("surveys").get(0);
        assertEquals(1, survey.get("Tahsil_Id").getAsInt());
        assertEquals(2, survey.get("GPId").getAsInt());
        assertEquals(1, rows("waterBodies").get(0).get("SurveyId").getAsInt());
        assertEquals("मुरखळा", text(row(listed.findViewById(R.id.rv_jalashaysarvekshan), 0), R.id.list_txtviewgp));
    }

    @Test
    public void anEditOfTheHeaderAndOfAWaterBodyIsStored() throws IOException {
        seedSurvey();
        Activity_JJUpdateJalashaySarveksahnStepOne one = openSurvey(openList(), Activity_JJUpdateJalashaySarveksahnStepOne.class);
        assertEquals("पोर्ला", text(one, R.id.txtview_selectgmpt));
        fillIncome(one);
        fill(one, R.id.edttxt_jalashaysankhya, "3");
        Activity_JJUpdateJalashaySarvekshanStepTwo two = saveHeader(one, Activity_JJUpdateJalashaySarvekshanStepTwo.class);
        assertEquals(3, rows("surveys").get(0).get("TotalJalashay").getAsInt());
        waitFor("incomes", () -> rows("surveyIncomes").size() == 3);

        row(two.findViewById(R.id.rv_jsperticular), 1).performClick();
        waitFor("water body", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("नवा तलाव"));
        fill(two, R.id.edttxt_jalashayvgavachenav, "");
        two.findViewById(R.id.btn_submit).performClick();
        assertEquals("कृपया लघुजलाशयाचे नाव भरा", ShadowToast.getTextOfLatestToast());
        renameOpenWaterBody(two);
    }

    @Test
    public void aTalukaAndAGramPanchayatMustBePicked() {
        Activity_JJalashaySarvekshan list = openList();
        list.findViewById(R.id.btn_search).performClick();
        assertEquals("कृपया तालुका निवडा", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) list.findViewById(R.id.btn_apply)).getChildAt(0).performClick();
        Activity_JJalashaySarvekshanStepOne one = follow(list, Activity_JJalashaySarvekshanStepOne.class);
        one.findViewById(R.id.btn_save).performClick();
        assertEquals("कृपया तालुका निवडा", ShadowToast.getTextOfLatestToast());
        pick(one, R.id.txtview_selecttahsil, "आरमोरी");
        one.findViewById(R.id.btn_save).performClick();
        assertEquals("कृपया ग्रामपंचायत निवडा", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("surveys").size());
    }
}
