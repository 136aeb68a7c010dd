/*
 * Holds the two buttons of fragment_first for ServerFragment, as final fields set once by the
 * constructor.
 */
package com.mellalor.synccontact.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** The views of fragment_first that ServerFragment binds. */
public final class FragmentFirstBinding {
    public final Button buttonFirst;
    public final MaterialButton buttonServer;

    public FragmentFirstBinding(ConstraintLayout root, Button buttonFirst, MaterialButton buttonServer) {
        this.buttonFirst = buttonFirst;
        this.buttonServer = buttonServer;
    }
}
