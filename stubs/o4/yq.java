// Stand-in for the ads SDK's flag definitions and store; a flag reads its default value.
package o4;

import android.content.Context;

public final class yq {
    public static final Boolean S7 = false;
    public static void c(Context context) {}
    public Object a(Object flag) { return flag; }
}
