/*
 * Shows a long toast saying the server could not be reached. ClientRxThread posts it to the UI
 * thread after a ConnectException, and any exception raised here is logged under the activity's
 * log tag.
 */
package app.sync;

import android.util.Log;
import android.widget.Toast;

import com.mellalor.synccontact.MainActivity;
import com.mellalor.synccontact.R;

public final class UnreachableToastRunnable implements Runnable {

    public final MainActivity activity;

    public UnreachableToastRunnable(final MainActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        try {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.unable_to_reach), Toast.LENGTH_LONG).show();
        }catch (Exception exception){
            Log.e(activity.logTag, "runOnUiThread error: ", exception);
        }

    }
}
