/*
 * Shows the about screen full-screen with the navigation bar hidden. It branches on the static
 * MainActivity.IS_DEFAULT_FONT_COMPATIBLE flag. When the flag is true, only the header title is
 * set, and the content keeps the text from the layout. When it is false, both the header title and
 * the about content are drawn through FarsiFontHelper behind a progress dialog that cannot be
 * cancelled.
 */
package com.braritra.hr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritra.hr.util.FarsiFontHelper;
import com.braritra.hr.util.SystemUiHider;

import java.io.IOException;

public class AboutActivity extends Activity {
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

		setContentView(R.layout.activity_about);

		final View contentView = findViewById(R.id.about_full_screen_content);

		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, contentView,
				HIDER_FLAGS);
		mSystemUiHider.setup();
		// The UI is hidden straight after setup, so the screen opens already full-screen.
		mSystemUiHider.hide();
		
		Log.d("IS_DEFAULT_FONT_COMPATIBLE",String.valueOf(MainActivity.IS_DEFAULT_FONT_COMPATIBLE));
		// The static flag starts as true, so this branch is taken unless MainActivity's onCreate
		// has set it to false in this process.
		if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE){
			LinearLayout header_cont = (LinearLayout)findViewById(R.id.header_container);
			TextView tv = (TextView)header_cont.findViewById(R.id.header_activity_title);
			tv.setText(R.string.title_activity_about);
		}else{
			// onCreate already runs on the UI thread, so runOnUiThread runs this Runnable at once
			// rather than queueing it.
			runOnUiThread(new Runnable(){
				
				// Kept as a field of the Runnable so the same dialog can be dismissed once the
				// font work is over.
				ProgressDialog dialog = null;
				@Override
				public void run() {
					dialog = new ProgressDialog(AboutActivity.this);
					dialog.setCancelable(false);
					dialog.show();
					try {
						FarsiFontHelper  helper = new FarsiFontHelper(AboutActivity.this,MainActivity.FONT_NAME,MainActivity.FONT_PATH);
						
						LinearLayout header_cont = (LinearLayout)findViewById(R.id.header_container);
						TextView tv = (TextView)header_cont.findViewById(R.id.header_activity_title);
						helper.setViewProp(tv, getString(R.string.title_activity_about),Gravity.RIGHT);
						
						TextView dv = (TextView)findViewById(R.id.tv_about_content);
						helper.setViewProp(dv, R.string.about_content, Gravity.CENTER);
					} catch (IOException e) {
						e.printStackTrace();
					} 
					// This sits outside the try, so the dialog is dismissed even when loading the
					// font throws IOException.
					dialog.dismiss();
				}
			});
		}
	}
}
