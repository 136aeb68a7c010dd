// Stand-in for androidx.preference.SwitchPreference: a boolean toggled by a tap on its row.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    /**
     * A missing value reads as false, ignoring defaultValue, unlike androidx.
     */
    boolean checked() { return Boolean.TRUE.equals(value()); }

    @Override void click(Context c) { persist(!checked()); }

    @Override View row(Context c) {
        ViewGroup r = (ViewGroup) super.row(c);
        Switch s = new Switch(c);
        s.setChecked(checked());
        s.setClickable(false);
        s.setFocusable(false);
        r.addView(s);
        return r;
    }
}
