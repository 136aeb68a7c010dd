/*
 * Given the newly read Wi-Fi name on each network or Wi-Fi state broadcast that MainActivity
 * receives.
 */
package common;

public interface WifiStateListener {
    void onWifiNameChanged(String wifiName);
}
