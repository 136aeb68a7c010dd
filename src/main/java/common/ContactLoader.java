package common;

import android.content.Context;

import app.sync.AppUtils;
import app.sync.ContactEntry;

import com.mellalor.synccontact.ServerFragment;

/**
 * Reads the SIM contacts once, as vCards, for the web server to add when copysimcontactsaswell is on.
 */
public final class ContactLoader implements Runnable {
    public final ServerFragment fragment;
    public final Context context;

    public ContactLoader(ServerFragment fragment) {
        this.fragment = fragment;
        // The application context, so the loader does not hold on to the activity.
        this.context = fragment.requireActivity().getApplicationContext();
    }

    @Override
    public void run() {
        for (ContactEntry contact : AppUtils.readContacts(context)) {
            fragment.simContacts.append(AppUtils.buildVCard(contact));
        }
        // Set only after every SIM vCard is appended. If reading throws, the flag is left as it
        // was.
        AppUtils.initialized = true;
    }
}
