/*
 * Hosts the app's fragments and passes events on through static listener vectors. A broadcast
 * receiver refreshes the static wifiName and tells each WifiStateListener. A SharedPreferences
 * listener tells each SettingsChangeListener about any change. onContent imports downloaded vCards
 * and tells each ContactImportListener the count. The receiver and the preference listener are
 * registered in onCreate and removed in onDestroy. On a fresh start the activity adds
 * ServerFragment, and the settings menu item puts a SettingsFragment over it.
 */
package com.mellalor.synccontact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;

import app.sync.AppUtils;
import app.sync.ContentCallback;
import app.sync.SettingsFragment;

import common.ContactImportListener;
import common.SettingsChangeListener;
import common.WifiStateListener;

import java.util.Vector;

public class MainActivity extends FragmentActivity implements ContentCallback {
    /**
     * Static, so fragments and threads reach the listeners without a reference to the activity;
     * Vector's add and remove are synchronized.
     */
    public static Vector<SettingsChangeListener> settingsChangeListeners = new Vector<>();
    public static Vector<ContactImportListener> contactImportListeners = new Vector<>();
    public static Vector<WifiStateListener> wifiStateListeners = new Vector<>();
    public static String wifiName;
    public static String vcardVersion;
    public String logTag = "_MainActivity";

    /**
     * Runs for both network state and Wi-Fi state broadcasts, and reads the name again each time.
     */
    public final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            wifiName = AppUtils.getWifiName(MainActivity.this);
            for (WifiStateListener listener : wifiStateListeners) {
                listener.onWifiNameChanged(wifiName);
            }
        }
    };

    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly. Any key change
     * notifies every listener, and the key is not passed on.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener settingsListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            for (SettingsChangeListener listener : settingsChangeListeners) {
                listener.notifySettingChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Read once before registering, so wifiName is set even if no broadcast arrives.
        wifiName = AppUtils.getWifiName(this);
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, filter);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(settingsListener);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment that was already added.
        if (savedInstanceState == null) {
            BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
            transaction.doAddOp(R.id.nav_host_fragment, new ServerFragment(), null, 1);
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; a receiver left registered would keep the
        // destroyed activity alive.
        unregisterReceiver(wifiReceiver);
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(settingsListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_settings) {
            return super.onOptionsItemSelected(item);
        }
        // on top of the share screen, which keeps sharing until a setting changes
        getFragmentManager().beginTransaction().add(R.id.nav_host_fragment, new SettingsFragment())
                .addToBackStack(null).commit();
        return true;
    }

    /** 0 idle; 4 the QR code shows, so the screen stays on. */
    public void setMode(int mode) {
        // Every value other than 4 clears the flag, not only 0.
        if (mode == 4) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onContent(StringBuilder stringBuilder) {
        // ClientCopyDownloadRunnable calls this directly rather than posting it, so the import and
        // the listeners run on that runnable's thread.
        int count = AppUtils.importVCard(this, stringBuilder);
        for (ContactImportListener listener : contactImportListeners) {
            listener.onContactsImported(count);
        }
    }
}
