// Stand-in for the ads SDK's MobileAdsSettingManager: initializes at once and calls the waiting listeners.
package o3;

import android.content.Context;
import java.util.ArrayList;

public final class l2_2 {
    private static final l2_2 INSTANCE = new l2_2();
    public final Object a = new Object(), e = new Object(), g = new Object();
    public final ArrayList<m3.b_2> b = new ArrayList<>();
    public boolean c, d;
    public j2_2 f;

    public static l2_2 b() { return INSTANCE; }

    public void a() {}

    public void e(Context context) { f = new j2_2(); }

    public void d(Context context) {
        synchronized (a) { c = false; d = true; }
        for (m3.b_2 listener : b) listener.a();
        b.clear();
    }
}
