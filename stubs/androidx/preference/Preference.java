// Stand-in for androidx.preference.Preference: one setting, a row kept in the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    /** Called after a new value is stored. */
    public interface OnPreferenceChangeListener { void onPreferenceChange(Object newValue); }

    public OnPreferenceChangeListener mOnChangeListener;
    public String key;
    public CharSequence title, summary;
    public Object defaultValue;
    public boolean visible = true;
    public PreferenceManager manager;

    /**
     * Notifies even when the summary is unchanged, unlike androidx, which skips equal text.
     */
    public void setSummary(CharSequence s) { summary = s; changed(); }

    public void setVisible(boolean v) { if (visible != v) { visible = v; changed(); } }

    public void onAttachedToHierarchy(PreferenceManager m) { manager = m; }

    public void onDetached() { manager = null; }

    void changed() { if (manager != null && manager.changed != null) manager.changed.run(); }

    Object value() { return manager.prefs().getAll().get(key); }

    /** Stores a value the user chose, then tells mOnChangeListener and the view. */
    void persist(Object v) {
        SharedPreferences.Editor e = manager.editor();
        if (v instanceof Boolean) e.putBoolean(key, (Boolean) v); else e.putString(key, String.valueOf(v));
        if (!manager.mNoCommit) e.apply();
        // Called after the value is stored and cannot veto it, unlike androidx, where a false
        // return from onPreferenceChange keeps the old value.
        if (mOnChangeListener != null) mOnChangeListener.onPreferenceChange(v);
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
