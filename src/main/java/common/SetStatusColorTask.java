/*
 * A Runnable that sets the text color of the status view found in the fragment's activity; views
 * must be touched on the UI thread.
 */
package common;

import android.widget.TextView;

import com.mellalor.synccontact.R;
import com.mellalor.synccontact.ServerFragment;

public final class SetStatusColorTask implements Runnable {
    public final ServerFragment fragment;
    public final int color;

    public SetStatusColorTask(ServerFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        // requireActivity throws when the fragment is detached, and nothing changes when the
        // layout has no such view.
        TextView statusView = (TextView) fragment.requireActivity().findViewById(R.id.textview_first_status);
        if (statusView != null) {
            statusView.setTextColor(color);
        }
    }
}
