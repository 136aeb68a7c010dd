// Stand-in for androidx's FragmentActivity, on the framework's Activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /**
     * A new wrapper on each call, unlike androidx, which returns one manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
