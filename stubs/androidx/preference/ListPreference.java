// Stand-in for androidx.preference.ListPreference: one value out of a list, picked in a single-choice dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import java.util.Arrays;

public class ListPreference extends Preference {
    public CharSequence[] entries, entryValues;

    int index() { return entryValues == null ? -1 : Arrays.asList(entryValues).indexOf(String.valueOf(value())); }

    @Override void click(Context c) {
        new AlertDialog.Builder(c).setTitle(title)
                .setSingleChoiceItems(entries, index(), (d, i) -> { d.dismiss(); persist(entryValues[i].toString()); })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
