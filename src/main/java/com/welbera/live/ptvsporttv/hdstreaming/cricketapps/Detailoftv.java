/*
 * Downloads a list of stream links once, then starts ActivtyTvPlay with the link at the station
 * index received from the caller. onCreate starts Description, which collects every a[href] from a
 * configuration page into station_urls while a non-cancelable dialog blocks the screen. Play then
 * checks connectivity and the list size before launching. An AdMob interstitial is requested at
 * start and shown from onAdLoaded if it is ready.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Detailoftv extends Activity {
	/**
	 * stationId comes from the "station_id" extra and defaults to 0.
	 */
	private int imageResource, stationId;
    private ImageView imageView;
    private TextView stationDetailView;
	/**
	 * Filled by Description in page order with duplicates kept, so an index counts every link on
	 * the page.
	 */
	private ArrayList<String> station_urls = new ArrayList<String>();
	ProgressDialog mProgressDialog;
    String url;
    Button bak,nxt;
	private DatabaseReference mDatabase;
	private List<String> urlsLista;
	AdRequest adRequest;
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_tv);
		 Intent i = getIntent();
	        imageResource = i.getIntExtra("station_image", 0);
	        stationId = i.getIntExtra("station_id", 0);
	        bak=(Button) findViewById(R.id.back);
	        nxt=(Button) findViewById(R.id.next);
			adRequest = new AdRequest.Builder()
					.build();
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					displayInterstitial();
				}
			});
	        
	        bak.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {

			Detailoftv.this.onBackPressed();

		}
	});
	        nxt.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			onPlayClick(arg0);

		}
	});
	        
	        // The task runs asynchronously, so init and the buttons are live before the links
	        // arrive; until then station_urls is empty and Play reports the channel as
	        // unavailable.
	        new Description().execute();
	        init();
		}
	 
	 /**
	  * Returns true only when an active network exists and is both available and connected; any
	  * exception while querying is logged and yields false.
	  */
	 public boolean isConnected() {
			boolean connected = false;
			try {
				ConnectivityManager connectivity = (ConnectivityManager)this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo nInfo = connectivity.getActiveNetworkInfo();
				if (nInfo != null && nInfo.isAvailable() && nInfo.isConnected()) {
					connected = true;
				} else {
					connected = false;
				}
			} catch (Exception e) {
				Log.e("Connectivity Exception", e.getMessage());
			}
			return connected;
		}
	 public void init() {
			imageView  = (ImageView) findViewById(R.id.stationImage);
			stationDetailView = (TextView) findViewById(R.id.stationDescription);
			String[] station_detail_arr = getResources().getStringArray(R.array.station_detail);
			// Always shows the second entry of station_detail, whatever stationId is.
			stationDetailView.setText(station_detail_arr[1]);
		}
	 public void onPlayClick(View view){
			Intent appInfo = new Intent(getApplicationContext(), ActivtyTvPlay.class);
			if (isConnected()){
				// Guards the get below: with stationId 6 and only 5 links downloaded, the toast is
				// shown and nothing is started.
				if (stationId >= station_urls.size()) {
					Toast.makeText(this, "This channel is not available", Toast.LENGTH_LONG).show();
					return;
				}
				url=station_urls.get(stationId);
			appInfo.putExtra("url", url);
	        startActivity(appInfo);
			}else{
				show_alert_net("No internet Connection", "Please turn on internet connection and then try to open app");
			}
		}
	 @Override
		public boolean onOptionsItemSelected(MenuItem item) {
			if (item.getItemId() == android.R.id.home) {
				finish();
			}
			return super.onOptionsItemSelected(item);
		}
	 public void show_alert_net(String title, String msg) {
			AlertDialog.Builder alert = new AlertDialog.Builder(Detailoftv.this);
			alert.setTitle(title);
			alert.setMessage(msg).setCancelable(true)
					.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					});
			AlertDialog dialog = alert.create();
			// Non-cancelable, so only CLOSE dismisses it, and CLOSE also finishes this screen.
			dialog.setCancelable(false);
			dialog.show();
			// The button is looked up after show(), once the dialog has built its views; the null
			// check skips the recolouring otherwise.
			Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			if (btn != null) {
				btn.setTextColor(Color.RED);
			}

		}
	 public void displayInterstitial() {
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}
	 private class Description extends AsyncTask<Void, Void, Void> {
			/**
			 * Holds the IOException from the fetch so onPostExecute, on the main thread, can
			 * report it.
			 */
			IOException error;
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Create a progressdialog
				mProgressDialog = new ProgressDialog(Detailoftv.this);
				// Set progressdialog title
				mProgressDialog.setTitle("Sport Live TV");
				// Set progressdialog message
				mProgressDialog.setMessage("Loading...");
				mProgressDialog.setIndeterminate(false);
				mProgressDialog.setCancelable(false);
				// Show progressdialog
				mProgressDialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// The config.url system property overrides the page address; without it the
					// built-in address is used.
					Document doc = Jsoup.connect(System.getProperty("config.url", "https://config-host.example/2019/03/configurations-filteredlist.html")).get();
					Elements links = doc.select("a[href]");
					for (Element link : links) {
						station_urls.add(link.attr("href"));
					}
				} catch (IOException e) {
					e.printStackTrace();
					error = e;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Dismissed in both outcomes; on failure station_urls stays empty, so every Play
				// tap shows the unavailable toast.
				mProgressDialog.dismiss();
				if (error != null) {
					Toast.makeText(Detailoftv.this, "Could not load the channels", Toast.LENGTH_LONG).show();
				}
			}
		}
	 @Override
		protected void onDestroy() {
			super.onDestroy();
			Runtime.getRuntime().gc();
		}
	}
