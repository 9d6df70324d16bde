package com.braritra.hr.core;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braritra.hr.MainActivity;
import com.braritra.hr.util.FarsiFontHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The rows of a list of items, each showing a name the way TelListAdapter shows a Telephone's.
 */
abstract class ItemListAdapter<T> extends BaseAdapter {

ArrayList<T> items;
Context context;

ItemListAdapter(ArrayList<T> items, Context context){
	this.items=items;
	this.context=context;
	}

@Override
public int getCount() {
	return items.size();
}

@Override
public Object getItem(int position) {
	return items.get(position);
}

@Override
public long getItemId(int position) {
	// The item id is the list position, not a database id.
	return position;
}

/**
 * Inflates the row layout unless the row is recycled.
 */
View inflate(View convertView, int layout) {
	if (convertView == null) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(layout, null);
	}
	return convertView;
}

/**
 * As in TelListAdapter: the name as it is with a compatible default font, otherwise through
 * FarsiFontHelper with the bundled font and right gravity.
 */
void setName(TextView tv, String name) {
	if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE) tv.setText(name);
	else{
		try {
			new FarsiFontHelper(context, MainActivity.FONT_NAME, MainActivity.FONT_PATH).setViewProp(tv, name, Gravity.RIGHT);
		} catch (IOException e) {
			Log.d(getClass().getSimpleName(),e.getMessage());
			e.printStackTrace();
		}
	}
}

}
