/*
 * Told by ProgressFragment to show the QR code once an export in a mode other than 3 finishes.
 */
package common;

public interface ServerStateListener {
    void showQrCode();
}
