// Stand-in for androidx's ActivityResultLauncher: launch(intent) starts the activity for its fragment's result.
package androidx.activity.result;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ActivityResultLauncher {
    public final Fragment fragment;
    public final ActivityResultCallback callback;
    public final int requestCode;

    public ActivityResultLauncher(Fragment fragment, ActivityResultCallback callback, int requestCode) {
        this.fragment = fragment;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * Calls startActivityForResult directly, unlike androidx, which dispatches through an
     * ActivityResultRegistry.
     */
    public void launch(Intent intent) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
