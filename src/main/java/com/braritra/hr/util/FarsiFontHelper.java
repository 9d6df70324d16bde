/*
 * Applies one font loaded from the app's assets to Android text widgets and fills them with
 * strings passed through Farsi.Convert. The constructor loads the typeface once, and each
 * setViewProp overload reuses it to set typeface, gravity and then text or hint, doing nothing for
 * a null view. setViewPropAsync sets the font at once but runs the conversion on a background
 * thread behind a progress dialog.
 */
package com.braritra.hr.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.IOException;

public class FarsiFontHelper {
    /**
     * Kept to resolve string resource ids and to build the progress dialog in setViewPropAsync.
     */
    private final Context context;
    private final AssetManager manager;
    private final Typeface typeface;

    public FarsiFontHelper(Context context, String assetPath, String fontFileName) throws IOException {
        this.context = context;
        manager = context.getAssets();
        // Throws IOException if the asset is missing
        manager.open(assetPath).close();
        // The typeface comes from fontFileName; assetPath is opened (and closed) only so that a
        // missing asset makes the constructor throw.
        typeface = Typeface.createFromAsset(manager, fontFileName);
    }

    public void setViewProp(Button v, int id, int gravity) {
        if (v != null) {
            v.setTypeface(typeface);
            v.setGravity(gravity);
            v.setText(Farsi.Convert(context.getString(id)));
        }
    }

    public void setViewProp(RadioButton v, int id, int gravity) {
        if (v != null) {
            v.setTypeface(typeface);
            v.setGravity(gravity);
            v.setText(Farsi.Convert(context.getString(id)));
        }
    }

    public void setViewProp(TextView v, int id, int gravity) {
        if (v != null) {
            v.setTypeface(typeface);
            v.setGravity(gravity);
            v.setText(Farsi.Convert(context.getString(id)));
        }
    }

    /**
     * Sets the converted string as the hint, not the text. Overloads are chosen by the argument's
     * static type, so an EditText held in a TextView variable goes to the TextView overload and
     * gets its text set instead.
     */
    public void setViewProp(EditText v, int id, int gravity) {
        if (v != null) {
            v.setTypeface(typeface);
            v.setGravity(gravity);
            v.setHint(Farsi.Convert(context.getString(id)));
        }
    }

    public void setViewProp(TextView v, String s, int gravity) {
        if (v != null) {
            v.setTypeface(typeface);
            v.setGravity(gravity);
            v.setText(Farsi.Convert(s));
        }
    }

    /**
     * Must be called on the UI thread, since AsyncTask.execute requires it; until the task
     * finishes, the view keeps its old text.
     */
    public void setViewPropAsync(TextView v, String s, int gravity) {
        if (v != null) {
            v.setTypeface(typeface);
            v.setGravity(gravity);

            AsyncTask<String, Integer, String> asyncTask = new AsyncTask<String, Integer, String>() {
                ProgressDialog dialog;

                @Override
                protected void onPreExecute() {
                    dialog = new ProgressDialog(context);
                    dialog.show();

                    super.onPreExecute();
                }

                @Override
                protected String doInBackground(String... params) {
                    // Only the first argument is converted; execute below passes exactly one
                    // string.
                    String s = params[0];

                    return Farsi.Convert(s);
                }

                @Override
                protected void onPostExecute(String s) {
                    // The text is set here, on the UI thread, once the conversion has finished.
                    v.setText(s);
                    dialog.dismiss();
                    super.onPostExecute(s);
                }
            };
            asyncTask.execute(s);
        }
    }
}
