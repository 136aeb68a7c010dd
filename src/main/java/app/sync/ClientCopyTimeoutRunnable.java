package app.sync;

import android.os.SystemClock;

/**
 * Ends a stalled ClientCopyFragment download: when the dialog still shows after the time limit, it
 * is dismissed, and its onDismiss interrupts the download.
 */
public final class ClientCopyTimeoutRunnable implements Runnable {
    public static final long TIME_LIMIT_MILLIS = 30000;
    public final ClientCopyFragment fragment;

    public ClientCopyTimeoutRunnable(ClientCopyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // uptimeMillis leaves out deep sleep, so only awake time counts toward the limit.
        long start = SystemClock.uptimeMillis();
        try {
            while (SystemClock.uptimeMillis() - start < TIME_LIMIT_MILLIS) {
                // The dialog is already gone, so there is nothing to end.
                if (!fragment.isAdded()) {
                    return;
                }
                // Polls every 100 ms. An interrupt ends the wait without dismissing the dialog.
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            return;
        }
        ClientCopyFragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread, since the download may have dismissed the dialog
                // after the loop.
                if (fragment.isAdded()) {
                    fragment.dismissAllowingStateLoss();
                }
            }
        });
    }
}
