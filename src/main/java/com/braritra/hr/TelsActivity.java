/*
 * Lists phone contacts from the tels table ordered by name. For each contact row, a second query
 * on tel_data by tel_id gathers its numbers into one Telephone. On a tap, a contact with several
 * numbers shows a dialog of them, and the chosen one opens the dialer. Otherwise its first number
 * opens the dialer directly. ACTION_DIAL only fills in the dialer; the user still places the call.
 */
package com.braritra.hr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braritra.hr.core.TelListAdapter;
import com.braritra.hr.core.Telephone;
import com.braritra.hr.util.FarsiFontHelper;
import com.braritra.hr.util.SystemUiHider;

import java.io.IOException;
import java.util.ArrayList;

public class TelsActivity extends Activity implements AdapterView.OnItemClickListener {

	private static final int HIDER_FLAGS=SystemUiHider.FLAG_HIDE_NAVIGATION;
	private SystemUiHider mSystemUiHider;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tels);

		final View contentView = findViewById(R.id.tel_full_screen_content);

		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, contentView, HIDER_FLAGS);
		mSystemUiHider.setup();
		mSystemUiHider.hide();

		LinearLayout header_layout=(LinearLayout)findViewById(R.id.header_container);
		TextView tvheader=(TextView)header_layout.findViewById(R.id.header_activity_title);
		
		if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE)
		{
			tvheader.setText(getString(R.string.title_activity_tels));
		}else
		{
			try {
				FarsiFontHelper ffh=new FarsiFontHelper(this, MainActivity.FONT_NAME, MainActivity.FONT_PATH);
				ffh.setViewProp(tvheader, getString(R.string.title_activity_tels), Gravity.RIGHT);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Read data from db
		final SQLiteDatabase db = SQLiteDatabase.openDatabase(MainActivity.dbFile(),
					null, SQLiteDatabase.OPEN_READONLY
					| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		// Outer cursor over contacts; each row triggers its own tel_data query below, so N
		// contacts cost N+1 queries.
		final Cursor c = db.rawQuery("SELECT * FROM tels ORDER BY name", null);
		if (c != null) 
		{
				final ArrayList<Telephone> phones = new ArrayList<Telephone>();
	
				while (c.moveToNext()) 
				{
	
					final String name = c.getString(c
							.getColumnIndex(Telephone.NAME_COLUMN));
					final Telephone tel = new Telephone(name);
	
					// The contact id is bound as a string argument to the placeholder.
					final Cursor t = db.rawQuery(
							"SELECT number FROM tel_data WHERE tel_id=?",
							new String[] { String.valueOf(c.getInt(c
									.getColumnIndex(Telephone.ID_COLUMN))) });
	
					while (t.moveToNext()) {
						final String num = t.getString(t
								.getColumnIndex(Telephone.DATA_NUMBER_COLUMN));
						tel.addNumber(num);
					}

					phones.add(tel);
					// Each inner cursor is closed before the next contact row is read.
					t.close();
					}
	
				final TelListAdapter adapter = new TelListAdapter(phones, this);
				final ListView ls = (ListView) findViewById(R.id.ls_tels);
	
				ls.setAdapter(adapter);
				ls.setOnItemClickListener(this);
			}
		c.close();
		// All data now lives in Telephone objects, so the database can close before the list is
		// shown.
		db.close();
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		final Adapter adapter = parent.getAdapter();
		final Telephone phone = (Telephone) adapter.getItem(position);

		// The single-number branch reads index 0, so it expects every contact to have at least one
		// number.
		if (phone.hasMoreThanOneNumber()) 
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	
			// Dialog rows come from getNumbersList(); the tapped row index `which` selects the
			// number from getNumbers().
			builder.setItems(phone.getNumbersList(), new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
					final Intent intent = new Intent(Intent.ACTION_DIAL);
					// A "tel:" URI makes ACTION_DIAL open the dialer with this number filled in.
					intent.setData(Uri.parse("tel:" + phone.getNumbers().get(which)));
					startActivity(intent);
				}
			});
			final AlertDialog dlg = builder.create();
			dlg.show();

			}
		else
		{
			final Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + phone.getNumbers().get(0)));
			startActivity(intent);
		}
	}
}
