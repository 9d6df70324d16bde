/*
 * Applies a typeface loaded from the app assets to a TextView and shapes text with Farsi.Convert
 * in a background task. A progress dialog shows meanwhile, and the shaped text goes to an optional
 * listener.
 */
package com.braritra.hr.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.TextView;

import java.io.IOException;

public class FarsiConvertor {
	private final AssetManager manager;
	private final Typeface typeface;
	private final Context context;
	ConvertListener listener;

	/**
	 * Opening path (closed again at once) only prints an IOException. The typeface comes from
	 * font, and a font missing from the assets makes createFromAsset throw.
	 */
	public FarsiConvertor(Context context, String path, String font,
			ConvertListener listener) {
		this.context = context;
		this.listener = listener;
		this.manager = context.getAssets();
		try {
			this.manager.open(path).close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.typeface = Typeface.createFromAsset(this.manager, font);

	}

	/**
	 * A null view makes this call do nothing. The typeface and gravity are set at once, before the
	 * conversion starts.
	 */
	public void setViewPropAsync(TextView tv, String s, int g) {
		if (tv != null) {
			tv.setTypeface(this.typeface);
			tv.setGravity(g);
			AsyncTask<String, Integer, String> asyncTask = new AsyncTask<String, Integer, String>() {

				ProgressDialog dialog;

				@Override
				protected void onPreExecute() {
					dialog = new ProgressDialog(context);

					dialog.show();
					super.onPreExecute();
				}

				@Override
				protected String doInBackground(String... s) {
					// The shaped text goes only to the listener, not to tv. This method runs on
					// the worker thread, so the listener does too and must post any view changes
					// to the main thread.
					String text = s[0];
					String result = Farsi.Convert(text);
					if (listener != null) {
						listener.onConvertCompleted(result);
					}
					return result;
				}

				@Override
				protected void onPostExecute(String result) {
					// Runs on the main thread and closes the dialog opened in onPreExecute.
					dialog.dismiss();
					super.onPostExecute(result);
				}

			};

			asyncTask.execute(s);
		}
	}

	public interface ConvertListener {

		public void onConvertCompleted(String s);
	}
}
