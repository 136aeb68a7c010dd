/*
 * Runs AppUtils.exportContacts on a new thread behind a dialog that cannot be cancelled. It relies
 * on static fields that must be set before it is shown: contactFileName, callback, statusCallback
 * and mode. It stores the exported count on the callback fragment. Then, on the UI thread, it
 * dismisses itself and either launches ShowContactListActivity with a sorted list (mode 3) or
 * shows the QR code (any other mode).
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.sync.AppUtils;
import app.sync.ContactComparator;
import app.sync.ContactEntry;

import com.mellalor.synccontact.R;
import com.mellalor.synccontact.ServerFragment;
import com.mellalor.synccontact.ShowContactListActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Exports the contacts behind a progress dialog. Mode 1 shares them all; mode 3 lets the user pick.
 */
public class ProgressFragment extends DialogFragment {
    public static String contactFileName;
    public static ServerFragment callback;
    public static ServerStateListener statusCallback;
    public static int mode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circularrogressindicator, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Cleared before the work starts, so back or an outside tap cannot dismiss the dialog
        // while exporting.
        mCancelable = false;
        final Activity activity = requireActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> cards = AppUtils.exportContacts(activity, contactFileName);
                final ArrayList<ContactEntry> contacts = new ArrayList<>();
                if (mode == 3) {
                    for (String card : cards) {
                        // Phone contacts get type 0 and keep their whole vCard in data, with the
                        // FN value as the name.
                        contacts.add(new ContactEntry(fullName(card), null, 0, card));
                    }
                    if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("copysimcontactsaswell", false)) {
                        // SIM contacts join only the pick list; contactCount counts exported
                        // vCards alone.
                        contacts.addAll(AppUtils.readContacts(activity));
                    }
                    // One name order for phone and SIM contacts together; a card with no FN line
                    // has an empty name and sorts first.
                    Collections.sort(contacts, ContactComparator.INSTANCE);
                }
                callback.contactCount = cards.size();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Allowing state loss lets the dismissal go through even after the
                        // activity has saved its state.
                        dismissAllowingStateLoss();
                        if (mode == 3) {
                            Intent intent = new Intent(activity, ShowContactListActivity.class);
                            intent.putExtra("contactlist", contacts);
                            callback.pickContactLauncher.launch(intent);
                        } else {
                            statusCallback.showQrCode();
                        }
                    }
                });
            }
        }).start();
    }

    /** The FN value of a vCard. */
    public static String fullName(String card) {
        // Splits on LF or CRLF. Example: "BEGIN:VCARD\r\nFN:A B\r\n" gives "A B". A line such as
        // "FN;CHARSET=UTF-8:A" also matches and yields the text after its first colon. A card with
        // no FN line gives "".
        for (String line : card.split("\r?\n")) {
            if (line.startsWith("FN")) {
                return line.substring(line.indexOf(':') + 1);
            }
        }
        return "";
    }
}
