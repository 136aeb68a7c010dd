// Stand-in for androidx.preference.PreferenceManager (R8 name f_2): the default SharedPreferences and the shown screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class f_2 {
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;
    final Context context;
    Runnable changed;

    public f_2(Context c) { context = c; }

    public SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(context); }

    /** While e (no commit) is set, one shared editor d that the caller applies. */
    public SharedPreferences.Editor editor() {
        if (!e) return prefs().edit();
        if (d == null) d = prefs().edit();
        return d;
    }
}
