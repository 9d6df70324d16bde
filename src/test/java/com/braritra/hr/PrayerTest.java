/*
 * Tests the prayer menu. The Doa button opens a dialog that lists four prayers. Picking the third
 * closes the dialog and starts PrayerActivity with that prayer's text resource id. The text and
 * header are checked as plain under the default font, and as shaped in the bundled font under the
 * custom one. pickThirdPrayer performs the shared steps from the menu click to the started screen.
 */
package com.braritra.hr;

import static com.braritra.hr.Screens.answered;
import static com.braritra.hr.Screens.assertShaped;
import static com.braritra.hr.Screens.launchMain;
import static com.braritra.hr.Screens.row;
import static com.braritra.hr.Screens.start;
import static com.braritra.hr.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrayerTest {
    /**
     * The list rows must appear in this order, since row i is compared with NAMES[i].
     */
    private static final int[] NAMES = {R.string.p_ziarat_name, R.string.p_amin_name, R.string.p_ashora_name, R.string.p_tavasol_name};

    private PrayerActivity pickThirdPrayer(MainActivity main) {
        main.findViewById(R.id.btnDoa).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lst_prayers);
        assertEquals(NAMES.length, list.getCount());
        for (int i = 0; i < NAMES.length; i++) {
            // With the default font each row holds the plain name. Otherwise the row must hold the
            // shaped name in the bundled typeface.
            if (MainActivity.IS_DEFAULT_FONT_COMPATIBLE) assertEquals(main.getString(NAMES[i]), row(list, i));
            else assertShaped(main.getString(NAMES[i]), (TextView) list.getAdapter().getView(i, null, list));
        }
        // Position 2 is the third prayer. Its intent must carry p_ashora_detail under
        // SELECTED_PRAYER; 0 is the fallback if the extra is missing.
        shadowOf(list).performItemClick(2);
        assertFalse(dialog.isShowing());
        PrayerActivity prayer = start(main, PrayerActivity.class);
        assertEquals(R.string.p_ashora_detail, prayer.getIntent().getIntExtra(MainActivity.SELECTED_PRAYER, 0));
        return prayer;
    }

    @Test
    public void theMenuListsThePrayersAndOpensTheThird() {
        answered(true);
        PrayerActivity prayer = pickThirdPrayer(launchMain());
        assertEquals(prayer.getString(R.string.p_ashora_detail),
                ((TextView) prayer.findViewById(R.id.tv_prayer_details)).getText().toString());
    }

    @Test
    public void withTheCustomFontTheTextArrivesShapedInTheBackground() throws Exception {
        answered(false);
        PrayerActivity prayer = pickThirdPrayer(launchMain());
        TextView text = prayer.findViewById(R.id.tv_prayer_details);
        // The latest dialog after the screen starts is watched. The wait ends once the text view
        // has content and that dialog is closed, so the background shaping has finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> text.length() > 0 && !progress.isShowing());
        assertShaped(prayer.getString(R.string.p_ashora_detail), text);
        assertShaped(prayer.getString(R.string.title_activity_prayer), prayer.findViewById(R.id.header_activity_title));
    }
}
