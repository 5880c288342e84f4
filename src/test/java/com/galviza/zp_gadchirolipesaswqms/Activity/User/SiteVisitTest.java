/*
 * Tests the village user's site-visit screens from the dashboard, and supplies the static helpers
 * that ManagerVisitTest also uses. row, count, tap and tapRow read and click RecyclerView rows and
 * follow into the screen started next. addVisit inserts a visit through the app's own Retrofit
 * service, and visit reads it back from the server's siteVisits table. gps grants a fixed
 * location, and fill enters the form fields and feeds gallery results through the content
 * resolver. Tests check what the server stored, what the lists show, the toasts, and the counts on
 * the dashboard.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.zp_gadchirolipesaswqms.Activity.LoginTest;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.StubTest;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubs.StubServer;

/** The village user's visit jobs, from the dashboard; the helpers serve the managers' tests too. */
public class SiteVisitTest extends StubTest {

    /** The row at pos of a list, once it is shown. */
    public static View row(Activity a, int list, int pos) {
        // Waits until the adapter holds more than pos items, so a row at pos exists before layout.
        RecyclerView rv = a.findViewById(list);
        waitFor("row " + pos, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // A manual measure and layout at 1080 by up to 5000 pixels makes the list bind its visible
        // rows; findViewHolderForAdapterPosition finds only bound rows, so a row outside that area
        // would have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Clicks the row and answers the activity that click started, cast to next.
     */
    public static <T extends Activity> T tapRow(Activity a, int list, int pos, Class<T> next) {
        row(a, list, pos).performClick();
        return follow(a, next);
    }

    /**
     * Clicks a view by id and follows into the activity it started.
     */
    public static <T extends Activity> T tap(Activity a, int id, Class<T> next) {
        a.findViewById(id).performClick();
        return follow(a, next);
    }

    /**
     * Answers 0 while the list has no adapter yet, so tests can poll it before loading finishes.
     */
    public static int count(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** A pending visit of a work recorded straight at the stand-in; answers its VisitId. */
    public static int addVisit(int work, int flag, int user) throws Exception {
        // Calls insertSiteVisit synchronously with execute(); work is the first argument, followed
        // by flag and user, and the body is the new VisitId.
        return APIClient.getClient().create(UserServices.class).insertSiteVisit(work, 1, 0, "जुनी भेट", "19.1", "80.0",
                "ठीक", "phone", "भेट देणारा", flag, user, 10).execute().body();
    }

    /**
     * Reads the index-th stored row of the siteVisits table as a JSON object.
     */
    public static JsonObject visit(StubServer server, int index) {
        return server.table("siteVisits").get(index).getAsJsonObject();
    }

    /** The phone's location is known and may be read. */
    public static void gps() {
        // Grants fine location, enables the GPS provider and sets its last known fix to 19.5,
        // 80.25; the stored latitude "19.5" is checked later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.5);
        here.setLongitude(80.25);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Fills the visit form and picks a gallery photo for each chooser given. */
    public static void fill(Activity_USiteVisit form, String tapshil, int... photos) throws Exception {
        ((EditText) form.findViewById(R.id.edtxt_visittapshil)).setText(tapshil);
        ((EditText) form.findViewById(R.id.edtxt_shera)).setText("काम चांगले");
        ((EditText) form.findViewById(R.id.edtxt_bhautikpragati)).setText("40");
        // Each value in photos is a child index of lyt_media, and that chooser gets its own
        // three-byte temp file.
        for (int which : photos) {
            File photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            // The gallery URI is tied to a cursor whose _data column holds the temp file's path,
            // so the path can be read back from the URI.
            Uri uri = Uri.parse("content://gallery/photo/" + which);
            RoboCursor cursor = new RoboCursor();
            cursor.setColumnNames(Collections.singletonList("_data"));
            cursor.setResults(new Object[][]{{photo.getPath()}});
            shadowOf(form.getContentResolver()).setCursor(uri, cursor);
            ((LinearLayout) form.findViewById(R.id.lyt_media)).getChildAt(which).performClick();
            // The chooser opens a dialog; its gallery option starts a pick intent, and the result
            // answers it with the URI.
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_gallery).performClick();
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        }
    }

    /**
     * A visited-sites screen like the given one, closed while its list loads, takes its progress
     * dialog with it (the stand-in answers no call while the test holds it).
     */
    public static <T extends Activity> void closedWhileLoading(StubServer server, Activity visits, Class<T> screen) {
        // Holding the server object's monitor keeps the list call unanswered, so the progress
        // dialog is still up when the screen is closed.
        synchronized (server) {
            // A second instance of the screen is built with the same intent as the shown one.
            ActivityController<T> closed = Robolectric.buildActivity(screen, visits.getIntent()).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Destroying the screen while it loads must also dismiss its dialog.
            closed.pause().stop().destroy();
            assertFalse(loading.isShowing());
        }
    }

    /** Opens the first visit of a visited-sites list and waits for its remarks to show. */
    public static <T extends Activity_UUpdateSiteVisit> T openVisit(Activity visits, int list, Class<T> screen, String shera) {
        T visit = tapRow(visits, list, 0, screen);
        // Waits until the remarks field shows shera, which means the visit's details have loaded.
        waitFor("details", () -> text(visit, R.id.edtxt_shera).equals(shera));
        return visit;
    }

    /** Dashboard entry, then the first village, vasti and work. */
    static <T extends Activity> T firstWork(Activity_UDashBoard dashboard, int entry, Class<T> next) {
        // Taps the dashboard entry and walks down to the first village, vasti and work, answering
        // the screen the work opens.
        Activity_UVillage villages = tap(dashboard, entry, Activity_UVillage.class);
        Activity_UVasti vastis = tapRow(villages, R.id.rv_uvillage, 0, Activity_UVasti.class);
        Activity_UWork works = tapRow(vastis, R.id.rv_vasti, 0, Activity_UWork.class);
        return tapRow(works, R.id.rv_work, 0, next);
    }

    /**
     * Logs in through the gram sevak entry with the village user's credentials.
     */
    static Activity_UDashBoard dashboard() {
        return LoginTest.login(R.id.txtview_gramsevak, "gramuser", "gram123", Activity_UDashBoard.class);
    }

    @Test
    public void aVisitWithTwoPhotosIsRecordedAndListsWithThem() throws Exception {
        gps();
        Activity_UDashBoard dashboard = dashboard();
        Activity_UWorkLevel levels = firstWork(dashboard, R.id.txtview_recordvisit, Activity_UWorkLevel.class);
        // Level row index 2 is picked, which later sets the work's LevelId to 3.
        Activity_USiteVisit form = tapRow(levels, R.id.rv_worklevel, 2, Activity_USiteVisit.class);
        fill(form, "पाया पूर्ण", 0);
        // the second photo is taken with the camera, full-size
        ((LinearLayout) form.findViewById(R.id.lyt_media)).getChildAt(1).performClick();
        byte[] photo = takePhoto(form);
        form.findViewById(R.id.btn_save).performClick();
        waitFor("save", form::isFinishing);

        JsonObject saved = visit(server, 0);
        assertEquals("पाया पूर्ण", saved.get("VIsitTapshil").getAsString());
        assertEquals("19.5", saved.get("UplaodPhotoLatitude").getAsString());
        // Photos 1 and 2 are flagged taken and photo 3 is not.
        assertTrue(saved.get("IsPhoto").getAsBoolean() && saved.get("IsPhoto2").getAsBoolean());
        assertFalse(saved.get("IsPhoto3").getAsBoolean());
        // The uploaded file, found by the stored PhotoPath2 file name in the upload directory,
        // matches the camera bytes.
        assertArrayEquals(photo, Files.readAllBytes(server.uploadDir().resolve(new File(saved.get("PhotoPath2").getAsString()).getName())));
        // Saving the visit moved the work to level 3.
        assertEquals(3, server.table("works").get(0).getAsJsonObject().get("LevelId").getAsInt());

        // Clears the second photo's path after saving, so the list shows a photo-two link that has
        // no file.
        saved.add("PhotoPath2", JsonNull.INSTANCE);
        Activity_UVisitedSite visits = firstWork(dashboard, R.id.txtview_visitsmade, Activity_UVisitedSite.class);
        View row = row(visits, R.id.rv_sthalpahanikame, 0);
        assertEquals("पाया पूर्ण", text(row, R.id.list_txtview_tapshil));
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtview_phototwo).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txtview_photothree).getVisibility());
        // a stored photo opens; one whose path went missing is said to be unavailable
        row.findViewById(R.id.txtview_photo).performClick();
        // The first photo's link opens the stored PhotoPath as its intent data.
        assertEquals(Uri.parse(saved.get("PhotoPath").getAsString()), shadowOf(visits).getNextStartedActivity().getData());
        shadowOf(visits).clearNextStartedActivities();
        row.findViewById(R.id.txtview_phototwo).performClick();
        // The link with the cleared path starts nothing and shows the unavailable toast.
        assertNull(shadowOf(visits).getNextStartedActivity());
        assertEquals("माहिती उपलब्ध नाही", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerEditsAVisitAndSeesTheChangeOnReopening() throws Exception {
        wifiOnly();
        addVisit(1, 1, 1);
        Activity_UVisitedSite visits = firstWork(dashboard(), R.id.txtview_visitsmade, Activity_UVisitedSite.class);
        closedWhileLoading(server, visits, Activity_UVisitedSite.class);
        Activity_UUpdateSiteVisit edit = openVisit(visits, R.id.rv_sthalpahanikame, Activity_UUpdateSiteVisit.class, "ठीक");
        ((EditText) edit.findViewById(R.id.edtxt_shera)).setText("दुरुस्ती हवी");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor("update", edit::isFinishing);
        assertEquals("दुरुस्ती हवी", visit(server, 0).get("Shera").getAsString());

        Activity_UUpdateSiteVisit again = openVisit(visits, R.id.rv_sthalpahanikame, Activity_UUpdateSiteVisit.class, "दुरुस्ती हवी");
        // Reopened by its owner, the visit offers no approve button.
        assertEquals(View.GONE, again.findViewById(R.id.btn_approve).getVisibility());
    }

    @Test
    public void approvedVisitsListCountAndFilter() throws Exception {
        addVisit(1, 1, 1);
        addVisit(2, 1, 1);
        // Only the second visit is approved, so the approved count is 1.
        visit(server, 1).addProperty("IsApprove", true);
        Activity_UDashBoard dashboard = dashboard();
        waitFor("counts", () -> text(dashboard, R.id.txtview_approvedvisit).equals("1"));
        // Connectivity goes off after the dashboard loads, so the approved list opens offline with
        // no rows.
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // opened offline, with no list yet, it can still be pulled down to refresh
        SwipeRefreshLayout swipe = tap(dashboard, R.id.txtview_approvedvisits, Activity_UApprovedSiteVisitWork.class).findViewById(R.id.swipe_container);
        // A touch sequence of down at y 10, then move and up at y 900, makes a pull-down swipe on
        // the refresh layout.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], 100, move[1], 0));
        }
        assertTrue(swipe.isRefreshing());
        // With Wi-Fi back, opening the list again loads the single approved visit.
        wifiOnly();
        Activity_UApprovedSiteVisitWork approved = tap(dashboard, R.id.txtview_approvedvisits, Activity_UApprovedSiteVisitWork.class);
        assertEquals("वाकडी वस्तीत पाण्याची टाकी", text(row(approved, R.id.rv_work, 0), R.id.list_txtview_workname));
        assertEquals(1, count(approved, R.id.rv_work));
        ((EditText) approved.findViewById(R.id.edttxt_searchwork)).setText("सिमेंट");
        waitFor("filter", () -> count(approved, R.id.rv_work) == 0);
    }

    @Test
    public void theTotalAndPendingCountsListVisitsThatOpenTheirWork() throws Exception {
        addVisit(1, 1, 1);
        addVisit(2, 1, 1);
        addVisit(1, 1, 1);
        // The first visit is approved and the third rejected, so only the second, on work 2, is
        // pending.
        visit(server, 0).addProperty("IsApprove", true);
        visit(server, 2).addProperty("Status", "Rejected");
        Activity_UDashBoard dashboard = dashboard();
        dashboard.findViewById(R.id.lyt_totalvisit).performClick();
        waitFor("all visits", () -> count(dashboard, R.id.rv_visits) == 3);
        // A visit in the total list that is not approved has no approved-date view in its row.
        assertNull("a row without approval", row(dashboard, R.id.rv_visits, 0).findViewById(R.id.list_approveddate));
        dashboard.findViewById(R.id.lyt_pendingvisit).performClick();
        // Waits for the pending list to replace the three-row total list before counting it.
        waitFor("pending visits", () -> count(dashboard, R.id.rv_visits) < 3);
        assertEquals(1, count(dashboard, R.id.rv_visits));
        waitFor("pending count", () -> text(dashboard, R.id.txtview_pendingvisit).equals("1"));
        Activity_UVisitedSite visits = tapRow(dashboard, R.id.rv_visits, 0, Activity_UVisitedSite.class);
        // The pending row opens the visited sites of work 2, which is where the pending visit
        // lies.
        assertEquals(2, visits.Work_Id);
        row(visits, R.id.rv_sthalpahanikame, 0);
    }

    @Test
    public void theFormRefusesEmptyFieldsOrNoLocationAndAnApprovedVisitIsReadOnly() throws Exception {
        Activity_UDashBoard dashboard = dashboard();
        Activity_UWorkLevel levels = firstWork(dashboard, R.id.txtview_recordvisit, Activity_UWorkLevel.class);
        Activity_USiteVisit form = tapRow(levels, R.id.rv_worklevel, 0, Activity_USiteVisit.class);
        // With no photo choosers given, fill enters only the text fields, and the empty detail
        // text is refused first.
        fill(form, "");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("कृपया भेटीचा तपशील भरा", ShadowToast.getTextOfLatestToast());
        fill(form, "तपशील");
        form.findViewById(R.id.btn_save).performClick();
        // No gps() was called, so the filled form is refused until a location arrives and nothing
        // is stored.
        assertEquals("कृपया स्थान (GPS) मिळेपर्यंत थांबा", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("siteVisits").size());

        addVisit(1, 1, 1);
        // An approved visit opens read-only for its owner: remarks disabled and save hidden.
        visit(server, 0).addProperty("IsApprove", true);
        Activity_UUpdateSiteVisit edit = openVisit(firstWork(dashboard, R.id.txtview_visitsmade, Activity_UVisitedSite.class),
                R.id.rv_sthalpahanikame, Activity_UUpdateSiteVisit.class, "ठीक");
        assertFalse(edit.findViewById(R.id.edtxt_shera).isEnabled());
        assertEquals(View.GONE, edit.findViewById(R.id.btn_save).getVisibility());
    }
}
