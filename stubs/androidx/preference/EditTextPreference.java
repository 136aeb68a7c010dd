// Stand-in for androidx.preference.EditTextPreference: a string typed in a dialog's EditText.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class EditTextPreference extends Preference {
    public interface OnBindEditTextListener {}

    /**
     * This listener is never called here; androidx calls it when binding the dialog's EditText.
     */
    public OnBindEditTextListener mOnBindEditTextListener;

    @Override void click(Context c) {
        EditText e = new EditText(c);
        Object v = value();
        e.setText(v == null ? "" : v.toString());
        new AlertDialog.Builder(c).setTitle(title).setView(e)
                .setPositiveButton(android.R.string.ok, (d, i) -> persist(e.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
