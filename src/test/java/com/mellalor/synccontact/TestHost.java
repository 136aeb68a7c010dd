/*
 * Sets up the Robolectric environment as a device before MainActivity is built: optional runtime
 * permissions, Wi-Fi reported as connected with a loopback address, and a contacts provider
 * holding three entries. start also resets static state that would otherwise carry over from an
 * earlier test in the same JVM. waitFor lets a test poll while pending main-looper work runs. get
 * reads a URL and returns the status code and body as one string.
 */
package com.mellalor.synccontact;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ProviderInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.sync.AppUtils;

import host.HostContactsProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowWifiInfo;

/** Plays the phone's part: permissions, Wi-Fi on loopback, the contacts provider. */
final class TestHost {
    static HostContactsProvider contacts() {
        HostContactsProvider contacts = new HostContactsProvider().phone("Alice", "111").phone("Bob", "222").sim("Carol", "333");
        ProviderInfo info = new ProviderInfo();
        // Two authorities are separated by a semicolon, the form ProviderInfo uses for a provider
        // with several.
        info.authority = "com.android.contacts;icc";
        contacts.attachInfo(RuntimeEnvironment.getApplication(), info);
        // The same instance is registered under both authorities, so queries on either one reach
        // the one object returned here.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", contacts);
        ShadowContentResolver.registerProviderInternal("icc", contacts);
        return contacts;
    }

    /**
     * With grant false, none of the four permissions is granted.
     */
    static ActivityController<MainActivity> start(boolean grant) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(info).setSSID("HomeNet");
        // COMPLETED is the supplicant state once association and authentication have finished, so
        // the connection looks established.
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        contacts();
        // FileProvider keeps the paths of an earlier test's data folder
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // Static flags outlive an activity in the same JVM, so both are reset before the build.
        ServerFragment.qrCodeShown = false;
        AppUtils.initialized = false;
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 400 rounds of pending main-looper tasks, each followed by a 10 ms sleep:
        // about four seconds plus task time. It stops as soon as the condition holds.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last check after the loop makes a timeout fail with an AssertionError instead of
        // returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** The status code and body of a GET. */
    static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(10000);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // For a status of 400 or above the body is in the error stream; getInputStream would throw
        // an IOException there.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            in.transferTo(body);
        }
        // The status comes before the body, so a 404 with body "missing" gives "404 missing".
        return connection.getResponseCode() + " " + body;
    }
}
