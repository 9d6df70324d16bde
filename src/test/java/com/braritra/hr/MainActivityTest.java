/*
 * Robolectric tests of MainActivity's first and later launches. They cover the first-run font
 * dialog, the copying of data.db and the map tile cache to external storage, the saved font answer
 * and how it shapes the menu labels, and the screen each menu button starts. answerFirstLaunch
 * drives the font dialog and waits for the dialog that follows it to close before any test checks
 * files. The other tests skip the dialog by saving an answer through Screens.answered.
 */
package com.braritra.hr;

import static com.braritra.hr.Screens.answered;
import static com.braritra.hr.Screens.assertShaped;
import static com.braritra.hr.Screens.launchMain;
import static com.braritra.hr.Screens.open;
import static com.braritra.hr.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The directory on external storage where data.db and the map cache are expected to appear.
     */
    private final File appDir = new File(Environment.getExternalStorageDirectory(), MainActivity.DB_PATH);
    private final File cache = new File(appDir, "cache/data");

    /**
     * Requires that no font answer is saved, so the launch shows the font dialog. The clicked
     * button must close that dialog. The dialog read next is the latest one opened after the
     * click, and waiting for it to close lets the background copy finish.
     */
    private MainActivity answerFirstLaunch(int button) throws Exception {
        MainActivity main = launchMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        return main;
    }

    /**
     * The same preferences file that Screens.answered writes and that MainActivity reads the font
     * answer from.
     */
    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(MainActivity.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void firstLaunchCopiesDataAndSavesTheDefaultFont() throws Exception {
        MainActivity main = answerFirstLaunch(R.id.default_font_button);

        try (InputStream asset = main.getAssets().open("data.db")) {
            // The copy must match the asset byte for byte, so a truncated or altered copy fails.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(appDir, "data.db").toPath()));
        }
        assertEquals(new File(appDir, "data.db").getPath(), MainActivity.DB_FILE);
        assertTrue(preferences(main).getBoolean(MainActivity.CHECK_FONT_COMPATIBILITY, false));
        assertTrue(preferences(main).getBoolean(MainActivity.DEFAULT_FONT_COMPATIBLE, false));
        assertTrue(MainActivity.IS_DEFAULT_FONT_COMPATIBLE);
        assertTrue(new File(cache, "conf.xml").isFile());
        assertTrue(new File(cache, "_alllayers/L00/R00000000/C00000000.png").isFile());
        // Only conf.xml and the tile tree are expected in the cache, and no layers entry may be
        // created beside them.
        assertFalse(new File(cache, "layers").exists());
        assertEquals(main.getString(R.string.map_label), ((Button) main.findViewById(R.id.btnMap)).getText().toString());
        // This is the value SystemUiHider.hide sets when its flags include FLAG_HIDE_NAVIGATION,
        // so both bars are hidden on the main screen.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                main.findViewById(R.id.fullscreen_content).getSystemUiVisibility());
    }

    @Test
    public void customFontAnswerShapesTheMenuAndIsKeptOnTheNextLaunch() throws Exception {
        MainActivity main = answerFirstLaunch(R.id.custom_font_button);

        assertTrue(preferences(main).getBoolean(MainActivity.CHECK_FONT_COMPATIBILITY, false));
        assertFalse(preferences(main).getBoolean(MainActivity.DEFAULT_FONT_COMPATIBLE, true));
        assertTrue(new File(cache, "_alllayers/L00/R00000000/C00000000.png").isFile());
        // buttons and labels are parallel arrays: index i pairs each menu button with the string
        // it must show, shaped.
        int[] buttons = {R.id.btnMap, R.id.btnEmamLife, R.id.btnLoc, R.id.btnAbout, R.id.btnDoa};
        int[] labels = {R.string.map_label, R.string.emam_life, R.string.location_label, R.string.about_label, R.string.doa_label};
        for (int i = 0; i < buttons.length; i++) {
            assertShaped(main.getString(labels[i]), main.findViewById(buttons[i]));
        }
        assertShaped(main.getString(R.string.app_name), main.findViewById(R.id.header_activity_title));

        // The static is forced to the opposite value, so the assertion after the relaunch proves
        // the value was read again from the saved preferences and was not left over from before.
        MainActivity.IS_DEFAULT_FONT_COMPATIBLE = true;
        ShadowDialog.reset();
        MainActivity again = launchMain();
        // Resetting first means null can only show that the second launch opened no dialog,
        // because the saved answer suppresses it.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(MainActivity.IS_DEFAULT_FONT_COMPATIBLE);
        assertShaped(main.getString(R.string.map_label), again.findViewById(R.id.btnMap));
    }

    @Test
    public void aMapCopyCutShortIsMadeOnTheNextLaunch() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the app is closed before the copy runs
        launchMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.default_font_button).performClick();
        // The normal executor is restored and the old dialogs are forgotten. answerFirstLaunch
        // then requires the second launch to show the font dialog again and to finish the copy.
        ShadowPausedAsyncTask.reset();
        ShadowDialog.reset();

        answerFirstLaunch(R.id.default_font_button);
        assertTrue(new File(cache, "_alllayers/L00/R00000000/C00000000.png").isFile());
    }

    @Test
    public void anExistingDatabaseIsLeftAsItIs() throws Exception {
        // mkdirs returns true only when it creates the directory, so this test requires that the
        // app directory does not exist beforehand.
        assertTrue(appDir.mkdirs());
        File db = new File(appDir, "data.db");
        Files.write(db.toPath(), new byte[] {1, 2, 3});
        answered(true);
        launchMain();
        // The three bytes written above must survive the launch, so an existing data.db is not
        // replaced by the asset.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(db.toPath()));
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        answered(true);
        MainActivity main = launchMain();
        // Saving the answer true makes the launch set the static flag to true.
        assertTrue(MainActivity.IS_DEFAULT_FONT_COMPATIBLE);
        // open also checks that each click starts exactly the named activity class. The map screen
        // is further checked for its plain header title.
        assertEquals(main.getString(R.string.title_activity_map),
                ((TextView) open(main, R.id.btnMap, MapActivity.class).findViewById(R.id.header_activity_title)).getText().toString());
        open(main, R.id.btnEmamLife, BiographyActivity.class);
        open(main, R.id.btnLoc, TelsActivity.class);
        open(main, R.id.btnAbout, AboutActivity.class);
    }
}
