package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.zp_gadchirolipesaswqms.Activity.LoginTest;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.StubTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The village user's water-body survey, from the dashboard, against the stand-in. */
public class USurveyTest extends StubTest {
    static final int[] FILES = {R.id.btn_hastantaran, R.id.btn_satbara, R.id.btn_photoone, R.id.btn_phototwo};
    static final String[] FLAGS = {"IsTransferredUploadFlag", "IsSatbaraUploadFlag", "IsPhoto1UploadFlag", "IsPhoto2UploadFlag"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The gallery: content://survey.files/PATH answers PATH in its DATA column. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void gallery() {
        Robolectric.setupContentProvider(Gallery.class, "survey.files");
    }

    static Activity_UJalashaySarvekshan openList() {
        Activity_UDashBoard dashboard = LoginTest.login(R.id.txtview_gramsevak, "gramuser", "gram123", Activity_UDashBoard.class);
        dashboard.findViewById(R.id.txtview_jalashaysarvekshan).performClick();
        Activity_UJalashaySarvekshan list = follow(dashboard, Activity_UJalashaySarvekshan.class);
        waitFor("surveys", () -> !text(list, R.id.txtview_selecttryr).isEmpty() && !list.progressDialog.isShowing());
        return list;
    }

    static void fill(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    static void click(Activity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    /** Opens the picker behind the view, filters it down to the item, picks it. */
    static void pick(Activity a, int id, String item) {
        a.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        waitFor("items for " + item, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int all = list.getAdapter().getCount();
        EditText search = dialog.findViewById(R.id.edtxt_search);
        search.setText(item);
        waitFor("filter " + item, () -> all == 1 || list.getAdapter().getCount() < all);
        list.performItemClick(null, 0, 0);
        assertEquals(item, text(a, id));
        search.setText("");
    }

    /** Lays the list out and gives its row's view. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void waitRows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        waitFor(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
    }

    static void fillHeader(Activity_USarvekshanStepOne one) {
        pick(one, R.id.txtview_tryear, "2024-2025");
        fill(one, R.id.edttxt_jalashaysankhya, "2");
        pick(one, R.id.txtview_hadd, "ग्रामपंचायत");
        click(one, R.id.rdbtn_auctionyes, R.id.rdbtn_incomeyes, R.id.rdbtn_osryes, R.id.rdbtn_mpyes);
        pick(one, R.id.txtview_auctiontype, "ई-लिलाव");
        pick(one, R.id.txtview_tharav, "ग्रामसभा");
        fill(one, R.id.edttxt_incomesource, "मासेमारी ठेका",
                R.id.edttxt_tryearone, "2021-2022", R.id.edttxt_incomeone, "1000", R.id.edttxt_tryeartwo, "2022-2023",
                R.id.edttxt_incometwo, "2000", R.id.edttxt_tryearthree, "2023-2024", R.id.edttxt_incomethree, "3000",
                R.id.edttxt_bankname, "जिल्हा बँक", R.id.edttxt_bankbranch, "पोर्ला", R.id.edttxt_bankifsc, "GDCB0001",
                R.id.edttxt_bankaccno, "00123", R.id.edttxt_gmptwork, "रस्ता दुरुस्ती");
        pick(one, R.id.txtview_dekhbhal, "ग्रामपंचायत");
    }

    /** Fills a water body with the given files attached, and submits it. */
    void addWaterBody(Activity_USarvekshanStepTwo two, String name, String village, String vasti, int... files) throws IOException {
        pick(two, R.id.txtview_selectvillage, village);
        pick(two, R.id.txtview_selectvasti, vasti);
        fill(two, R.id.edttxt_jalashayvgavachenav, name, R.id.edttxt_gmptsarveno, "12/3", R.id.edttxt_irrigationcapacity, "40.5");
        pick(two, R.id.txtview_jalsatha, "बारमाही");
        pick(two, R.id.txtview_niyojan, "ग्रामपंचायत");
        click(two, R.id.rdbtn_businessuseyes, R.id.rdbtn_qtwoyes);
        fill(two, R.id.edttxt_businesstype, "मासेमारी", R.id.edttxt_hastantaranno, "HA-7");
        pick(two, R.id.txtview_vyavsay, "ठेकेदार");
        for (int date : new int[]{R.id.edttxt_datefrom, R.id.edttxt_dateto, R.id.edttxt_hastantarandate}) {
            two.findViewById(date).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("date", () -> !text(two, date).isEmpty());
        }
        for (int button : files) {
            File file = folder.newFile();
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            two.findViewById(button).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_gallery).performClick();
            shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://survey.files" + file.getPath())));
        }
        two.findViewById(R.id.btn_submit).performClick();
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    void assertUploaded(JsonObject waterBody) {
        for (String flag : FLAGS) assertEquals(flag, 1, waterBody.get(flag).getAsInt());
        String path = waterBody.get("Photo2UploadPath").getAsString();
        assertEquals(waterBody.get("JalashayName").getAsString(),
                new String(readUpload(path), StandardCharsets.UTF_8));
    }

    byte[] readUpload(String path) {
        try {
            return Files.readAllBytes(server.uploadDir().resolve(new File(path).getName()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    int post(String op, String... keysAndValues) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + op).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return Integer.parseInt(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    /** A survey of this year without income and with two water bodies whose files are on the server. */
    int seedSurvey() throws IOException {
        int survey = post("Insert_JalashayMahiti", "Div_Id", "1", "Dist_Id", "1", "Tahsil_Id", "1", "GPId", "1",
                "TransYearId", "2", "TotalJalashay", "2", "JalshayBoundaryLevel", "3", "IsAuctionDone", "0",
                "ContractWithoutAuctionReason", "ठराव", "IsIncomeGenerated", "0", "IsFishingLicenseGiven", "1",
                "MaintenanceBy", "3", "CreateBy", "1");
        for (String name : new String[]{"जुना तलाव", "नवा तलाव"}) {
            post("Insert_JalashayParticularInfo", "SurveyId", "" + survey, "JalashayName", name, "VillageId", "1",
                    "VastiId", "1", "VillageSurveyNo", "5", "SinchanCapacity", "10", "JalsathaDuration", "4",
                    "NiyojanLevel", "3", "IsBusinessUse", "0", "IsTransferred", "0", "TransferReason", "प्रस्ताव नाही",
                    "CreateBy", "1");
        }
        for (JsonObject body : rows("waterBodies")) {
            for (String flag : FLAGS) body.addProperty(flag, 1);
        }
        return survey;
    }

    /** From the list, opens the seeded survey's header. */
    static Activity_UUpdateSarvekshanStepOne openSurvey() {
        Activity_UJalashaySarvekshan list = openList();
        waitRows(list, R.id.rv_jalashaysarvekshan, 1);
        row(list.findViewById(R.id.rv_jalashaysarvekshan), 0).performClick();
        Activity_UUpdateSarvekshanStepOne one = follow(list, Activity_UUpdateSarvekshanStepOne.class);
        waitFor("header", () -> !text(one, R.id.txtview_tryear).isEmpty() && !one.progressDialog.isShowing());
        return one;
    }

    static Activity_UUpdateSarvekshanStepTwo saveHeader(Activity_UUpdateSarvekshanStepOne one) {
        one.findViewById(R.id.btn_save).performClick();
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);
        Activity_UUpdateSarvekshanStepTwo two = follow(one, Activity_UUpdateSarvekshanStepTwo.class);
        waitRows(two, R.id.rv_jsperticular, 2);
        return two;
    }

    @Test
    public void aNewSurveyWithIncomeAndTwoWaterBodiesIsStoredWithTheirFilesAndListed() throws IOException {
        Activity_UJalashaySarvekshan list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.textview_Emptydata).getVisibility());
        list.findViewById(R.id.btn_add).performClick();
        Activity_USarvekshanStepOne one = follow(list, Activity_USarvekshanStepOne.class);
        fillHeader(one);
        one.findViewById(R.id.btn_save).performClick();
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);

        Activity_USarvekshanStepTwo two = follow(one, Activity_USarvekshanStepTwo.class);
        addWaterBody(two, "पोर्ला तलाव", "पोर्ला", "पोर्ला मुख्य वस्ती", FILES);
        waitRows(two, R.id.rv_jsperticular, 1);
        addWaterBody(two, "वाकडी तलाव", "वाकडी", "वाकडी वस्ती", FILES);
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
        assertEquals(3, rows("surveyIncomes").size());
        assertEquals("2000", rows("surveyIncomes").get(1).get("InCome").getAsString());
        List<JsonObject> bodies = rows("waterBodies");
        assertEquals(2, bodies.size());
        assertEquals("वाकडी वस्ती", bodies.get(1).get("VastiName").getAsString());
        assertEquals(2, bodies.get(1).get("BusinessYantrana").getAsInt());
        for (JsonObject body : bodies) assertUploaded(body);
        assertEquals("पोर्ला", text(row(listed.findViewById(R.id.rv_jalashaysarvekshan), 0), R.id.list_txtviewgp));
    }

    @Test
    public void anEditOfTheHeaderAndOfOneWaterBodyIsStoredAndANewRowGetsItsFiles() throws IOException {
        int survey = seedSurvey();
        Activity_UUpdateSarvekshanStepOne one = openSurvey();
        assertEquals("2", text(one, R.id.edttxt_jalashaysankhya));
        fill(one, R.id.edttxt_jalashaysankhya, "3", R.id.edttxt_feedback, "तपासणी पूर्ण");
        Activity_UUpdateSarvekshanStepTwo two = saveHeader(one);
        assertEquals(3, rows("surveys").get(0).get("TotalJalashay").getAsInt());
        assertEquals("तपासणी पूर्ण", rows("surveys").get(0).get("Remarks").getAsString());

        row(two.findViewById(R.id.rv_jsperticular), 1).performClick();
        waitFor("water body", () -> text(two, R.id.edttxt_jalashayvgavachenav).equals("नवा तलाव"));
        fill(two, R.id.edttxt_jalashayvgavachenav, "नवा मोठा तलाव");
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("saved and cleared", () -> text(two, R.id.edttxt_jalashayvgavachenav).isEmpty());
        assertEquals("नवा मोठा तलाव", rows("waterBodies").get(1).get("JalashayName").getAsString());

        // the next row, after an edited one whose files were on the server, uploads its own
        addWaterBody(two, "तिसरा तलाव", "पोर्ला", "पोर्ला नवीन वस्ती", FILES);
        waitRows(two, R.id.rv_jsperticular, 3);
        assertEquals(survey, rows("waterBodies").get(2).get("SurveyId").getAsInt());
        assertUploaded(rows("waterBodies").get(2));
    }

    @Test
    public void aDeletedWaterBodyIsGone() throws IOException {
        seedSurvey();
        Activity_UUpdateSarvekshanStepTwo two = saveHeader(openSurvey());
        row(two.findViewById(R.id.rv_jsperticular), 0).findViewById(R.id.txtview_delete).performClick();
        waitFor("deleted", () -> rows("waterBodies").size() == 1);
        assertEquals("नवा तलाव", rows("waterBodies").get(0).get("JalashayName").getAsString());
        assertEquals(1, ((RecyclerView) two.findViewById(R.id.rv_jsperticular)).getAdapter().getItemCount());
    }

    @Test
    public void aRequiredFieldOrFileLeftOutIsAskedForAndStopsTheSave() throws IOException {
        Activity_UJalashaySarvekshan list = openList();
        list.findViewById(R.id.btn_add).performClick();
        Activity_USarvekshanStepOne one = follow(list, Activity_USarvekshanStepOne.class);
        one.findViewById(R.id.btn_save).performClick();
        assertEquals("कृपया आर्थिक वर्ष निवडा", ShadowToast.getTextOfLatestToast());
        fillHeader(one);
        fill(one, R.id.edttxt_bankname, " ");
        one.findViewById(R.id.btn_save).performClick();
        assertEquals("कृपया बँकेचे नाव भरा", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("surveys").size());
        assertNull(shadowOf(one).peekNextStartedActivity());

        fill(one, R.id.edttxt_bankname, "जिल्हा बँक");
        one.findViewById(R.id.btn_save).performClick();
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);
        Activity_USarvekshanStepTwo two = follow(one, Activity_USarvekshanStepTwo.class);
        two.findViewById(R.id.btn_submit).performClick();
        assertEquals("कृपया गावाचे नाव निवडा", ShadowToast.getTextOfLatestToast());
        addWaterBody(two, "पोर्ला तलाव", "पोर्ला", "पोर्ला मुख्य वस्ती", R.id.btn_hastantaran, R.id.btn_photoone, R.id.btn_phototwo);
        waitFor("7/12 asked for", () -> "कृपया 7/12 अपलोड करा".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows("waterBodies").get(0).get("IsSatbaraUploadFlag").getAsInt());
        two.findViewById(R.id.btn_save).performClick();
        assertNull(shadowOf(two).peekNextStartedActivity());
    }
}
