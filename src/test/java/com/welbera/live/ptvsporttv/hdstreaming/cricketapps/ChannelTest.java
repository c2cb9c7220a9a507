/*
 * Drives the live-TV flow against a local HTTP server. The channel list opens a channel page,
 * which loads its stream links from the URL in the config.url system property. Play then starts
 * the player, which loads either a plain URL or one it resolves through several served pages. Each
 * test gets a fresh server from serve, shut down by stop. Results arrive asynchronously, so await
 * pumps the main looper until the expected state appears.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The channel list, channel page, play, watch and guarded streams, against local pages. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	private HttpServer server;
	private String base;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port. The socket is bound here, so getPort is valid
		// before start, and base can be built and embedded in later page bodies.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		StringBuilder links = new StringBuilder();
		// Six links, live0 to live5, in page order. The channel page is expected to read them as
		// its station_urls list in this same order.
		for (int i = 0; i < 6; i++) {
			links.append("<a href=\"http://localhost/live").append(i).append("\">").append(i).append("</a>");
		}
		page("/config", links.toString());
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// This body points at /player through base, so it can only be registered once base is set.
		page("/admin-rk/and/saso", "<chanelid_placeholder>" + base + "/player</chanelid_placeholder>");
		page("/player", "<script>function setupVideo() { var hlsUrl = \":1935/live/ch.m3u8\";"
				+ " play(hlsUrl + enableVideo(\"?token=7\")); }</script>");
		page("/host", "name=streams.local");
		server.start();
		// Read by the app when a channel page loads.
		// channelPageWithoutItsLinksSaysSoAndDoesNotPlay points it at a path with no context
		// before opening a page.
		System.setProperty("config.url", base + "/config");
	}

	private void page(String path, String body) {
		// Every request under this path gets the same body, status 200 and an exact length.
		// HttpServer answers a path that matches no context with 404, and the failure tests rely
		// on that.
		server.createContext(path, exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Polls for up to 20 seconds, idling the main looper each turn so posted results run. A
	 * condition that is still false at the deadline fails the test.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Taps a row of a fresh channel list and starts the channel page from the Intent the list
	 * fired. It then waits until the page's progress dialog closes, which means the links have
	 * loaded or failed.
	 */
	private static Detailoftv openChannel(int row) throws InterruptedException {
		Chanallist list = Robolectric.buildActivity(Chanallist.class).setup().get();
		ListView rows = list.findViewById(R.id.list);
		rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
		Detailoftv page = Robolectric.buildActivity(Detailoftv.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		await(() -> !page.mProgressDialog.isShowing());
		return page;
	}

	@Test
	public void channelListOpensThePageOfTheTappedRow() {
		Chanallist list = Robolectric.buildActivity(Chanallist.class).setup().get();
		ListView rows = list.findViewById(R.id.list);
		// Eight rows are expected, and even the last one, row 7, must have an icon.
		assertEquals(8, rows.getAdapter().getCount());
		ImageView icon = rows.getAdapter().getView(7, null, rows).findViewById(R.id.image);
		assertNotNull(icon.getDrawable());
		rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(Detailoftv.class.getName(), started.getComponent().getClassName());
		// Row 2 is expected to send station_id 6, not 2.
		assertEquals(6, started.getIntExtra("station_id", 0));
		list.findViewById(R.id.back).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void channelPageReadsTheConfigLinks() throws Exception {
		Detailoftv page = openChannel(0);
		assertEquals(Arrays.asList("http://localhost/live0", "http://localhost/live1", "http://localhost/live2",
				"http://localhost/live3", "http://localhost/live4", "http://localhost/live5"),
				ReflectionHelpers.getField(page, "station_urls"));
		String[] details = page.getResources().getStringArray(R.array.station_detail);
		// Row 0 is expected to show the second entry of station_detail.
		assertEquals(details[1], ((TextView) page.findViewById(R.id.stationDescription)).getText().toString());
		page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(page.isFinishing());
	}

	@Test
	public void playStartsTheStreamOnlineAndWarnsOffline() throws Exception {
		Detailoftv page = openChannel(0);
		page.findViewById(R.id.next).performClick();
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(ActivtyTvPlay.class.getName(), started.getComponent().getClassName());
		// Channel row 0 plays the fifth config link, live4.
		assertEquals("http://localhost/live4", started.getStringExtra("url"));

		ConnectivityManager network = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The page is expected to treat a null active network as offline.
		shadowOf(network).setActiveNetworkInfo(null);
		page.findViewById(R.id.next).performClick();
		assertNull(shadowOf(page).getNextStartedActivity());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No internet Connection", shadowOf(alert).getTitle().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(page.isFinishing());
	}

	@Test
	public void channelPageWithoutItsLinksSaysSoAndDoesNotPlay() throws Exception {
		// The path has no context and gets a 404, so the page has no links and shows a toast
		// instead.
		System.setProperty("config.url", base + "/missing");
		Detailoftv page = openChannel(0);
		assertNotNull(ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.next).performClick();
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	/**
	 * Starts the player with the address in the "url" extra, the extra Detailoftv sets.
	 */
	private static ActivtyTvPlay play(String url) {
		return Robolectric.buildActivity(ActivtyTvPlay.class,
				new Intent(Intent.ACTION_VIEW).putExtra("url", url)).setup().get();
	}

	@Test
	public void playerLoadsAPlainUrlFullScreen() {
		ActivtyTvPlay player = play("http://localhost/live0");
		WebView web = player.findViewById(R.id.htmlView);
		assertEquals("http://localhost/live0", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// A true result means the client loads the link itself in the same WebView and shows the
		// buffering dialog until onPageFinished.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/next"));
		assertEquals("http://localhost/next", shadowOf(web).getLastLoadedUrl());
		assertTrue(player.pd.isShowing());
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/next");
		assertFalse(player.pd.isShowing());
	}

	@Test
	public void guardedStreamIsResolvedThroughItsPages() throws Exception {
		// A guarded address has four comma-separated parts: a page to fetch, the tag to read from
		// it, a host page and a port marker.
		WebView web = play(base + "/admin-rk/and/saso,chanelid_placeholder," + base + "/host,:1935")
				.findViewById(R.id.htmlView);
		await(() -> shadowOf(web).getLastLoadedUrl() != null);
		// The expected URL takes its host from the name= value of /host and port 8088 where hlsUrl
		// had :1935. Its path comes from hlsUrl and its query from the argument to enableVideo.
		assertEquals("http://streams.local:8088/live/ch.m3u8?token=7", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void guardedStreamWithAnUnreadablePageStopsBufferingAndSaysSo() throws Exception {
		// /gone/... matches no context, so the first fetch gets a 404.
		ActivtyTvPlay player = play(base + "/gone/admin-rk/and/saso,chanelid_placeholder," + base + "/host,:1935");
		await(() -> !player.pd.isShowing());
		assertNull(shadowOf((WebView) player.findViewById(R.id.htmlView)).getLastLoadedUrl());
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
