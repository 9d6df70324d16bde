/*
 * Shows the full text of one prayer, whose string resource id arrives in the SELECTED_PRAYER
 * extra, below a header title. With the default font the text is set directly. Otherwise
 * FarsiConvertor converts it asynchronously and reports back through onConvertCompleted, which
 * posts the text to the UI thread.
 */
package com.braritra.hr;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritra.hr.util.FarsiConvertor;
import com.braritra.hr.util.FarsiFontHelper;
import com.braritra.hr.util.SystemUiHider;

import java.io.IOException;

public class PrayerActivity extends Activity implements FarsiConvertor.ConvertListener {

	/**
	 * Assigned only when the intent carries extras; onConvertCompleted writes to it.
	 */
	private TextView tvPrayer;
	
	private static final int HIDER_FLAGS=SystemUiHider.FLAG_HIDE_NAVIGATION;
	private SystemUiHider mSystemUiHider;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prayer);

		
		final View contentView = findViewById(R.id.prayer_full_screen_content);
		
		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, contentView, HIDER_FLAGS);
		mSystemUiHider.setup();
		mSystemUiHider.hide();

		LinearLayout header_layout=(LinearLayout)findViewById(R.id.header_container);
		TextView tvheader=(TextView)header_layout.findViewById(R.id.header_activity_title);
		
		if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE)
		{
			tvheader.setText(getString(R.string.title_activity_prayer));
		}else
		{
			try {
				FarsiFontHelper ffh=new FarsiFontHelper(this, MainActivity.FONT_NAME, MainActivity.FONT_PATH);
				ffh.setViewProp(tvheader, getString(R.string.title_activity_prayer), Gravity.RIGHT);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Without extras, no prayer text is set and tvPrayer stays null.
		if(getIntent().getExtras()!=null)
		{
			Bundle extras=getIntent().getExtras();
			// A missing SELECTED_PRAYER key reads as 0, which is not a valid string id.
			int id = extras.getInt(MainActivity.SELECTED_PRAYER);
			
			tvPrayer=(TextView)findViewById(R.id.tv_prayer_details);
			
			if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE)
			{
				tvPrayer.setText(getString(id));
			}else
			{
				// This activity is passed as the ConvertListener, so the converted text comes back
				// via onConvertCompleted.
				FarsiConvertor fc=new FarsiConvertor(this, MainActivity.FONT_NAME, MainActivity.FONT_PATH, this);
				fc.setViewPropAsync(tvPrayer, getString(id), Gravity.RIGHT);
			}
		}
	}

	@Override
	public void onConvertCompleted(final String convertedResult) {

		// Views may only be changed on the UI thread, so the setText is posted there whatever
		// thread the callback runs on.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				tvPrayer.setText(convertedResult);
				
			}
		});
		
	}
}
