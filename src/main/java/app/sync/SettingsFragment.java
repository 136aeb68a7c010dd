/*
 * Builds the settings screen by inflating an XML preference hierarchy and installing it on the
 * preference manager. It then wires listeners onto the password switch, the password field, the
 * share-mode dropdown and the copysimcontactsaswell switch. The password switch is hidden unless
 * the share mode equals the web value, and the password field is also hidden while passwords are
 * off.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.prefs.PreferenceXmlInflater;
import app.settings.SettingsUtil;

import com.mellalor.synccontact.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    public static final int DEFAULT_FLAG = 0;
    public EditTextPreference passwordPreference;

    @Override
    public void onCreatePreferences(String newPreferences){
        // The manager exists only after the base class's onCreate has run.
        PreferenceManager manager = this.mPreferenceManager;
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // inflate the settings screen from XML and attach it to the preference manager
        Context styledContext = this.requireContext();
        // While mNoCommit is set, edits made during inflation collect in the manager's shared
        // editor and are applied together below, after which normal commits resume.
        manager.mNoCommit = true;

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
        rootPref.onAttachedToHierarchy(manager);

        SharedPreferences.Editor editor = manager.mEditor;
        if (editor != null) {
            editor.apply();
        }

        manager.mNoCommit = false;

        // A non-null key selects a nested screen as the root, and a key that is missing or names a
        // non-screen preference throws.
        if (newPreferences != null) {
            rootPref = screen.findPreference(newPreferences);
            if (!(rootPref instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + newPreferences + " is not a PreferenceScreen");
            }
        }

        PreferenceScreen preferenceScreen = (PreferenceScreen) rootPref;
        PreferenceGroup oldScreen = manager.mPreferenceScreen;
        boolean changed = false;
        // The old screen is detached only when a different one replaces it. Message 1 is posted
        // once init is done, unless one is already queued.
        if (preferenceScreen != oldScreen) {
            if (oldScreen != null) {
                oldScreen.onDetached();
            }

            manager.mPreferenceScreen = preferenceScreen;
            changed = true;
        }

        if (changed && preferenceScreen != null) {
            mHavePrefs = true;
            if (mInitDone && !mHandler.hasMessages(1)) {
                mHandler.obtainMessage(1).sendToTarget();
            }
        }

        // These lookups depend on the screen installed above, since findPreference searches the
        // manager's current screen.
        Preference switchPassword = findPreference("switchpassword");
        passwordPreference = (EditTextPreference)findPreference("editpassword");
        switchPassword.mOnChangeListener = new SwitchPasswordListener(SettingsFragment.this);
        boolean switchPasswordState = SettingsUtil.isPasswordEnabled(requireActivity().getApplicationContext());
        passwordPreference.setVisible(switchPasswordState);
        if(switchPasswordState) {
            passwordPreference.setSummary(SettingsUtil.getPassword(requireActivity().getApplicationContext()));
        }
        passwordPreference.mOnChangeListener = new PasswordChangeListener(SettingsFragment.this);
        passwordPreference.mOnBindEditTextListener = new EmptyEditTextListener();

        Preference source = findPreference("dropdownqrcodevsweb");
        String sourceValue = SettingsUtil.getShareMode(requireActivity());
        // Applies the share-mode visibility at start, because the listener fires only on later
        // changes.
        updateSourceState(sourceValue);
        source.mOnChangeListener = new SourceChangeListener(this);

        Preference sameAsPhone = findPreference("copysimcontactsaswell");
        sameAsPhone.mOnChangeListener = new BooleanSummaryListener(this, sameAsPhone);
    }

    /**
     * The web value is compared ignoring case, and a null mode counts as not web. When the mode is
     * not web, both the switch and the field are hidden whatever the password setting is.
     */
    public final void updateSourceState(String oldValue) {
        Preference switchPassword = findPreference("switchpassword");
        boolean visible =
                (requireActivity().getApplicationContext().getResources().getString(R.string.entry_values_web_val)
                        .equalsIgnoreCase(oldValue) );

        if(visible){
            switchPassword.setVisible(true);
            passwordPreference.setVisible(SettingsUtil.isPasswordEnabled(requireActivity()));

        }else{
            switchPassword.setVisible(false);
            passwordPreference.setVisible(false);
        }
    }

}
