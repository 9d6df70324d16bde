/*
 * Lists the map layers stored in the layers table of the app database, sorted by name, each built
 * with its icon blob. Tapping a layer opens FeatureActivity with that layer's table and name. When
 * FeatureActivity returns RESULT_OK with a geometry array, this activity passes the array on as
 * its own result and finishes. That chain carries the picked point back to MapActivity.
 */
package com.braritra.hr;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braritra.hr.core.Layer;
import com.braritra.hr.core.LayerListAdapter;
import com.braritra.hr.util.FarsiFontHelper;
import com.braritra.hr.util.SystemUiHider;

import java.io.IOException;
import java.util.ArrayList;

public class SearchActivity extends Activity implements
		AdapterView.OnItemClickListener {

	/**
	 * Extra keys under which the tapped layer's name and table are sent to FeatureActivity.
	 */
	public static final String LAYER_NAME_EXTRA="name";
	public static final String TABLE_EXTRA="table";

	private static final int FEATURE_LIST_REQUEST_CODE=10;
	private static final int HIDER_FLAGS=SystemUiHider.FLAG_HIDE_NAVIGATION;
	private SystemUiHider mSystemUiHider;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		final View contentView = findViewById(R.id.search_full_screen_content);
		
		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, contentView, HIDER_FLAGS);
		mSystemUiHider.setup();
		mSystemUiHider.hide();

		LinearLayout header_layout=(LinearLayout)findViewById(R.id.header_container);
		TextView tvheader=(TextView)header_layout.findViewById(R.id.header_activity_title);
		
		if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE)
		{
			tvheader.setText(getString(R.string.title_activity_search));
		}else
		{
			try {
				FarsiFontHelper ffh=new FarsiFontHelper(this, MainActivity.FONT_NAME, MainActivity.FONT_PATH);
				ffh.setViewProp(tvheader, getString(R.string.title_activity_search), Gravity.RIGHT);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Opened read-only; it is closed at the end of onCreate once every row has been copied
		// into Layer objects, so the adapter never holds the cursor.
		SQLiteDatabase db=SQLiteDatabase.openDatabase(MainActivity.dbFile(), null, SQLiteDatabase.OPEN_READONLY|SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		Log.d("DB_FILE:", MainActivity.dbFile());
		
		Cursor c=db.rawQuery("SELECT * FROM layers ORDER BY name", null);
		if(c!=null)
		{
				ArrayList<Layer>layers=new ArrayList<Layer>();
				
				while(c.moveToNext())
				{
					// Each column index is looked up by name on every row; the icon stays as raw
					// bytes for LayerListAdapter.
					byte[] icon = c.getBlob(c.getColumnIndex(Layer.ICON_COLUMN));
					
					String ln=c.getString(c.getColumnIndex(Layer.NAME_COLUMN));
					int li=c.getInt(c.getColumnIndex(Layer.ID_COLUMN));
					String lt=c.getString(c.getColumnIndex(Layer.TABLE_COLUMN));
					// Constructor order is name, id, table, icon.
					layers.add(new Layer(ln,li,lt,icon));
				}
				
				LayerListAdapter adapter=new LayerListAdapter(layers, this);
				ListView ls=(ListView)findViewById(R.id.lsItems);
				
				ls.setAdapter(adapter);
				ls.setOnItemClickListener(this);
		}
		c.close();
		db.close();
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		Adapter adapter=parent.getAdapter();
		// The list position maps straight to the Layer held by the adapter.
		Layer layer=(Layer)adapter.getItem(position);
		
		final Intent intent=new Intent(this, FeatureActivity.class);
		intent.putExtra(TABLE_EXTRA, layer.getTable());
		intent.putExtra(LAYER_NAME_EXTRA, layer.getName());
		// The request code lets onActivityResult tell FeatureActivity's reply apart.
		startActivityForResult(intent,FEATURE_LIST_REQUEST_CODE);
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK)
		{
			if(requestCode==FEATURE_LIST_REQUEST_CODE)
			{
				double[] geometry=data.getDoubleArrayExtra(MapActivity.GEOMETRY_EXTRA);
				// The incoming intent is reused as the result intent, with the geometry added
				// under the key MapActivity reads.
				Intent intent=getIntent();
				intent.putExtra(MapActivity.GEOMETRY_EXTRA, geometry);
				
				// Only a RESULT_OK reply finishes this screen; after a cancel the layer list stays
				// open for another pick.
				setResult(RESULT_OK, intent);
				finish();
			}
		}
		
	}

}
