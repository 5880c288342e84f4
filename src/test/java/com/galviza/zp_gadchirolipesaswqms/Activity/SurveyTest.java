package com.galviza.zp_gadchirolipesaswqms.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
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

import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.StubTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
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
import java.util.Locale;

/** Helpers for the water-body survey tests of the three roles: the same form, the same stand-in tables. */
public abstract class SurveyTest extends StubTest {
    public static final int[] FILES = {R.id.btn_hastantaran, R.id.btn_satbara, R.id.btn_photoone, R.id.btn_phototwo};
    public static final String[] FLAGS = {"IsTransferredUploadFlag", "IsSatbaraUploadFlag", "IsPhoto1UploadFlag", "IsPhoto2UploadFlag"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The gallery: content://survey.files/PATH answers PATH in its DATA column (the stream is registered per pick). */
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

    public static void fill(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    public static void click(Activity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    /** Opens the picker behind the view, filters it down to the item, picks it; opened again, the picker lists every item. */
    public static void pick(Activity a, int id, String item) {
        ListView list = open(a, id);
        int all = list.getAdapter().getCount();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtxt_search)).setText(item);
        waitFor("filter " + item, () -> all == 1 || list.getAdapter().getCount() < all);
        list.performItemClick(null, 0, 0);
        assertEquals(item, text(a, id));
        assertEquals("items after picking " + item, all, open(a, id).getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();
    }

    static ListView open(Activity a, int id) {
        a.findViewById(id).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        waitFor("items", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** Lays the list out and gives its row's view. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void waitRows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        waitFor(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
    }

    public static void fillHeader(Activity one) {
        pick(one, R.id.txtview_tryear, "2024-2025");
        fill(one, R.id.edttxt_jalashaysankhya, "2");
        pick(one, R.id.txtview_hadd, "ग्रामपंचायत");
        click(one, R.id.rdbtn_auctionyes);
        pick(one, R.id.txtview_auctiontype, "ई-लिलाव");
        pick(one, R.id.txtview_tharav, "ग्रामसभा");
        fillIncome(one);
        pick(one, R.id.txtview_dekhbhal, "ग्रामपंचायत");
    }

    /** Answers that the water bodies give an income, with the three years of it and the bank. */
    public static void fillIncome(Activity one) {
        click(one, R.id.rdbtn_incomeyes, R.id.rdbtn_osryes, R.id.rdbtn_mpyes);
        fill(one, R.id.edttxt_incomesource, "मासेमारी ठेका",
                R.id.edttxt_tryearone, "2021-2022", R.id.edttxt_incomeone, "1000", R.id.edttxt_tryeartwo, "2022-2023",
                R.id.edttxt_incometwo, "2000", R.id.edttxt_tryearthree, "2023-2024", R.id.edttxt_incomethree, "3000",
                R.id.edttxt_bankname, "जिल्हा बँक", R.id.edttxt_bankbranch, "पोर्ला", R.id.edttxt_bankifsc, "GDCB0001",
                R.id.edttxt_bankaccno, "00123", R.id.edttxt_gmptwork, "रस्ता दुरुस्ती");
    }

    /** Fills a water body used for business and transferred, with the given files attached, and submits it. */
    protected void addWaterBody(Activity two, String name, String village, String vasti, int... files) throws IOException {
        fillWaterBody(two, name, village, vasti, "ग्रामपंचायत");
        click(two, R.id.rdbtn_businessuseyes, R.id.rdbtn_qtwoyes);
        fill(two, R.id.edttxt_businesstype, "मासेमारी", R.id.edttxt_hastantaranno, "HA-7");
        pick(two, R.id.txtview_vyavsay, "ठेकेदार");
        for (int date : new int[]{R.id.edttxt_datefrom, R.id.edttxt_dateto, R.id.edttxt_hastantarandate}) {
            two.findViewById(date).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("date", () -> !text(two, date).isEmpty());
        }
        attach(two, name, files);
        two.findViewById(R.id.btn_submit).performClick();
    }

    /** Like addWaterBody, on a device in Marathi, whose digits are not ASCII. */
    protected void addWaterBodyInMarathi(Activity two, String name, String village, String vasti, int... files) throws IOException {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("mr-IN"));
        try {
            addWaterBody(two, name, village, vasti, files);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** The stored water body's dates were read by the server (which reads ASCII digits) and read back as dd/MM/yyyy. */
    protected void assertAsciiDates(JsonObject waterBody) {
        for (String date : new String[]{"ValidFrom", "ValidTo", "TransferAdeshDate"}) {
            assertTrue(date + " " + waterBody.get(date), waterBody.get(date).getAsString().matches("\\d\\d/\\d\\d/\\d{4}"));
        }
    }

    /** Fills a water body answered "no" to business use and to the transfer, with its 7/12 and photos, and submits it. */
    protected void addNoWaterBody(Activity two, String name, String village, String vasti) throws IOException {
        fillWaterBody(two, name, village, vasti, "जिल्हा परिषद");
        click(two, R.id.rdbtn_businessuseno, R.id.rdbtn_qtwono);
        fill(two, R.id.edttxt_qtworeason, "प्रस्ताव नाही");
        attach(two, name, R.id.btn_satbara, R.id.btn_photoone, R.id.btn_phototwo);
        two.findViewById(R.id.btn_submit).performClick();
    }

    /** A water body stored by addNoWaterBody after one answered "yes": none of that one's dates or agency went with it. */
    protected void assertNoBusinessOrTransfer(JsonObject waterBody) {
        for (String date : new String[]{"ValidFrom", "ValidTo", "TransferAdeshDate"}) assertEquals(date, "", waterBody.get(date).getAsString());
        assertEquals(0, waterBody.get("BusinessYantrana").getAsInt());
        assertEquals(1, waterBody.get("NiyojanLevel").getAsInt());
        for (int i = 1; i < FLAGS.length; i++) assertEquals(FLAGS[i], 1, waterBody.get(FLAGS[i]).getAsInt());
    }

    private void fillWaterBody(Activity two, String name, String village, String vasti, String management) {
        pick(two, R.id.txtview_selectvillage, village);
        pick(two, R.id.txtview_selectvasti, vasti);
        fill(two, R.id.edttxt_jalashayvgavachenav, name, R.id.edttxt_gmptsarveno, "12/3", R.id.edttxt_irrigationcapacity, "40.5");
        pick(two, R.id.txtview_jalsatha, "बारमाही");
        pick(two, R.id.txtview_niyojan, management);
    }

    protected void attach(Activity two, String name, int... files) throws IOException {
        for (int button : files) {
            File file = folder.newFile();
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            two.findViewById(button).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_gallery).performClick();
            Uri uri = Uri.parse("content://survey.files" + file.getPath());
            shadowOf(two.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(name.getBytes(StandardCharsets.UTF_8)));
            shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        }
    }

    protected List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    protected void assertUploaded(JsonObject waterBody) {
        for (String flag : FLAGS) assertEquals(flag, 1, waterBody.get(flag).getAsInt());
        String path = waterBody.get("Photo2UploadPath").getAsString();
        assertEquals(waterBody.get("JalashayName").getAsString(),
                new String(readUpload(path), StandardCharsets.UTF_8));
    }

    protected byte[] readUpload(String path) {
        try {
            return Files.readAllBytes(server.uploadDir().resolve(new File(path).getName()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    protected int post(String op, String... keysAndValues) throws IOException {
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

    /**
     * Renames the seeded water body open in an edit step two and stores it; a new row after it,
     * whose files were on the server, must then bring its own.
     */
    protected void renameOpenWaterBody(Activity two) throws IOException {
        fill(two, R.id.edttxt_jalashayvgavachenav, "नवा मोठा तलाव");
        two.findViewById(R.id.btn_submit).performClick();
        waitFor("updated", () -> text(two, R.id.btn_submit).equals("समाविष्ट करा"));
        assertEquals("नवा मोठा तलाव", rows("waterBodies").get(1).get("JalashayName").getAsString());
        // a new row after the edited one, whose files are on the server, must bring its own
        addWaterBody(two, "तिसरा तलाव", "पोर्ला", "पोर्ला नवीन वस्ती");
        assertEquals("कृपया ७/१२ उतारा अपलोड करा", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows("waterBodies").size());
        // answered "no" instead, it goes without that row's dates and agency
        addNoWaterBody(two, "चौथा तलाव", "पोर्ला", "पोर्ला नवीन वस्ती");
        waitRows(two, R.id.rv_jsperticular, 3);
        assertNoBusinessOrTransfer(rows("waterBodies").get(2));
    }

    /** A survey of this year without income and with two water bodies whose files are on the server. */
    protected int seedSurvey() throws IOException {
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

    /** Saves the filled header, stores a water body answered "yes" and one answered "no" in step two and saves back to the list. */
    protected <L extends Activity> L saveSurvey(Activity one, Class<? extends Activity> stepTwo, Class<L> list) throws IOException {
        fillHeader(one);
        one.findViewById(R.id.btn_save).performClick();
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);
        Activity two = follow(one, stepTwo);
        addWaterBody(two, "मुरखळा तलाव", "मुरखळा", "मुरखळा वस्ती", FILES);
        waitRows(two, R.id.rv_jsperticular, 1);
        addNoWaterBody(two, "मुरखळा लहान तलाव", "मुरखळा", "मुरखळा वस्ती");
        waitRows(two, R.id.rv_jsperticular, 2);
        two.findViewById(R.id.btn_save).performClick();
        L listed = follow(two, list);
        waitRows(listed, R.id.rv_jalashaysarvekshan, 1);
        assertUploaded(rows("waterBodies").get(0));
        assertNoBusinessOrTransfer(rows("waterBodies").get(1));
        return listed;
    }

    /** From the list, opens the first survey's header once it has loaded. */
    public static <A extends Activity> A openSurvey(Activity list, Class<A> stepOne) {
        waitRows(list, R.id.rv_jalashaysarvekshan, 1);
        row(list.findViewById(R.id.rv_jalashaysarvekshan), 0).performClick();
        A one = follow(list, stepOne);
        waitFor("header", () -> !text(one, R.id.txtview_tryear).isEmpty());
        return one;
    }

    /** Saves the header and opens step two with the seeded survey's two water bodies. */
    public static <A extends Activity> A saveHeader(Activity one, Class<A> stepTwo) {
        one.findViewById(R.id.btn_save).performClick();
        waitFor("header saved", () -> shadowOf(one).peekNextStartedActivity() != null);
        A two = follow(one, stepTwo);
        waitRows(two, R.id.rv_jsperticular, 2);
        return two;
    }

    /** Logs in, opens the survey list from the dashboard and waits for its first load. */
    public static <L extends Activity> L openList(int role, String user, String password, Class<? extends Activity_DashBoard> dashboard, Class<L> screen) {
        Activity_DashBoard board = LoginTest.login(role, user, password, dashboard);
        board.findViewById(R.id.txtview_jalashaysarvekshan).performClick();
        L list = follow(board, screen);
        RecyclerView rows = list.findViewById(R.id.rv_jalashaysarvekshan);
        waitFor("surveys", () -> rows.getAdapter() != null || list.findViewById(R.id.textview_Emptydata).getVisibility() == View.VISIBLE);
        return list;
    }
}
