// Stand-in for androidx.preference.PreferenceGroup: a preference holding others.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    /** findPreference: the preference with this key, searched recursively. */
    public Preference L(CharSequence key) {
        for (Preference p : children) {
            if (key.toString().equals(p.key)) return p;
            Preference f = p instanceof PreferenceGroup ? ((PreferenceGroup) p).L(key) : null;
            if (f != null) return f;
        }
        return null;
    }

    @Override public void v(f_2 m) { super.v(m); for (Preference p : children) p.v(m); }

    @Override public void y() { super.y(); for (Preference p : children) p.y(); }
}
