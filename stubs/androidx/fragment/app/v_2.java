// Stand-in for androidx's FragmentActivity, on the framework's Activity.
package androidx.fragment.app;

import android.app.Activity;

public class v_2 extends Activity {
    public i0_2 C() {
        return new i0_2(getFragmentManager());
    }
}
