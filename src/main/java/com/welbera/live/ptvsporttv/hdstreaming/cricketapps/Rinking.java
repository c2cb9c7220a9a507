/*
 * Menu of four ranking buttons, each opening Scudlelist with a different "raink" extra, plus a
 * back button. An AdMob interstitial is requested when the screen is created and shown as soon as
 * it loads.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Rinking extends Activity {
	Button t20,odi,test,player,bak;
	InterstitialAd interstitial;
	AdRequest adRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rainking);
        adRequest = new AdRequest.Builder()
		.build();
interstitial = new InterstitialAd(this);
interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
interstitial.loadAd(adRequest);
// onAdLoaded goes through displayInterstitial, whose isLoaded check keeps show() from running
// without a ready ad.
interstitial.setAdListener(new AdListener() {
	public void onAdLoaded() {
		displayInterstitial();
	}
});
        t20 =(Button) findViewById(R.id.t20);
        odi=(Button) findViewById(R.id.odi);
        test=(Button) findViewById(R.id.test);
        player=(Button) findViewById(R.id.player);
        bak=(Button) findViewById(R.id.back);
        
        t20.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				Intent appInfo = new Intent(getApplicationContext(), Scudlelist.class);
	             // The four handlers differ only in this value: "t20", "odi", "test" or "player".
	             appInfo.putExtra("raink","t20");
	               startActivity(appInfo);
				

			}
		});
        odi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				Intent appInfo = new Intent(getApplicationContext(), Scudlelist.class);
	             appInfo.putExtra("raink","odi");
	               startActivity(appInfo);
				

			}
		});
        test.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				Intent appInfo = new Intent(getApplicationContext(), Scudlelist.class);
	             appInfo.putExtra("raink","test");
	               startActivity(appInfo);
				

			}
		});
        player.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				Intent appInfo = new Intent(getApplicationContext(), Scudlelist.class);
	             appInfo.putExtra("raink","player");
	               startActivity(appInfo);
				

			}
		});
        bak.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				// Same as the system back key, so it closes this screen.
				Rinking.this.onBackPressed();

			}
		});
        
    }


    public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
