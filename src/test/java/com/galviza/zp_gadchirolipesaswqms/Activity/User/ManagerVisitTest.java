/*
 * Tests the taluka and district managers' site-visit work from their dashboards: recording a
 * visit, finding visits and approving them, and the pending lists. Screens are reached with
 * SiteVisitTest's tap and tapRow helpers, and results are read from the server's siteVisits table
 * through visit(server, index). Visits are seeded with addVisit before a dashboard opens, so the
 * lists load them. One test logs the manager out after approving, then logs in as the village user
 * to check that the approval shows on that user's side.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import static com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest.addVisit;
import static com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest.closedWhileLoading;
import static com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest.count;
import static com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest.fill;
import static com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest.gps;
import static com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest.openVisit;
import static com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest.tap;
import static com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest.tapRow;
import static com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest.visit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;

import com.galviza.zp_gadchirolipesaswqms.Activity.Activity_DashBoard;
import com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak.Activity_JDashBoard;
import com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak.Activity_JUpdateSiteVisit;
import com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak.Activity_JVasti;
import com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak.Activity_JVillage;
import com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak.Activity_JVisitedSite;
import com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak.Activity_JWork;
import com.galviza.zp_gadchirolipesaswqms.Activity.LoginTest;
import com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak.Activity_TDashBoard;
import com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak.Activity_TSiteVisit;
import com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak.Activity_TUpdateSiteVisit;
import com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak.Activity_TVisitedSite;
import com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak.Activity_TWork;
import com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak.Activity_TWorkLevel;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.StubTest;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The taluka and district managers' visit jobs, from their dashboards. */
public class ManagerVisitTest extends StubTest {

    /**
     * Logs in through the taluka manager entry with its credentials and answers the taluka
     * dashboard.
     */
    static Activity_TDashBoard taluka() {
        return LoginTest.login(R.id.txtview_talukavyavsthapak, "psuser", "ps123", Activity_TDashBoard.class);
    }

    /**
     * Logs in through the district manager entry and answers the district dashboard.
     */
    static Activity_JDashBoard district() {
        return LoginTest.login(R.id.txtview_jilhavyavsthapak, "zpuser", "zp123", Activity_JDashBoard.class);
    }

    /** Approves the visit on its screen (a manager may, his own visits too), after which it is read-only. */
    void approve(Activity_UUpdateSiteVisit screen, String manager) {
        // On a manager's view of the visit, the save button is hidden, so only approving is
        // offered.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_save).getVisibility());
        screen.findViewById(R.id.btn_approve).performClick();
        // The approve button hides once the approval call returns, which marks the end of the
        // approval.
        waitFor("approval", () -> screen.findViewById(R.id.btn_approve).getVisibility() == View.GONE);
        assertTrue(text(screen, R.id.txtview_status).startsWith("मंजूर"));
        // The stored visit is marked approved and names the approving manager.
        JsonObject approved = visit(server, 0);
        assertTrue(approved.get("IsApprove").getAsBoolean());
        assertEquals(manager, approved.get("ApproverName").getAsString());
    }

    @Test
    public void aTalukaManagerRecordsAVisit() throws Exception {
        // Location and Wi-Fi are set before the dashboard opens, so the form can read a GPS
        // position.
        gps();
        wifiOnly();
        Activity_TWork works = tap(taluka(), R.id.txtview_trecordvisit, Activity_TWork.class);
        Activity_TWorkLevel levels = tapRow(works, R.id.rv_work, 0, Activity_TWorkLevel.class);
        // Picks the second level row, index 1, for the new visit.
        Activity_TSiteVisit form = tapRow(levels, R.id.rv_worklevel, 1, Activity_TSiteVisit.class);
        // Chooser 0 gets one gallery photo, which is why IsPhoto is true below.
        fill(form, "तालुका पाहणी", 0);
        form.findViewById(R.id.btn_save).performClick();
        // The form closes itself once the save succeeds.
        waitFor("save", form::isFinishing);
        JsonObject saved = visit(server, 0);
        // A visit recorded by the taluka manager is stored with Flag 2 and the manager's name as
        // visitor.
        assertEquals(2, saved.get("Flag").getAsInt());
        assertEquals("तालुका व्यवस्थापक गडचिरोली", saved.get("VisitorName").getAsString());
        assertTrue(saved.get("IsPhoto").getAsBoolean());
    }

    @Test
    public void aTalukaManagerApprovesAVillageUsersVisitWhichTheUserThenSeesApproved() throws Exception {
        // Seeds a pending visit on work 1 for the village user's later check.
        addVisit(1, 1, 1);
        // Set after seeding and before the list loads, so the listed visit has a photo flag but no
        // path.
        photoWithoutPath();
        Activity_TDashBoard dashboard = taluka();
        Activity_TWork works = tap(dashboard, R.id.txtview_tvisits, Activity_TWork.class);
        Activity_TVisitedSite visits = tapRow(works, R.id.rv_work, 0, Activity_TVisitedSite.class);
        // Checks that a second visited-sites screen closed during loading takes its progress
        // dialog with it.
        closedWhileLoading(server, visits, Activity_TVisitedSite.class);
        tapPhotoWithoutPath(visits);
        approve(openVisit(visits, R.id.rv_sthalpahanikame, Activity_TUpdateSiteVisit.class, "ठीक"), "तालुका व्यवस्थापक गडचिरोली");
        // Logs out so the village user can log in next and see the approval from his side.
        dashboard.findViewById(R.id.txtview_logout).performClick();

        Activity_UDashBoard user = SiteVisitTest.dashboard();
        // The dashboard's approved count reaches 1 once its counts load.
        waitFor("approved count", () -> text(user, R.id.txtview_approvedvisit).equals("1"));
        Activity_UApprovedSiteVisitWork approved = tap(user, R.id.txtview_approvedvisits, Activity_UApprovedSiteVisitWork.class);
        // The approved list shows the approval date the server stored on the visit.
        assertEquals(visit(server, 0).get("ApprovedDate").getAsString(), text(SiteVisitTest.row(approved, R.id.rv_work, 0), R.id.list_approveddate));
    }

    @Test
    public void aDistrictManagerReachesAWorksVisitsFromTheVillagesAndApprovesOne() throws Exception {
        // Seeds the visit on work 2, which the district path reaches through the second village.
        addVisit(2, 1, 1);
        photoWithoutPath();
        Activity_JVillage villages = tap(district(), R.id.txtview_jvillages, Activity_JVillage.class);
        // Village row 1 leads to the work that holds the seeded visit.
        Activity_JVasti vastis = tapRow(villages, R.id.rv_jvillage, 1, Activity_JVasti.class);
        Activity_JWork works = tapRow(vastis, R.id.rv_vasti, 0, Activity_JWork.class);
        Activity_JVisitedSite visits = tapRow(works, R.id.rv_work, 0, Activity_JVisitedSite.class);
        closedWhileLoading(server, visits, Activity_JVisitedSite.class);
        tapPhotoWithoutPath(visits);
        approve(openVisit(visits, R.id.rv_sthalpahanikame, Activity_JUpdateSiteVisit.class, "ठीक"), "जिल्हा व्यवस्थापक गडचिरोली");
    }

    @Test
    public void onWifiAloneTheDistrictsVillagesLoad() {
        wifiOnly();
        Activity_JVillage villages = tap(district(), R.id.txtview_jvillages, Activity_JVillage.class);
        // Passes once any village row arrives with Wi-Fi as the only connection.
        waitFor("villages", () -> count(villages, R.id.rv_jvillage) > 0);
    }

    @Test
    public void theManagersPendingListsCoverTheirAreaAndOpenTheirVisitedSites() throws Exception {
        // Visits on works 1 and 4: the taluka manager's pending list shows one of them, the
        // district manager's shows both.
        addVisit(1, 1, 1);
        addVisit(4, 1, 1);
        pendingOpens(taluka(), 1, Activity_TVisitedSite.class);
        pendingOpens(district(), 2, Activity_JVisitedSite.class);
    }

    @Test
    public void offlineTheWorkListWarnsAndAsksNothing() {
        Activity_TDashBoard dashboard = taluka();
        // Both networks are cleared after login, so only the work list is opened offline.
        shadowOf(dashboard.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(dashboard.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Activity_TWork works = tap(dashboard, R.id.txtview_tvisits, Activity_TWork.class);
        // The dialog with the bt_close button is shown, and the work list stays empty.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_close));
        assertEquals(0, count(works, R.id.rv_work));
    }

    /** The visit's photo is marked taken, but its path is missing. */
    void photoWithoutPath() {
        // Changes only the first stored visit: IsPhoto true and PhotoPath JSON null.
        visit(server, 0).addProperty("IsPhoto", true);
        visit(server, 0).add("PhotoPath", JsonNull.INSTANCE);
    }

    /** Its link then says the photo is unavailable and opens nothing. */
    static void tapPhotoWithoutPath(android.app.Activity visits) {
        // The first row's photo link is tapped; with no path it shows a toast and starts no
        // activity.
        SiteVisitTest.row(visits, R.id.rv_sthalpahanikame, 0).findViewById(R.id.txtview_photo).performClick();
        assertEquals("माहिती उपलब्ध नाही", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(visits).peekNextStartedActivity());
    }

    void pendingOpens(Activity_DashBoard dashboard, int visits, Class<? extends android.app.Activity> screen) {
        // Opens the pending list on the given dashboard and waits for the expected number of rows.
        dashboard.findViewById(R.id.lyt_pendingvisit).performClick();
        waitFor("pending visits", () -> count(dashboard, R.id.rv_visits) == visits);
        // The first pending row opens the given visited-sites screen, and its work name contains
        // "पोर्ला मुख्य वस्तीत".
        assertTrue(text(tapRow(dashboard, R.id.rv_visits, 0, screen), R.id.txtview_kamachenav).contains("पोर्ला मुख्य वस्तीत"));
        // Logs out at the end, so the same test can go on to the other manager's login.
        dashboard.findViewById(R.id.txtview_logout).performClick();
    }
}
