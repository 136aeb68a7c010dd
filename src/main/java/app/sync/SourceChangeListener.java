/*
 * Passes each newly chosen share-mode value to the settings fragment, which then recomputes the
 * visibility of the password switch and field.
 */
package app.sync;

import androidx.preference.Preference;

public final class SourceChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public SourceChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreferenceChange(Object o) {
        String newValue = (String) o;
        fragment.updateSourceState(newValue);
    }
}
