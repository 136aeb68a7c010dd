/*
 * Told by MainActivity whenever any default shared preference changes; the key is not passed.
 */
package common;

public interface SettingsChangeListener {
    void notifySettingChanged();
}
