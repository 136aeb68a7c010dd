/*
 * Shows the fragment's password field when the switch turns on and hides it when it turns off. A
 * null value would throw when unboxed.
 */
package app.sync;

import androidx.preference.Preference;

/**
 * Applies the password switch state to the password field.
 */
public final class SwitchPasswordListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public SwitchPasswordListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreferenceChange(Object o) {
        Boolean usePassword = (Boolean) o;
        fragment.passwordPreference.setVisible(usePassword);
    }
}
