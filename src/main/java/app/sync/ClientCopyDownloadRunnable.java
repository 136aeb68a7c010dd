package app.sync;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * ClientCopyFragment's download: reads the vCards at ClientCopyFragment.url, hands them to the
 * activity and closes the progress dialog. Nothing is handed on once the download failed or was ended.
 */
public final class ClientCopyDownloadRunnable implements Runnable {
    public final ClientCopyFragment fragment;

    public ClientCopyDownloadRunnable(ClientCopyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(ClientCopyFragment.url.openStream()))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // readLine drops the line ending, so every line, the last one too, gets a '\n'.
                text.append(line).append('\n');
            }
        } catch (Exception e) {
            Log.e(fragment.logTag, "download", e);
            // null marks the failure: nothing is handed on, but the dialog is still closed below.
            text = null;
        }
        // When the dialog was ended, its onDismiss interrupted this thread. Nothing is handed on
        // then, and the dialog is not dismissed a second time.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        // onContent runs on this download thread, not the UI thread.
        if (text != null) {
            ((ContentCallback) ClientCopyFragment.activity).onContent(text);
        }
        // Dismissed on the UI thread, allowing state loss, since the activity may have saved its
        // state during the download.
        ClientCopyFragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.dismissAllowingStateLoss();
            }
        });
    }
}
