// Stand-in for androidx's BackStackRecord (a fragment transaction): f adds (1) or replaces, i commits.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(i0_2 manager) {
        transaction = manager.a.beginTransaction();
    }

    public void f(int containerId, p fragment, String tag, int op) {
        if (containerId == 0) {
            transaction.add(fragment, tag);
        } else if (op == 1) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
    }

    public int i() {
        return transaction.commit();
    }
}
