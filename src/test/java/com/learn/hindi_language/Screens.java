/*
 * Every screen is built through open, which records its ActivityController in the static opened
 * list; destroyScreens tears these down newest first after each test, and back removes one early.
 * next takes the intent the app started last from Robolectric's application shadow, so every
 * launch or tap that starts a screen is followed by next to get it. idle runs pending main looper
 * tasks after each open and tap, while timed work is moved on by the tests with
 * ShadowLooper.idleMainLooper. The speech helpers read ShadowTextToSpeech's last engine.
 */
package com.learn.hindi_language;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app as its user does: from the launcher activity of the manifest, one tap and one
 * started screen at a time. The tests extend it, so that the screens a test opened are destroyed
 * after it: AppCompat would otherwise apply a later test's night mode to them.
 */
abstract class Screens {
    /**
     * The list is static, so it is shared by all tests and emptied after each one.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Going backwards destroys the most recently opened screen first.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** Launches the manifest's launcher activity and returns the screen it opens after 2 s. */
    static MainCategoryActivity home() {
        launch();
        // The 2 s advance lets the splash start home, which next then opens.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return next();
    }

    static SplashActivity launch() {
        // The launcher intent is resolved from the manifest, so the test starts where a user does.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    /** Opens the screen that the app started last. */
    static <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each started intent is taken only once, so two next calls need two starts.
        assertNotNull("no screen was started", intent);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class is read from the intent's component, so only intents naming a class can be
            // opened.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through creation to the resumed state.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps view once more: the speech engine of the tap before must be shut down by it. */
    static void tapAgain(View view) {
        // The engine is read before the tap, because the tap makes a new one.
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        tap(view);
        assertTrue(shadowOf(before).isShutdown());
    }

    /** Presses back on screen, and the host destroys it as it does a finished screen. */
    static void back(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                screen.onBackPressed();
                // The screen is removed from opened so that destroyScreens does not destroy it a
                // second time.
                controller.pause().stop().destroy();
                // The loop returns right after the removal, so iteration never continues over the
                // changed list.
                opened.remove(controller);
                idle();
                return;
            }
        }
        throw new AssertionError("not open");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Rows exist only after a measure and layout; 1000 by 5000 pixels leaves room for the
        // scrolled position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the last speech engine start, and returns what it said. */
    static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Success is reported to the engine's init listener by hand, so speech that waits for it
        // is recorded.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    /** The language that the last speech engine was set to speak. */
    static Locale language() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage();
    }
}
