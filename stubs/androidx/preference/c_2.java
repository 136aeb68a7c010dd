// Stand-in for androidx.preference.PreferenceFragmentCompat (R8 name c_2): shows q0's screen as rows.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public abstract class c_2 extends androidx.fragment.app.Fragment {
    public f_2 q0;
    public boolean s0, t0;
    public final Handler v0 = new Handler(Looper.getMainLooper(), m -> { if (m.what == 1) bind(); return true; });
    LinearLayout list;

    /** onCreatePreferences. */
    public abstract void j0(String rootKey);

    public Context b0() { return requireContext(); }

    public Preference d(String key) { return q0.g == null ? null : q0.g.L(key); }

    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        q0 = new f_2(getActivity().getApplicationContext());
        q0.changed = this::bind;
        Bundle a = getArguments();
        j0(a == null ? null : a.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        Context c = b0();
        ScrollView s = new ScrollView(c);
        TypedArray a = c.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        s.setBackgroundColor(0xff000000 | a.getColor(0, -1));
        a.recycle();
        s.setClickable(true); // keeps taps off the fragment below
        list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        s.addView(list);
        return s;
    }

    @Override public void onViewCreated(View view, Bundle b) { t0 = true; if (s0) bind(); }

    @Override public void onDestroyView() { super.onDestroyView(); t0 = false; v0.removeMessages(1); list = null; }

    void bind() {
        if (list == null || q0.g == null) return;
        list.removeAllViews();
        for (Preference p : q0.g.children) list.addView(p.row(b0()));
    }
}
