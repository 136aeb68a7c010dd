// Stand-in for androidx's DialogFragment: A0 the dialog, v0 cancelable.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class m_2 extends p {
    public Dialog A0;
    public boolean v0 = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        A0 = getDialog();
        super.onViewCreated(view, savedInstanceState);
        setCancelable(v0);
    }
}
