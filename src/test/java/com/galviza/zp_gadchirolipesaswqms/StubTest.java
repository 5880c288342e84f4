package com.galviza.zp_gadchirolipesaswqms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/**
 * Runs each test against a fresh server stand-in on a free port of this machine, and helps drive
 * the screens: Retrofit calls back on the paused main looper, so waits idle it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    protected StubServer server;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start(0);
        System.setProperty(APIClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        // FileProvider keeps the folders of the first test's data dir; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopStub() {
        server.stop();
    }

    /** A device without a mobile radio, connected over Wi-Fi. */
    public static void wifiOnly() {
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setActiveNetworkInfo(wifi);
    }

    /**
     * Takes a photo with the camera from the open photo dialog: the camera app writes 300 kB into
     * the output the screen hands it (the stream stays open: closing it trips Robolectric on
     * Java 17). Answers the bytes written.
     */
    public static byte[] takePhoto(Activity screen) throws IOException {
        byte[] photo = new byte[300000];
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_camera).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        screen.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).write(photo);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        return photo;
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, next != null);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(expected, next);
        return controller.setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
