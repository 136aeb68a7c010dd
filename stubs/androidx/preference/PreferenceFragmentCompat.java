// Stand-in for androidx.preference.PreferenceFragmentCompat: shows mPreferenceManager's screen as rows.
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

public abstract class PreferenceFragmentCompat extends androidx.fragment.app.Fragment {
    public PreferenceManager mPreferenceManager;
    public boolean mHavePrefs, mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), m -> { if (m.what == 1) bind(); return true; });
    LinearLayout list;

    public abstract void onCreatePreferences(String rootKey);

    public Preference findPreference(String key) { return mPreferenceManager.mPreferenceScreen == null ? null : mPreferenceManager.mPreferenceScreen.findPreference(key); }

    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        mPreferenceManager = new PreferenceManager(getActivity().getApplicationContext());
        mPreferenceManager.changed = this::bind;
        Bundle a = getArguments();
        onCreatePreferences(a == null ? null : a.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    /**
     * A ScrollView of plain rows takes the place of androidx's RecyclerView list.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        Context c = requireContext();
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

    @Override public void onViewCreated(View view, Bundle b) { mInitDone = true; if (mHavePrefs) bind(); }

    @Override public void onDestroyView() { super.onDestroyView(); mInitDone = false; mHandler.removeMessages(1); list = null; }

    void bind() {
        if (list == null || mPreferenceManager.mPreferenceScreen == null) return;
        list.removeAllViews();
        // Only the screen's direct children get rows; nested groups are not expanded into their
        // members, unlike androidx.
        for (Preference p : mPreferenceManager.mPreferenceScreen.children) list.addView(p.row(requireContext()));
    }
}
