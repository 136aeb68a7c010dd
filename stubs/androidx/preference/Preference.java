// Stand-in for androidx.preference.Preference (R8 members): one setting, a row kept in the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    /** OnPreferenceChangeListener, called after a new value is stored. */
    public interface d_2 { void a(Object newValue); }

    public d_2 w;
    public String key;
    public CharSequence title, summary;
    public Object defaultValue;
    public boolean visible = true;
    public f_2 manager;

    public void G(CharSequence s) { summary = s; changed(); }

    public void H(boolean v) { if (visible != v) { visible = v; changed(); } }

    public void v(f_2 m) { manager = m; }

    public void y() { manager = null; }

    void changed() { if (manager != null && manager.changed != null) manager.changed.run(); }

    Object value() { return manager.prefs().getAll().get(key); }

    /** Stores a value the user chose, then tells w and the view. */
    void persist(Object v) {
        SharedPreferences.Editor e = manager.editor();
        if (v instanceof Boolean) e.putBoolean(key, (Boolean) v); else e.putString(key, String.valueOf(v));
        if (!manager.e) e.apply();
        if (w != null) w.a(v);
        changed();
    }

    void click(Context c) {}

    /** A title and summary row; tag = key; gone when hidden. */
    View row(Context c) {
        LinearLayout row = new LinearLayout(c), text = new LinearLayout(c);
        row.setTag(key);
        row.setPadding(40, 28, 40, 28);
        text.setOrientation(LinearLayout.VERTICAL);
        row.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
        TextView t = new TextView(c);
        t.setText(title);
        t.setTextSize(18);
        text.addView(t);
        CharSequence s = summary;
        if (s != null && s.length() > 0) { TextView st = new TextView(c); st.setText(s); text.addView(st); }
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        row.setOnClickListener(x -> click(c));
        return row;
    }
}
