/*
 * Drives the taluka manager's water-body survey screens under Robolectric, checking each result
 * against the server's tables through rows(...). The screens are the survey list, step one (survey
 * header and incomes) and step two (water bodies with their files), plus the update versions of
 * both steps. Each test starts from openList, moves between screens with follow, and uses waitFor
 * before asserting because saves and uploads finish asynchronously. server.refuse(name) makes the
 * named call fail, and server.refuse() with no argument lets calls succeed again. Tests that
 * change the default locale restore it in a finally block, because the JVM default is shared by
 * later tests.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.galviza.zp_gadchirolipesaswqms.Activity.SurveyTest;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** The taluka manager's water-body survey, from the dashboard, against the stand-in. */
public class TSurveyTest extends SurveyTest {

    /**
     * Logs in as the taluka user through the shared openList, from the dashboard entry to the
     * survey list; every test here starts from the screen it returns.
     */
    static Activity_TJalashaySarvekshan openList() {
        return openList(R.id.txtview_talukavyavsthapak, "psuser", "ps123", Activity_TDashBoard.class, Activity_TJalashaySarvekshan.class);
    }

    @Test
    public void aNewSurveyWithAWaterBodyAndItsFilesIsStoredAndListed() throws IOException {
        // Leaves Wi-Fi as the only connection before any screen loads.
        wifiOnly();
        Activity_TJalashaySarvekshan list = openList();
        // No survey is stored yet, so the list shows its empty-data text rather than rows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.textview_Emptydata).getVisibility());
        ((ViewGroup) list.findViewById(R.id.btn_apply)).getChildAt(0).performClick();
        // The click on the first child of btn_apply starts step one; follow returns the activity
        // that click started.
        Activity_TJSarvekshanStepOne one = follow(list, Activity_TJSarvekshanStepOne.class);
        pick(one, R.id.txtview_selectgmpt, "मुरखळा");
        // saveSurvey carries the survey through step two and back to the list, which is returned
        // so its rows can be read.
        Activity_TJalashaySarvekshan listed = saveSurvey(one, Activity_TJSarvekshanStepTwo.class, Activity_TJalashaySarvekshan.class);

        // The picked gram panchayat is stored as GPId 2 on the only survey row.
        JsonObject survey = rows("surveys").get(0);
        assertEquals(2, survey.get("GPId").getAsInt());
        // Income rows are written after the header returns, so the test waits for three of them
        // instead of asserting at once.
        waitFor("incomes", () -> rows("surveyIncomes").size() == 3);
        // The new survey's first list row shows the picked panchayat name.
        assertEquals("मुरखळा", text(row(listed.findViewById(R.id.rv_jalashaysarvekshan), 0), R.id.list_txtviewgp));
    }

    @Test
    public void aWaterBodyAddedAfterAnEditedOneUploadsItsFiles() throws IOException {
        // Runs with the default connectivity, without wifiOnly.
        Activity_TJalashaySarvekshan list = openList();
        ((ViewGroup) list.findViewById(R.id.btn_apply)).getChildAt(0).performClick();
        Activity_TJSarvekshanStepOne one = follow(list, Activity_TJSarvekshanStepOne.class);
        pick(one, R.id.txtview_selectgmpt, "मुरखळा");
        // Fills the header only; saving is done by hand here so the test can wait for step two to
        // start.
        fillHeader(one);
        one.findViewById(R.id.btn_save).performClick();
        // The header save is asynchronous, and step two is started only after it succeeds, so the
        // test waits for that start.
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);
        Activity_TJSarvekshanStepTwo two = follow(one, Activity_TJSarvekshanStepTwo.class);
        // The first water body goes in with all of FILES attached.
        addWaterBody(two, "पहिला तलाव", "मुरखळा", "मुरखळा वस्ती", FILES);
        // The row appears only once the insert and its uploads have returned.
        waitRows(two, R.id.rv_jsperticular, 1);
        // Kept so the finally block can put back the default locale that the GERMANY setting
        // replaces.
        Locale locale = Locale.getDefault();
        try {
            // a decimal comma in the loaded capacity must not stop the update
            Locale.setDefault(Locale.GERMANY);
            // Tapping a row loads that water body into the form, which switches submit to updating
            // it.
            row(two.findViewById(R.id.rv_jsperticular), 0).performClick();
            waitFor("water body", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("पहिला तलाव"));
            two.findViewById(R.id.btn_submit).performClick();
            // The form clears once the update has been stored, so an empty name field marks the
            // end of the update.
            waitFor("saved and cleared", () -> text(two, R.id.edttxt_jalashayvgavachenav).isEmpty());
        } finally {
            Locale.setDefault(locale);
        }

        // the transfer order taken with the camera goes up full-size
        two.findViewById(R.id.btn_hastantaran).performClick();
        // takePhoto answers the camera image's bytes, which are later compared with what the
        // server stored.
        byte[] photo = takePhoto(two);
        // The second water body is added with only the three choosers listed, alongside the camera
        // transfer order.
        addWaterBody(two, "दुसरा तलाव", "मुरखळा", "मुरखळा वस्ती", R.id.btn_satbara, R.id.btn_photoone, R.id.btn_phototwo);
        waitRows(two, R.id.rv_jsperticular, 2);
        // The second row's files are checked, not the first row's, so an upload bound to the
        // earlier edited row would fail here.
        assertUploaded(rows("waterBodies").get(1));
        // Byte-for-byte equality shows the camera image went up at full size.
        assertArrayEquals(photo, readUpload(rows("waterBodies").get(1).get("TransferredUploadPath").getAsString()));

        // deleting another row while one is open updates the open one
        row(two.findViewById(R.id.rv_jsperticular), 0).performClick();
        waitFor("water body", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("पहिला तलाव"));
        row(two.findViewById(R.id.rv_jsperticular), 1).findViewById(R.id.txtview_delete).performClick();
        // Deleting row 1 leaves one stored water body while row 0 stays open in the form.
        waitFor("deleted", () -> rows("waterBodies").size() == 1);
        fill(two, R.id.edttxt_jalashayvgavachenav, "पहिला मोठा तलाव");
        two.findViewById(R.id.btn_submit).performClick();
        // The submit button's label returns to its insert text once the update finishes, which is
        // what the wait watches for.
        waitFor("updated", () -> text(two, R.id.btn_submit).equals("समाविष्ट करा"));
        // The remaining stored row carries the new name, so the delete did not lose track of the
        // open row.
        assertEquals("पहिला मोठा तलाव", rows("waterBodies").get(0).get("JalashayName").getAsString());

        // a row whose upload failed is stored once, however often it is submitted again
        server.refuse("uploadJalashayPhoto2");
        addWaterBody(two, "तिसरा तलाव", "मुरखळा", "मुरखळा वस्ती", FILES);
        waitFor("refused", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast lets the next wait see a fresh "500" rather than the one already
        // shown.
        ShadowToast.reset();
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("refused again", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        // With refusals cleared, the third submit succeeds.
        server.refuse();
        two.findViewById(R.id.btn_submit).performClick();
        waitRows(two, R.id.rv_jsperticular, 2);
        // Two rows remain, the edited one and the third, so the two failed submits did not add
        // duplicates.
        assertEquals(2, rows("waterBodies").size());
        assertUploaded(rows("waterBodies").get(1));
    }

    @Test
    public void anEditIsStoredAndAStoredFileOpens() throws IOException {
        wifiOnly();
        // seedSurvey answers the seeded survey's id, which the income row below refers to.
        int survey = seedSurvey();
        // Gives the second water body a stored relative photo path for the view link checked
        // later.
        rows("waterBodies").get(1).addProperty("Photo1UploadPath", "Uploads/2_talav.jpg");
        // a survey with income whose server holds one year of it
        rows("surveys").get(0).addProperty("IsIncomeGenerated", 1);
        JsonObject income = new JsonObject();
        income.addProperty("JI_Id", "1");
        income.addProperty("SurveyId", "" + survey);
        income.addProperty("TransYear", "2023-2024");
        income.addProperty("InCome", "500");
        // Exactly one income year exists on the server, so only the first income field fills.
        server.table("surveyIncomes").add(income);
        Activity_TJUpdateSarvekshanStepOne one = openSurvey(openList(), Activity_TJUpdateSarvekshanStepOne.class);
        waitFor("income", () -> text(one, R.id.edttxt_incomeone).equals("500"));
        // The second year field stays empty because the server holds no second year.
        assertEquals("", text(one, R.id.edttxt_tryeartwo));
        fillIncome(one);
        // The new water-body count of 3 is checked on the stored survey after the save.
        fill(one, R.id.edttxt_jalashaysankhya, "3");
        // an income row the server refuses keeps the header on step one
        server.refuse("Insert_JalashayIncome");
        one.findViewById(R.id.btn_save).performClick();
        waitFor("refused", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        // No next activity was started, so a refused income row stops the flow before step two.
        assertNull(shadowOf(one).peekNextStartedActivity());
        server.refuse();
        // saveHeader repeats the save with income allowed and follows to step two.
        Activity_TJUpdateSarvekshanStepTwo two = saveHeader(one, Activity_TJUpdateSarvekshanStepTwo.class);
        assertEquals(3, rows("surveys").get(0).get("TotalJalashay").getAsInt());
        waitFor("incomes", () -> rows("surveyIncomes").size() == 3);
        // a device with a decimal comma loads the capacity in a form the update reads back
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Row 1 is the seeded water body named "नवा तलाव".
            row(two.findViewById(R.id.rv_jsperticular), 1).performClick();
            waitFor("water body", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("नवा तलाव"));
            two.findViewById(R.id.txtview_photoonepaha).performClick();
            // Tapping the first-photo link starts an ACTION_VIEW intent.
            Intent view = shadowOf(two).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The intent's data is the app's defaultpath string followed by the stored relative
            // path.
            assertEquals(two.getString(R.string.defaultpath) + "Uploads/2_talav.jpg", view.getDataString());

            // Renames the open water body while the locale is still GERMANY, so the decimal-comma
            // case is covered by the update.
            renameOpenWaterBody(two);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aMissingChoiceOrNoNetworkStopsTheSurveyAndStepTwoLeavesOnlyWithAWaterBody() {
        Activity_TJalashaySarvekshan list = openList();
        // Searching before a panchayat is picked only shows a toast asking for one.
        list.findViewById(R.id.btn_search).performClick();
        assertEquals("कृपया ग्रामपंचायत निवडा", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) list.findViewById(R.id.btn_apply)).getChildAt(0).performClick();
        Activity_TJSarvekshanStepOne one = follow(list, Activity_TJSarvekshanStepOne.class);
        // Step one refuses to save without a panchayat and shows the same toast.
        one.findViewById(R.id.btn_save).performClick();
        assertEquals("कृपया ग्रामपंचायत निवडा", ShadowToast.getTextOfLatestToast());

        pick(one, R.id.txtview_selectgmpt, "मुरखळा");
        fillHeader(one);
        // Keeps the current Wi-Fi and mobile infos so they can be put back after the offline
        // check.
        ShadowConnectivityManager network = shadowOf(one.getSystemService(ConnectivityManager.class));
        NetworkInfo wifi = one.getSystemService(ConnectivityManager.class).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = one.getSystemService(ConnectivityManager.class).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Clearing both network types leaves the device with no connection.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        one.findViewById(R.id.btn_save).performClick();
        // The dialog with the bt_close button is shown, and no survey was written.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_close));
        assertEquals(0, rows("surveys").size());

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // an income row the server refuses keeps the survey on step one
        server.refuse("Insert_JalashayIncome");
        one.findViewById(R.id.btn_save).performClick();
        waitFor("refused", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(one).peekNextStartedActivity());
        server.refuse();
        one.findViewById(R.id.btn_save).performClick();
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);
        Activity_TJSarvekshanStepTwo two = follow(one, Activity_TJSarvekshanStepTwo.class);
        // Submitting an empty water-body form asks for the village name.
        two.findViewById(R.id.btn_submit).performClick();
        assertEquals("कृपया गावाचे नाव निवडा", ShadowToast.getTextOfLatestToast());
        // Saving step two with no water body starts no activity.
        two.findViewById(R.id.btn_save).performClick();
        assertNull(shadowOf(two).peekNextStartedActivity());

        // a refused year list leaves the list screen asking for a year
        server.refuse("Select_TransactionYear");
        // Built directly from the activity class, without logging in, so it loads its lists
        // itself.
        Activity_TJalashaySarvekshan yearless = Robolectric.buildActivity(Activity_TJalashaySarvekshan.class).setup().get();
        pick(yearless, R.id.txtview_selectgmpt, "मुरखळा");
        yearless.findViewById(R.id.btn_search).performClick();
        // A panchayat is picked but no year, so the search asks for a financial year.
        assertEquals("कृपया आर्थिक वर्ष निवडा", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditedWaterBodyIsUpdatedAfterAnotherIsDeletedOrAnUploadFails() throws IOException {
        seedSurvey();
        Activity_TJUpdateSarvekshanStepOne one = openSurvey(openList(), Activity_TJUpdateSarvekshanStepOne.class);
        // The header is saved unchanged, and the test waits until step two has been started.
        one.findViewById(R.id.btn_save).performClick();
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);
        // without a connection the list does not load, and saving stays on the form
        ConnectivityManager cm = one.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Activity_TJUpdateSarvekshanStepTwo offline = follow(one, Activity_TJUpdateSarvekshanStepTwo.class);
        offline.findViewById(R.id.btn_save).performClick();
        // Saving on that offline screen starts nothing.
        assertNull(shadowOf(offline).peekNextStartedActivity());
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // Once the networks are restored, saveHeader saves the header again and opens a working
        // step two.
        Activity_TJUpdateSarvekshanStepTwo two = saveHeader(one, Activity_TJUpdateSarvekshanStepTwo.class);

        // the second row open for editing, the first deleted: the second is the one updated
        row(two.findViewById(R.id.rv_jsperticular), 1).performClick();
        waitFor("water body", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("नवा तलाव"));
        row(two.findViewById(R.id.rv_jsperticular), 0).findViewById(R.id.txtview_delete).performClick();
        waitFor("deleted", () -> rows("waterBodies").size() == 1);
        fill(two, R.id.edttxt_jalashayvgavachenav, "नवा मोठा तलाव");
        // attach gives the first photo a file whose content is the text passed in, which the
        // upload check reads back as UTF-8.
        attach(two, "नवा मोठा तलाव", R.id.btn_photoone);
        // a failed upload leaves the record to update again, not to insert anew
        server.refuse("uploadJalashayPhoto1");
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("refused", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        server.refuse();
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("updated", () -> "माहिती यशस्वीरीत्या जतन झाली".equals(ShadowToast.getTextOfLatestToast()));
        // One row remains, holding both the new name and the uploaded photo content.
        assertEquals(1, rows("waterBodies").size());
        JsonObject edited = rows("waterBodies").get(0);
        assertEquals("नवा मोठा तलाव", edited.get("JalashayName").getAsString());
        assertEquals("नवा मोठा तलाव", new String(readUpload(edited.get("Photo1UploadPath").getAsString()), StandardCharsets.UTF_8));

        // so does a new row whose upload failed, its dates in ASCII digits on a device in Marathi;
        // its transfer order, taken with the camera, goes up full-size
        two.findViewById(R.id.btn_hastantaran).performClick();
        // The camera photo for the transfer order is taken before the refusal, so its bytes are
        // compared after the retry.
        byte[] photo = takePhoto(two);
        server.refuse("uploadJalashayPhoto2");
        // Added on a device in Marathi with a different village and vasti, while the second
        // photo's upload is refused.
        addWaterBodyInMarathi(two, "तिसरा तलाव", "पोर्ला", "पोर्ला नवीन वस्ती", R.id.btn_satbara, R.id.btn_photoone, R.id.btn_phototwo);
        waitFor("refused", () -> "500".equals(ShadowToast.getTextOfLatestToast()));
        server.refuse();
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("stored", () -> "माहिती यशस्वीरीत्या जतन झाली".equals(ShadowToast.getTextOfLatestToast()));
        // Retrying after the refusal stores exactly one new row, so the total is two.
        assertEquals(2, rows("waterBodies").size());
        assertUploaded(rows("waterBodies").get(1));
        assertArrayEquals(photo, readUpload(rows("waterBodies").get(1).get("TransferredUploadPath").getAsString()));
        // assertAsciiDates checks that the stored dates use ASCII digits even though the device
        // was in Marathi.
        assertAsciiDates(rows("waterBodies").get(1));
    }
}
