/*
 * Shares this phone's contacts with another device on the same Wi-Fi. The server button starts an
 * embedded HTTP server that serves vCard text, registers a DNS-SD service and shows a QR code.
 * Meanwhile, NSD discovery looks for a peer whose name contains this fragment's registered name
 * and, once that peer answers a TCP probe, navigates to the client screen. The served data comes
 * either from a file that ProgressFragment writes under a generated name (contactFileName) or from
 * the contact picker's list (pickedContacts); WebServer.getContent reads one or the other when a
 * request arrives. State is shared through public and static fields: qrCodeShown turns the server
 * button into a start/stop toggle, serviceName is replaced by the name NSD actually registered,
 * and MainActivity's listener lists deliver settings, Wi-Fi and import callbacks.
 */
package com.mellalor.synccontact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import app.settings.SettingsUtil;

import com.google.android.material.button.MaterialButton;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.sync.AppUtils;
import app.sync.ContactEntry;
import common.ContactImportListener;
import common.ContactLoader;
import common.ContactServerThread;
import common.ProgressFragment;
import common.ServerStateListener;
import common.SetStatusColorTask;
import common.SettingsChangeListener;
import common.WifiStateListener;

import com.mellalor.synccontact.databinding.FragmentFirstBinding;


public class ServerFragment extends Fragment implements SettingsChangeListener, ContactImportListener, ServerStateListener, WifiStateListener {
    /**
     * Static, so it outlives the view; set to the app's files directory only when the server
     * button creates a new WebServer.
     */
    public static String rootPath;
    /**
     * Created and started in onServiceRegistered; shut down on unregistration, on a settings
     * change or when the view is destroyed.
     */
    public ContactServerThread serverThread;
    /**
     * Set in onViewCreated; timeoutRunnable measures elapsed sharing time from it, and
     * ServiceResolver logs how long discovery took.
     */
    public Timestamp startTime;
    /**
     * Filled in by ServiceResolver and compared with each resolved peer's address to recognise
     * this phone's own registration.
     */
    public String localIp = null;
    public String TAG = "_ServerFragment";
    /**
     * Port advertised in the DNS-SD registration made by the server button.
     */
    public int port = 8099;
    /**
     * Null until onViewCreated fetches the system service; the other methods check it for null
     * before every call.
     */
    public NsdManager nsdManager = null;
    /**
     * Non-null while serving; every stop path nulls it so that the next button press builds and
     * starts a fresh server.
     */
    public WebServer webServer = null;
    /**
     * Generated name of the exported contact file; it doubles as the URL token that
     * WebServer.serve requires in the request URI when QR share mode is off.
     */
    public String contactFileName = null;
    public ImageView qrImageView = null;
    /**
     * Count shown in the QR status message when the picker checkbox is unchecked.
     */
    public int contactCount = 0;
    /**
     * Appended to the file content by getContent when the "copysimcontactsaswell" preference is
     * true.
     */
    public StringBuffer simContacts = new StringBuffer();
    /**
     * Holds only the entries marked selected in the picker result; it is replaced on each
     * successful pick.
     */
    public ArrayList<ContactEntry> pickedContacts = new ArrayList<>();
    public CheckBox pickContactCheckBox = null;
    /**
     * Ties the lifetime of serverThread to the DNS-SD registration: the thread starts only after
     * registration succeeds and stops once the service is unregistered.
     */
    public NsdManager.RegistrationListener registrationListener = new NsdManager.RegistrationListener() {
        @Override // android.net.nsd.NsdManager.RegistrationListener
        public void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
            Log.d(ServerFragment.this.TAG, "Register failed");
        }

        @Override // android.net.nsd.NsdManager.RegistrationListener
        public void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
            // NSD may rename the service to resolve a name clash, so the registered name is
            // stored; discovery then matches peers against this stored name.
            ServerFragment.serviceName = nsdServiceInfo.getServiceName();
            Log.d(ServerFragment.this.TAG, "Registered name : " + ServerFragment.serviceName);
            try {
                Log.d(ServerFragment.this.TAG, "Server socket setup.");
                // The thread receives the activity and a back-reference to this fragment before
                // start(); a failure here is only logged, and the registration stays in place.
                ServerFragment.this.serverThread = new ContactServerThread();
                ServerFragment.this.serverThread.activity = ServerFragment.this.requireActivity();
                ServerFragment.this.serverThread.fragment = ServerFragment.this;
                ServerFragment.this.serverThread.start();
            } catch (Exception e) {
                Log.e(ServerFragment.this.TAG, "", e);
            }
        }

        @Override // android.net.nsd.NsdManager.RegistrationListener
        public void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
            Log.d(ServerFragment.this.TAG, "Unregister failed");
        }

        @Override // android.net.nsd.NsdManager.RegistrationListener
        public void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
            // Shutting down and clearing the reference ensures that the next successful
            // registration creates a new thread instead of reusing a stopped one.
            if (ServerFragment.this.serverThread != null) {
                ServerFragment.this.serverThread.shutdown();
            }
            ServerFragment.this.serverThread = null;
            Log.d(ServerFragment.this.TAG, "Service Unregistered : " + nsdServiceInfo.getServiceName());
        }
    };
    /**
     * Discovery runs from onViewCreated until the server button or a teardown stops it; only
     * services whose name contains serviceName go on to be resolved.
     */
    public NsdManager.DiscoveryListener discoveryListener = new NsdManager.DiscoveryListener() {
        @Override // android.net.nsd.NsdManager.DiscoveryListener
        public void onStartDiscoveryFailed(String str, int i) {
            // The str argument is the service type; the failure code is only logged, and discovery
            // is stopped through this same listener.
            Log.d(ServerFragment.this.TAG, "Discovery failed: Error code:" + i);
            if (ServerFragment.this.nsdManager != null) {
                ServerFragment.this.nsdManager.stopServiceDiscovery(this);
            }
        }

        @Override // android.net.nsd.NsdManager.DiscoveryListener
        public void onStopDiscoveryFailed(String str, int i) {
            Log.d(ServerFragment.this.TAG, "Discovery failed: Error code:" + i);
            if (ServerFragment.this.nsdManager != null) {
                ServerFragment.this.nsdManager.stopServiceDiscovery(this);
            }
        }

        @Override // android.net.nsd.NsdManager.DiscoveryListener
        public void onDiscoveryStarted(String str) {
            Log.d(ServerFragment.this.TAG, "Service discovery started");
        }

        @Override // android.net.nsd.NsdManager.DiscoveryListener
        public void onDiscoveryStopped(String str) {
            Log.i(ServerFragment.this.TAG, "Discovery stopped: " + str);
        }

        @Override // android.net.nsd.NsdManager.DiscoveryListener
        public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
            Log.d(ServerFragment.this.TAG, "service host: " + nsdServiceInfo);
        }

        @Override // android.net.nsd.NsdManager.DiscoveryListener
        public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
            // Callbacks with no info or no name are dropped before any string comparison can
            // throw.
            if (nsdServiceInfo == null) {
                return;
            }
            Log.d(ServerFragment.this.TAG, "Service discovery success : " + nsdServiceInfo);
            if (nsdServiceInfo.getServiceName() == null) {
                return;
            }
            // Three cases apply. Types other than "_http._tcp." are logged and skipped. The fixed
            // client name is skipped. Any other name is resolved only if it contains serviceName,
            // so a renamed peer such as "Name (2)" still matches "Name". This phone's own
            // registration also matches, which is why ServiceResolver compares IP addresses.
            if (!nsdServiceInfo.getServiceType().equals("_http._tcp.")) {
                Log.d(ServerFragment.this.TAG, "Unknown Service Type: " + nsdServiceInfo.getServiceType());
            } else if (nsdServiceInfo.getServiceName().equals("ShaoContactSyncClient")) {
                Log.d(ServerFragment.this.TAG, "Same type: ShaoContactSyncClient");
            } else {
                Log.d(ServerFragment.this.TAG, "Diff Type : " + nsdServiceInfo.getServiceName() + " servicename: " + nsdServiceInfo.getServiceName());
                if (nsdServiceInfo.getServiceName().indexOf(ServerFragment.serviceName) != -1) {
                    try {
                        Log.d(ServerFragment.this.TAG, "resolveService called.");
                        if (ServerFragment.this.nsdManager != null) {
                            // Each resolve gets its own ServiceResolver; an exception from
                            // resolveService is logged, and discovery keeps running.
                            ServerFragment.this.nsdManager.resolveService(nsdServiceInfo, new ServiceResolver());
                        }
                    } catch (Exception e) {
                        Log.e(ServerFragment.this.TAG, "resolveService error: ", e);
                    }
                }
            }
        }
    };
    /**
     * Handles the contact picker's result. On RESULT_OK, it rebuilds pickedContacts from the
     * "pickedcontactlist" extra and shows how many entries were selected; any other result code
     * leaves the previous picks untouched.
     */
    public ActivityResultLauncher pickContactLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object resultObject) {
            ActivityResult result = (ActivityResult) resultObject;
            try {
                if (result.mResultCode == Activity.RESULT_OK) {
                    // The list is cleared first so that picks do not pile up across launches; if
                    // the extra is missing, the exception is caught and logged below with the list
                    // already empty.
                    ServerFragment.this.pickedContacts.clear();
                    Intent data = result.mData;
                    Serializable serializableExtra = data.getSerializableExtra("pickedcontactlist");
                    ArrayList<ContactEntry> arrayList2 = (ArrayList) serializableExtra;
                    int i2 = 0;
                    // Only entries flagged selected are kept and counted. For example, 5 returned
                    // entries with 2 selected leave 2 in pickedContacts, and the status text is
                    // formatted with 2.
                    for (int i = 0; i < arrayList2.size(); i++) {
                        if (arrayList2.get(i).selected) {
                            i2++;
                            ServerFragment.this.pickedContacts.add(arrayList2.get(i));
                        }
                    }
                    String s = ServerFragment.this.getString(R.string.click2backuppromopt_num);
                    Object[] objArr = {Integer.valueOf(i2)};
                    String str = String.format(s, objArr);
                    TextView textView = (TextView) ServerFragment.this.requireActivity().findViewById(R.id.textview_first_status);
                    textView.setText(str);
                }
            } catch (Exception e) {
                Log.e("onActivityResult - err", "", e);
            }
        }
    });
    /**
     * Runs timeoutRunnable; onDestroyView removes its pending callback.
     */
    public Handler handler = new Handler();
    /**
     * Polls every 10 seconds. Elapsed seconds are divided by 60, and while the result is below 60
     * minutes it posts itself again. For example, 3599 s gives 59 and reposts, while 3600 s gives
     * 60, calls terminateServer and stops polling.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            long timeInSec = (System.currentTimeMillis() - ServerFragment.this.startTime.getTime()) / 1000;
            int timeInMinutes = ((int) timeInSec) / 60;
            if (timeInMinutes < 60) {
                ServerFragment.this.handler.postDelayed(ServerFragment.this.timeoutRunnable, 10000L);
                return;
            }
            Log.d(ServerFragment.this.TAG, "timeout, stop server.");
            ServerFragment.this.terminateServer();
        }
    };
    /**
     * Set in onCreateView and nulled in onDestroyView, so the click listeners in onViewCreated
     * rely on it being non-null there.
     */
    public FragmentFirstBinding binding;

    /**
     * Static, so the start/stop toggle state of the server button survives the view being
     * recreated; showQrCode sets it and a second press clears it.
     */
    public static boolean qrCodeShown;
    /**
     * Default service name, replaced in onServiceRegistered by the name NSD actually registered.
     */
    public static String serviceName = "ShaoContactSyncServer";

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        // bind the layout's views, failing on the first one that is missing
        int missingId = R.id.button_first;
        Button buttonFirst = ViewBindings.findChildViewById(view, R.id.button_first);
        if (buttonFirst != null) {
            missingId = R.id.buttonServer;
            MaterialButton buttonServer = ViewBindings.findChildViewById(view, R.id.buttonServer);
            if (buttonServer != null) {
                missingId = R.id.imageViewQRCode;
                if (ViewBindings.findChildViewById(view, R.id.imageViewQRCode) != null) {
                    missingId = R.id.pickcontactcheckbox;
                    if (ViewBindings.findChildViewById(view, R.id.pickcontactcheckbox) != null) {
                        missingId = R.id.textview_first_status;
                        if (ViewBindings.findChildViewById(view, R.id.textview_first_status) != null) {
                            missingId = R.id.textview_first_wifi_name;
                            if (ViewBindings.findChildViewById(view, R.id.textview_first_wifi_name) != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new FragmentFirstBinding(root, buttonFirst, buttonServer);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the exception
        // message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onViewCreated and the server button: it stops NSD, the web server and
        // the thread, detaches from MainActivity's listeners, hides the QR code and cancels the
        // timeout.
        super.onDestroyView();
        this.binding = null;
        if (this.nsdManager != null) {
            try {
                // Each NSD call has its own try because NSD throws when a listener is not active,
                // for example if the service was never registered; one failure must not skip the
                // other call.
                this.nsdManager.stopServiceDiscovery(this.discoveryListener);
            } catch (Exception e) {
                Log.e(this.TAG, "stopServiceDiscovery Derr: ", e);
            }
            try {
                if (this.nsdManager != null) {
                    this.nsdManager.unregisterService(this.registrationListener);
                }
            } catch (Exception e2) {
                Log.e(this.TAG, "unregisterService err: ", e2);
            }
        }
        if (this.webServer != null) {
            this.webServer.stop();
            this.webServer = null;
            Log.d(this.TAG, "The server stopped.");
        }
        if (this.serverThread != null) {
            // The thread is shut down, but the reference is left as is; onServiceUnregistered
            // clears it when the unregistration callback arrives.
            this.serverThread.shutdown();
        }
        // Removing this fragment stops MainActivity from calling notifySettingChanged or
        // onWifiNameChanged on a fragment whose view is gone.
        if (MainActivity.settingsChangeListeners != null) {
            MainActivity.settingsChangeListeners.remove(this);
        }
        if (MainActivity.wifiStateListeners != null) {
            MainActivity.wifiStateListeners.remove(this);
        }
        if (this.qrImageView != null) {
            this.qrImageView.setVisibility(View.INVISIBLE);
        }
        // The callback is removed only when the timeout setting is on, matching onViewCreated,
        // which posts it only in that case.
        if (SettingsUtil.isTimeoutEnabled(requireActivity())) {
            if (this.handler != null) {
                this.handler.removeCallbacks(this.timeoutRunnable);
            }
        }
    }

    @Override
    public void onResume() {
        String wifiName;
        super.onResume();
        try {
            TextView textView = (TextView) requireActivity().findViewById(R.id.textview_first_wifi_name);
            WifiManager wifiManager = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled()) {
                textView.setTextColor(Color.RED);
                wifiName = getString(R.string.no_wifi_available_short);
            } else {
                wifiName = MainActivity.wifiName;
                textView.setTextColor(Color.GRAY);
                if (wifiName == null) {
                    wifiName = getString(R.string.wifinameunavailable);
                } else if (wifiName.length() <= 0) {
                    wifiName = getString(R.string.wifinameunavailable);
                }
            }
            textView.setText(wifiName);
        } catch (Exception e) {
            Log.e(this.TAG, "onResume", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (MainActivity.settingsChangeListeners != null) {
            MainActivity.settingsChangeListeners.add(this);
        }
        if (MainActivity.contactImportListeners != null) {
            // The import and Wi-Fi lists are emptied before adding, so only this fragment receives
            // those events; settingsChangeListeners is added to without clearing.
            MainActivity.contactImportListeners.removeAllElements();
            MainActivity.contactImportListeners.add(this);
        }
        if (MainActivity.wifiStateListeners != null) {
            MainActivity.wifiStateListeners.removeAllElements();
            MainActivity.wifiStateListeners.add(this);
        }
        this.binding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                NavHostFragment.findNavController(ServerFragment.this).navigate(R.id.action_ServerFragment_to_ClientFragment);
            }
        });
        // Acts as a toggle. The first press starts sharing: it prepares the data source, starts
        // the web server and registers DNS-SD. The next press, while a QR code is shown, stops
        // everything via notifySettingChanged.
        this.binding.buttonServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Without both permissions, nothing happens; checkContactPermission has already
                // asked for them, so the user must press again after granting.
                if (ServerFragment.checkContactPermission(ServerFragment.this)) {
                    // Stopping re-enables the checkbox, which was disabled while sharing, and
                    // clears the toggle flag.
                    if (ServerFragment.qrCodeShown) {
                        ServerFragment.this.notifySettingChanged();
                        ServerFragment.this.pickContactCheckBox.setEnabled(true);
                        ServerFragment.qrCodeShown = false;
                        return;
                    }
                    try {
                        WifiManager wifiManager = (WifiManager) ServerFragment.this.requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // Wi-Fi being off only triggers a warning toast; setup continues anyway.
                        if (!wifiManager.isWifiEnabled()) {
                            Toast.makeText(ServerFragment.this.requireActivity(), ServerFragment.this.requireActivity().getString(R.string.no_wifi_available), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Log.e(ServerFragment.this.TAG, "buttonServer", e);
                    }
                    Log.d(ServerFragment.this.TAG, "Server button clicked.");
                    CheckBox pickContactsCheckBox = (CheckBox) ServerFragment.this.requireActivity().findViewById(R.id.pickcontactcheckbox);
                    // The checkbox is disabled while sharing, so the data source that getContent
                    // checks cannot change mid-share.
                    pickContactsCheckBox.setEnabled(false);
                    // Checked means the picked list is served at once and the QR code shown.
                    // Unchecked means ProgressFragment, in mode 1, exports the contacts to a new
                    // file first.
                    if (pickContactsCheckBox.isChecked()) {
                        ServerFragment.this.showQrCode();
                    } else {
                        // The suffix is the current time in milliseconds modulo 100000, so it
                        // ranges from 0 to 99999. A time ending in ...12345 gives
                        // "scontactsyncgendata.vcf.12345", and this name is also the URL token
                        // that serve expects.
                        Long timestamp = Long.valueOf(System.currentTimeMillis() % 100000);
                        ServerFragment.this.contactFileName = "scontactsyncgendata.vcf." + timestamp;
                        // ProgressFragment is configured through its static fields, including this
                        // fragment as both callback targets, before the instance is created and
                        // added.
                        ProgressFragment.contactFileName = ServerFragment.this.contactFileName;
                        ProgressFragment.callback = ServerFragment.this;
                        ProgressFragment.statusCallback = ServerFragment.this;
                        ProgressFragment.mode = 1;
                        ProgressFragment sync2AndroidFrag = new ProgressFragment();
                        FragmentManager fragvmanager = ServerFragment.this.requireActivity().getSupportFragmentManager();
                        // Adds the progress fragment under the tag "show_progress" and commits
                        // without putting it on the back stack.
                        BackStackRecord transaction = new BackStackRecord(fragvmanager);
                        transaction.doAddOp(0, sync2AndroidFrag, "show_progress", 1);
                        transaction.commit();
                    }
                    Log.d(ServerFragment.this.TAG, "root= " + ServerFragment.rootPath);
                    // A web server is built only if none exists. A start failure is only logged
                    // and leaves webServer set, so later presses do not retry.
                    if (ServerFragment.this.webServer == null) {
                        ServerFragment.rootPath = ServerFragment.this.requireActivity().getFilesDir().getAbsolutePath();
                        ServerFragment.this.webServer = new WebServer();
                        try {
                            ServerFragment.this.webServer.start();
                            Log.d(ServerFragment.this.TAG, "web server started");
                        } catch (IOException e2) {
                            Log.e(ServerFragment.this.TAG, "The server could not start.");
                        }
                    }
                    if (ServerFragment.this.nsdManager != null) {
                        Log.d(ServerFragment.this.TAG, "start to setup NSD ...");
                        try {
                            // Discovery is stopped before registering, so this phone stops looking
                            // for peers while it serves; its own registration would otherwise be
                            // discovered as well.
                            ServerFragment.this.nsdManager.stopServiceDiscovery(ServerFragment.this.discoveryListener);
                        } catch (Exception e3) {
                            Log.e(ServerFragment.this.TAG, "stopServiceDiscovery ERR: ", e3);
                        }
                        try {
                            int servicePort = ServerFragment.this.port;
                            // Registers serviceName on port under "_http._tcp."; a successful
                            // registration starts serverThread through registrationListener.
                            NsdServiceInfo serviceInfo = new NsdServiceInfo();
                            serviceInfo.setServiceName(ServerFragment.serviceName);
                            serviceInfo.setServiceType("_http._tcp.");
                            serviceInfo.setPort(servicePort);
                            ServerFragment.this.nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, ServerFragment.this.registrationListener);
                        } catch (Exception e4) {
                            Log.e(ServerFragment.this.TAG, "registerService ERR: ", e4);
                        }
                    }
                }
            }
        });
        this.pickContactCheckBox = (CheckBox) view.findViewById(R.id.pickcontactcheckbox);
        // Checking the box exports contacts to a ".pick." file through ProgressFragment in mode 3.
        // Unchecking it restores the default prompt. Without permission, the box is forced back to
        // unchecked.
        this.pickContactCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                if (ServerFragment.checkContactPermission(ServerFragment.this)) {
                    try {
                        if (((CheckBox) view2).isChecked()) {
                            // Same modulo-100000 suffix as the server button, but this name goes
                            // only to ProgressFragment and does not replace contactFileName.
                            Long timestamp = Long.valueOf(System.currentTimeMillis() % 100000);
                            String fname = "scontactsyncgendata.vcf.pick." + timestamp;
                            FragmentManager fragvmanager = ServerFragment.this.requireActivity().getSupportFragmentManager();
                            ProgressFragment.contactFileName = fname;
                            ProgressFragment.callback = ServerFragment.this;
                            ProgressFragment.statusCallback = ServerFragment.this;
                            ProgressFragment.mode = 3;
                            ProgressFragment sync2AndroidFrag = new ProgressFragment();
                            BackStackRecord transaction = new BackStackRecord(fragvmanager);
                            transaction.doAddOp(0, sync2AndroidFrag, "show_progress", 1);
                            transaction.commit();
                        } else {
                            TextView textView = (TextView) ServerFragment.this.requireActivity().findViewById(R.id.textview_first_status);
                            String string = ServerFragment.this.getString(R.string.click2backuppromopt);
                            textView.setText(string);
                        }
                    } catch (Exception e) {
                        Log.e("onClick", "", e);
                    }
                } else {
                    ServerFragment.this.pickContactCheckBox.setChecked(false);
                }
            }
        });
        // Initial Wi-Fi label, using the same rules as onResume but with views taken from the
        // freshly created view instead of the activity.
        String wifiName = MainActivity.wifiName;
        TextView textView = (TextView) view.findViewById(R.id.textview_first_wifi_name);
        WifiManager wifiManager = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            textView.setTextColor(Color.RED);
            wifiName = getString(R.string.no_wifi_available_short);
        } else {
            textView.setTextColor(Color.GRAY);
            if (wifiName == null) {
                wifiName = getString(R.string.wifinameunavailable);
            } else if (wifiName.length() <= 0) {
                wifiName = getString(R.string.wifinameunavailable);
            }
        }
        textView.setText(wifiName);
        // Discovery starts each time the view is created; onDestroyView and the server button stop
        // it.
        this.nsdManager = (NsdManager) requireActivity().getSystemService(Context.NSD_SERVICE);
        this.nsdManager.discoverServices("_http._tcp.", NsdManager.PROTOCOL_DNS_SD, this.discoveryListener);
        // Contacts are loaded on a background thread only while AppUtils.initialized is false, so
        // recreating the view does not reload them once that flag is set.
        if (!AppUtils.initialized) {
            new Thread(new ContactLoader(this)).start();
        }
        ((MainActivity) requireActivity()).setMode(0);
        // The timeout counts from view creation, not from when sharing starts; the first check
        // runs 10 seconds later, and only if the setting is on.
        this.startTime = new Timestamp(System.currentTimeMillis());
        if (SettingsUtil.isTimeoutEnabled(requireActivity())) {
            this.handler.postDelayed(this.timeoutRunnable, 10000L);
        }
    }

    /**
     * Returns true only if both READ_CONTACTS and READ_PHONE_STATE are granted. Otherwise it
     * requests both with request code 1 and returns false, so the caller's action is skipped this
     * time. Exceptions are logged and also give false.
     */
    public static boolean checkContactPermission(ServerFragment frag) {
        try {
            String permission = "android.permission.READ_CONTACTS";
            int permissionCode1 = ContextCompat.checkSelfPermission(frag.requireActivity(), permission);
            String permission2 = "android.permission.READ_PHONE_STATE";
            int permissionCode2 = ContextCompat.checkSelfPermission(frag.requireActivity(), permission2);
            if (permissionCode1 == PackageManager.PERMISSION_GRANTED) {
                if (permissionCode2 == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
            ActivityCompat.requestPermissions(frag.requireActivity(), new String[]{permission, permission2}, 1);
        } catch (Exception e) {
            Log.e(frag.TAG, "checkReadContactPermission", e);
        }
        return false;
    }

    /**
     * Acts only when the "switchdelafterdownload" preference is true; a failed read counts as
     * false and leaves the server running. Otherwise it stops the web server, unregisters the
     * service (which shuts down serverThread through onServiceUnregistered) and resets the UI on
     * the main thread.
     */
    public void terminateServer() {
        Log.d(this.TAG, "Terminate Server called");
        FragmentActivity activity = requireActivity();
        boolean auto_stop = false;
        try {
            auto_stop =
                    PreferenceManager
                            .getDefaultSharedPreferences(activity)
                            .getBoolean("switchdelafterdownload", false);
        } catch (Exception e) {}
        if (!auto_stop) return;
        if (this.webServer != null) {
            this.webServer.stop();
            this.webServer = null;
            Log.d(this.TAG, "The server stopped.");
        }
        if (this.nsdManager != null) {
            try {
                this.nsdManager.unregisterService(this.registrationListener);
            } catch (Exception e) {
                Log.e(this.TAG, "stopServiceDiscovery terr: ", e);
            }
        }
        try {
            // Called from timeoutRunnable and possibly from other threads, so all view changes are
            // posted with runOnUiThread.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) ServerFragment.this.requireActivity()).setMode(0);
                    if (ServerFragment.this.qrImageView != null) {
                        ServerFragment.this.qrImageView.setVisibility(View.INVISIBLE);
                    }
                    ServerFragment.this.setStatusColor(Color.GRAY);
                    ServerFragment.this.setStatus(ServerFragment.this.getString(R.string.stop_sharing_phone_contacts));
                }
            });
        } catch (Exception e2) {
            Log.e(this.TAG, "setUIStatus error: ", e2);
        }
    }

    @Override
    public void notifySettingChanged() {
        if (this.nsdManager != null) {
            try {
                this.nsdManager.stopServiceDiscovery(this.discoveryListener);
            } catch (Exception e) {
                Log.e(this.TAG, "stopServiceDiscoveryerr: ", e);
            }
            try {
                this.nsdManager.unregisterService(this.registrationListener);
            } catch (Exception e2) {
                Log.e(this.TAG, "unregisterService err: ", e2);
            }
        }
        try {
            if (this.webServer != null) {
                this.webServer.stop();
                this.webServer = null;
                Log.d(this.TAG, "The server stopped.");
            }
            if (this.serverThread != null) {
                this.serverThread.shutdown();
            }
            if (this.qrImageView != null) {
                this.qrImageView.setVisibility(View.INVISIBLE);
            }
            ((MainActivity) requireActivity()).setMode(0);
            setStatus(getString(R.string.click2backuppromopt));
            setStatusColor(Color.GRAY);
            if (this.pickContactCheckBox != null) {
                this.pickContactCheckBox.setEnabled(true);
            }
        } catch (Exception e3) {
            Log.e(this.TAG, "notifySettingChanged", e3);
        }
    }

    @Override
    public void onWifiNameChanged(String wifiName) {
        TextView textView = (TextView) requireActivity().findViewById(R.id.textview_first_wifi_name);
        textView.setTextColor(Color.GRAY);
        if (wifiName == null || wifiName.length() <= 0) {
            textView.setText(getString(R.string.wifinameunavailable));
            try {
                WifiManager wifiManager = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (!wifiManager.isWifiEnabled()) {
                    textView.setTextColor(Color.RED);
                    textView.setText(getString(R.string.no_wifi_available_short));
                }
            } catch (Exception e) {
                Log.e(this.TAG, "buttonServer", e);
            }
        } else {
            textView.setText(wifiName);
        }
    }

    @Override
    public void onContactsImported(int counts) {
        String pattern = getString(R.string.contactsimportedcheckcontacts);
        Object[] args = {Integer.valueOf(counts)};
        String msg = String.format(pattern, args);
        setStatus(msg);
    }

    /**
     * Callable from any thread: the text is posted to the UI thread, and failures inside the
     * posted task, such as a missing view, are silently dropped.
     */
    public void setStatus(final String str) {
        Log.d(this.TAG, "mtvStatus set to " + str);
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        TextView statusView = (TextView) ServerFragment.this.requireActivity().findViewById(R.id.textview_first_status);
                        statusView.setText(str);
                    } catch (Exception e) {}
                }
            });
        } catch (Exception e2) {
            Log.e(this.TAG, "setUIStatus error: ", e2);
        }
    }

    /**
     * Unlike setStatus, this does not catch a failure of requireActivity, so it propagates to the
     * caller.
     */
    public void setStatusColor(int color) {
        requireActivity().runOnUiThread(new SetStatusColorTask(this, color));
    }

    /**
     * The QR payload is either "userpickedcontactlist" or contactFileName, the same tokens that
     * WebServer.serve looks for in the URI. With no selected picked contacts, it toasts and
     * returns without setting qrCodeShown. Other errors are logged, yet qrCodeShown is still set
     * to true.
     */
    public void showQrCode() {
        String resultContent;
        try {
            CheckBox displayQrCodeCB = (CheckBox) requireActivity().findViewById(R.id.pickcontactcheckbox);
            int count = this.contactCount;
            if (displayQrCodeCB.isChecked()) {
                // The count is recomputed from the selected flags: 3 picked entries with 2
                // selected show 2.
                count = 0;
                if (this.pickedContacts != null) {
                    for (int i = 0; i < this.pickedContacts.size(); i++) {
                        if (this.pickedContacts.get(i).selected) {
                            count++;
                        }
                    }
                }
                if (count == 0) {
                    Toast.makeText(requireActivity(), requireActivity().getString(R.string.no_contacts_selected), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    resultContent = "userpickedcontactlist";
                }
            } else {
                resultContent = this.contactFileName;
            }
            // The bitmap is generated before the view is looked up; if the image view is missing,
            // only the status text and color change.
            Bitmap bmp = AppUtils.generateQrcodeBitmap(requireActivity(), resultContent);
            String msg = String.format(requireActivity().getResources().getString(R.string.scan_qrcode2import_contacts), Integer.valueOf(count));
            setStatus(msg);
            this.qrImageView = (ImageView) requireActivity().findViewById(R.id.imageViewQRCode);
            if (this.qrImageView != null) {
                this.qrImageView.setImageBitmap(bmp);
                this.qrImageView.setVisibility(View.VISIBLE);
            }
            setStatusColor(Color.BLUE);
            ((MainActivity) requireActivity()).setMode(4);
        } catch (Exception e) {
            Log.e("updateUIAfterReady2Export", "", e);
        }
        // Marks the server button as being in its stop state for the next press.
        qrCodeShown = true;
    }

    /**
     * Decides whether a resolved peer is another phone worth switching to. It skips the fixed
     * client name and skips its own address, stores the peer's host and port in AppUtils, probes
     * the peer with a 1500 ms TCP connect and, on success, navigates to the client screen on the
     * UI thread. The socket probe blocks the resolve callback thread for up to that timeout.
     */
    public final class ServiceResolver implements NsdManager.ResolveListener {
        public ServiceResolver() {
        }

        @Override // android.net.nsd.NsdManager.ResolveListener
        public void onResolveFailed(NsdServiceInfo serviceInfo, int i) {
            Log.d(ServerFragment.this.TAG, "Resolve failed " + i);
        }

        @Override // android.net.nsd.NsdManager.ResolveListener
        public void onServiceResolved(NsdServiceInfo info) {
            if (info == null) {
                return;
            }
            try {
                Log.d(ServerFragment.this.TAG, "onServiceResolved Succeeded. " + info);
                if (info.getServiceName().equals("ShaoContactSyncClient")) {
                    Log.d(ServerFragment.this.TAG, "Same type.");
                } else {
                    int servicePort = 0;
                    String serverAddr = null;
                    boolean serviceReachable = false;
                    try {
                        // If reading the port or host fails, the defaults stay: port 0 and a null
                        // address.
                        servicePort = info.getPort();
                        InetAddress serviceHost = info.getHost();
                        serverAddr = serviceHost.getHostAddress();
                    } catch (Exception ex) {
                    }
                    ServerFragment.this.localIp = AppUtils.getWifiIpAddress(ServerFragment.this.requireActivity());
                    Log.d(ServerFragment.this.TAG, "ip address of my phone is: " + ServerFragment.this.localIp + ", server addr: " + serverAddr);
                    // An address equal to this phone's Wi-Fi IP means the resolved service is this
                    // phone's own registration; that case, and a null localIp, fall through to the
                    // "it is myself" log.
                    if (ServerFragment.this.localIp != null && !ServerFragment.this.localIp.equals(serverAddr)) {
                        Timestamp endTime = new Timestamp(System.currentTimeMillis());
                        long usedTime = endTime.getTime() - ServerFragment.this.startTime.getTime();
                        int timeout = 1500;
                        Log.d(ServerFragment.this.TAG, "server addr = " + serverAddr + " port: " + servicePort + " , it took " + usedTime + " milliseconds.");
                        // The remote host and port are stored before the probe, so they are set
                        // even when the peer turns out to be unreachable.
                        AppUtils.remoteHost = serverAddr;
                        AppUtils.remotePort = servicePort;
                        try {
                            Socket socket = new Socket();
                            SocketAddress remoteAddr = new InetSocketAddress(serverAddr, servicePort);
                            // A connect that does not finish within 1500 ms, or that fails, leaves
                            // serviceReachable false and the peer is ignored.
                            socket.connect(remoteAddr, timeout);
                            socket.close();
                            serviceReachable = true;
                        } catch (IOException e) {
                        }
                        if (!serviceReachable) {
                            Log.e(ServerFragment.this.TAG, serverAddr + ":" + servicePort + " is unreachable, ignored.");
                            return;
                        } else {
                            // Navigation must run on the UI thread; a failure, for example if the
                            // fragment has already left the screen, is logged.
                            ServerFragment.this.requireActivity().runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    try {
                                                                                        NavHostFragment.findNavController(ServerFragment.this).navigate(R.id.action_ServerFragment_to_ClientFragment);
                                                                                    } catch (Exception e2) {
                                                                                        Log.e(ServerFragment.this.TAG, "runOnUiThread error: ", e2);
                                                                                    }
                                                                                }
                                                                            }
                            );
                            return;
                        }
                    }
                    Log.d(ServerFragment.this.TAG, "it is myself.");
                }
            } catch (Exception e3) {
                Log.e("onServiceResolved", "ERR: ", e3);
            }
        }
    }

    /**
     * Embedded NanoHTTPD server on port 8080 that returns contact text. In QR share mode, any
     * request gets the content. Otherwise an optional password is checked and the URI must contain
     * the file token or "userpickedcontactlist". Rejections get a 404 "Not found" response.
     */
    public final class WebServer extends NanoHTTPD {
        public WebServer() {
            super(8080);
            Log.d("Httpd", "The server setup on port 8080");
        }

        @Override
        public Response serve(IHTTPSession session) {
            Response.Status http_not_found = Response.Status.NOT_FOUND;
            Response.Status http_ok = Response.Status.OK;
            String uri = session.getUri();
            Map<String, List<String>> parms = session.getParameters();
            String password = null;
            String qrFlag;
            try {
                qrFlag = parms.get("useqrcode").get(0);
            } catch (Exception e) {
                Log.e("handle", "", e);
                qrFlag = null;
            }
            String content;
            // In QR share mode, the password and URI checks are skipped entirely.
            if (SettingsUtil.getShareMode(ServerFragment.this.requireActivity()).equals(ServerFragment.this.getString(R.string.entry_values_qrcode_val))) {
                content = getContent();
            } else {
                if (SettingsUtil.isPasswordEnabled(ServerFragment.this.requireActivity())) {
                    try {
                        password = parms.get("password").get(0);
                    } catch (Exception e2) {
                        Log.e("handle", "", e2);
                    }
                    Log.d(ServerFragment.this.TAG, "checking request password");
                    // The password comparison ignores case, so "Secret" matches a stored "secret".
                    // A missing or wrong password gets 404 rather than an authorisation error.
                    if (password == null || !password.equalsIgnoreCase(SettingsUtil.getPassword(ServerFragment.this.requireActivity()))) {
                        return newFixedLengthResponse(http_not_found, "", "Not found");
                    }
                }
                Log.d("incomg request uri: ", uri);
                if (uri == null) {
                    return newFixedLengthResponse(http_not_found, "", "Not found");
                }
                // Matching uses contains, so any URI that includes the token is accepted, for
                // example "/scontactsyncgendata.vcf.12345". Both accepted branches call
                // getContent, which chooses the source by the checkbox, not by the URI.
                if (ServerFragment.this.contactFileName == null || !uri.contains(ServerFragment.this.contactFileName)) {
                    if (!uri.contains("userpickedcontactlist")) {
                        return newFixedLengthResponse(http_not_found, "", "Not found");
                    }
                    content = getContent();
                } else {
                    content = getContent();
                }
            }
            Response response = newFixedLengthResponse(http_ok, "text/html", content);
            response.closeConnection(true);
            return response;
        }

        /**
         * If the picker checkbox is checked, it joins every entry in pickedContacts, each followed
         * by two line separators: type 2 entries are built into a vCard by AppUtils, and the rest
         * use their stored data. Otherwise it reads the contactFileName file and optionally
         * appends simContacts. Any error returns an empty string.
         */
        public String getContent() {
            try {
                if (ServerFragment.this.pickContactCheckBox.isChecked()) {
                    StringBuffer pickedSB = new StringBuffer();
                    for (int i = 0; i < ServerFragment.this.pickedContacts.size(); i++) {
                        ContactEntry contactItem = ServerFragment.this.pickedContacts.get(i);
                        if (contactItem.type == 2) {
                            pickedSB.append(AppUtils.buildVCard(contactItem));
                        } else {
                            pickedSB.append(contactItem.data);
                        }
                        pickedSB.append(System.lineSeparator());
                        pickedSB.append(System.lineSeparator());
                    }
                    return pickedSB.toString();
                } else {
                    String content = AppUtils.readFromFile(ServerFragment.this.requireActivity().getApplicationContext(), ServerFragment.this.contactFileName);
                    Log.d(ServerFragment.this.TAG, "qrcode scan, content sent: " + content);
                    FragmentActivity activity = ServerFragment.this.requireActivity();
                    Boolean includeSimContacts;
                    try {
                        // A failed preference read counts as false, so SIM contacts are left out.
                        includeSimContacts = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("copysimcontactsaswell", false);
                    } catch (Exception e) {
                        includeSimContacts = Boolean.FALSE;
                    }
                    if (includeSimContacts.booleanValue()) {
                        // The StringBuffer is appended through its string form after the file
                        // content.
                        content = content + ServerFragment.this.simContacts;
                    }
                    return content;
                }
            } catch (Exception e) {
                Log.e("", "getAllContactAndConverttoString", e);
            }
            return "";
        }
    }
}
