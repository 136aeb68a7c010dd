package app.sync;

import androidx.preference.Preference;

import com.mellalor.synccontact.R;

public final class BooleanSummaryListener implements Preference.d_2 {
    public final SettingsFragment fragment;
    public final Preference preference;

    public BooleanSummaryListener(SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final void a(Object o) {
        boolean newState = (Boolean) o;
        preference.G(newState ? fragment.getString(R.string.yes)
                        : fragment.getString(R.string.no));
    }
}
