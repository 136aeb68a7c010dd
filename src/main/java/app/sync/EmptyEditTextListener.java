/*
 * An edit-text bind listener that declares no members of its own.
 */
package app.sync;

import androidx.preference.EditTextPreference;

public final class EmptyEditTextListener implements EditTextPreference.OnBindEditTextListener {
}
