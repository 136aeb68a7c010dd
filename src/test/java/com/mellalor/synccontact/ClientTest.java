/*
 * Runs a sharing and a receiving MainActivity in one Robolectric process and checks the copy end
 * to end. In QR mode the vCards are fetched and imported. In web mode a password is asked and the
 * download is handed to DownloadManager. A failed or stalled copy ends without an import, and an
 * unreachable host gives a toast. The nested DownloadManager shadow records the enqueued request
 * and reports it finished with a file the test writes. AppUtils, ClientCopyFragment and the shadow
 * hold state in static fields, so setUp sets the AppUtils ones and tearDown destroys whichever
 * controllers were started.
 */
package com.mellalor.synccontact;

import static com.mellalor.synccontact.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;

import app.sync.AppUtils;
import app.sync.ClientCopyFragment;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The client side against the app's own share side, both on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClientTest.FinishedDownload.class)
public class ClientTest {
    /** Plays DownloadManager's part: the enqueued download finishes with the file the test wrote. */
    @Implements(DownloadManager.class)
    public static class FinishedDownload extends ShadowDownloadManager {
        /**
         * Static so the test can read the request and set the file from outside the shadow
         * instance the framework creates.
         */
        static DownloadManager.Request request;
        static File file;

        @Implementation
        protected long enqueue(DownloadManager.Request request) {
            FinishedDownload.request = request;
            // Handing the request on to the base shadow keeps its own bookkeeping and returns the
            // download id the app receives.
            return super.enqueue(request);
        }

        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            // Every query, whatever its filter, answers with one successful row pointing at file,
            // so file must be set before the completion broadcast arrives.
            MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_STATUS,
                    DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
            cursor.addRow(new Object[]{DownloadManager.STATUS_SUCCESSFUL, Uri.fromFile(file), file.length()});
            return cursor;
        }
    }

    ActivityController<MainActivity> server;
    ActivityController<MainActivity> client;

    @Before
    public void setUp() {
        // The client is pointed at the loopback address where the sharing activity listens.
        AppUtils.remoteHost = "127.0.0.1";
        // Sets the static import time to the epoch so each test starts from the same value,
        // whatever earlier tests in the process did.
        AppUtils.lastImportTime = new Timestamp(0);
    }

    @After
    public void tearDown() {
        // Either controller can be null, since stalledCopyIsEnded and unreachableServerShowsAToast
        // start only the client.
        for (ActivityController<MainActivity> controller : new ActivityController[]{client, server}) {
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    ServerFragment share() throws Exception {
        server = TestHost.start(true);
        ServerFragment fragment = (ServerFragment) server.get().getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Tapping share starts the server on another thread, so the wait polls until its socket is
        // bound before any client connects.
        server.get().findViewById(R.id.buttonServer).performClick();
        waitFor(() -> fragment.serverThread != null && fragment.serverThread.serverSocket != null
                && fragment.serverThread.serverSocket.isBound());
        return fragment;
    }

    MainActivity openClient() throws Exception {
        client = TestHost.start(true);
        client.get().findViewById(R.id.button_first).performClick();
        // Idling runs the navigation the button posts, so the returned activity already hosts the
        // client screen.
        shadowOf(Looper.getMainLooper()).idle();
        return client.get();
    }

    void waitForImport(MainActivity activity) throws Exception {
        // Polls until the status reads import_done, then takes the view intent the import started;
        // its data URI is read back to confirm both Alice and Bob came through.
        waitFor(() -> activity.getString(R.string.import_done).equals(
                ((TextView) activity.findViewById(R.id.textview_second_status)).getText().toString()));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/x-vcard", view.getType());
        String cards = new String(activity.getContentResolver().openInputStream(view.getData()).readAllBytes());
        assertTrue(cards, cards.contains("FN:Alice") && cards.contains("FN:Bob"));
    }

    /**
     * The last dialog answered, kept so the next answer waits for a new dialog instead of filling
     * the same one again.
     */
    AlertDialog answered;

    void answer(String password) throws Exception {
        // A wrong password brings up a fresh dialog, so this waits for one that differs from the
        // last dialog answered.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != answered);
        AlertDialog dialog = answered = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void qrCodeModeCopiesAndImportsTheContacts() throws Exception {
        share();
        MainActivity activity = openClient();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof ClientFragment);
        waitForImport(activity);
        // The progress fragment tagged show_progress must be gone once the copy has ended.
        assertNull(activity.getFragmentManager().findFragmentByTag("show_progress"));
    }

    @Test
    public void webModeAsksThePasswordAndDownloads() throws Exception {
        // Written to the shared default preferences before either activity starts, so the server
        // shares in web mode with the password switch on.
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putString("dropdownqrcodevsweb", "web").putBoolean("switchpassword", true)
                .putString("editpassword", "secret").commit();
        ServerFragment fragment = share();
        MainActivity activity = openClient();
        answer("wrong");
        waitFor(() -> activity.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()));
        answer("secret");
        waitFor(() -> FinishedDownload.request != null);
        // The expected URL has the server's file name on port 8080 with the password as a query
        // parameter.
        String url = "http://127.0.0.1:8080/" + fragment.contactFileName + "?password=secret";
        assertEquals(url, shadowOf(FinishedDownload.request).getUri().toString());
        assertTrue(shadowOf(FinishedDownload.request).getDestination().getPath().endsWith("/scontactsynctemp.vcf"));

        FinishedDownload.file = File.createTempFile("download", ".vcf");
        try (FileWriter writer = new FileWriter(FinishedDownload.file)) {
            // TestHost.get puts the three-digit status before the body, so dropping four
            // characters, the status and its separator, leaves only the vCards.
            writer.write(TestHost.get(url).substring(4));
        }
        // delivered as Android does, with the registering activity as the receiver's context
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(FinishedDownload.request).getId());
        // Each receiver registered for the completion action is called directly with the id of the
        // recorded request.
        for (BroadcastReceiver receiver : shadowOf(activity.getApplication()).getReceiversForIntent(complete)) {
            receiver.onReceive(activity, complete);
        }
        waitForImport(activity);
    }

    @Test
    public void failedCopyImportsNothingAndKeepsSharing() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("switchdelafterdownload", true).commit();
        ServerFragment fragment = share();
        // Stopping only the web server makes the copy fail; the wait needs a log line under the
        // copy fragment's tag and the progress fragment gone.
        fragment.webServer.stop();
        MainActivity activity = openClient();
        waitFor(() -> !ShadowLog.getLogsForTag("_ClientCopyFragment").isEmpty()
                && activity.getFragmentManager().findFragmentByTag("show_progress") == null);
        // The pause and idle let any late work posted after the failure run, so the status checks
        // see the final state.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(activity.getString(R.string.import_done),
                ((TextView) activity.findViewById(R.id.textview_second_status)).getText().toString());
        assertNotEquals(activity.getString(R.string.stop_sharing_phone_contacts),
                ((TextView) server.get().findViewById(R.id.textview_first_status)).getText().toString());
    }

    @Test
    public void stalledCopyIsEnded() throws Exception {
        client = TestHost.start(true);
        // A loopback socket on a free port that accepts but never replies makes the copy stall.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            ClientCopyFragment.url = new URL("http://127.0.0.1:" + silent.getLocalPort() + "/");
            // The copy fragment reads its URL and activity from static fields, so both are set
            // before it is added.
            ClientCopyFragment.activity = client.get();
            ClientCopyFragment copy = new ClientCopyFragment();
            BackStackRecord transaction = new BackStackRecord(client.get().getSupportFragmentManager());
            // Adds the fragment by hand under the show_progress tag, as the client screen does, so
            // the test controls the URL it copies from.
            transaction.doAddOp(0, copy, "show_progress", 1);
            transaction.commit();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(copy.mDialog.isShowing());
            // Advancing the looper clock 31 seconds passes the stall limit the test expects, after
            // which the fragment must remove itself and clear downloadThread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            waitFor(() -> !copy.isAdded());
            assertNull(ClientCopyFragment.downloadThread);
        }
    }

    @Test
    public void unreachableServerShowsAToast() throws Exception {
        MainActivity activity = openClient();
        waitFor(() -> activity.getString(R.string.unable_to_reach).equals(ShadowToast.getTextOfLatestToast()));
    }
}
