package app.sync;

import androidx.preference.Preference;

/**
 * Applies the password switch state to the password field.
 */
public final class SwitchPasswordListener implements Preference.d_2 {
    public final SettingsFragment fragment;

    public SwitchPasswordListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        Boolean usePassword = (Boolean) o;
        fragment.passwordPreference.H(usePassword);
    }
}
