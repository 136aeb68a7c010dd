package app.sync;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.e1_2;
import androidx.appcompat.widget.j1;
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
        mCancelable = false;
        if (mDialog != null) {
            mDialog.setCancelable(false);
        }

        new Thread(new e1_2(this, 2)).start();

        downloadThread = new Thread(new j1(this, 1));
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
