// Stand-in for androidx's BackStackRecord (a fragment transaction): doAddOp adds (1) or replaces.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class BackStackRecord {
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.frameworkManager.beginTransaction();
    }

    /**
     * Ops go straight into a framework transaction, unlike androidx, which queues its own op list.
     */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (containerViewId == 0) {
            transaction.add(fragment, tag);
        } else if (opcmd == 1) {
            transaction.add(containerViewId, fragment, tag);
        } else {
            transaction.replace(containerViewId, fragment, tag);
        }
    }

    public int commit() {
        return transaction.commit();
    }
}
