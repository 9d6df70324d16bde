/*
 * Adapts a list of Telephone entries to single-line list rows that show each name. The name is set
 * as plain text, or through a Farsi font helper when the default font is flagged as unsuitable.
 */
package com.braritra.hr.core;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braritra.hr.MainActivity;
import com.braritra.hr.util.FarsiFontHelper;

import java.io.IOException;
import java.util.ArrayList;

public class TelListAdapter extends BaseAdapter {

ArrayList<Telephone> tels;
Context context;

public TelListAdapter(ArrayList<Telephone> tels, Context context){
	this.tels=tels;
	this.context=context;
	}
	
@Override
public int getCount() {
	return tels.size();
}

@Override
public Object getItem(int position) {
	return tels.get(position);
}

@Override
public long getItemId(int position) {
	// Ids are list positions, so they change when the list is reordered.
	return position;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
    
    if (convertView == null) {  // if it's not recycled, initialize some attributes
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent. Recycled rows skip this step and keep their old text until it
        // is set below.
        convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
   }
    Telephone tel=(Telephone)getItem(position);
    TextView tv=(TextView)convertView.findViewById(android.R.id.text1);
	if(MainActivity.IS_DEFAULT_FONT_COMPATIBLE) tv.setText(tel.getName());
	else{
		try {
			// A new helper is built for each row shown. On IOException the row keeps whatever text
			// the recycled view already had.
			FarsiFontHelper fontHelper=new FarsiFontHelper(context, MainActivity.FONT_NAME, MainActivity.FONT_PATH);
			fontHelper.setViewProp(tv, tel.getName(), Gravity.RIGHT);
		} catch (IOException e) {
			Log.d("PrayerListAdapter",e.getMessage());
			e.printStackTrace();
        }
     }
    return convertView;
}

}
