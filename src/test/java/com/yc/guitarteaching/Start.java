/*
 * Drives the app once and records what the first screen shows. main runs this class through JUnit,
 * so Robolectric builds the app and the activity. The test waits for the first course grid to
 * fill, draws the window into a PNG file and prints every visible non-empty text.
 */
package com.yc.guitarteaching;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command's host, not a test: Robolectric plays the phone. It serves the content server
 * stand-in, starts MyApp and MainActivity, lets the first tab load, writes the screen to
 * target/screen.png and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Prints the trace of each failure. The exit code is 0 on success and 1 otherwise, so a script
     * can check it.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host.serve();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid exists only once the pager has built its first page, and it is filled only once
        // the server has answered.
        Host.waitFor(() -> activity.findViewById(R.id.rlv_one_pager) != null
                && ((RecyclerView) activity.findViewById(R.id.rlv_one_pager)).getAdapter().getItemCount() > 0);
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. NATIVE graphics mode lets the draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // find is used here only to walk the tree. The test always fails, so every view is
        // visited, in depth-first order.
        Host.find(root, v -> {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
            return false;
        });
        System.out.println("screen written to target/screen.png");
    }
}
