/*
 * Tests the biography and about screens, which must show their title and body plainly under the
 * default font answer, or shaped in the bundled font under the custom one. It also checks that
 * CheckFontActivity finishes with RESULT_OK and returns the chosen answer as a boolean extra.
 */
package com.braritra.hr;

import static com.braritra.hr.Screens.answered;
import static com.braritra.hr.Screens.assertShaped;
import static com.braritra.hr.Screens.launchMain;
import static com.braritra.hr.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void withTheDefaultFontTheHeaderShowsTheTitle() {
        answered(true);
        MainActivity main = launchMain();
        Activity bio = open(main, R.id.btnEmamLife, BiographyActivity.class);
        assertEquals(bio.getString(R.string.title_activity_biography), text(bio, R.id.header_activity_title));
        assertEquals(bio.getString(R.string.adab), text(bio, R.id.tv_adab));
        Activity about = open(main, R.id.btnAbout, AboutActivity.class);
        assertEquals(about.getString(R.string.title_activity_about), text(about, R.id.header_activity_title));
        assertEquals(about.getString(R.string.about_content), text(about, R.id.tv_about_content));
    }

    @Test
    public void withTheCustomFontTitleAndBodyAreShaped() {
        answered(false);
        MainActivity main = launchMain();
        Activity bio = open(main, R.id.btnEmamLife, BiographyActivity.class);
        assertShaped(bio.getString(R.string.title_activity_biography), bio.findViewById(R.id.header_activity_title));
        assertShaped(bio.getString(R.string.adab), bio.findViewById(R.id.tv_adab));
        Activity about = open(main, R.id.btnAbout, AboutActivity.class);
        assertShaped(about.getString(R.string.title_activity_about), about.findViewById(R.id.header_activity_title));
        assertShaped(about.getString(R.string.about_content), about.findViewById(R.id.tv_about_content));
        // Requires that a dialog was shown during these launches and is closed by the time the
        // shaped text is checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Builds CheckFontActivity from an explicit intent and clicks one button. The screen must
     * finish with RESULT_OK. The extra is returned as an Object, so the caller's assertEquals also
     * checks that it is stored as a Boolean.
     */
    private static Object fontCheckAnswer(int button) {
        Intent request = new Intent(RuntimeEnvironment.getApplication(), CheckFontActivity.class);
        CheckFontActivity check = Robolectric.buildActivity(CheckFontActivity.class, request).setup().get();
        check.findViewById(button).performClick();
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        return shadowOf(check).getResultIntent().getExtras().get(MainActivity.DEFAULT_FONT_COMPATIBLE);
    }

    @Test
    public void theFontCheckReturnsTheChosenFont() {
        // The default font button answers true and the custom font button answers false.
        assertEquals(true, fontCheckAnswer(R.id.default_font_button));
        assertEquals(false, fontCheckAnswer(R.id.custom_font_button));
    }
}
