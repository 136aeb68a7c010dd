/*
 * Serves one accepted client socket: it reads newline-delimited JSON requests until input ends and
 * answers on the same socket. Each line is tried in turn as a profile request, a download-finished
 * notice and a password check, and a missing key throws, which moves handling to the next kind.
 * Replies come from the app's settings and from the ServerFragment's contact file choice. The
 * activity and fragment fields are not set by the constructor and must be assigned before the
 * thread starts.
 */
package app.sync;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import app.settings.SettingsUtil;

import com.mellalor.synccontact.R;
import com.mellalor.synccontact.ServerFragment;

import java.io.PrintWriter;
import java.net.Socket;
import java.util.Scanner;

import org.json.JSONObject;

public final class ServerThread extends Thread {

    public Activity activity;
    public ServerFragment fragment;
    public Socket socket;
    public String logTag = "_ServerTxThread";

    public ServerThread(Socket socket) {
        this.socket = socket;
    }

    @Override public final void run() {
        Log.d(logTag, "start to serve one connection;");
        try (Scanner scanner = new Scanner(socket.getInputStream());
             PrintWriter writer = new PrintWriter(socket.getOutputStream(), true)) {
            // hasNextLine blocks until a line arrives or the client closes its side, which ends
            // the loop.
            while(scanner.hasNextLine()){
                String oneLine = scanner.nextLine();
                // a password sent by the client is kept out of the log
                Log.d(logTag, "INCOMING REQUEST: "
                        + (oneLine.contains("check4password") ? "check4password" : oneLine));
                // A line that is not valid JSON throws outside the inner try blocks, so the outer
                // catch ends the whole connection.
                JSONObject requestContent = new JSONObject(oneLine);
                try {
                    String profileRequest = (String) requestContent.get("ask4profile");
                    if (profileRequest != null && !profileRequest.isEmpty()) {
                        JSONObject reply = new JSONObject();
                        if(SettingsUtil.isPasswordEnabled(activity))
                            reply.put("password", true);

                        boolean useQrCode = SettingsUtil.getShareMode(activity).equals(
                                activity.getResources().getString(R.string.entry_values_qrcode_val));
                        if(useQrCode)
                            reply.put("qrcode", SettingsUtil.getShareMode(activity));
                        else
                            reply.put("qrcode", SettingsUtil.getShareMode(activity));

                        reply.put("version", "2");

                        // The location names the file the client fetches: a fixed name when the
                        // pick-contact box is checked, and otherwise the fragment's contact file
                        // name.
                        String fileName = fragment.pickContactCheckBox.isChecked()
                                ? "userpickedcontactlist" : fragment.contactFileName;
                        reply.put("location", fileName);
                        // With no password set, the profile reply itself marks the client
                        // authenticated, so no password exchange is needed.
                        if(!SettingsUtil.isPasswordEnabled(activity))
                            reply.put("authenticated", true);

                        writer.println( reply.toString());
                        writer.flush();
                        Log.d(logTag, "profile sent, content: " + reply.toString());
                    }
                    // a line carrying a profile request is not checked for other requests
                    continue;
                } catch (Exception e) {Log.e(logTag, "loop profileRequest: ", e);}

                try {
                    String string = (String) requestContent.get("downloadfinished");
                    if ( string != null && !string.isEmpty()) {
                        Context context = fragment.requireActivity();
                        boolean disconnect = false;
                        try {
                            disconnect = PreferenceManager.getDefaultSharedPreferences(
                                    context).getBoolean("switchdelafterdownload", false);
                        } catch (Exception ignored) {}
                        // The server stops only when the switchdelafterdownload preference is
                        // true, which is treated as false if it cannot be read. Otherwise the loop
                        // waits for more lines.
                        if (disconnect) fragment.terminateServer();
                        continue;
                    }
                } catch (Exception e) {Log.e(logTag, "download finish ERROR: ", e);}

                try {
                    String string = (String) requestContent.get("check4password");
                    JSONObject response = new JSONObject();
                    // The comparison ignores case, so abc and ABC both match a stored password
                    // abc. A missing key throws before any reply is sent.
                    if (string != null && string.equalsIgnoreCase(SettingsUtil.getPassword(activity))) {
                        response.put("authenticated", true);
                    }else{
                        response.put("authenticated", false);
                        response.put("authenticationfeedback",
                                activity.getResources().getString(R.string.wrong_password));
                    }

                    writer.println(response.toString());
                    writer.flush();
                    Log.d(logTag, "password verificaton result sent, content: " + response.toString());
                }catch (Exception exception){
                    Log.e(logTag, "loop passwordRequest: ", exception);
                }

            }//while

            scanner.close();
            writer.close();

        } catch (Exception e) { Log.e(logTag, "", e); }
    }
}
