/*
 * Shows a long toast with the given message, using the application context of the owning client
 * thread's fragment. ClientRxThread posts it through runOnUiThread.
 */
package app.sync;

import android.widget.Toast;

public final class ShowToastRunnable implements Runnable {

    public final ClientRxThread owner;

    public final String message;

    public ShowToastRunnable(final ClientRxThread owner, final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.fragment.requireActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
