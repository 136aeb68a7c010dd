/*
 * Shows a progress dialog that the user cannot cancel. Once its view exists, it starts two
 * background threads, one running a timeout task and one running the download task, and each is
 * given this fragment. The download thread is kept in a static field so that dismissing the dialog
 * can interrupt it and clear the reference.
 */
package app.sync;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.mellalor.synccontact.R;

import java.net.URL;

public class ClientCopyFragment extends DialogFragment {

    public String logTag = "_ClientCopyFragment";
    public static URL url;
    public static StringBuffer urlBuffer;
    public static Activity activity;
    public static Thread downloadThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circularrogressindicator, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag is cleared on the fragment and on its dialog if one already exists, so the user
        // cannot close the progress indicator.
        mCancelable = false;
        if (mDialog != null) {
            mDialog.setCancelable(false);
        }

        new Thread(new ClientCopyTimeoutRunnable(this)).start();

        downloadThread = new Thread(new ClientCopyDownloadRunnable(this));
        downloadThread.start();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (downloadThread != null){
            downloadThread.interrupt();
            downloadThread = null;
        }
    }

}
