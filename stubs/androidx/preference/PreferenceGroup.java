// Stand-in for androidx.preference.PreferenceGroup: a preference holding others.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    /** The preference with this key, searched recursively. */
    public Preference findPreference(CharSequence key) {
        // Unlike androidx, the group's own key is not matched, only its descendants' keys.
        for (Preference p : children) {
            if (key.toString().equals(p.key)) return p;
            Preference f = p instanceof PreferenceGroup ? ((PreferenceGroup) p).findPreference(key) : null;
            if (f != null) return f;
        }
        return null;
    }

    @Override public void onAttachedToHierarchy(PreferenceManager m) { super.onAttachedToHierarchy(m); for (Preference p : children) p.onAttachedToHierarchy(m); }

    @Override public void onDetached() { super.onDetached(); for (Preference p : children) p.onDetached(); }
}
