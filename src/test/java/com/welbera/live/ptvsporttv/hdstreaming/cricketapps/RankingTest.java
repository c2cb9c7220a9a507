/*
 * Checks the rankings menu and the list it opens. Each button starts Scudlelist with a "raink"
 * name, and Scudlelist shows the string array of that name.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rankings menu and the ranking it opens. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	@Test
	public void menuButtonsOpenEachRankingAndBackCloses() {
		Rinking menu = Robolectric.buildActivity(Rinking.class).setup().get();
		int[] buttons = {R.id.t20, R.id.odi, R.id.test, R.id.player};
		String[] kinds = {"t20", "odi", "test", "player"};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// Each call takes the next started Intent off the queue, so each pass sees only its
			// own button's Intent.
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(Scudlelist.class.getName(), started.getComponent().getClassName());
			assertEquals(kinds[i], started.getStringExtra("raink"));
		}
		menu.findViewById(R.id.back).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void rankingShowsTheChosenKind() {
		Scudlelist ranking = Robolectric.buildActivity(Scudlelist.class,
				new Intent().putExtra("raink", "odi")).setup().get();
		ListAdapter rows = ((ListView) ranking.findViewById(R.id.list)).getAdapter();
		// These numbers come from the odi array resource, so changing its rows means changing them
		// here too.
		assertEquals(5, rows.getCount());
		assertEquals("3. South Africa", rows.getItem(2));
	}
}
