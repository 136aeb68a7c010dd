/*
 * Drives the settings screen inside MainActivity through Robolectric. Helpers find a preference
 * row by a tag equal to its key, click it or fill its dialog, then idle the main looper so posted
 * work runs before any check. The single test switches the share mode, password switch and field,
 * SIM and timeout switches, and checks what SettingsUtil reads back. It then leaves and reopens
 * the screen to confirm the stored password shows as the summary and can be replaced.
 */
package app.sync;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.settings.SettingsUtil;
import com.mellalor.synccontact.MainActivity;
import com.mellalor.synccontact.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opens the settings from the menu and changes them as a user taps and types. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;

    /**
     * Runs the tasks queued on the main looper; clicks, dialogs and back-stack changes post work,
     * so helpers call this before anything is asserted.
     */
    private void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private void openSettings() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof SettingsFragment);
    }

    private View row(String key) { return activity.getWindow().getDecorView().findViewWithTag(key); } // tag = key

    /**
     * A missing row counts as not shown, so a dependent preference is reported hidden whether it
     * was removed from the list or is only invisible.
     */
    private boolean shown(String key) { return row(key) != null && row(key).isShown(); }

    private String texts(String key) { // "title|summary|"
        // The row's first child is taken as the group of title and summary views; each text is
        // followed by a bar, so the password row gives "Password|secret|".
        ViewGroup text = (ViewGroup) ((ViewGroup) row(key)).getChildAt(0);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < text.getChildCount(); i++) s.append(((TextView) text.getChildAt(i)).getText()).append('|');
        return s.toString();
    }

    /**
     * performClick returns true only when a click listener ran, so the assert fails if the row
     * ignores the tap.
     */
    private void tap(String key) { assertTrue(row(key).performClick()); idle(); }

    private void typePassword(String password) {
        tap("editpassword");
        // The latest alert dialog is the one the tap opened; its custom view is the text field,
        // and the positive button stores what was typed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void pickMode(int position) {
        tap("dropdownqrcodevsweb");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    @Test
    public void changesTheSettingsAsAUser() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openSettings();
        // In the default mode the password switch and field are hidden while the timeout switch is
        // visible.
        assertFalse(shown("switchpassword"));
        assertFalse(shown("editpassword"));
        assertTrue(shown("switchtimeout"));

        pickMode(1);
        assertEquals("web", SettingsUtil.getShareMode(activity));
        assertTrue(shown("switchpassword"));
        // Web mode reveals the password switch, but the field stays hidden until the switch is
        // turned on.
        assertFalse(shown("editpassword"));

        tap("switchpassword");
        assertTrue(SettingsUtil.isPasswordEnabled(activity));
        assertTrue(shown("editpassword"));
        typePassword("secret");
        assertEquals("secret", SettingsUtil.getPassword(activity));
        assertEquals("Password|secret|", texts("editpassword"));

        tap("copysimcontactsaswell");
        assertEquals("Share SIM contacts as well|Yes|", texts("copysimcontactsaswell"));
        tap("switchtimeout");
        assertTrue(SettingsUtil.isTimeoutEnabled(activity));

        // back and open again: the password shows as the summary, a new one replaces it
        activity.getFragmentManager().popBackStack(); // Back (Robolectric's onBackPressed only finishes)
        idle();
        // Once the settings fragment is popped its rows leave the window, so the lookup returns
        // null.
        assertNull(row("editpassword"));
        openSettings();
        assertEquals("Password|secret|", texts("editpassword"));
        typePassword("abc");
        assertEquals("Password|abc|", texts("editpassword"));
        assertEquals("abc", SettingsUtil.getPassword(activity));

        // Turning the switch off hides the password field; choosing position 0 then hides the
        // switch itself, as in the starting state.
        tap("switchpassword");
        assertFalse(shown("editpassword"));
        pickMode(0);
        assertEquals("qrcode", SettingsUtil.getShareMode(activity));
        assertFalse(shown("switchpassword"));
    }
}
