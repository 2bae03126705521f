package com.yc.guitarteaching;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import contentserver.ContentServer;

/** The host's part shared by the start command and the tests: the servers, the main looper, the screen. */
public class Host {
    /** Starts the content server stand-in once, points the app's Url setting at it, and lets lessons play. */
    public static void serve() throws Exception {
        // The property is set once per JVM, so every later test reuses the first server and its
        // address.
        if (System.getProperty("guitarteaching.api") == null) {
            ContentServer server = new ContentServer(new File("stubs/server/contentserver/content.tsv"), 0);
            System.setProperty("guitarteaching.api", server.base());
        }
        // the device's decoder: every lesson url plays a minute of media
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Runs the main looper until done holds, as a phone would while the network answers. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 15 s. Idling runs posted callbacks, and the 10 ms sleep lets network
        // threads answer between checks.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The first view under view that passes test, or null. */
    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        // Depth first with children in order; a view that is not a ViewGroup is a leaf.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The first TextView whose whole text equals text, or null.
     */
    public static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }
}
