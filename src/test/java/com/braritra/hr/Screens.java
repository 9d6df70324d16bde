package com.braritra.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.braritra.hr.util.Farsi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.function.BooleanSupplier;

/** Helpers shared by the screen tests: launching as the user does and reading what is shown. */
final class Screens {
    private Screens() {
    }

    /** Saves the font answer as the first-run dialog does, so MainActivity shows no dialog. */
    static void answered(boolean defaultFont) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(MainActivity.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(MainActivity.CHECK_FONT_COMPATIBILITY, true)
                .putBoolean(MainActivity.DEFAULT_FONT_COMPATIBLE, defaultFont).commit();
    }

    static MainActivity launchMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a view on a screen and builds the screen that it started. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return start(from, screen);
    }

    static <T extends Activity> T start(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets background work and the main looper run until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    static String row(ListView list, int position) {
        TextView tv = (TextView) list.getAdapter().getView(position, null, list);
        return tv.getText().toString();
    }

    /** The view shows text shaped by Farsi.Convert in the bundled font. */
    static void assertShaped(String text, TextView view) {
        assertEquals(Farsi.Convert(text), view.getText().toString());
        ShadowLegacyTypeface typeface = Shadow.extract(view.getTypeface());
        assertTrue(typeface.getFontDescription().getFamilyName().endsWith(MainActivity.FONT_NAME));
    }
}
