/*
 * Shows one ranking as a plain list: the "raink" extra names a string-array resource whose rows
 * fill the ListView, and the back button acts like the system back key.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

public class Scudlelist extends Activity {
	Button bak;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.station_list);
		String raink = getIntent().getStringExtra("raink");
		// The extra must name an existing array resource, such as "odi". getIdentifier looks the
		// name up at run time, so the names must match.
		String[] ranking = getResources().getStringArray(
				getResources().getIdentifier(raink, "array", getPackageName()));
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ranking));
		bak = (Button) findViewById(R.id.back);
		bak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Scudlelist.this.onBackPressed();
			}
		});
	}
}
