/*
 * Callback for a single completion notice that takes no arguments.
 */
package app.sync;

public interface WifiStateListener {
    void onComplete();
}
