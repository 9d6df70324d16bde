/*
 * Lists every row of one table in the local SQLite database and returns the tapped row's
 * coordinates to the caller. The table name and layer name arrive as intent extras from
 * SearchActivity. Each row becomes a Feature with an id, an x/y geometry and a name, and the list
 * is shown through FeatureListAdapter. Tapping an item puts its [x, y] on the launching intent
 * under MapActivity.GEOMETRY_EXTRA and finishes with RESULT_OK.
 */
package com.braritra.hr;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braritra.hr.core.Feature;
import com.braritra.hr.core.FeatureListAdapter;
import com.braritra.hr.util.FarsiFontHelper;
import com.braritra.hr.util.SystemUiHider;

import java.io.IOException;
import java.util.ArrayList;

public class FeatureActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * The flags to pass to {@link SystemUiHider#getInstance}.
	 */
	private static final int HIDER_FLAGS = SystemUiHider.FLAG_HIDE_NAVIGATION;

	/**
	 * The instance of the {@link SystemUiHider} for this activity.
	 */
	private SystemUiHider mSystemUiHider;

		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_feature);

		final View contentView = findViewById(R.id.feature_full_screen_content);

		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, contentView,
				HIDER_FLAGS);
		mSystemUiHider.setup();
		mSystemUiHider.hide();
		
		LinearLayout layout = (LinearLayout)findViewById(R.id.header_container);
		TextView tv = (TextView)layout.findViewById(R.id.header_activity_title);
		if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE){
			tv.setText(getString(R.string.title_activity_feature)); 
		}else{
			try {
				FarsiFontHelper	helper = new FarsiFontHelper(this,MainActivity.FONT_NAME,MainActivity.FONT_PATH);
				helper.setViewProp(tv, getString(R.string.title_activity_feature), Gravity.RIGHT);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// With no extras, no query runs and the list stays empty.
		if(getIntent().getExtras() != null){
			String table = getIntent().getExtras().getString(SearchActivity.TABLE_EXTRA);
			String layerName = getIntent().getExtras().getString(SearchActivity.LAYER_NAME_EXTRA);
			// The database that MainActivity copied to external storage, opened read-only here.
			SQLiteDatabase db = SQLiteDatabase.openDatabase(MainActivity.dbFile(), null,
					SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			// the table name comes from the intent, so it is quoted as an identifier
			Cursor c = db.rawQuery("SELECT * FROM \"" + String.valueOf(table).replace("\"", "\"\"") + "\"", null);
			if(c != null){
				ArrayList<Feature> features = new ArrayList<Feature>();
				while(c.moveToNext()){
					// The id, x and y columns are read by name and must be present in the table.
					// getColumnIndex returns -1 for a missing column.
					Feature f = new Feature( c.getInt( c.getColumnIndex(Feature.ID_COLUMN)) ,
							c.getDouble(c.getColumnIndex(Feature.X_COLUMN)),c.getDouble(c.getColumnIndex(Feature.Y_COLUMN)));
					// The name column is optional. Tables without it get a name built from the
					// layer name.
					int nc = c.getColumnIndex(Feature.NAME_COLUMN);
					if (nc != -1){
						f.setName(c.getString(nc));
					}else{
						// The number shown is the id plus one. For example, a row with id 4 in
						// layer "L" is named "L", a fixed label and then 5.
						f.setName(layerName +" شماره " + (f.getId() + 1));
					}
					features.add(f);
				}
				// The adapter holds the Features in query order, so a list position matches its
				// index in features.
				FeatureListAdapter adapter = new FeatureListAdapter(features, this);
				ListView ls = (ListView)findViewById(R.id.ls_features);
				ls.setAdapter(adapter);
				ls.setOnItemClickListener(this);
			}
			c.close();
			db.close();
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter supplies the item, so the cast relies on FeatureListAdapter.getItem
		// returning a Feature.
		Feature feature = (Feature)parent.getAdapter().getItem(position);
		// The starting intent is reused, so the table and layer extras are returned alongside the
		// geometry.
		Intent intent = getIntent();
		// The point is sent as a two-element double array in x, y order. The receiver must read it
		// in that order.
		intent.putExtra(MapActivity.GEOMETRY_EXTRA, new double[]{feature.getGeometry().getX(),feature.getGeometry().getY()});
		setResult(RESULT_OK,intent);
		finish();
	}
	
}
