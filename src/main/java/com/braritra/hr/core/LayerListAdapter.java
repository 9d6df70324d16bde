/*
 * Builds the rows of a list of layers. Each row is a layer_details view, reused when the list
 * recycles one, with the layer's icon drawable beside its name.
 */
package com.braritra.hr.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritra.hr.R;

import java.util.ArrayList;

/**
 * Shows each Layer's icon and name in a layer_details row.
 */
public class LayerListAdapter extends ItemListAdapter<Layer> {

public LayerListAdapter(ArrayList<Layer> layers, Context context){
	super(layers, context);
	}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
	convertView = inflate(convertView, R.layout.layer_details);
	Layer layer = items.get(position);
	((ImageView)convertView.findViewById(R.id.layer_icon)).setImageDrawable(layer.getIcon());
	// The name goes through setName, so it follows the saved font choice, while the icon is set
	// directly on the ImageView.
	setName((TextView)convertView.findViewById(R.id.layer_name), layer.getName());
	return convertView;
}

}
