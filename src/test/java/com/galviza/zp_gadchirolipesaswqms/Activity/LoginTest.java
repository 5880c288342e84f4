/*
 * Checks login for the three roles, the stored session that lets a relaunch skip login, refusals,
 * the version check dialogs, the taluka and gram panchayat pickers on the login screen, and a
 * password change. Other tests also use the static helpers openLogin, submit and login. Because
 * login expects no open session, any test that logs in again must first log out through the
 * dashboard. Server answers arrive asynchronously, so each step waits for a visible effect before
 * asserting.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak.Activity_JDashBoard;
import com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak.Activity_TDashBoard;
import com.galviza.zp_gadchirolipesaswqms.Activity.User.Activity_UDashBoard;
import com.galviza.zp_gadchirolipesaswqms.Activity.User.SiteVisitTest;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GMPT;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Tahsil;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.StubTest;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

public class LoginTest extends StubTest {

    /**
     * Builds the login activity through its full start-up lifecycle, as a launch would.
     */
    static Activity_Login openLogin() {
        return Robolectric.buildActivity(Activity_Login.class).setup().get();
    }

    /**
     * Clicks the role first, then types the credentials and presses login; it does not wait for
     * the answer.
     */
    static void submit(Activity_Login login, int roleButton, String user, String password) {
        login.findViewById(roleButton).performClick();
        ((EditText) login.findViewById(R.id.edtxt_username)).setText(user);
        ((EditText) login.findViewById(R.id.edtxt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in with the given role button and opens the dashboard that login starts. */
    public static <T extends Activity_DashBoard> T login(int roleButton, String user, String password, Class<T> dashboard) {
        Activity_Login login = openLogin();
        // A stored session makes the login screen finish as soon as it opens, so this catches a
        // test that did not log out.
        assertFalse("a session is still open", login.isFinishing());
        submit(login, roleButton, user, password);
        // The login screen finishes once the server accepts, and follow then opens the dashboard
        // it started.
        waitFor("login", login::isFinishing);
        return follow(login, dashboard);
    }

    /** The village user's one recorded visit is counted on every role's dashboard. */
    static void assertCountsShown(Activity dashboard) {
        // Counts load after the screen opens, so the test waits for the total before reading the
        // pending count.
        waitFor("counts", () -> text(dashboard, R.id.txtview_totalvisit).equals("1"));
        assertEquals("1", text(dashboard, R.id.txtview_pendingvisit));
    }

    @Test
    public void eachRoleReachesItsDashboardAndARelaunchSkipsLogin() throws Exception {
        SiteVisitTest.addVisit(1, 1, 1);
        Activity_UDashBoard user = login(R.id.txtview_gramsevak, "gramuser", "gram123", Activity_UDashBoard.class);
        assertCountsShown(user);
        assertFalse(text(user, R.id.txtview_name).isEmpty());
        // A second launch while logged in finishes at once and starts the village user's dashboard
        // directly.
        Activity_Login relaunch = Robolectric.buildActivity(Activity_Login.class).setup().get();
        assertTrue(relaunch.isFinishing());
        assertEquals(Activity_UDashBoard.class.getName(), shadowOf(relaunch).getNextStartedActivity().getComponent().getClassName());
        // Logging out clears the session so the next login call passes its open-session check.
        user.findViewById(R.id.txtview_logout).performClick();

        Activity_TDashBoard taluka = login(R.id.txtview_talukavyavsthapak, "psuser", "ps123", Activity_TDashBoard.class);
        assertCountsShown(taluka);
        taluka.findViewById(R.id.txtview_logout).performClick();
        // After all three logins, no request path may contain any of the passwords.
        assertCountsShown(login(R.id.txtview_jilhavyavsthapak, "zpuser", "zp123", Activity_JDashBoard.class));
        // the passwords travel in the request bodies, in no address
        for (String path : server.paths()) assertFalse(path, path.matches(".*(gram|ps|zp)123.*"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyUsernameStaysOnLogin() {
        Activity_Login login = openLogin();
        submit(login, R.id.txtview_gramsevak, "gramuser", "wrong");
        // The server's refusal shows as a toast, and a username of only spaces counts as empty and
        // gets its own toast.
        waitFor("refusal", () -> "Unauthorized User".equals(ShadowToast.getTextOfLatestToast()));
        submit(login, R.id.txtview_gramsevak, "  ", "gram123");
        assertEquals("कृपया युजरनेम भरा", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Neither attempt finished the screen or started another.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theVersionCheckBlocksAnUnknownOrPausedVersion() {
        Activity_Login login = openLogin();
        long answered = System.currentTimeMillis() + 1000;
        // Gives the version check started at launch a second to answer; no dialog means the
        // running version passes.
        waitFor("the version check of the start", () -> System.currentTimeMillis() > answered);
        assertNull(ShadowDialog.getLatestDialog());
        // This version number must bring a dialog that offers an update button.
        login.getAppDeatils(99);
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update));
        // Forgets the first dialog so the next wait only sees a new one.
        ShadowDialog.reset();
        login.getAppDeatils(2);
        waitFor("pause dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update));
        // The second dialog has no update button and cannot be cancelled.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void thePickersListAndFilterTalukasAndTheirGramPanchayats() {
        Activity_Login login = openLogin();
        login.findViewById(R.id.txtview_selectps).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        // The taluka list loads asynchronously into the dialog's list view.
        waitFor("talukas", () -> list.getAdapter() != null);
        int all = list.getAdapter().getCount();
        assertTrue(all > 1);
        Pojo_Tahsil last = (Pojo_Tahsil) list.getAdapter().getItem(all - 1);
        ((EditText) dialog.findViewById(R.id.edtxt_search)).setText(last.getTahsilName());
        // Typing the last taluka's name must shrink the list, with that taluka first.
        waitFor("filter", () -> list.getAdapter().getCount() < all);
        Pojo_Tahsil picked = (Pojo_Tahsil) list.getAdapter().getItem(0);
        assertEquals(last.getTahsilName(), picked.getTahsilName());
        // Picking the first row writes its name into the taluka field.
        list.performItemClick(null, 0, 0);
        assertEquals(picked.getTahsilName(), text(login, R.id.txtview_selectps));

        login.findViewById(R.id.txtview_selectgp).performClick();
        ListView gps = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        waitFor("gram panchayats", () -> gps.getAdapter() != null);
        // The gram panchayat picker must offer exactly the server's gram panchayats whose
        // Tahsil_Id matches the picked taluka, compared as sets of ids.
        Set<Integer> listed = new HashSet<>(), ofTaluka = new HashSet<>();
        for (int i = 0; i < gps.getAdapter().getCount(); i++) listed.add(((Pojo_GMPT) gps.getAdapter().getItem(i)).getGram_Id());
        for (JsonElement gp : server.table("gramPanchayats")) {
            if (gp.getAsJsonObject().get("Tahsil_Id").getAsInt() == picked.getTahsil_Id()) ofTaluka.add(gp.getAsJsonObject().get("Gram_Id").getAsInt());
        }
        assertEquals(ofTaluka, listed);
        gps.performItemClick(null, 0, 0);
        assertEquals(((Pojo_GMPT) gps.getAdapter().getItem(0)).getGramName(), text(login, R.id.txtview_selectgp));
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneNoLonger() {
        Activity_TDashBoard dashboard = login(R.id.txtview_talukavyavsthapak, "psuser", "ps123", Activity_TDashBoard.class);
        dashboard.findViewById(R.id.txtview_changepassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtxt_newpassword)).setText("new456");
        ((EditText) dialog.findViewById(R.id.edtxt_confirmpassword)).setText("new456");
        dialog.findViewById(R.id.btn_save).performClick();
        // The progress dialog closing marks the end of the change request.
        waitFor("password change", () -> !dashboard.progressDialog.isShowing());

        // Logout returns to the login screen and finishes the dashboard.
        dashboard.findViewById(R.id.txtview_logout).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Activity_Login.class.getName(), next.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());

        Activity_Login login = openLogin();
        assertFalse(login.isFinishing());
        submit(login, R.id.txtview_talukavyavsthapak, "psuser", "ps123");
        // The old password is now refused and the new one logs in.
        waitFor("refusal", () -> "Unauthorized User".equals(ShadowToast.getTextOfLatestToast()));
        submit(login, R.id.txtview_talukavyavsthapak, "psuser", "new456");
        waitFor("login", login::isFinishing);
    }
}
