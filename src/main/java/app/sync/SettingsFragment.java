package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.c_2;
import androidx.preference.f_2;

import app.prefs.PreferenceXmlInflater;
import app.settings.SettingsUtil;

import com.mellalor.synccontact.R;

public class SettingsFragment extends c_2 {

    public static final int DEFAULT_FLAG = 0;
    public EditTextPreference passwordPreference;

    @Override
    public void j0(String newPreferences){
        f_2 manager = this.q0;
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // inflate the settings screen from XML and attach it to the preference manager
        Context styledContext = this.b0();
        manager.e = true;

        PreferenceXmlInflater preferenceInflater = new PreferenceXmlInflater(styledContext, manager);
        XmlResourceParser parser = styledContext.getResources().getXml(R.xml.preference_setting);

        Preference inflated;
        try {
            inflated = preferenceInflater.inflate(parser);
        } finally {
            parser.close();
        }
        PreferenceScreen screen = (PreferenceScreen) inflated;
        Preference rootPref = screen;
        rootPref.v(manager);

        SharedPreferences.Editor editor = manager.d;
        if (editor != null) {
            editor.apply();
        }

        manager.e = false;

        if (newPreferences != null) {
            rootPref = screen.L(newPreferences);
            if (!(rootPref instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + newPreferences + " is not a PreferenceScreen");
            }
        }

        PreferenceScreen preferenceScreen = (PreferenceScreen) rootPref;
        PreferenceGroup oldScreen = manager.g;
        boolean changed = false;
        if (preferenceScreen != oldScreen) {
            if (oldScreen != null) {
                oldScreen.y();
            }

            manager.g = preferenceScreen;
            changed = true;
        }

        if (changed && preferenceScreen != null) {
            s0 = true;
            if (t0 && !v0.hasMessages(1)) {
                v0.obtainMessage(1).sendToTarget();
            }
        }

        Preference switchPassword = d("switchpassword");
        passwordPreference = (EditTextPreference)d("editpassword");
        switchPassword.w = new SwitchPasswordListener(SettingsFragment.this);
        boolean switchPasswordState = SettingsUtil.isPasswordEnabled(requireActivity().getApplicationContext());
        passwordPreference.H(switchPasswordState);
        if(switchPasswordState) {
            passwordPreference.G(SettingsUtil.getPassword(requireActivity().getApplicationContext()));
        }
        passwordPreference.w = new PasswordChangeListener(SettingsFragment.this);
        passwordPreference.m0 = new EmptyEditTextListener();

        Preference source = d("dropdownqrcodevsweb");
        String sourceValue = SettingsUtil.getShareMode(requireActivity());
        updateSourceState(sourceValue);
        source.w = new SourceChangeListener(this);

        Preference sameAsPhone = d("copysimcontactsaswell");
        sameAsPhone.w = new BooleanSummaryListener(this, sameAsPhone);
    }

    public final void updateSourceState(String oldValue) {
        Preference switchPassword = d("switchpassword");
        getString(R.string.entry_values_web_val);
        boolean visible =
                (requireActivity().getApplicationContext().getResources().getString(R.string.entry_values_web_val)
                        .equalsIgnoreCase(oldValue) );

        if(visible){
            switchPassword.H(true);
            passwordPreference.H(SettingsUtil.isPasswordEnabled(requireActivity()));

        }else{
            switchPassword.H(false);
            passwordPreference.H(false);
        }
    }

}
