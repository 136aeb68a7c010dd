// Stand-in for androidx's NavHostFragment: findNavController(fragment).
package androidx.navigation.fragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public final class NavHostFragment {
    /**
     * Returns a fresh controller on each call, not the host's controller.
     */
    public static NavController findNavController(Fragment fragment) {
        return new NavController(fragment);
    }
}
