/*
 * Asks the user which text rendering reads correctly. The prompt and the custom-font button are
 * drawn through FarsiFontHelper, while the default-font button keeps its layout text. Either
 * button puts the DEFAULT_FONT_COMPATIBLE boolean on the launching intent, returns it with
 * RESULT_OK and closes the activity.
 */
package com.braritra.hr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braritra.hr.util.FarsiFontHelper;
import com.braritra.hr.util.SystemUiHider;

import java.io.IOException;

public class CheckFontActivity extends Activity {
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

		setContentView(R.layout.activity_check_font);

		final View contentView = findViewById(R.id.check_font_full_screen_content);

		// Set up an instance of SystemUiHider to control the system UI for
		// this activity.
		mSystemUiHider = SystemUiHider.getInstance(this, contentView,
				HIDER_FLAGS);
		mSystemUiHider.setup();
		mSystemUiHider.hide();
		
		TextView tv = (TextView)findViewById(R.id.tv_select_first_true_font);
		Button btndefaultfont = (Button)findViewById(R.id.default_font_button);
		Button btncustomfont = (Button)findViewById(R.id.custom_font_button);
		
		// If the font cannot be loaded, the text views keep their layout text and both buttons
		// still work.
		try {
			FarsiFontHelper	helper = new FarsiFontHelper(this,MainActivity.FONT_NAME,MainActivity.FONT_PATH);
			
			helper.setViewProp(btncustomfont, R.string.second_font, Gravity.CENTER);
			helper.setViewProp(tv, R.string.select_first_true_font, Gravity.RIGHT);
			
		} catch (IOException e) {
			Log.d("error", e.getMessage());
			e.printStackTrace();
		}
		
		btndefaultfont.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The intent that started this activity is reused as the result, so any extras the
				// caller sent come back along with the answer.
				Intent intent = getIntent();
				intent.putExtra(MainActivity.DEFAULT_FONT_COMPATIBLE, true);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		
		btncustomfont.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = getIntent();
				// false means the custom font reads correctly, and true means the default font
				// does. The caller reads the extra under this one key.
				intent.putExtra(MainActivity.DEFAULT_FONT_COMPATIBLE, false);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
	}
}
