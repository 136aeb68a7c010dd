// Stand-in for androidx.preference.PreferenceManager: the default SharedPreferences and the shown screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public SharedPreferences.Editor mEditor;
    public boolean mNoCommit;
    public PreferenceScreen mPreferenceScreen;
    final Context context;
    Runnable changed;

    public PreferenceManager(Context c) { context = c; }

    public SharedPreferences prefs() { return android.preference.PreferenceManager.getDefaultSharedPreferences(context); }

    /** While mNoCommit is set, one shared editor mEditor that the caller applies. */
    public SharedPreferences.Editor editor() {
        if (!mNoCommit) return prefs().edit();
        if (mEditor == null) mEditor = prefs().edit();
        return mEditor;
    }
}
