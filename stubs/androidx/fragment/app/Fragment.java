// Stand-in for androidx's Fragment, on the framework's android.app.Fragment; a fragment added
// without a container shows as a dialog.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

public class Fragment extends android.app.DialogFragment {
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();

    /**
     * Detached gives null here, where androidx throws IllegalStateException.
     */
    public final FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }

    public final Context requireContext() {
        return getActivity();
    }

    /**
     * The contract is ignored; the request code is the launcher's registration index.
     */
    public final ActivityResultLauncher registerForActivityResult(Object contract, ActivityResultCallback callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, callback, launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < launchers.size()) {
            launchers.get(requestCode).callback.onActivityResult(new ActivityResult(resultCode, data));
        }
    }
}
