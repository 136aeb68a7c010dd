/*
 * Sets the text of the status view found in the fragment's activity. If that view is not in the
 * current layout, the lookup returns null and nothing changes.
 */
package app.sync;

import android.widget.TextView;

import com.mellalor.synccontact.ClientFragment;
import com.mellalor.synccontact.R;

public final class StatusUpdater implements Runnable {
    public final String text;
    public final ClientFragment fragment;

    public StatusUpdater(ClientFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        TextView statusView = (TextView) fragment.requireActivity().findViewById(R.id.textview_second_status);
        if (statusView != null) {
            statusView.setText(text);
        }
    }
}
