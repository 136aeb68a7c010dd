// Stand-in for androidx's DialogFragment: mDialog the dialog, mCancelable applied when it starts.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public Dialog mDialog;
    public boolean mCancelable = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog = super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        setCancelable(mCancelable);
        super.onStart();
    }
}
