/*
 * Shows an offline tiled basemap read from external storage, with a graphics overlay and buttons
 * for zoom, back, search and the device location. The search button starts SearchActivity for a
 * result. When it returns RESULT_OK with a coordinate pair, the overlay is cleared, a marker is
 * drawn at that point and the map zooms in on it. onPause saves the visible extent and onResume
 * puts it back, except on the resume right after a search reply. That case is flagged by
 * isSearchResume, which is set in onActivityResult; Android calls onActivityResult before
 * onResume, so the search zoom is not overwritten by the old extent.
 */
package com.braritra.hr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.LocationService;
import com.esri.android.map.MapView;
import com.esri.android.map.ags.ArcGISLocalTiledLayer;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.braritra.hr.util.FarsiFontHelper;
import com.braritra.hr.util.SystemUiHider;

import java.io.File;
import java.io.IOException;

public class MapActivity extends Activity {

	MapView map;
	GraphicsLayer layer;
	Graphic graphic;
	/**
	 * Visible extent captured in onPause; null until the first pause, so the first onResume
	 * restores nothing.
	 */
	Polygon extent;
	/**
	 * Set by onActivityResult and cleared at the end of every onResume; while it is true, onResume
	 * skips restoring the saved extent.
	 */
	Boolean isSearchResume=false;
	final Point centerPt=new Point(734904.1056999997,4019055.0604500007);
	final double minScale=7773.581;
	public static final String GEOMETRY_EXTRA="geometry";
	final static int SEARCH_REQUEST_CODE=1;
	/**
	 * Static, yet reassigned to the external storage root on every onCreate.
	 */
	static File dataFile;

	Boolean isGraphicAdded=false;
	
	private static final int HIDER_FLAGS=SystemUiHider.FLAG_HIDE_NAVIGATION;
	private SystemUiHider mSystemUiHider;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);

		
		final View contentView = findViewById(R.id.map_full_screen_contetnt);
		
		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, contentView, HIDER_FLAGS);
		mSystemUiHider.setup();
		mSystemUiHider.hide();

		// Find the view by its id
		map = (MapView) findViewById(R.id.map);
		
		map.setEsriLogoVisible(false);
		map.setMapBackground(Color.WHITE, Color.TRANSPARENT, 0.0f, 0.0f);
		
		dataFile=Environment.getExternalStorageDirectory();
		String basemap=dataFile + File.separator+"Android/data/com.braritra.hr/cache/data";
		String basemapurl="file://"+basemap;
		
		Log.d("path", basemapurl);

		
		
		// Add local tiled base map layer to MapView
		ArcGISLocalTiledLayer baseMapLayer = new ArcGISLocalTiledLayer(
				basemapurl,true);
		map.addLayer(baseMapLayer);
		
		layer=new GraphicsLayer();
		// Graphics layer is added after the basemap, so it sits above the tiles in the layer
		// stack.
		map.addLayer(layer);
		
		map.setRotationAngle(48);
        
		Button zoomin=(Button)findViewById(R.id.zoomin);
		zoomin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				map.zoomin();
			}
		});
		
		Button zoomout=(Button)findViewById(R.id.zoomout);
		zoomout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				map.zoomout();
			}
		});
		
		Button back=(Button)findViewById(R.id.backbutton);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		Button search=(Button)findViewById(R.id.search);
		search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MapActivity.this,SearchActivity.class);
				startActivityForResult(intent,SEARCH_REQUEST_CODE);
			}
		});
		
		
		ToggleButton whereiam=(ToggleButton)findViewById(R.id.whereiam);
		whereiam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    // The map's LocationService is fetched on each toggle: checking starts it and
			    // unchecking stops it.
			    LocationService ls = map.getLocationService();
                if (isChecked) {
                    ls.start();
                } else {
                    ls.stop();
                }
			}
		});
		//Setup Header layout
		LinearLayout header_layout=(LinearLayout)findViewById(R.id.header_container);
		TextView tv=(TextView)header_layout.findViewById(R.id.header_activity_title);

		
		// Only the custom-font branch relabels the whereiam, back and search buttons; if
		// FarsiFontHelper throws IOException, the trace is printed and the views keep their layout
		// text.
		if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE)
		{
			tv.setText(getString(R.string.title_activity_map));
		}else
		{
			try {
				FarsiFontHelper ffh=new FarsiFontHelper(this, MainActivity.FONT_NAME, MainActivity.FONT_PATH);
				ffh.setViewProp(tv, getString(R.string.title_activity_map), Gravity.RIGHT);
				ffh.setViewProp(whereiam, R.string.whereiam, Gravity.CENTER);
				ffh.setViewProp(back, R.string.back, Gravity.CENTER);
				ffh.setViewProp(search, R.string.please_enter_string, Gravity.CENTER);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Extent is read before map.pause() so the current view is kept for onResume.
		extent=map.getExtent();

		
		map.pause();
	
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		map.unpause();
		
		// Example: after a search reply, onActivityResult sets the flag, this check skips
		// setExtent and the next line clears the flag, so a later ordinary pause and resume
		// restores the extent again.
		if(extent!=null && !isSearchResume)
		{
		   map.setExtent(extent);	
		}
		isSearchResume=false;
	}
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// Set before the resultCode check, so even a cancelled search suppresses the extent
		// restore on the following resume.
		isSearchResume=true;
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode==RESULT_OK)
		{
			if(requestCode==SEARCH_REQUEST_CODE)
			{
				// Expects x at index 0 and y at index 1, in the map's coordinates, as forwarded by
				// SearchActivity under the same key.
				double [] geo = data.getDoubleArrayExtra(GEOMETRY_EXTRA);
							
				// Clearing first keeps at most one search marker on the overlay.
				layer.removeAll();
				
				Drawable d = getResources().getDrawable(R.drawable.marker);
				PictureMarkerSymbol sym = new PictureMarkerSymbol(d);
				
				// Vertical offset of 32 on the marker picture; the two log lines below print the
				// resulting offsets.
				sym.setOffsetY(32);
				
			
				Log.d("X",String.valueOf(sym.getOffsetX()));
				Log.d("Y",String.valueOf(sym.getOffsetY()));
				
				graphic = new Graphic(new Point(geo[0], geo[1]), sym);
				layer.addGraphic(graphic);
				
				isGraphicAdded=true;
				// Centres on the same point as the marker at scale 2000.
				map.zoomToScale(new Point(geo[0],geo[1]),2000.0);
				
			}
		}
	}
	

}
