/*
 * Starts every activity the package declares as a launcher entry, using the Intent a launcher
 * would send, then gathers, prints and checks the visible text of its screen. The channel list
 * must show every name in Chanallist.chanal, and any other entry must show the ranking menu's
 * buttons. The labels must be exactly Live TV then Rankings, so adding, dropping or reordering
 * launcher entries fails the test.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: opens each launcher entry as a phone's launcher would and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherEntriesShowTheirScreens() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PackageManager pm = context.getPackageManager();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		List<String> labels = new ArrayList<>();
		for (ResolveInfo entry : pm.queryIntentActivities(main, 0)) {
			Intent start = new Intent(main).setClassName(context, entry.activityInfo.name);
			Activity screen = Robolectric.buildActivity(
					Class.forName(entry.activityInfo.name).asSubclass(Activity.class), start).setup().get();
			List<String> shown = new ArrayList<>();
			collectText(screen.getWindow().getDecorView(), shown);
			String label = entry.loadLabel(pm).toString();
			labels.add(label);
			System.out.println(label + ": " + shown);
			if (screen instanceof Chanallist) {
				assertTrue(shown.containsAll(Arrays.asList(Chanallist.chanal)));
			} else {
				assertTrue(shown.containsAll(Arrays.asList("T20", "ODI", "Test", "Player", "Back")));
			}
		}
		assertEquals(Arrays.asList("Live TV", "Rankings"), labels);
	}

	private static void collectText(View view, List<String> shown) {
		// ListView is tested before ViewGroup because it is one. Its rows come from the adapter,
		// one view per position, so rows that were never laid out still count.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				collectText(list.getAdapter().getView(i, null, list), shown);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectText(((ViewGroup) view).getChildAt(i), shown);
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			shown.add(((TextView) view).getText().toString());
		}
	}
}
