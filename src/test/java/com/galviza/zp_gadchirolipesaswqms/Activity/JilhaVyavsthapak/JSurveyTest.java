/*
 * Drives the district manager's survey screens under Robolectric and checks what reaches the test
 * server's tables. Each test logs in and opens the list with openList, moves between activities
 * with follow, and fills forms with the inherited pick, fill and save helpers. A failure is
 * provoked by naming an operation in server.refuse, and refuse with no name is called before the
 * step that must succeed. Locale changes are limited to single steps and undone in a finally
 * block.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.galviza.zp_gadchirolipesaswqms.Activity.SurveyTest;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Locale;

/** The district manager's water-body survey, from the dashboard, against the stand-in. */
public class JSurveyTest extends SurveyTest {

    /**
     * Logs in through the district manager button as zpuser and waits until the list has loaded or
     * shows its empty text.
     */
    static Activity_JJalashaySarvekshan openList() {
        return openList(R.id.txtview_jilhavyavsthapak, "zpuser", "zp123", Activity_JDashBoard.class, Activity_JJalashaySarvekshan.class);
    }

    @Test
    public void aNewSurveyReachesStepTwoStoresAWaterBodyAndIsListed() throws IOException {
        Activity_JJalashaySarvekshan list = openList();
        ((ViewGroup) list.findViewById(R.id.btn_apply)).getChildAt(0).performClick();
        // The first child of btn_apply starts a new survey, and follow returns the activity that
        // click started.
        Activity_JJalashaySarvekshanStepOne one = follow(list, Activity_JJalashaySarvekshanStepOne.class);
        pick(one, R.id.txtview_selecttahsil, "गडचिरोली");
        pick(one, R.id.txtview_selectgmpt, "मुरखळा");
        // Fills the header, stores one water body answered yes and one answered no, and returns to
        // the list.
        Activity_JJalashaySarvekshan listed = saveSurvey(one, Activity_JJUpdateJalashaySarvekshanStepTwo.class, Activity_JJalashaySarvekshan.class);

        // The picked taluka and gram panchayat are stored as ids, and the water body points to the
        // first survey through its SurveyId.
        JsonObject survey = rows("surveys").get(0);
        assertEquals(1, survey.get("Tahsil_Id").getAsInt());
        assertEquals(2, survey.get("GPId").getAsInt());
        assertEquals(1, rows("waterBodies").get(0).get("SurveyId").getAsInt());
        assertEquals("मुरखळा", text(row(listed.findViewById(R.id.rv_jalashaysarvekshan), 0), R.id.list_txtviewgp));

        // income rows the server refuses keep the user on step one
        ((ViewGroup) listed.findViewById(R.id.btn_apply)).getChildAt(0).performClick();
        Activity_JJalashaySarvekshanStepOne again = follow(listed, Activity_JJalashaySarvekshanStepOne.class);
        pick(again, R.id.txtview_selecttahsil, "गडचिरोली");
        pick(again, R.id.txtview_selectgmpt, "मुरखळा");
        fillHeader(again);
        // Only the income insert fails here, so a 500 toast appears and no next activity is
        // started.
        server.refuse("Insert_JalashayIncome");
        again.findViewById(R.id.btn_save).performClick();
        waitFor("refused incomes", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void anEditOfTheHeaderAndOfAWaterBodyIsStored() throws IOException {
        wifiOnly();
        // Puts a survey with two water bodies on the server by direct posts and sets every upload
        // flag, so no screen is needed to create it.
        seedSurvey();
        // with income, of which one year is stored
        rows("surveys").get(0).addProperty("IsIncomeGenerated", 1);
        server.table("surveyIncomes").add(new Gson().fromJson("{JI_Id: '1', SurveyId: '1', TransYear: '2020-2021', InCome: '500'}", JsonObject.class));
        Activity_JJUpdateJalashaySarveksahnStepOne one = openSurvey(openList(), Activity_JJUpdateJalashaySarveksahnStepOne.class);
        assertEquals("पोर्ला", text(one, R.id.txtview_selectgmpt));
        // The stored income arrives asynchronously, so the test waits for the first year field
        // before checking that the second stays empty.
        waitFor("income", () -> text(one, R.id.edttxt_tryearone).equals("2020-2021"));
        assertEquals("", text(one, R.id.edttxt_tryeartwo));
        fillIncome(one);
        fill(one, R.id.edttxt_jalashaysankhya, "3");
        // income rows the server refuses keep the user on step one, to save again
        server.refuse("Insert_JalashayIncome");
        one.findViewById(R.id.btn_save).performClick();
        waitFor("refused incomes", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(one).getNextStartedActivity());
        // Clears the refusal so the same save can now pass and open step two.
        server.refuse();
        Activity_JJUpdateJalashaySarvekshanStepTwo two = saveHeader(one, Activity_JJUpdateJalashaySarvekshanStepTwo.class);
        assertEquals(3, rows("surveys").get(0).get("TotalJalashay").getAsInt());
        // Three income rows are expected, not four, after one stored year and three saved ones.
        waitFor("incomes", () -> rows("surveyIncomes").size() == 3);

        row(two.findViewById(R.id.rv_jsperticular), 1).performClick();
        waitFor("water body", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("नवा तलाव"));
        // An emptied name is refused with a toast.
        fill(two, R.id.edttxt_jalashayvgavachenav, "");
        two.findViewById(R.id.btn_submit).performClick();
        assertEquals("कृपया लघुजलाशयाचे नाव भरा", ShadowToast.getTextOfLatestToast());
        // Renames the open body, checks that a yes-answered body without a 7/12 file is refused,
        // and adds a no-answered one, leaving three rows.
        renameOpenWaterBody(two);

        // a row loaded in a German locale, open while another is deleted, takes a full-size
        // camera photo; after its upload failed, a new submit updates the same row
        Locale locale = Locale.getDefault();
        // The default locale is German only while row 2 loads; finally restores it even if the
        // wait fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            row(two.findViewById(R.id.rv_jsperticular), 2).performClick();
            waitFor("fourth", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("चौथा तलाव"));
        } finally {
            Locale.setDefault(locale);
        }
        // Deletes row 0 while row 2 stays open in the form, after which the server holds two water
        // bodies.
        row(two.findViewById(R.id.rv_jsperticular), 0).findViewById(R.id.txtview_delete).performClick();
        waitFor("deleted", () -> rows("waterBodies").size() == 2);
        two.findViewById(R.id.btn_phototwo).performClick();
        byte[] photo = takePhoto(two);
        fill(two, R.id.edttxt_jalashayvgavachenav, "पाचवा तलाव");
        // Refusing the second photo's upload makes this submit end with a 500 toast.
        server.refuse("uploadJalashayPhoto2");
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("refused photo", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        server.refuse();
        // A second submit stores the same row: the count stays at two and row 1 carries the new
        // name and the taken photo's bytes.
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("updated", () -> text(two, R.id.btn_submit).equals("समाविष्ट करा"));
        assertEquals(2, rows("waterBodies").size());
        JsonObject fifth = rows("waterBodies").get(1);
        assertEquals("पाचवा तलाव", fifth.get("JalashayName").getAsString());
        assertArrayEquals(photo, readUpload(fifth.get("Photo2UploadPath").getAsString()));
        // a new row whose upload failed is updated, not stored twice, by a new submit
        ShadowToast.reset();
        server.refuse("uploadJalashayPhoto2");
        // A no-answered body whose upload is refused, then submitted again, must end as a single
        // third row.
        addNoWaterBody(two, "सहावा तलाव", "पोर्ला", "पोर्ला नवीन वस्ती");
        waitFor("refused upload", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        server.refuse();
        two.findViewById(R.id.btn_submit).performClick();
        waitRows(two, R.id.rv_jsperticular, 3);
        assertEquals(3, rows("waterBodies").size());
        // a row added on a device in Marathi goes out with its dates in ASCII digits
        addWaterBodyInMarathi(two, "सातवा तलाव", "पोर्ला", "पोर्ला नवीन वस्ती", FILES);
        waitRows(two, R.id.rv_jsperticular, 4);
        assertAsciiDates(rows("waterBodies").get(3));
    }

    @Test
    public void aTalukaAndAGramPanchayatMustBePicked() {
        Activity_JJalashaySarvekshan list = openList();
        list.findViewById(R.id.btn_search).performClick();
        assertEquals("कृपया तालुका निवडा", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) list.findViewById(R.id.btn_apply)).getChildAt(0).performClick();
        Activity_JJalashaySarvekshanStepOne one = follow(list, Activity_JJalashaySarvekshanStepOne.class);
        // Step one refuses to save first without a taluka, then without a gram panchayat, and no
        // survey is stored.
        one.findViewById(R.id.btn_save).performClick();
        assertEquals("कृपया तालुका निवडा", ShadowToast.getTextOfLatestToast());
        pick(one, R.id.txtview_selecttahsil, "आरमोरी");
        one.findViewById(R.id.btn_save).performClick();
        assertEquals("कृपया ग्रामपंचायत निवडा", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("surveys").size());

        // without a year list the list screen opens with no year picked, and asks for one
        server.refuse("Select_TransactionYear");
        Activity_JJalashaySarvekshan yearless = Robolectric.buildActivity(Activity_JJalashaySarvekshan.class).setup().get();
        yearless.findViewById(R.id.txtview_selecttryr).performClick();
        pick(yearless, R.id.txtview_selecttahsil, "गडचिरोली");
        pick(yearless, R.id.txtview_selectgmpt, "मुरखळा");
        yearless.findViewById(R.id.btn_search).performClick();
        assertEquals("कृपया आर्थिक वर्ष निवडा", ShadowToast.getTextOfLatestToast());
    }
}
