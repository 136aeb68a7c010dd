/*
 * Starts MainActivity with permissions granted through TestHost and prints its title. It then
 * prints every visible, non-empty text found by walking the decor view depth first. Finally it
 * draws the whole window into a bitmap and saves it as target/screen.png. NATIVE graphics mode
 * lets Robolectric draw real pixels into that bitmap.
 */
package com.mellalor.synccontact;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): MainActivity in Robolectric through onResume; prints the texts on
 * screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = TestHost.start(true).get();
        View root = activity.getWindow().getDecorView();
        System.out.println("title: " + activity.getTitle());
        print(root);
        // The bitmap takes the decor view's laid-out size, so the window must already be measured
        // and laid out; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream creates no parent directories, so this fails when the target folder
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    static void print(View view) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so hidden
        // texts are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
