/*
 * Builds one stations_list_item row per icon, filling its image and title by position from two
 * parallel arrays.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DrawableListAdapter extends BaseAdapter {
	Context context;

Integer[] imageId; 
String[] chanal;
/**
 * Static, so each new adapter replaces it with the inflater of its own context.
 */
private static LayoutInflater inflater = null;
public DrawableListAdapter(Chanallist context,Integer[] prgmImage, String[] prgmNameList){
this.context = context;

imageId = prgmImage;
chanal = prgmNameList;
inflater = (LayoutInflater) this.context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
}

@Override
public int getCount() {
return imageId.length;
}

@Override
public Object getItem(int position) {
// Returns the position itself rather than an element, as getItemId also does.
return position;
}

@Override
public long getItemId(int position) {
return position;
}

public class Holder{
TextView txt;
ImageView img;
}

@SuppressLint("ViewHolder")
@Override
public View getView(int position, View convertView, ViewGroup parent) {
	// A new row is inflated on every call and convertView is ignored, so Holder only groups the
	// two view lookups for this row.
	Holder holder = new Holder();
	View rowView;
	rowView = inflater.inflate(R.layout.stations_list_item, null);
	holder.img = (ImageView) rowView.findViewById(R.id.image);
	holder.img.setImageResource(imageId[position]);
	holder.txt = (TextView) rowView.findViewById(R.id.title);
	holder.txt.setText(chanal[position]);
	return rowView;
	}
}
