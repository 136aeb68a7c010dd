/*
 * Shows a yes or no summary under a boolean preference each time its value changes, reading both
 * labels from the settings fragment's string resources.
 */
package app.sync;

import androidx.preference.Preference;

import com.mellalor.synccontact.R;

public final class BooleanSummaryListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;
    public final Preference preference;

    public BooleanSummaryListener(SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final void onPreferenceChange(Object o) {
        // The new value arrives as an Object and is unboxed from Boolean, so a null value would
        // throw here.
        boolean newState = (Boolean) o;
        preference.setSummary(newState ? fragment.getString(R.string.yes)
                        : fragment.getString(R.string.no));
    }
}
