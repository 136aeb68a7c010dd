// Stand-in for androidx's FragmentManager: the framework's one.
package androidx.fragment.app;

public final class FragmentManager {
    public final android.app.FragmentManager frameworkManager;

    public FragmentManager(android.app.FragmentManager manager) {
        frameworkManager = manager;
    }
}
