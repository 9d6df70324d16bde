/*
 * Serves as the launcher screen and sets up shared state that the other activities read. On each
 * start it creates the app's folder on external storage and copies the data.db asset there if the
 * file is absent. It then wires the menu buttons to the other activities. On first run, or until
 * the map copy has finished, it asks in a dialog whether the default font renders correctly. It
 * stores the answer in SharedPreferences and the static IS_DEFAULT_FONT_COMPATIBLE flag, and then
 * copies the "data" asset tree to external storage on a background thread. Later launches read the
 * stored answer and, for the custom font, redraw the buttons through FarsiFontHelper.
 */
package com.braritra.hr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braritra.hr.core.Prayer;
import com.braritra.hr.core.PrayerListAdapter;
import com.braritra.hr.util.FarsiFontHelper;
import com.braritra.hr.util.SystemUiHider;
import com.braritra.hr.util.ZipHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainActivity extends Activity{
	/**
	 * Intent extra key that carries the chosen Prayer's id to PrayerActivity.
	 */
	public static final String SELECTED_PRAYER = "prayer";
	/**
	 * The flags to pass to {@link SystemUiHider#getInstance}.
	 */
	private static final int HIDER_FLAGS = SystemUiHider.FLAG_HIDE_NAVIGATION;
	private static final String DB_NAME = "data.db";
	/**
	 * Relative to the external storage root and ending in a separator, so the file name can be
	 * appended directly.
	 */
	public static final String DB_PATH = "Android/data/com.braritra.hr/";
	
	/**
	 * This first holds the directory, then the full path to data.db. Other activities open
	 * {@link #dbFile()}, so they do not rely on this onCreate having run.
	 */
	public static String DB_FILE ;

	/**
	 * The full path to data.db, which depends only on the external storage directory.
	 */
	public static String dbFile() {
		// For example, with a storage root of /sdcard this returns
		// /sdcard/Android/data/com.braritra.hr/data.db.
		return Environment.getExternalStorageDirectory()
				+ File.separator + DB_PATH+DB_NAME;
	}

	/**
	 * The instance of the {@link SystemUiHider} for this activity.
	 */
	private SystemUiHider mSystemUiHider;
	
	private Button btnBio;

	private Button btnMap;
	
	private Button btnLoc;
	
	private Button btnPrayers;
	
	private Button btnAbout;
	
	/**
	 * The name and the path hold the same value. That is why the swapped argument order in the
	 * first-run dialog loads the same font.
	 */
	public static final String FONT_PATH = "tahoma.ttf";
	public static final String FONT_NAME = "tahoma.ttf";
	
	/**
	 * Shared with the other activities, which choose between plain text and FarsiFontHelper based
	 * on this flag. It is overwritten from preferences or by the first-run dialog.
	 */
	public static Boolean IS_DEFAULT_FONT_COMPATIBLE = true;
	
	public static final String CHECK_FONT_COMPATIBILITY = "CHECK_FONT_COMPATIBILITY";
	/**
	 * Used both as the SharedPreferences key and as the result extra key in CheckFontActivity.
	 */
	public static final String DEFAULT_FONT_COMPATIBLE = "IS_DEFAULT_FONT_COMPATIBLE";
	public static final String SHARED_PREFERENCES_FILE_NAME = "braritra_setting";

	/**
	 * Set in onCreate, and left unchanged if the FarsiFontHelper constructor throws.
	 */
	public static FarsiFontHelper FontHelper;
	
	private SharedPreferences sharedPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		final View contentView = findViewById(R.id.fullscreen_content);
		
		//create db directory
		DB_FILE = Environment.getExternalStorageDirectory()
				+ File.separator + DB_PATH;
		Log.d("DB_FILE", DB_FILE);
		File ff = new File(DB_FILE);
		// mkdirs also creates any missing parent folders. A failure is not reported and only means
		// the success log is skipped.
		if(!ff.exists()){
			if (ff.mkdirs()){
				Log.d("DIR","Created successfully");
			}
		}
		
		//copy db file
		DB_FILE = dbFile();
		// From here on, DB_FILE holds the full path to the database file rather than the folder.
		File f = new File(DB_FILE);
		// The asset is copied only when the file is absent. An existing database is never
		// overwritten; a copy that fails is deleted, so the next launch copies it again.
		if(!f.exists()){
			Log.d("DB","Not Exist");
			try {
				InputStream is = getAssets().open(DB_NAME);
				Log.d("DB","Stream open successful");
				// Receives the asset stream, the full destination path and the asset name.
				ZipHelper.copyDb(is, DB_FILE, DB_NAME);
				Log.d("DB","DB file copy successful");
			} catch (IOException e) {
				// Removes a partial file, so the exists check above does not skip the copy on the
				// next launch.
				f.delete();
				Log.d("ERR", e.getMessage());
				e.printStackTrace();
			}
		}else{
			Log.d("DB", "EXIST");
		}

		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, contentView,
				HIDER_FLAGS);
		mSystemUiHider.setup();
		mSystemUiHider.hide();
		
		try {
			FontHelper = new FarsiFontHelper(this, FONT_NAME, FONT_PATH);
		} catch (IOException e) {
			Log.d("ERR", e.getMessage());
			e.printStackTrace();
		}

		// The buttons must be looked up before makeButtonsFarsi can run, which happens below in
		// both branches.
		createButtons();
		
		sharedPreferences = getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
		// CHECK_FONT_COMPATIBILITY records that the question has been answered and the map copied
		// (see copyMapTask). Until it is set, every launch shows the dialog.
		if(sharedPreferences.getBoolean(CHECK_FONT_COMPATIBILITY, false)){
			Log.d(CHECK_FONT_COMPATIBILITY, "true");
			// A missing key counts as the default font working.
			IS_DEFAULT_FONT_COMPATIBLE = sharedPreferences.getBoolean(DEFAULT_FONT_COMPATIBLE, true);
			// The buttons are redrawn only for the custom font. Otherwise they keep their layout
			// text.
			if(!IS_DEFAULT_FONT_COMPATIBLE)makeButtonsFarsi();
		}else{
			Log.d(CHECK_FONT_COMPATIBILITY, "false");
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater inflater = this.getLayoutInflater();
			View dialogLayout = inflater.inflate(R.layout.check_font_compatibility, (ViewGroup)getCurrentFocus());
			final TextView header = (TextView)dialogLayout.findViewById(R.id.tv_select_first_true_font);
			final Button defaultfontbutton = (Button)dialogLayout.findViewById(R.id.default_font_button);
			final Button customfontbutton = (Button)dialogLayout.findViewById(R.id.custom_font_button);
			
			try {
				FarsiFontHelper helper = new FarsiFontHelper(this,FONT_PATH,FONT_NAME);
				helper.setViewProp(header, R.string.select_first_true_font, Gravity.RIGHT);
				helper.setViewProp(customfontbutton, R.string.second_font, Gravity.CENTER);
			} catch (IOException e) {
				Log.d("Font", e.getMessage());
				e.printStackTrace();
			}

			// A single editor is shared by both button listeners, and whichever is tapped commits
			// its own value.
			final SharedPreferences.Editor editor = sharedPreferences.edit();
			final AlertDialog dialog = builder.setView(dialogLayout).create();
			defaultfontbutton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					editor.putBoolean(DEFAULT_FONT_COMPATIBLE, true);
					IS_DEFAULT_FONT_COMPATIBLE = true;
					// commit writes synchronously, so the answer is saved before the dialog closes
					// and the copy begins.
					editor.commit();
					dialog.dismiss();
					// The map copy is started only from this first-run dialog, which comes back on
					// the next launch until the copy has run.
					copyMapTask();
				}
				
			});
			
			customfontbutton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					editor.putBoolean(DEFAULT_FONT_COMPATIBLE, false);
					IS_DEFAULT_FONT_COMPATIBLE = false;
					editor.commit();
					// The buttons are redrawn before the copy starts, so the menu already uses the
					// chosen font behind the progress dialog.
					makeButtonsFarsi();
					dialog.dismiss();
					copyMapTask();
				}
				
			});
			
			dialog.show();
		}
		
		
		
	}

	/**
	 * Copies the "data" asset tree on a background thread behind a progress dialog. The Boolean
	 * result is always null and is not inspected. Only once the copy has run is the font question
	 * marked as answered, so a copy cut short is made again on the next launch.
	 */
	private void copyMapTask() {
		// onPreExecute and onPostExecute run on the UI thread, and only doInBackground runs on a
		// worker thread. The "" passed to execute is never read.
		new AsyncTask<String, Integer, Boolean>(){
			
			ProgressDialog dialog;
			
			@Override
			protected void onPreExecute() {
				dialog = new ProgressDialog(MainActivity.this);
				dialog.setMessage(getString(R.string.please_wait));
				dialog.show();
				super.onPreExecute();
			}
			@Override
			protected Boolean doInBackground(String... params) {
				copyMap("data");
				return null;
			}
			@Override
			protected void onPostExecute(Boolean result) {
				// This runs whenever doInBackground returns. copyMap catches its own IOExceptions,
				// so per-file failures still mark the question as answered.
				sharedPreferences.edit().putBoolean(CHECK_FONT_COMPATIBILITY, true).commit();
				dialog.dismiss();
				super.onPostExecute(result);
			}
		}.execute("");
	}

	/**
	 * Uses the button fields, so createButtons must have run first. A font load failure leaves
	 * every view as it was.
	 */
	private void makeButtonsFarsi() {
		try {
			FarsiFontHelper  helper = new FarsiFontHelper(MainActivity.this,MainActivity.FONT_NAME,MainActivity.FONT_PATH);
			helper.setViewProp(btnMap, R.string.map_label, Gravity.CENTER);
			helper.setViewProp(btnBio, R.string.emam_life, Gravity.CENTER);
			helper.setViewProp(btnLoc, R.string.location_label, Gravity.CENTER);
			helper.setViewProp(btnAbout, R.string.about_label, Gravity.CENTER);
			helper.setViewProp(btnPrayers, R.string.doa_label, Gravity.CENTER);
			
			LinearLayout header_cont = (LinearLayout)findViewById(R.id.header_container);
			TextView tv = (TextView)header_cont.findViewById(R.id.header_activity_title);
			helper.setViewProp(tv, R.string.app_name, Gravity.RIGHT);
			
		} catch (IOException e) {
			Log.d("error", e.getMessage());
			e.printStackTrace();
		}
	
	}

	int selectedFontItem = 0;

	/**
	 * Looks up the five menu buttons and attaches their click handlers. Four of them start an
	 * activity, and the prayer button opens a picker dialog.
	 */
	private void createButtons() {
		btnMap = (Button)findViewById(R.id.btnMap);
		btnMap.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,MapActivity.class);
				startActivity(intent);
			}
		});
		
		btnBio = (Button)findViewById(R.id.btnEmamLife);
		btnBio.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,BiographyActivity.class);
				startActivity(intent);
			}
		});

		btnLoc = (Button)findViewById(R.id.btnLoc);
		btnLoc.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,TelsActivity.class);
				startActivity(intent);
			}
		});
		
		btnPrayers = (Button)findViewById(R.id.btnDoa);
		btnPrayers.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				LayoutInflater inflater = getLayoutInflater();
				// The picker is a list inside an AlertDialog. Choosing an item closes the dialog
				// and opens PrayerActivity.
				View dialogLayout = inflater.inflate(R.layout.select_prayer_view, (ViewGroup)getCurrentFocus());
				ListView ls = (ListView)dialogLayout.findViewById(R.id.lst_prayers);
				PrayerListAdapter adapter = new PrayerListAdapter(createPrayers(), MainActivity.this);
				ls.setAdapter(adapter);
				final AlertDialog dialog = builder.setView(dialogLayout).create();
				ls.setOnItemClickListener(new AdapterView.OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						dialog.dismiss();
						Prayer p = (Prayer)parent.getAdapter().getItem(position);
						Intent intent = new Intent(MainActivity.this,PrayerActivity.class);
						// Only the prayer's id is passed on. PrayerActivity receives it under
						// SELECTED_PRAYER.
						intent.putExtra(SELECTED_PRAYER, p.getId());
						startActivity(intent);						
					}
				});
				dialog.show();
			}
			// Builds a new list of four prayers on each click. Their order sets the list positions
			// the picker uses.
			private ArrayList<Prayer> createPrayers() {
				ArrayList<Prayer> prayers = new ArrayList<Prayer>();
				prayers.add(new Prayer(getString(R.string.p_ziarat_name),R.string.p_ziarat_detail));
				prayers.add(new Prayer(getString(R.string.p_amin_name),R.string.p_amin_detail));
				prayers.add(new Prayer(getString(R.string.p_ashora_name),R.string.p_ashora_detail));
				prayers.add(new Prayer(getString(R.string.p_tavasol_name),R.string.p_tavasol_detail));
				return prayers;
			}
		});
		
		btnAbout = (Button)findViewById(R.id.btnAbout);
		btnAbout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,AboutActivity.class);
				startActivity(intent);
			}});
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the system UI again each time the screen returns to the foreground, since it may
		// have reappeared while away.
		mSystemUiHider.hide();
	}
	
	/**
	 * A recursive asset walk. Entries without a dot are treated as directories and recursed into;
	 * the rest are copied under Android/data/com.braritra.hr/cache/.
	 */
	private void copyMap(String path){
		AssetManager manager = getAssets();
		Log.d("FILE", path);
		try {
			for(String file: manager.list(path)){
				Log.d("FILE", file);
				// A name containing a dot counts as a file. For example, "layers" is walked into
				// as a directory, while "tile.png" is copied.
				if(!file.contains(".")){
					Log.d("FILE", "NOT CONTIANS .");
					copyMap( path + "/" + file);
				}else{
					InputStream stream = manager.open(path+"/"+file);
					String dir;
					// Any path containing "layers" has that text renamed in the destination. For
					// example, data/layers/L00 is copied to .../cache/data/_alllayers/L00.
					if (path.contains("layers")){
						dir = Environment.getExternalStorageDirectory()
								+ File.separator + "Android/data/com.braritra.hr/cache/"+path.replace("layers","_alllayers");
					}else{
						dir = Environment.getExternalStorageDirectory()
								+ File.separator + "Android/data/com.braritra.hr/cache/"+path;
					}
					Log.d("FILE", "Try copy file");
					try{
						Log.d("FILE_DIR", dir);
						ZipHelper.copyFile(stream, dir, file);
						Log.d("FILE_COPY", file + "copy successfull");
					}catch(IOException e){
						Log.d("FILE_COPY", e.getMessage());
					}
				}
			}
			
		} catch (IOException e) {
			Log.d("FILE", e.getMessage());
			e.printStackTrace();
		}
		
	}
	
}
