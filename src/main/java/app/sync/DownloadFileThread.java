/*
 * Downloads a file over HTTP from a host on port 8080 through a helper, then handles the system's
 * download-complete broadcast. run registers the inner receiver, builds the URL with either a
 * password or a QR-code flag as its query, and stores the returned download id. The receiver
 * ignores other ids, checks the status and reads the file line by line. It passes the text to the
 * broadcast's context, which must implement ContentCallback.
 */
package app.sync;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class DownloadFileThread extends Thread {
    public String host;
    public Activity activity;
    public String path;
    public String localPath;
    public boolean usePassword;
    public String password;
    public long downloadId;
    public String logTag = "_ClientDownloadFileThread";
    public DownloadCompleteReceiver receiver = null;

    public DownloadFileThread(
            String host, Activity activity, String path, boolean usePassword, String password) {
        this.host = host;
        this.activity = activity;
        this.path = path;
        this.usePassword = usePassword;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            receiver = new DownloadCompleteReceiver();
            // The receiver is registered before the download is queued, so a completion broadcast
            // for it has a listener.
            activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            Log.d(logTag, "addr: " + host);
            String url0 = "http://" + host + ":8080/" + path;
            StringBuffer urlBuffer = new StringBuffer(url0);
            // Example: with usePassword true and password abc the query is ?password=abc, and
            // otherwise it is ?useqrcode=1.
            String passPart = usePassword ? "password=" + password : "useqrcode=1";
            urlBuffer.append("?" + passPart);
            // the query may hold the password, so only the address is logged
            Log.d(logTag, "url: " + url0);

            Context c = activity.getApplicationContext();
            File cacheDir = c.getCacheDir();
            String name = "scontactsynctemp.vcf";
            // Each download targets the same fixed file name in the app's cache directory.
            localPath = cacheDir + File.separator + name;
            downloadId = AppUtils.downloadFile(activity, urlBuffer.toString(), localPath);

        } catch (Exception exception) {
            Log.e(logTag, "ClientDownloadFileThread err: ", exception);
        }
    }

    public final class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override public final void onReceive(Context context, Intent intent) {
            if(DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // DOWNLOAD_COMPLETE is sent for every finished download, so only the id stored by
                // run is handled, and -1 stands in when the extra is missing.
                if (downloadId != DownloadFileThread.this.downloadId) return;

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                try (Cursor c = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(query)) {
                    // The query filters by one id, so only the first row is read, and an empty
                    // cursor leads to nothing being done.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            String uriString = c.getString(
                                    c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            String sizeString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            // An empty local URI or a total size of zero ends handling without
                            // calling the callback, and a size that is not a number throws into
                            // the outer catch.
                            if(uriString == null || uriString.isEmpty()) {
                                return;
                            }
                            int size = new Integer(sizeString).intValue();
                            if(size == 0) {
                                return;
                            }
                            Uri uri = Uri.parse(uriString);
                            try (InputStream inputStream =
                                        context.getContentResolver().openInputStream(uri);
                                BufferedReader bufferedReader =
                                        new BufferedReader( new InputStreamReader(inputStream))) {
                                String aline;
                                StringBuilder stringBuilder = new StringBuilder();
                                // readLine strips line endings, so a newline is appended to each
                                // line, and the text always ends with a newline.
                                while ((aline = bufferedReader.readLine()) != null) {
                                    stringBuilder.append(aline);
                                    stringBuilder.append('\n');
                                }
                                ((ContentCallback)context).onContent(stringBuilder);
                            }catch (Exception exeption){
                                Log.e(logTag, "DOWNLOAD ERR: ", exeption);
                            }

                            Log.d(logTag, "Download RESULT: " + uriString + ", " + sizeString + " bytes downlaoded.");
                        }
                        else {
                            // For any status other than successful, the reason column is logged as
                            // the error code.
                            int errorCode = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                            Log.d(logTag, "Download RESULT: " + errorCode);
                        }
                    }

                } catch (Exception exception) { Log.e(logTag, "", exception); }
            }

        }
    }

}
