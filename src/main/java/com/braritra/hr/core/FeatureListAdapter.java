/*
 * Builds the list rows for features: getView takes a row view from the base class and writes the
 * feature's name into it with the shared font handling.
 */
package com.braritra.hr.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Feature's name in an android.R.layout.simple_list_item_1 row.
 */
public class FeatureListAdapter extends ItemListAdapter<Feature> {

public FeatureListAdapter(ArrayList<Feature> features, Context context){
	super(features, context);
	}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
	// A recycled row is kept as it is and only a null convertView is inflated, so this adapter's
	// rows all share the platform's one-line layout.
	convertView = inflate(convertView, android.R.layout.simple_list_item_1);
	setName((TextView)convertView.findViewById(android.R.id.text1), items.get(position).getName());
	return convertView;
}

}
