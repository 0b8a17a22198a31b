/*
 * Runs the app as a visible start: it prints the backend URL, launches the main activity through
 * LaunchTest, and taps agree in the privacy dialog. It then waits until the home tab lists data,
 * renders the window's decor view into a bitmap saved as a PNG, and prints every text shown on
 * screen. Native graphics mode makes the draw produce real pixels instead of an empty bitmap. The
 * waiting step uses Backend.idleUntil, so the capture happens only after the home data has
 * arrived.
 */
package com.welrinor.shenlun;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrinor.shenlun.ui.activity.MainActivity;
import com.welrinor.shenlun.ui.dialog.PrivacyPolicyDialog;
import com.welrinor.shenlun.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the replacement backend, launches the launcher activity as the
 * Android host would, agrees to the privacy dialog, waits for the home tab's data, writes
 * target/main-screen.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Backend.get().baseUrl());
        MainActivity main = LaunchTest.launch();
        // The consent dialog is looked up the same way as a tab fragment. Clicking its bound agree
        // button lets the home content load.
        PrivacyPolicyDialog consent = LaunchTest.tab(main, PrivacyPolicyDialog.class);
        consent.getMBinding().agreeTv.performClick();
        Backend.idleUntil(() -> LaunchTest.listItems(LaunchTest.tab(main, HomeFragment.class).requireView()) > 0);

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap rejects a zero width or
        // height, so the window must already have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen: " + main.getClass().getName() + " -> " + png.getAbsolutePath());
        System.out.println("texts: " + String.join(" | ", texts));
    }

    /**
     * Visits views depth-first in child order. A view that is not shown is skipped together with
     * its whole subtree, and empty texts are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
