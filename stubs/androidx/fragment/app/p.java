// Stand-in for androidx's Fragment (R8 name p), on the framework's android.app.Fragment; a fragment
// added without a container shows as a dialog.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class p extends android.app.DialogFragment {
    public boolean V;
    private final List<o_2> launchers = new ArrayList<>();

    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void U(View view, Bundle savedInstanceState) {
    }

    public void L() {
    }

    public void Q() {
    }

    public final v_2 m() {
        return (v_2) getActivity();
    }

    public final Resources x() {
        return getResources();
    }

    public final String y(int id) {
        return getString(id);
    }

    public final o_2 Y(Object contract, androidx.activity.result.b_2 callback) {
        o_2 launcher = new o_2(this, callback, launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return J(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        U(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Q();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < launchers.size()) {
            launchers.get(requestCode).callback.a(new androidx.activity.result.a_2(resultCode, data));
        }
    }
}
