/*
 * Builds the rows of a list of prayers. Each row is a prayer_details view, reused when recycled,
 * with the prayer's name in tv_prayer.
 */
package com.braritra.hr.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braritra.hr.R;

import java.util.ArrayList;

/**
 * Shows each Prayer's name in a prayer_details row.
 */
public class PrayerListAdapter extends ItemListAdapter<Prayer> {

public PrayerListAdapter(ArrayList<Prayer> prayers, Context context){
	super(prayers, context);
	}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
	convertView = inflate(convertView, R.layout.prayer_details);
	// setName shows the name plainly when the default font is compatible, and otherwise shapes it
	// in the bundled font.
	setName((TextView)convertView.findViewById(R.id.tv_prayer), items.get(position).getName());
	return convertView;
}

}
