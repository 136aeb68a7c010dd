// Stand-in for the ads SDK's logger.
package o4;

import android.util.Log;

public final class n80 {
    public static void b(String msg) { Log.d("Ads", msg); }
    public static void h(String msg, Throwable t) { Log.w("Ads", msg, t); }
}
