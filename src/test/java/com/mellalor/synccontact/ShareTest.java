/*
 * Tests the sharing side of MainActivity. It covers the start screen, serving all or picked
 * contacts over HTTP on port 8080, and the JSON profile server on port 8099 announced through NSD.
 * It also covers password checks in web and QR modes and stopping after a download or a timeout.
 * Finally it checks reactions to settings, Wi-Fi and discovery events. Each test starts a fresh
 * activity through TestHost and destroys it afterwards; the assertions expect Alice and Bob as
 * phone contacts and Carol only among SIM contacts.
 */
package com.mellalor.synccontact;

import static com.mellalor.synccontact.TestHost.get;
import static com.mellalor.synccontact.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import app.sync.AppUtils;

import host.HostContactsProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Timestamp;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ServerFragment fragment;

    @Before
    public void setUp() throws Exception {
        controller = TestHost.start(true);
        activity = controller.get();
        fragment = (ServerFragment) activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void setting(String key, Object value) {
        // Stores the value as a string, the form the mode list preference reads back; switches are
        // written with putBoolean instead.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, String.valueOf(value)).commit();
    }

    void share() throws Exception {
        activity.findViewById(R.id.buttonServer).performClick();
        // Sharing is ready only when the QR code has been shown and the server socket is bound.
        waitFor(() -> ServerFragment.qrCodeShown && fragment.serverThread != null
                && fragment.serverThread.serverSocket != null && fragment.serverThread.serverSocket.isBound());
    }

    /**
     * Sends one line of JSON to the profile server and closes the output half so the server sees
     * end of input. It returns the first reply line, and the ten second timeout keeps a silent
     * server from hanging the test.
     */
    static String ask(String request) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", 8099)) {
            socket.setSoTimeout(10000);
            new PrintWriter(socket.getOutputStream(), true).println(request);
            socket.shutdownOutput();
            return new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
        }
    }

    @Test
    public void startShowsTheShareScreen() {
        assertEquals("HomeNet", text(R.id.textview_first_wifi_name));
        assertEquals(activity.getString(R.string.click2backuppromopt), text(R.id.textview_first_status));
        assertEquals(activity.getString(R.string.share_contacts), text(R.id.buttonServer));
        assertEquals(activity.getString(R.string.pick_contacts), text(R.id.pickcontactcheckbox));
        assertEquals(activity.getString(R.string.receive_contacts), text(R.id.button_first));
    }

    @Test
    public void shareAllServesTheContactsUntilTappedAgain() throws Exception {
        share();
        // Sharing all contacts shows their count, 2 for Alice and Bob.
        assertEquals(String.format(activity.getString(R.string.scan_qrcode2import_contacts), 2), text(R.id.textview_first_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewQRCode).getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        String body = get("http://127.0.0.1:8080/" + fragment.contactFileName);
        // Carol stays out because SIM contacts are not included unless copysimcontactsaswell is
        // on, as webModeChecksThePasswordAndPath sets.
        assertTrue(body, body.startsWith("200") && body.contains("FN:Alice") && body.contains("FN:Bob") && !body.contains("Carol"));
        NsdServiceInfo service = shadowOf(fragment.nsdManager).getRegisteredServiceInfo(fragment.registrationListener);
        assertEquals(8099, service.getPort());
        // With no password set, the profile names the QR mode and file name and reports the client
        // as authenticated.
        JSONObject profile = new JSONObject(ask("{\"ask4profile\":\"1\"}"));
        assertEquals("qrcode", profile.getString("qrcode"));
        assertEquals(fragment.contactFileName, profile.getString("location"));
        assertTrue(profile.getBoolean("authenticated"));

        // A second tap stops sharing: the prompt returns and webServer is cleared.
        activity.findViewById(R.id.buttonServer).performClick();
        assertEquals(activity.getString(R.string.click2backuppromopt), text(R.id.textview_first_status));
        assertEquals(null, fragment.webServer);
        share(); // shared again: announced again
        // The service must be registered again after a restart, not only on the first share.
        assertEquals(8099, shadowOf(fragment.nsdManager).getRegisteredServiceInfo(fragment.registrationListener).getPort());
    }

    @Test
    public void exportClosesEachCardStream() throws Exception {
        HostContactsProvider contacts = TestHost.contacts();
        for (int i = 0; i < 50; i++) {
            contacts.phone("Person " + i, "9" + i);
        }
        // Counts this process's open file descriptors through /proc before exporting, then expects
        // growth under 10 with 52 contacts, so a stream left open per card would fail.
        int open = new File("/proc/self/fd").list().length;
        // The 50 contacts added plus the 2 already present give 52 exported entries.
        assertEquals(52, AppUtils.exportContacts(activity, "export.vcf").size());
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }

    @Test
    public void shareWithoutPermissionsAsksForThem() throws Exception {
        controller.destroy();
        // With READ_CONTACTS denied before the restart, tapping share must request that permission
        // and leave the QR code unshown.
        shadowOf(activity.getApplication()).denyPermissions(android.Manifest.permission.READ_CONTACTS);
        controller = TestHost.start(false);
        activity = controller.get();
        activity.findViewById(R.id.buttonServer).performClick();
        assertEquals(android.Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(ServerFragment.qrCodeShown);
    }

    @Test
    public void pickedContactsAreTheOnesShared() throws Exception {
        activity.findViewById(R.id.pickcontactcheckbox).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The contact list is built from the same intent the main activity started, item 1 is
        // chosen and confirmed, and its result is fed back.
        ShowContactListActivity list = Robolectric.buildActivity(ShowContactListActivity.class, request).setup().get();
        ListView listView = list.findViewById(R.id.contactlistview);
        assertEquals(2, listView.getCount());
        listView.performItemClick(null, 1, 1);
        list.findViewById(R.id.confirmbutton).performClick();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The status counts the picked contacts, here 1.
        assertEquals(String.format(activity.getString(R.string.click2backuppromopt_num), 1), text(R.id.textview_first_status));

        share();
        // Picked contacts are served under the fixed path userpickedcontactlist, holding only Bob.
        String body = get("http://127.0.0.1:8080/userpickedcontactlist");
        assertTrue(body, body.contains("FN:Bob") && !body.contains("Alice"));
    }

    @Test
    public void sharingNoPickedContactShowsAToast() throws Exception {
        activity.findViewById(R.id.pickcontactcheckbox).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The picker has been started but nothing has been chosen, so sharing is refused with a
        // toast.
        activity.findViewById(R.id.buttonServer).performClick();
        assertEquals(activity.getString(R.string.no_contacts_selected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webModeChecksThePasswordAndPath() throws Exception {
        setting("dropdownqrcodevsweb", "web");
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("switchpassword", true)
                .putString("editpassword", "secret").putBoolean("copysimcontactsaswell", true).commit();
        share();
        String file = "http://127.0.0.1:8080/" + fragment.contactFileName;
        // In web mode the file gives 404 without the password, with a wrong one, with the QR-mode
        // flag, and under any other path.
        assertTrue(get(file).startsWith("404"));
        assertTrue(get(file + "?password=wrong").startsWith("404"));
        assertTrue(get(file + "?useqrcode=1").startsWith("404"));
        assertTrue(get("http://127.0.0.1:8080/other?password=secret").startsWith("404"));
        // SIM contacts are gathered after sharing starts, so the wait keeps Carol from being
        // missed in the body.
        waitFor(() -> fragment.simContacts.length() > 0);
        String body = get(file + "?password=secret");
        assertTrue(body, body.startsWith("200") && body.contains("FN:Alice") && body.contains("Carol"));
    }

    @Test
    public void profileServerChecksThePasswordAndStopsAfterTheDownload() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("switchpassword", true)
                .putString("editpassword", "secret").putBoolean("switchdelafterdownload", true)
                // a stored mode, not the resource's own string instance
                .putString("dropdownqrcodevsweb", new String("qrcode")).commit();
        share();
        // the password guards the web mode only
        assertTrue(get("http://127.0.0.1:8080/" + fragment.contactFileName).startsWith("200"));
        // In QR mode the profile reports that a password is needed and leaves out authenticated
        // until check4password succeeds.
        JSONObject profile = new JSONObject(ask("{\"ask4profile\":\"1\"}"));
        assertTrue(profile.getBoolean("password"));
        assertFalse(profile.has("authenticated"));
        // A wrong password gets the wrong_password text back, the right one authenticated true.
        assertEquals(activity.getString(R.string.wrong_password),
                new JSONObject(ask("{\"check4password\":\"wrong\"}")).getString("authenticationfeedback"));
        assertTrue(new JSONObject(ask("{\"check4password\":\"secret\"}")).getBoolean("authenticated"));

        // With switchdelafterdownload on, reporting the download finished stops the sharing and
        // clears webServer.
        ask("{\"downloadfinished\":\"1\"}");
        waitFor(() -> activity.getString(R.string.stop_sharing_phone_contacts).equals(text(R.id.textview_first_status)));
        assertEquals(null, fragment.webServer);
    }

    @Test
    public void timeoutStopsSharingAfterAnHour() throws Exception {
        controller.destroy();
        // The activity is destroyed first and setUp is rerun, so the new activity starts with the
        // timeout settings already stored.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("switchtimeout", true)
                .putBoolean("switchdelafterdownload", true).commit();
        setUp();
        share();
        // Backdating the start by 59 minutes and idling ten seconds lets the periodic check run
        // without reaching the hour; at 60 minutes the next check stops sharing.
        fragment.startTime = new Timestamp(System.currentTimeMillis() - Duration.ofMinutes(59).toMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(fragment.webServer != null);
        fragment.startTime = new Timestamp(System.currentTimeMillis() - Duration.ofMinutes(60).toMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(activity.getString(R.string.stop_sharing_phone_contacts), text(R.id.textview_first_status));
    }

    @Test
    public void settingChangedWhileSharingResetsTheShareScreen() throws Exception {
        share();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();
        // Changing a setting while sharing and going back resets the screen, hides the QR code and
        // clears webServer.
        activity.getWindow().getDecorView().findViewWithTag("switchdelafterdownload").performClick();
        activity.getFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.click2backuppromopt), text(R.id.textview_first_status));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageViewQRCode).getVisibility());
        assertEquals(null, fragment.webServer);
    }

    @Test
    public void discoveredReachableServiceOpensTheClientScreen() throws Exception {
        NsdManager nsd = fragment.nsdManager;
        // Discovery of _http._tcp. services starts with the activity, using the fragment's
        // listener.
        assertTrue(shadowOf(nsd).getDiscoveryListeners("_http._tcp.").contains(fragment.discoveryListener));
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("ShaoContactSyncServer (2)");
        found.setServiceType("_http._tcp.");
        fragment.discoveryListener.onServiceFound(found);
        try (ServerSocket other = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            found.setHost(other.getInetAddress());
            found.setPort(other.getLocalPort());
            shadowOf(nsd).getResolveListeners(found).get(0).onServiceResolved(found);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof ClientFragment);
    }

    @Test
    public void wifiChangesAndImportsReachTheScreen() throws Exception {
        WifiManager wifi = activity.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        // Turning Wi-Fi off and sending the state broadcast must change the shown network name to
        // no_wifi_available_short.
        activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.no_wifi_available_short), text(R.id.textview_first_wifi_name));

        // The first registered import listener is called with 3, and the status must report that
        // count.
        MainActivity.contactImportListeners.get(0).onContactsImported(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format(activity.getString(R.string.contactsimportedcheckcontacts), 3), text(R.id.textview_first_status));
    }
}
