package androidx.appcompat.widget;

import android.os.SystemClock;

import app.sync.ClientCopyFragment;

/**
 * Ends a stalled ClientCopyFragment download: when the dialog still shows after the time limit, it
 * is dismissed, and its onDismiss interrupts the download.
 */
public final class e1_2 implements Runnable {
    public static final long TIME_LIMIT_MILLIS = 30000;
    public final ClientCopyFragment fragment;

    public e1_2(ClientCopyFragment fragment, int lambdaNumber) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long start = SystemClock.uptimeMillis();
        try {
            while (SystemClock.uptimeMillis() - start < TIME_LIMIT_MILLIS) {
                if (!fragment.isAdded()) {
                    return;
                }
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            return;
        }
        ClientCopyFragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    fragment.dismissAllowingStateLoss();
                }
            }
        });
    }
}
