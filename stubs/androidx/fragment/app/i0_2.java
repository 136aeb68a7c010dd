// Stand-in for androidx's FragmentManager: the framework's one.
package androidx.fragment.app;

import android.app.FragmentManager;

public final class i0_2 {
    public final FragmentManager a;

    public i0_2(FragmentManager manager) {
        a = manager;
    }
}
