/*
 * Static reads of the settings screen's values from the default SharedPreferences, each with a
 * fallback for a key that was never written.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mellalor.synccontact.R;

/**
 * Reads the settings screen's values (res/xml/preference_setting.xml) from the default preferences.
 */
public final class SettingsUtil {

    public static boolean isPasswordEnabled(Context context) {
        return prefs(context).getBoolean("switchpassword", false);
    }

    public static String getPassword(Context context) {
        // An empty string when no password is stored.
        return prefs(context).getString("editpassword", "");
    }

    /**
     * Falls back to the QR code entry value from resources, so an unset mode counts as QR code
     * sharing.
     */
    public static String getShareMode(Context context) {
        return prefs(context).getString("dropdownqrcodevsweb",
                context.getString(R.string.entry_values_qrcode_val));
    }

    public static boolean isTimeoutEnabled(Context context) {
        return prefs(context).getBoolean("switchtimeout", false);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
