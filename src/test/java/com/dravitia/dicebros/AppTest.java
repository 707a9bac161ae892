/*
 * Base for the Robolectric screen tests, with static helpers to seed and read config.txt, open
 * screens, click and type into views, read toasts, and check which screen an activity launched.
 */
package com.dravitia.dicebros;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

/** Helpers shared by the screen tests: the save file, clicks and the screen each one opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * This is the same config.txt the screens delete, in the app's private files directory, so
     * tests can check it with exists().
     */
    static File config() {
        return RuntimeEnvironment.getApplication().getFileStreamPath("config.txt");
    }

    /**
     * Overwrites the whole file with one line, so a test can seed a save such as "100 0 2 1200"
     * before opening a screen.
     */
    static void save(String line) throws IOException {
        try (FileWriter w = new FileWriter(config())) {
            w.write(line);
        }
    }

    static String saved() throws IOException {
        return new String(Files.readAllBytes(config().toPath()));
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup drives the activity through create, start and resume, so its views exist and can
        // be clicked.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Checks that the activity started the given screen, then opens it from that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the recorded intent and returns null if nothing was
        // started, which makes the next line fail.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands the new screen exactly what it was sent.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Returns only the most recent toast, so each check must come right after the click that
     * raised it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
