package com.braritra.hr.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Hides the system UI of an activity: the status bar, and with FLAG_HIDE_NAVIGATION the
 * navigation bar too.
 */
public class SystemUiHider {
	/**
	 * The activity's content is laid out as if the status bar were hidden.
	 */
	public static final int FLAG_FULLSCREEN = 0x2;
	/**
	 * hide() also hides the navigation bar. It includes FLAG_FULLSCREEN.
	 */
	public static final int FLAG_HIDE_NAVIGATION = FLAG_FULLSCREEN | 0x4;

	private final Activity activity;
	private final View anchorView;
	private final int flags;

	private SystemUiHider(Activity activity, View anchorView, int flags) {
		this.activity = activity;
		this.anchorView = anchorView;
		this.flags = flags;
	}

	public static SystemUiHider getInstance(Activity activity, View anchorView, int flags) {
		return new SystemUiHider(activity, anchorView, flags);
	}

	/**
	 * Lets the content use the whole screen, so hiding the bars does not move it.
	 */
	public void setup() {
		if ((flags & FLAG_FULLSCREEN) != 0) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		}
	}

	public void hide() {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		int visibility = View.SYSTEM_UI_FLAG_FULLSCREEN;
		if ((flags & FLAG_HIDE_NAVIGATION) != 0) {
			visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
		anchorView.setSystemUiVisibility(visibility);
	}
}
