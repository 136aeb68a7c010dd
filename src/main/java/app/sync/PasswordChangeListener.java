/*
 * Sets the summary of the fragment's password preference to the new value, which is cast from
 * Object to String.
 */
package app.sync;

import androidx.preference.Preference;

/**
 * Applies a newly entered password to the password field.
 */
public final class PasswordChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public PasswordChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreferenceChange(Object o) {
        String newValue = (String) o;
        fragment.passwordPreference.setSummary(newValue);
    }
}
