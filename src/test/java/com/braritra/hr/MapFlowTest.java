/*
 * Tests the map screen as it is reached from the main menu. They cover the cached basemap layer,
 * markers placed from search results, the extent kept across a pause, a cancelled pick, screens
 * rebuilt without MainActivity having run, and the zoom, location and back buttons. openTheMap
 * keeps the activity controller so tests can pause and resume the map screen. search walks the
 * chain from the map to SearchActivity to FeatureActivity and passes each result back up by hand.
 */
package com.braritra.hr;

import static com.braritra.hr.Screens.answered;
import static com.braritra.hr.Screens.launchMain;
import static com.braritra.hr.Screens.open;
import static com.braritra.hr.Screens.row;
import static com.braritra.hr.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.android.map.ags.ArcGISLocalTiledLayer;
import com.esri.core.geometry.Point;
import com.esri.core.map.Graphic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapFlowTest {
    /**
     * Kept so tests can call pause and resume on the same map screen.
     */
    private ActivityController<MapActivity> controller;
    private MapActivity mapScreen;
    private MapView map;

    @Before
    public void openTheMap() {
        answered(true);
        MainActivity main = launchMain();
        main.findViewById(R.id.btnMap).performClick();
        // The map screen is built from the intent the click started, so it receives the same
        // extras as on a device.
        controller = Robolectric.buildActivity(MapActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        mapScreen = controller.get();
        map = mapScreen.findViewById(R.id.map);
    }

    /** From the map's search button to a feature: the layer at layerRow, then the feature at featureRow. */
    private void search(int layerRow, String layerName, String[] features, int featureRow) {
        SearchActivity search = open(mapScreen, R.id.search, SearchActivity.class);
        ListView layers = search.findViewById(R.id.lsItems);
        // The database is expected to hold exactly two layers. Row 0 and row 1 must show these
        // names, and row 1 must also have an icon drawable.
        assertEquals(2, layers.getCount());
        assertEquals("هتل‌ها", ((TextView) layers.getAdapter().getView(0, null, layers).findViewById(R.id.layer_name)).getText().toString());
        assertEquals("پارکینگ", ((TextView) layers.getAdapter().getView(1, null, layers).findViewById(R.id.layer_name)).getText().toString());
        assertNotNull(((ImageView) layers.getAdapter().getView(1, null, layers).findViewById(R.id.layer_icon)).getDrawable());

        // Clicking a layer row starts FeatureActivity with that layer's name in LAYER_NAME_EXTRA.
        shadowOf(layers).performItemClick(layerRow);
        FeatureActivity featureScreen = start(search, FeatureActivity.class);
        assertEquals(layerName, featureScreen.getIntent().getStringExtra(SearchActivity.LAYER_NAME_EXTRA));
        ListView list = featureScreen.findViewById(R.id.ls_features);
        assertEquals(features.length, list.getCount());
        for (int i = 0; i < features.length; i++) assertEquals(features[i], row(list, i));
        shadowOf(list).performItemClick(featureRow);
        // Picking a feature finishes the feature screen at once, leaving a result for the search
        // screen.
        assertTrue(featureScreen.isFinishing());

        // Results are handed back by hand at each step: the feature screen's code and intent go to
        // the search screen, which must then finish too.
        shadowOf(search).receiveResult(featureScreen.getIntent(), shadowOf(featureScreen).getResultCode(), shadowOf(featureScreen).getResultIntent());
        assertTrue(search.isFinishing());
        // The map is paused before its result arrives and resumed after it, the order in which
        // Android returns to an activity. The map view's paused state is checked to follow each
        // step.
        controller.pause();
        assertTrue(map.isPaused());
        shadowOf(mapScreen).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        controller.resume();
        assertFalse(map.isPaused());
    }

    /**
     * Requires that graphics layer 1 holds exactly one graphic at (x, y), with symbol Y offset 32.
     * The map must also be centred on that point within 1e-6 at scale 2000.
     */
    private void assertOneMarkerAt(double x, double y) {
        Graphic[] graphics = ((GraphicsLayer) map.getLayers()[1]).getGraphics();
        assertEquals(1, graphics.length);
        Point at = (Point) graphics[0].getGeometry();
        assertEquals(x, at.getX(), 0);
        assertEquals(y, at.getY(), 0);
        assertEquals(32, graphics[0].getSymbol().getOffsetY(), 0);
        assertEquals(x, map.getCenter().getX(), 1e-6);
        assertEquals(y, map.getCenter().getY(), 1e-6);
        assertEquals(2000, map.getScale(), 1e-6);
    }

    @Test
    public void theMapShowsTheCachedBasemapUnderItsMarkers() {
        String cache = "file://" + Environment.getExternalStorageDirectory() + "/Android/data/com.braritra.hr/cache/data";
        assertEquals(cache, ((ArcGISLocalTiledLayer) map.getLayers()[0]).getPath());
        assertTrue(map.getLayers()[1] instanceof GraphicsLayer);
        // A fixed map rotation of 48 is expected as soon as the screen opens.
        assertEquals(48, map.getRotationAngle(), 0);
    }

    @Test
    public void aSearchResultIsMarkedAndTheNextReplacesIt() {
        search(1, "پارکینگ", new String[] {"پارکینگ شماره 1", "پارکینگ شماره 2"}, 1);
        // Picking row 1 of the parking layer marks (735200.5, 4018800.5) and centres the map
        // there.
        assertOneMarkerAt(735200.5, 4018800.5);

        // The zoom-in before the second search shows that a new result resets the scale to 2000.
        // Finding one marker afterwards shows that the old marker was removed.
        map.zoomin();
        search(0, "هتل‌ها", new String[] {"هتل زائر", "هتل کوثر"}, 0);
        assertOneMarkerAt(734850.5, 4019120.25);
    }

    @Test
    public void theExtentSavedOnPauseComesBackOnResume() {
        search(0, "هتل‌ها", new String[] {"هتل زائر", "هتل کوثر"}, 1);
        controller.pause();
        map.zoomout();
        // These changes are made while the screen is paused. Resume must undo them: the centre x
        // goes back to 735010.0 and the scale to 2000, not (0, 0) at 500.
        map.zoomToScale(new Point(0, 0), 500);
        controller.resume();
        assertEquals(735010.0, map.getCenter().getX(), 1e-6);
        assertEquals(2000, map.getScale(), 1e-6);
    }

    @Test
    public void aCancelledPickLeavesTheSearchOpen() {
        SearchActivity search = open(mapScreen, R.id.search, SearchActivity.class);
        shadowOf((ListView) search.findViewById(R.id.lsItems)).performItemClick(0);
        // The FeatureActivity intent started by the click comes back with RESULT_CANCELED and no
        // data, and the search screen must stay open.
        Intent pick = shadowOf(search).getNextStartedActivity();
        shadowOf(search).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertFalse(search.isFinishing());
    }

    @Test
    public void screensRestoredInANewProcessStillOpenTheDatabase() {
        MainActivity.DB_FILE = null; // a new process, in which MainActivity.onCreate has not run
        // Each screen is built directly with the extras SearchActivity would send. With DB_FILE
        // null, the screens must still locate the database on their own.
        Intent pick = new Intent().putExtra(SearchActivity.TABLE_EXTRA, "parkings").putExtra(SearchActivity.LAYER_NAME_EXTRA, "پارکینگ");
        ListView features = Robolectric.buildActivity(FeatureActivity.class, pick).setup().get().findViewById(R.id.ls_features);
        assertEquals("پارکینگ شماره 2", row(features, 1));
        assertEquals(2, ((ListView) Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.lsItems)).getCount());
        // The telephone list is expected to hold three rows.
        assertEquals(3, ((ListView) Robolectric.buildActivity(TelsActivity.class).setup().get().findViewById(R.id.ls_tels)).getCount());
    }

    @Test
    public void zoomBackAndWhereAmIDoTheirJobs() {
        // The scale starts at 2000. Zooming in halves it to 1000, and two zoom-outs double it
        // twice to 4000.
        map.zoomToScale(new Point(1, 2), 2000);
        mapScreen.findViewById(R.id.zoomin).performClick();
        assertEquals(1000, map.getScale(), 0);
        mapScreen.findViewById(R.id.zoomout).performClick();
        mapScreen.findViewById(R.id.zoomout).performClick();
        assertEquals(4000, map.getScale(), 0);

        // The whereiam button toggles the location service: the first click starts it and the
        // second stops it.
        mapScreen.findViewById(R.id.whereiam).performClick();
        assertTrue(map.getLocationService().isStarted());
        mapScreen.findViewById(R.id.whereiam).performClick();
        assertFalse(map.getLocationService().isStarted());

        mapScreen.findViewById(R.id.backbutton).performClick();
        assertTrue(mapScreen.isFinishing());
    }
}
