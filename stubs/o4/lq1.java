// Stand-in for the ads SDK's remote request: answers at once with an empty result.
package o4;

import android.content.Context;
import java.util.concurrent.LinkedBlockingQueue;

public final class lq1 {
    public final LinkedBlockingQueue<or1> d = new LinkedBlockingQueue<>();
    public final long g = System.currentTimeMillis();

    public lq1(Context context, int i, String first, String second, hq1 info) { d.add(new or1()); }

    public void b(int code, long startMillis, Exception e) {}
}
