package com.braritra.hr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritra.hr.util.FarsiFontHelper;
import com.braritra.hr.util.SystemUiHider;

import java.io.IOException;

/**
 * Shows the biography. Unlike the other screens, the system UI is hidden 100 ms after creation
 * rather than directly in onCreate.
 */
public class BiographyActivity extends Activity {
	/**
	 * The flags to pass to {@link SystemUiHider#getInstance}.
	 */
	private static final int HIDER_FLAGS = SystemUiHider.FLAG_HIDE_NAVIGATION;

	/**
	 * The instance of the {@link SystemUiHider} for this activity.
	 */
	private SystemUiHider mSystemUiHider;

	Handler mHideHandler = new Handler();
	/**
	 * mSystemUiHider is assigned in onCreate, before onPostCreate schedules this runnable, so it
	 * is set by the time the runnable runs.
	 */
	Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			mSystemUiHider.hide();
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_biography);

		final View contentView = findViewById(R.id.bio_full_screen_content);

		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, contentView,
				HIDER_FLAGS);
		mSystemUiHider.setup();
		
		LinearLayout header_cont = (LinearLayout)findViewById(R.id.header_container);
		TextView tv = (TextView)header_cont.findViewById(R.id.header_activity_title);
		
		// With the default font only the title is set, and tv_adab keeps the text from the layout.
		if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE){
			tv.setText(getString(R.string.title_activity_biography)); 
		}else{
			try {
				FarsiFontHelper  helper = new FarsiFontHelper(BiographyActivity.this,MainActivity.FONT_NAME,MainActivity.FONT_PATH);
				helper.setViewProp(tv, getString(R.string.title_activity_biography), Gravity.RIGHT);
							
				TextView tvadab = (TextView)findViewById(R.id.tv_adab);
				helper.setViewProp(tvadab, getString(R.string.adab), Gravity.CENTER);
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Trigger the initial hide() shortly after the activity has been
		// created.
		delayedHide(100);
	}

	/**
	 * Schedules a call to hide() in [delay] milliseconds, canceling any
	 * previously scheduled calls.
	 */
	private void delayedHide(int delayMillis) {
		// Removing the pending call first keeps at most one hide queued.
		mHideHandler.removeCallbacks(mHideRunnable);
		mHideHandler.postDelayed(mHideRunnable, delayMillis);
	}
}
