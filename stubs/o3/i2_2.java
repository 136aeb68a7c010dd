// Stand-in for the ads SDK's off-thread initialization task.
package o3;

import android.content.Context;

public final class i2_2 implements Runnable {
    private final l2_2 m; private final Context c;
    public i2_2(l2_2 m, Context c, m3.b_2 listener) { this.m = m; this.c = c; }
    public void run() { m.d(c); }
}
