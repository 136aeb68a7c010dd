package com.mellalor.synccontact;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.a_2;
import androidx.fragment.app.p;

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
public class ClientFragment extends p implements ContactImportListener {
    public String TAG = "_ClientFragment";
    public String password;
    public String location;
    public String shareMode;
    public boolean usePassword;

    @Override
    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public void U(View view, Bundle savedInstanceState) {
        MainActivity.contactImportListeners.removeAllElements();
        MainActivity.contactImportListeners.add(this);
        new ClientRxThread(AppUtils.remoteHost, m(), this, 1).start();
    }

    public void handleProfile(JSONObject profile, boolean authenticated) {
        location = profile.optString("location", location);
        shareMode = profile.optString("qrcode", shareMode);
        usePassword = profile.optBoolean("password", usePassword);
        if (!authenticated) {
            openPasswordActivity(null);
            return;
        }
        if (!getString(R.string.entry_values_qrcode_val).equals(shareMode)) {
            new DownloadFileThread(AppUtils.remoteHost, m(), location, usePassword, password).start();
            return;
        }
        try {
            ClientCopyFragment.urlBuffer = new StringBuffer("http://" + AppUtils.remoteHost + ":8080/" + location + "?useqrcode=1");
            ClientCopyFragment.url = new URL(ClientCopyFragment.urlBuffer.toString());
            ClientCopyFragment.activity = m();
        } catch (Exception e) {
            Log.e(TAG, "download url", e);
            return;
        }
        m().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                a_2 transaction = new a_2(m().C());
                transaction.f(0, new ClientCopyFragment(), "show_progress", 1);
                transaction.i();
            }
        });
    }

    public void openPasswordActivity(final String feedback) {
        m().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final EditText input = new EditText(m());
                new AlertDialog.Builder(m()).setTitle(R.string.enter_password).setMessage(feedback).setView(input)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                password = input.getText().toString();
                                new ClientRxThread(AppUtils.remoteHost, m(), ClientFragment.this, 2).start();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void onContactsImported(int count) {
        new ClientRxThread(AppUtils.remoteHost, m(), this, 3).start();
    }

    public void showImportDone() {
        setStatus(getString(R.string.import_done));
    }

    public void setStatus(String text) {
        m().runOnUiThread(new StatusUpdater(this, text));
    }
}
