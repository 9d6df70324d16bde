/*
 * Tests the emergency telephone screen. Its three names appear in order. A tap on an entry with a
 * single number opens the dialer at once. An entry with two numbers first shows a chooser dialog
 * and dials only the number picked. With the custom font, the row names and the header are checked
 * as shaped.
 */
package com.braritra.hr;

import static com.braritra.hr.Screens.answered;
import static com.braritra.hr.Screens.assertShaped;
import static com.braritra.hr.Screens.launchMain;
import static com.braritra.hr.Screens.open;
import static com.braritra.hr.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TelsActivityTest {
    private static final String[] NAMES = {"آتش‌نشانی", "اورژانس", "پلیس"};

    /**
     * Takes the next started intent off the queue. ACTION_DIAL with a tel: URI opens the dialer
     * showing the number rather than placing the call.
     */
    private void assertDialed(TelsActivity tels, String number) {
        Intent dial = shadowOf(tels).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void namesInOrderAndATapDialsTheChosenNumber() {
        answered(true);
        TelsActivity tels = open(launchMain(), R.id.btnLoc, TelsActivity.class);
        ListView list = tels.findViewById(R.id.ls_tels);
        assertEquals(NAMES.length, list.getCount());
        for (int i = 0; i < NAMES.length; i++) assertEquals(NAMES[i], row(list, i));

        shadowOf(list).performItemClick(0);
        // Row 0 has a single number, so no dialog appears and 125 is dialed directly.
        assertNull(ShadowDialog.getLatestDialog());
        assertDialed(tels, "125");

        shadowOf(list).performItemClick(2);
        // Row 2 offers two numbers, 110 then 197, in a list dialog.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView numbers = chooser.getListView();
        assertEquals("110", numbers.getAdapter().getItem(0).toString());
        assertEquals("197", numbers.getAdapter().getItem(1).toString());
        // A null here shows that nothing was started before a number was chosen. Choosing index 1
        // then dials 197.
        assertNull(shadowOf(tels).getNextStartedActivity());
        shadowOf(numbers).performItemClick(1);
        assertDialed(tels, "197");
    }

    @Test
    public void withTheCustomFontTheNamesAreShaped() {
        answered(false);
        TelsActivity tels = open(launchMain(), R.id.btnLoc, TelsActivity.class);
        ListView list = tels.findViewById(R.id.ls_tels);
        assertShaped(NAMES[2], (TextView) list.getAdapter().getView(2, null, list));
        assertShaped(tels.getString(R.string.title_activity_tels), tels.findViewById(R.id.header_activity_title));
    }
}
