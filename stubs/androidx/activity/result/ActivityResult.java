// Stand-in for androidx's ActivityResult: mResultCode the result code, mData the data.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int mResultCode;
    public final Intent mData;

    public ActivityResult(int resultCode, Intent data) {
        mResultCode = resultCode;
        mData = data;
    }
}
