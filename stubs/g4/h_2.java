// Stand-in for Play services' GmsLogger.
package g4;

import android.util.Log;

public final class h_2 {
    public boolean a(int level) { return Log.isLoggable("MobileVisionBase", level); }
    public String b(String msg) { return msg; }
}
