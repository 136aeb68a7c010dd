/*
 * Drives the receiving side through ClientRxThread runs in modes 1, 2 and 3, which ClientRxMode
 * names PROFILE, PASSWORD and DOWNLOAD_FINISHED. View creation starts mode 1. handleProfile then
 * asks for a password, starts a DownloadFileThread, or sets the static ClientCopyFragment fields
 * and shows that dialog. The password dialog starts mode 2, and the import callback starts mode 3.
 * The fields password, location, shareMode and usePassword carry state from one step to the next.
 */
package com.mellalor.synccontact;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.sync.AppUtils;
import app.sync.ClientCopyFragment;
import app.sync.ClientRxThread;
import app.sync.DownloadFileThread;
import app.sync.StatusUpdater;

import common.ContactImportListener;

import java.net.URL;

import org.json.JSONObject;

/**
 * The receiving side: reads the other phone's profile, asks for its password when it has one,
 * downloads its contacts and tells it when they are imported.
 */
public class ClientFragment extends Fragment implements ContactImportListener {
    public String TAG = "_ClientFragment";
    public String password;
    public String location;
    public String shareMode;
    public boolean usePassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Clearing first leaves this fragment as the only import listener, so
        // MainActivity.onContent reaches it and no earlier fragment.
        MainActivity.contactImportListeners.removeAllElements();
        MainActivity.contactImportListeners.add(this);
        new ClientRxThread(AppUtils.remoteHost, requireActivity(), this, 1).start();
    }

    public void handleProfile(JSONObject profile, boolean authenticated) {
        // optString and optBoolean keep the current field value when the profile lacks the key.
        location = profile.optString("location", location);
        shareMode = profile.optString("qrcode", shareMode);
        usePassword = profile.optBoolean("password", usePassword);
        // Without authentication, the password dialog is shown and its OK button starts a mode 2
        // run.
        if (!authenticated) {
            openPasswordActivity(null);
            return;
        }
        // Any share mode other than the QR code value downloads through DownloadFileThread, which
        // is given the password.
        if (!getString(R.string.entry_values_qrcode_val).equals(shareMode)) {
            new DownloadFileThread(AppUtils.remoteHost, requireActivity(), location, usePassword, password).start();
            return;
        }
        try {
            ClientCopyFragment.urlBuffer = new StringBuffer("http://" + AppUtils.remoteHost + ":8080/" + location + "?useqrcode=1");
            ClientCopyFragment.url = new URL(ClientCopyFragment.urlBuffer.toString());
            ClientCopyFragment.activity = requireActivity();
        } catch (Exception e) {
            // A malformed URL is logged, and no dialog is shown.
            Log.e(TAG, "download url", e);
            return;
        }
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adds ClientCopyFragment with no container view, under the tag show_progress.
                BackStackRecord transaction = new BackStackRecord(requireActivity().getSupportFragmentManager());
                transaction.doAddOp(0, new ClientCopyFragment(), "show_progress", 1);
                transaction.commit();
            }
        });
    }

    public void openPasswordActivity(final String feedback) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built inside runOnUiThread, because dialogs and views must be created on the UI
                // thread.
                final EditText input = new EditText(requireActivity());
                new AlertDialog.Builder(requireActivity()).setTitle(R.string.enter_password).setMessage(feedback).setView(input)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stored in the field before the mode 2 run is started.
                                password = input.getText().toString();
                                new ClientRxThread(AppUtils.remoteHost, requireActivity(), ClientFragment.this, 2).start();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void onContactsImported(int count) {
        // The count is ignored; a finished import only starts a mode 3 run.
        new ClientRxThread(AppUtils.remoteHost, requireActivity(), this, 3).start();
    }

    public void showImportDone() {
        setStatus(getString(R.string.import_done));
    }

    /**
     * StatusUpdater is posted to the UI thread, so setStatus can be called from any thread.
     */
    public void setStatus(String text) {
        requireActivity().runOnUiThread(new StatusUpdater(this, text));
    }
}
