/*
 * Listens on the fragment's port and starts a ServerThread for each accepted socket, passing on
 * the activity and fragment fields, which must be set before start. shutdown interrupts the thread
 * and closes the socket. This makes a blocked accept throw, and the loop ends in the IOException
 * handler.
 */
package common;

import android.app.Activity;
import android.util.Log;

import app.sync.ServerThread;

import com.mellalor.synccontact.ServerFragment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/**
 * The profile server: hands each connection on the fragment's port to a ServerThread.
 */
public final class ContactServerThread extends Thread {
    public Activity activity;
    public ServerFragment fragment;
    /**
     * volatile so that shutdown, called on another thread, sees the socket that run stored.
     */
    public volatile ServerSocket serverSocket;

    @Override
    public void run() {
        try (ServerSocket socket = new ServerSocket()) {
            serverSocket = socket;
            // Lets the port be bound again soon after an earlier socket on it was closed.
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(fragment.port));
            // The interrupt flag alone does not wake a blocked accept; closing the socket does.
            while (!isInterrupted()) {
                ServerThread serverThread = new ServerThread(socket.accept());
                serverThread.activity = activity;
                serverThread.fragment = fragment;
                serverThread.start();
            }
        } catch (IOException e) {
            Log.d(fragment.TAG, "profile server closed: " + e.getMessage());
        }
    }

    public void shutdown() {
        interrupt();
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.e(fragment.TAG, "shutdown", e);
        }
    }
}
