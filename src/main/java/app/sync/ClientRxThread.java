/*
 * Connects to a server over a TCP socket on a worker thread and makes one exchange of
 * newline-delimited JSON, chosen by the mode given to the constructor: a profile request, a
 * password check or a download-finished notice. Each request is a one-key JSON object written as a
 * line, and each reply is one line parsed into a JSONObject. Results and status text reach the
 * ClientFragment through runOnUiThread. The socket, reader and writer are opened in run before any
 * exchange method uses them.
 */
package app.sync;

import android.app.Activity;
import android.util.Log;

import com.mellalor.synccontact.ClientFragment;
import com.mellalor.synccontact.MainActivity;
import com.mellalor.synccontact.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.Socket;

import org.json.JSONObject;

public final class ClientRxThread extends Thread {
    public Activity activity;
    public String host;
    public int port;
    public ClientFragment fragment;
    public String logTag = "_ClientRxThread";
    public int mode;

    public Socket socket = null;
    public BufferedReader reader = null;
    public PrintWriter writer = null;

    //mode:1 =>profile; 2=>password; 3=>download finished
    public ClientRxThread(String host, Activity activity, ClientFragment fragment, int mode) {
        this.host = host;
        this.port = 8099;
        this.activity = activity;
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * A missing authenticated field counts as false. A null line means the server closed the
     * stream, and then the fragment is not called.
     */
    public final void requestProfile(){
        try {
            Log.d(logTag, "requestProfile");
            sendRequest("ask4profile", "1");
            String line = reader.readLine();
            if(line != null){
                Log.d(logTag, "ONELINE RECEIVED: " + line);
                JSONObject receivedMap = new JSONObject(line);
                boolean authentication = false;
                try{
                    authentication = receivedMap.getBoolean("authenticated");
                }catch (Exception e){ }
                fragment.handleProfile(receivedMap, authentication);
            }
        }catch (Exception e){
            Log.e(logTag, "requestProfile ERROR: ", e);
        }
    }

    /**
     * Errors are only logged, so callers go on to read a reply even when the send failed.
     */
    public final void sendRequest(String key, String text) {
        try {
            JSONObject toServer = new JSONObject();
            toServer.put(key, text);
            writer.println( toServer.toString());
            writer.flush();
            // the password is kept out of the log
            Log.d(logTag, "sendRequest: " + ("check4password".equals(key) ? key : toServer.toString()));
        } catch (Exception e) {  Log.e(logTag, "sendRequest err: ", e); }
    }

    /**
     * On success the reply is handed on as a profile. On failure, any non-empty feedback is shown
     * as a toast, and the password screen is reopened with that feedback, which may be null.
     */
    public final void handleAuthResponse(){
        JSONObject receivedMap;
        try{
            Log.d(logTag, "requestAuth");
            sendRequest("check4password", fragment.password);
            String line = reader.readLine();
            if(line == null)
                return;
            Log.d(logTag, "ONELINE RECEIVED: " + line);
            receivedMap = new JSONObject(line);
        }catch (Exception e){ Log.e(logTag, "requestAuth ERROR: ", e); return; }

        try {
            String feedback = null;
            // getBoolean throws if the field is absent, which lands in the outer catch so that
            // neither handler runs.
            boolean authentication = receivedMap.getBoolean("authenticated");
            if(authentication){
                fragment.handleProfile(receivedMap, authentication);
            }else {
                try{
                    feedback = receivedMap.getString("authenticationfeedback");
                }catch (Exception e){}

                if (feedback != null && !feedback.isEmpty()) {
                    try {
                        activity.runOnUiThread(new ShowToastRunnable(this, feedback));
                    }catch (Exception exception){
                        Log.e(logTag, "displayToolstip error: ", exception);
                    }

                    Log.d(logTag, feedback);
                }

                fragment.openPasswordActivity(feedback);
            }
        }catch (Exception e){ Log.e(logTag, "Toast ERR: ", e); }
    }

    /**
     * A ConnectException shows the unreachable toast, and any other connection failure exits after
     * logging. An unknown mode sends nothing.
     */
    @Override public final void run() {
        try {
            showStatus(activity.getResources().getString(R.string.connecting_to_server));
            socket = new Socket(host, port);
            Log.d(logTag, "served connected " + host + ", port: " + port);
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            writer = new PrintWriter(socket.getOutputStream(), true);
        } catch (ConnectException exception) { Log.e(logTag, "ClientRxThread err exiting ", exception);
            activity.runOnUiThread(new UnreachableToastRunnable((MainActivity) activity));
            return;
        } catch (Exception exception) { Log.e(logTag, "ClientRxThread contructor: ", exception);
            return;
        }


        try {
            // Thread.interrupted clears the flag as it checks it, so an interrupt that arrives
            // before this point skips the exchange.
            if(!Thread.interrupted()){
                showStatus(activity.getResources().getString(R.string.connectted_to_server));
                Log.d(logTag, "loop " + ClientRxMode.name(mode));

                if(mode == 1)
                    requestProfile();
                else if(mode == 2)
                    handleAuthResponse();
                else if(mode == 3){
                    Log.d(logTag, "downloadcfinish");
                    sendRequest("downloadfinished", "1");
                    showStatus(activity.getResources().getString(R.string.disconnect_server));
                    fragment.showImportDone();
                }
            }

            Log.d(logTag, "after ClientRxThread run.");
        } catch (Exception exception) {
            Log.e("Client", "received file error: ", exception); }
        finally{
            Log.d(logTag, "finally ClientRxThread .");
            try {
                // This finally block is reached only after the first try block assigned all three,
                // so the reader and writer are not null here.
                if (socket != null){
                    reader.close();
                    writer.close();
                    socket.close();
                }
            } catch (IOException e) {
                Log.e(logTag, "finally error: ", e);
            }
        }
    }

    /**
     * The fragment is checked for null when the posted task runs, not when it is queued.
     */
    public final void showStatus(final String status){
        try {
            activity.runOnUiThread(new Runnable(){
                @Override
                public final void run() {
                    if(fragment != null)
                        fragment.setStatus(status);
                }
            });
        }catch (Exception exception){
            Log.e(logTag, "setUIStatus error: ", exception);
        }
        Log.d(logTag, status);
    }
}
