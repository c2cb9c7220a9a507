/*
 * Plays a live stream in a full-screen WebView under a "Buffering..." dialog, with a Facebook
 * interstitial that shows itself once loaded. A plain "url" extra goes straight to playerView. One
 * containing "admin-rk/and/saso" is read as comma-separated fields: FindPlayerUrl fetches field 0
 * and fills in field 1, then GenerateFinalUrl builds the stream address from that page and fields
 * 2 and 3. The dialog is closed when the WebView finishes a page, or when the chain fails and a
 * toast is shown.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ActivtyTvPlay extends Activity {
	    VideoView view;
	    private String url;
	    private String channelIdUrl;

	private InterstitialAd interstitialAd;
	    ProgressDialog pd;
	    

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	
	    	super.onCreate(savedInstanceState);
	    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.playtv);


			// The listener calls show() from onAdLoaded, so the ad appears as soon as a load
			// started in playerView completes; onDestroy releases it.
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
			
			
			
			url = getIntent().getStringExtra("url");
			pd = new ProgressDialog(this) {
		       
		        @Override
		        public void onBackPressed() {
		            super.onBackPressed();
		           
		        }
		    };
		    pd.setTitle("Live Streamming");
		    pd.setMessage("Buffering...");
		    pd.setIndeterminate(false);
		    pd.setCancelable(false);
		    pd.show();
			
		    // Example: for "A,B,C,D", A is fetched, B becomes channelIdUrl, and C and D are read
		    // later by GenerateFinalUrl through the same url field.
		    if (url != null && url.contains("admin-rk/and/saso")) {
				channelIdUrl = url.split(",")[1];
				new FindPlayerUrl().execute(url.split(",")[0]);
				return;
			}
		    
		    playerView(url);
	    }
		
	    private void playerView(final String url) {
				final WebView wv = (WebView) findViewById(R.id.htmlView);
				// Overriding shouldOverrideUrlLoading keeps every followed link inside this
				// WebView.
				final class MyWebViewClient extends WebViewClient {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						view.loadUrl(url);
						return true;
					}
					
				    @Override
					public void onPageFinished(WebView view, String url){
				           super.onPageFinished(view, url);
				           if (pd!=null && pd.isShowing()){
				               pd.dismiss();
				            }
				    }
				}
				
				wv.setWebViewClient(new MyWebViewClient());
				WebSettings webSettings = wv.getSettings();
				webSettings.setJavaScriptEnabled(true);
				interstitialAd.loadAd();
				
				
				wv.loadUrl(url);
		}

	    /**
	     * Runs on a background thread and hands its result to onPostExecute through
	     * interimFinalUrl, where null means failure.
	     */
	    private class GenerateFinalUrl extends AsyncTask<String, Void, Void> {
			String interimFinalUrl ;

			@Override
			protected Void doInBackground(String... params) {
				try {
					Document doc = Jsoup.connect(params[0]).referrer("http://p3g.tv/").get();
					Elements elements = doc.getElementsByTag("script");
					Element scriptElement = null;
					for (int i=0; i<elements.size(); i++){
						// Only the first script containing "function setupVideo" is used; if there
						// is none, interimFinalUrl stays null and the stream is reported
						// unavailable.
						if (elements.get(i).html().contains("function setupVideo")) {
							scriptElement = elements.get(i);
							break;
						}
					}
					if (scriptElement != null) {
						// Takes the first quoted value that starts with a colon; once its quotes
						// are removed, a quoted :p/ becomes :p/.
						Pattern p = Pattern.compile("\":[^\" ]+\"");
						Matcher m = p.matcher(scriptElement.toString());
						if (m.find()) {
							interimFinalUrl = m.group().replace("\"", "");
						}
						
						// Whitespace is removed before both the test and the match, so spacing in
						// the script does not matter; enableVideo("q.m3u8" turns :p/ into
						// :p/q.m3u8.
						if (scriptElement.toString().replaceAll("\\s+", "").contains("hlsUrl+enableVideo(")){
							p = Pattern.compile("enableVideo\\(\"[^\" ]+\"");
							m = p.matcher(scriptElement.toString().replaceAll("\\s+", ""));
							if (m.find()) {
								interimFinalUrl += m.group().replace("\"", "");
								interimFinalUrl = interimFinalUrl.replace("enableVideo(", "");
							}
						}
						doc = Jsoup.connect(url.split(",")[2].replace("\"", "")).get();
						interimFinalUrl = "http://" + doc.body().html().split("=")[1] + interimFinalUrl.replace(url.split(",")[3], ":8088");
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					interimFinalUrl = null;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void output) {
				if (interimFinalUrl == null) {
					pd.dismiss();
					Toast.makeText(ActivtyTvPlay.this, "This stream is not available", Toast.LENGTH_LONG).show();
					return;
				}
				playerView(interimFinalUrl);
			}
		}

		private class FindPlayerUrl extends AsyncTask<String, Void, Void> {
			@Override
			protected Void doInBackground(String... params) {
				try {
					Document doc = Jsoup.connect(params[0]).get();
					// channelIdUrl serves both as the CSS selector on the fetched page and as the
					// template whose "chanelid_placeholder" is replaced by the selected inner
					// HTML.
					channelIdUrl = channelIdUrl.replace("chanelid_placeholder", doc.select(channelIdUrl).html());
				} catch (Exception ex) {
					channelIdUrl = null;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void output) {
				// Chaining from onPostExecute makes sure channelIdUrl is written before
				// GenerateFinalUrl reads it.
				new GenerateFinalUrl().execute(channelIdUrl);
			}
		}

	    @Override
	    protected void onDestroy() {
	    	interstitialAd.destroy();
	    	super.onDestroy();
	    }
	}
