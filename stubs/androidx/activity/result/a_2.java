// Stand-in for androidx's ActivityResult: s the result code, t the data.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int s;
    public final Intent t;

    public a_2(int resultCode, Intent data) {
        s = resultCode;
        t = data;
    }
}
