package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.zp_gadchirolipesaswqms.Activity.SurveyTest;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The village user's water-body survey, from the dashboard, against the stand-in. */
public class USurveyTest extends SurveyTest {
    /**
     * Hands the shared helper the gram-sevak login choice, the gramuser credentials, and the
     * dashboard and list screens it must pass through.
     */
    static Activity_UJalashaySarvekshan openList() {
        return openList(R.id.txtview_gramsevak, "gramuser", "gram123", Activity_UDashBoard.class, Activity_UJalashaySarvekshan.class);
    }

    /** From the list, opens the seeded survey's header. */
    static Activity_UUpdateSarvekshanStepOne openSurvey() {
        return openSurvey(openList(), Activity_UUpdateSarvekshanStepOne.class);
    }

    /**
     * Expects the update flow's step two, not Activity_USarvekshanStepTwo, which belongs to a new
     * survey.
     */
    static Activity_UUpdateSarvekshanStepTwo saveHeader(Activity_UUpdateSarvekshanStepOne one) {
        return saveHeader(one, Activity_UUpdateSarvekshanStepTwo.class);
    }

    @Test
    public void aNewSurveyWithIncomeAndAWaterBodyAnsweredYesAndOneNoIsStoredWithTheirFilesAndListed() throws IOException {
        Activity_UJalashaySarvekshan list = openList();
        // The empty-data text shows that this user's list starts empty, so the one row listed at
        // the end is the survey created here.
        assertEquals(View.VISIBLE, list.findViewById(R.id.textview_Emptydata).getVisibility());
        list.findViewById(R.id.btn_add).performClick();
        Activity_USarvekshanStepOne one = follow(list, Activity_USarvekshanStepOne.class);
        fillHeader(one);
        one.findViewById(R.id.btn_save).performClick();
        // Step one starts step two only after its server calls return, so this waits until an
        // activity is queued; calling follow at once would fail its "no activity started"
        // assertion.
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);

        Activity_USarvekshanStepTwo two = follow(one, Activity_USarvekshanStepTwo.class);
        // the transfer order is taken with the camera, full-size
        two.findViewById(R.id.btn_hastantaran).performClick();
        // takePhoto writes 300000 bytes into the output the screen handed the camera and returns
        // them, for the byte-for-byte check below.
        byte[] photo = takePhoto(two);
        addWaterBodyInMarathi(two, "पोर्ला तलाव", "पोर्ला", "पोर्ला मुख्य वस्ती", R.id.btn_satbara, R.id.btn_photoone, R.id.btn_phototwo);
        // Each row must be listed before the next is added, so the answered-yes row with files is
        // stored at index 0 and the no row at index 1, as the asserts on bodies.get(0) and get(1)
        // assume.
        waitRows(two, R.id.rv_jsperticular, 1);
        addNoWaterBody(two, "वाकडी तलाव", "वाकडी", "वाकडी वस्ती");
        waitRows(two, R.id.rv_jsperticular, 2);
        two.findViewById(R.id.btn_save).performClick();
        Activity_UJalashaySarvekshan listed = follow(two, Activity_UJalashaySarvekshan.class);
        waitRows(listed, R.id.rv_jalashaysarvekshan, 1);

        JsonObject survey = rows("surveys").get(0);
        assertEquals(1, survey.get("GPId").getAsInt());
        assertEquals(2, survey.get("TransYearId").getAsInt());
        assertEquals(1, survey.get("IsIncomeGenerated").getAsInt());
        assertEquals("00123", survey.get("BankAccountNo").getAsString());
        assertEquals(3, survey.get("AuctionMethod").getAsInt());
        assertEquals(2, survey.get("ResolutionAuthority").getAsInt());
        // the three income rows are sent at once, so they may arrive in any order
        waitFor("incomes", () -> rows("surveyIncomes").size() == 3);
        List<String> incomes = new ArrayList<>();
        for (JsonObject income : rows("surveyIncomes")) incomes.add(income.get("InCome").getAsString());
        // Sorting makes the check independent of arrival order; string order equals numeric order
        // here only because all three values have four digits.
        Collections.sort(incomes);
        assertEquals(Arrays.asList("1000", "2000", "3000"), incomes);
        List<JsonObject> bodies = rows("waterBodies");
        assertEquals(2, bodies.size());
        assertEquals("वाकडी वस्ती", bodies.get(1).get("VastiName").getAsString());
        assertEquals(2, bodies.get(0).get("BusinessYantrana").getAsInt());
        assertUploaded(bodies.get(0));
        // Equal bytes show that the transfer order was uploaded exactly as the camera wrote it.
        assertArrayEquals(photo, readUpload(bodies.get(0).get("TransferredUploadPath").getAsString()));
        assertAsciiDates(bodies.get(0));
        assertNoBusinessOrTransfer(bodies.get(1));
        assertEquals("पोर्ला", text(row(listed.findViewById(R.id.rv_jalashaysarvekshan), 0), R.id.list_txtviewgp));
    }

    @Test
    public void anEditOfTheHeaderAndOfOneWaterBodyIsStoredAndANewRowGetsItsFiles() throws IOException {
        int survey = seedSurvey();
        // with an income of which only one year was stored
        rows("surveys").get(0).addProperty("IsIncomeGenerated", 1);
        JsonObject income = new JsonObject();
        for (String[] kv : new String[][]{{"JI_Id", "1"}, {"SurveyId", "" + survey}, {"TransYear", "2021-2022"}, {"InCome", "500"}}) {
            income.addProperty(kv[0], kv[1]);
        }
        // server.table returns the live table, so the row is served to the app from now on.
        server.table("surveyIncomes").add(income);
        Activity_UUpdateSarvekshanStepOne one = openSurvey();
        // One stored year fills only the first income slot, and the second year field stays empty.
        waitFor("income", () -> text(one, R.id.edttxt_incomeone).equals("500"));
        assertEquals("", text(one, R.id.edttxt_tryeartwo));
        assertEquals("2", text(one, R.id.edttxt_jalashaysankhya));
        fill(one, R.id.edttxt_jalashaysankhya, "3", R.id.edttxt_feedback, "तपासणी पूर्ण");
        fillIncome(one);
        // income rows the server refuses keep the user on step one
        server.refuse("Insert_JalashayIncome");
        one.findViewById(R.id.btn_save).performClick();
        waitFor("income refused", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(one).peekNextStartedActivity());
        server.refuse();
        Activity_UUpdateSarvekshanStepTwo two = saveHeader(one);
        // Exactly three rows after one refused try and one retry: neither the seeded year nor the
        // failed attempt leaves an extra row.
        assertEquals(3, rows("surveyIncomes").size());
        assertEquals(3, rows("surveys").get(0).get("TotalJalashay").getAsInt());
        assertEquals("तपासणी पूर्ण", rows("surveys").get(0).get("Remarks").getAsString());

        // an edited row whose upload failed is updated again, not inserted anew
        rows("waterBodies").get(1).addProperty("IsPhoto2UploadFlag", 0);
        row(two.findViewById(R.id.rv_jsperticular), 1).performClick();
        waitFor("water body", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("नवा तलाव"));
        fill(two, R.id.edttxt_jalashayvgavachenav, "नवा मोठा तलाव");
        attach(two, "नवा मोठा तलाव", R.id.btn_phototwo);
        // Without the reset, the "500" toast from step one would still be the latest, and the wait
        // below would pass before the upload was even tried.
        ShadowToast.reset();
        server.refuse("uploadJalashayPhoto2");
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("upload refused", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        server.refuse();
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("saved and cleared", () -> text(two, R.id.edttxt_jalashayvgavachenav).isEmpty());
        // Still two rows, so the second submit updated the edited row instead of inserting a copy.
        assertEquals(2, rows("waterBodies").size());
        assertEquals("नवा मोठा तलाव", rows("waterBodies").get(1).get("JalashayName").getAsString());

        // the next row, after an edited one whose files were on the server, uploads its own,
        // and is stored once though its first upload failed
        ShadowToast.reset();
        server.refuse("uploadJalashayPhoto2");
        addWaterBody(two, "तिसरा तलाव", "पोर्ला", "पोर्ला नवीन वस्ती", FILES);
        waitFor("upload refused", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        server.refuse();
        // The retry after the refused upload must finish the same row and must not insert it a
        // second time.
        two.findViewById(R.id.btn_submit).performClick();
        waitRows(two, R.id.rv_jsperticular, 3);
        assertEquals(3, rows("waterBodies").size());
        // The new row belongs to the seeded survey that is being edited.
        assertEquals(survey, rows("waterBodies").get(2).get("SurveyId").getAsInt());
        assertUploaded(rows("waterBodies").get(2));
    }

    @Test
    public void aDeletedWaterBodyIsGone() throws IOException {
        seedSurvey();
        Activity_UUpdateSarvekshanStepTwo two = saveHeader(openSurvey());
        // Locale.setDefault is JVM-wide, so the old default is kept and restored in finally, or
        // later tests would run with German number formats.
        Locale locale = Locale.getDefault();
        try {
            // the other row is open for editing, in a language that writes decimal commas
            Locale.setDefault(Locale.GERMANY);
            row(two.findViewById(R.id.rv_jsperticular), 1).performClick();
            waitFor("water body", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("नवा तलाव"));
            // Deletes the row above the one that is open, so the open row's position in the list
            // shifts while it is being edited.
            row(two.findViewById(R.id.rv_jsperticular), 0).findViewById(R.id.txtview_delete).performClick();
            waitFor("deleted", () -> rows("waterBodies").size() == 1);
            assertEquals("नवा तलाव", rows("waterBodies").get(0).get("JalashayName").getAsString());
            assertEquals(1, ((RecyclerView) two.findViewById(R.id.rv_jsperticular)).getAdapter().getItemCount());
            fill(two, R.id.edttxt_jalashayvgavachenav, "नवा मोठा तलाव");
            // The open row is still updated in place after the deletion, as the single stored row
            // with the new name shows.
            two.findViewById(R.id.btn_submit).performClick();
            waitFor("updated", () -> text(two, R.id.edttxt_jalashayvgavachenav).isEmpty());
            assertEquals("नवा मोठा तलाव", rows("waterBodies").get(0).get("JalashayName").getAsString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aRequiredFieldOrFileLeftOutIsAskedForAndStopsTheSave() throws IOException {
        Activity_UJalashaySarvekshan list = openList();
        list.findViewById(R.id.btn_add).performClick();
        Activity_USarvekshanStepOne one = follow(list, Activity_USarvekshanStepOne.class);
        one.findViewById(R.id.btn_save).performClick();
        // Checked right after the click with no wait, because the missing-field checks run before
        // any server call.
        assertEquals("कृपया आर्थिक वर्ष निवडा", ShadowToast.getTextOfLatestToast());
        // a refused year list leaves its picker empty, to be opened again
        server.refuse("Select_TransactionYear");
        one.findViewById(R.id.txtview_tryear).performClick();
        // paths() records every request URI, leading slash included, so this waits until the year
        // list was asked for before the refusal is lifted.
        waitFor("years asked", () -> server.paths().contains("/Select_TransactionYear"));
        server.refuse();
        ShadowDialog.getLatestDialog().dismiss();
        fillHeader(one);
        // A bank name of only a space must count as missing.
        fill(one, R.id.edttxt_bankname, " ");
        one.findViewById(R.id.btn_save).performClick();
        assertEquals("कृपया बँकेचे नाव भरा", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("surveys").size());
        assertNull(shadowOf(one).peekNextStartedActivity());

        fill(one, R.id.edttxt_bankname, "जिल्हा बँक");
        // income rows the server refuses keep the user on step one
        server.refuse("Insert_JalashayIncome");
        one.findViewById(R.id.btn_save).performClick();
        waitFor("income refused", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(one).peekNextStartedActivity());
        server.refuse();
        one.findViewById(R.id.btn_save).performClick();
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);
        Activity_USarvekshanStepTwo two = follow(one, Activity_USarvekshanStepTwo.class);
        two.findViewById(R.id.btn_submit).performClick();
        // An empty submit on step two first asks for the village.
        assertEquals("कृपया गावाचे नाव निवडा", ShadowToast.getTextOfLatestToast());
        // The row is given every file except the 7/12, so it is refused with a request for it and
        // nothing reaches the waterBodies table.
        addWaterBody(two, "पोर्ला तलाव", "पोर्ला", "पोर्ला मुख्य वस्ती", R.id.btn_hastantaran, R.id.btn_photoone, R.id.btn_phototwo);
        waitFor("7/12 asked for", () -> "कृपया 7/12 अपलोड करा".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows("waterBodies").size());
        two.findViewById(R.id.btn_save).performClick();
        // With no stored rows, saving step two does not move on.
        assertNull(shadowOf(two).peekNextStartedActivity());
        // with the 7/12 picked too, the row is stored once
        addWaterBody(two, "पोर्ला तलाव", "पोर्ला", "पोर्ला मुख्य वस्ती", FILES);
        waitRows(two, R.id.rv_jsperticular, 1);
        // One row after both attempts, so the refused try left nothing behind.
        assertEquals(1, rows("waterBodies").size());
        assertUploaded(rows("waterBodies").get(0));
    }
}
