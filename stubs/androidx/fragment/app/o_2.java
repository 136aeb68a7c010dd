// Stand-in for androidx's ActivityResultLauncher: a(intent) starts the activity for its fragment's result.
package androidx.fragment.app;

import android.content.Intent;

public final class o_2 {
    public final p fragment;
    public final androidx.activity.result.b_2 callback;
    public final int requestCode;

    public o_2(p fragment, androidx.activity.result.b_2 callback, int requestCode) {
        this.fragment = fragment;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void a(Intent intent) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
