/*
 * Shows a fixed list of eight stream entries with a shared icon and opens Detailoftv for the
 * tapped row. A Facebook interstitial is loaded and displays itself on load. Images and chanal are
 * parallel arrays read by DrawableListAdapter, which takes the row count from Images.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Chanallist extends Activity {
	private ListView listView;
	  private DrawableListAdapter mAdapter;
	  public static Integer[] Images = {
				
				R.drawable.icon,
				R.drawable.icon,
				R.drawable.icon,
				R.drawable.icon,
				R.drawable.icon,
				R.drawable.icon,
				R.drawable.icon,
				R.drawable.icon,
				
				
				
				
		};
	  /**
	   * Indexed by the same positions as Images; because the adapter counts rows from Images, this
	   * array must be at least as long.
	   */
	  public static String[] chanal = {
				"Live Streaming 1",
				"Live Streaming 2",
				"Pak vs Aus 1",
				"Pak vs aus 2",
				"Live Streaming 3",
				"Live Streaming 4",
				"Pak vs Aus 3",
				"Pak vs Aus 4",
				
				
				
				
						};
	  Button bak;

	private InterstitialAd interstitialAd;

	  
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.station_list);

		  interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
		  interstitialAd.setAdListener(new InterstitialAdListener() {
			  @Override
			  public void onInterstitialDisplayed(Ad ad) {
				  Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
			  }

			  @Override
			  public void onInterstitialDismissed(Ad ad) {
				  Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
			  }

			  @Override
			  public void onError(Ad ad, AdError adError) {
				  Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
			  }

			  @Override
			  public void onAdLoaded(Ad ad) {
				  Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
				  interstitialAd.show();
			  }

			  @Override
			  public void onAdClicked(Ad ad) {
				  Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
			  }

			  @Override
			  public void onLoggingImpression(Ad ad) {
				  Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
			  }
		  });
	     
			bak=(Button) findViewById(R.id.back);
        
       listView = (ListView) findViewById(R.id.list);
       

       mAdapter = new DrawableListAdapter(this, Images,chanal);

    
       listView.setAdapter(mAdapter);
		// Loaded after the adapter is set; the listener's onAdLoaded shows it over the list.
		interstitialAd.loadAd();

       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    	  
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Intent appInfo = new Intent(getApplicationContext(), Detailoftv.class);
               // Positions are shifted by four, so rows 0 to 7 request station indices 4 to 11;
               // tapping "Pak vs Aus 1" at position 2 sends 6, which Detailoftv uses to index its
               // downloaded link list.
               appInfo.putExtra("station_id",position+4);
                 startActivity(appInfo);

           }
       });
       
       
       bak.setOnClickListener(new View.OnClickListener() {
   		
   		@Override
   		public void onClick(View arg0) {

   			// Same as the system back key, so it closes this screen.
   			Chanallist.this.onBackPressed();

   		}
   	});
	  }
	  @Override
	    public void onBackPressed() {
	     
	        super.onBackPressed();
	     
	    }

}
