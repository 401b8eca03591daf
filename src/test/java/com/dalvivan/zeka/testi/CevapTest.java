/*
 * Tests the Cevap screen that follows each question. Cevap reads the extras dogru, soru and sayac
 * from its intent, saves level and puan in the shared preferences, and its sonraki button opens
 * the next screen. The intents come either from answering a real Level screen, so the whole
 * hand-over is checked, or from answer(), so exact numbers can be chosen.
 */
package com.dalvivan.zeka.testi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class CevapTest extends ZekaTest {

	/**
	 * Builds the intent a question screen sends: dogru is 1 for a right answer and 0 for a wrong
	 * one, soru is the question number from 1 to 30, and sayac is the seconds left.
	 */
	private static Intent answer(int dogru, int soru, int sayac) {
		return new Intent(RuntimeEnvironment.getApplication(), Cevap.class).putExtra("dogru", dogru)
				.putExtra("soru", soru).putExtra("sayac", sayac);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void rightAnswerShowsItsSayingAddsTheSecondsLeftAndGoesOn() {
		// Stored level 4 makes Level5 the current question, and sec2 is Level5's right option
		// (RIGHT[4] in LevelTest is 2).
		store(4, 100);
		Activity level = start(Level5.class);
		click(level, R.id.sec2);
		click(level, R.id.tamam);
		Intent fromLevel = next(level, Cevap.class);
		Cevap cevap = start(Cevap.class, fromLevel);

		String[] sozler = cevap.getResources().getStringArray(R.array.sozler_list);
		String[] yazarlar = cevap.getResources().getStringArray(R.array.yazar_list);
		// Index 4 is the saying for question 5, because the arrays are read at soru - 1.
		assertEquals(sozler[4], text(cevap, R.id.soz));
		assertEquals(yazarlar[4], text(cevap, R.id.yazar));
		assertEquals("fonts/handsean.ttf", shadowOf(((TextView) cevap.findViewById(R.id.soz)).getTypeface())
				.getFontDescription().getFamilyName());
		LinearLayout layout = (LinearLayout) cevap.findViewById(R.id.linearLayout);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
		assertEquals(5, prefs().getInt("level", -1));
		// The seconds left depend on the countdown, so the expected puan is the stored 100 plus
		// the sayac that the intent actually carried.
		assertEquals(100 + fromLevel.getIntExtra("sayac", -1), prefs().getInt("puan", -1));

		click(cevap, R.id.sonraki);
		next(cevap, Level6.class);
		// sonraki plays the click sound, so the newest player must be started.
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
	}

	@Test
	public void turningTheScreenAddsTheSecondsLeftOnlyOnce() {
		store(2, 100);
		// recreate runs onCreate again with the same intent. A puan of 140 (100 + 40) rather than
		// 180 shows the seconds were added once, while level still becomes 3.
		Robolectric.buildActivity(Cevap.class, answer(1, 3, 40)).setup().recreate();

		assertEquals(3, prefs().getInt("level", -1));
		assertEquals(140, prefs().getInt("puan", -1));
	}

	@Test
	public void wrongAnswerOnlySavesTheLevel() {
		store(6, 100);
		// With dogru 0, the 50 seconds are not added, so puan stays at 100, but level still moves
		// to 7.
		start(Cevap.class, answer(0, 7, 50));

		assertEquals(7, prefs().getInt("level", -1));
		assertEquals(100, prefs().getInt("puan", -1));
	}

	@Test
	public void sonrakiOpensTheNextQuestionAndSonucAfterThirty() {
		for (int soru = 1; soru <= 30; soru++) {
			Cevap cevap = start(Cevap.class, answer(0, soru, 0));
			assertEquals(cevap.getResources().getStringArray(R.array.sozler_list)[soru - 1], text(cevap, R.id.soz));
			click(cevap, R.id.sonraki);
			// QUESTIONS is zero-based, so QUESTIONS[soru] is question soru + 1. For example, soru
			// 4 leads to Level5, and soru 30 leads to Sonuc.
			next(cevap, soru < 30 ? QUESTIONS[soru] : Sonuc.class);
		}
	}

	@Test
	public void backAsksAndEvetGoesToMain() {
		Cevap cevap = start(Cevap.class, answer(1, 3, 40));
		cevap.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle(0) runs the main-looper work queued by the button click before the started screen
		// is checked.
		idle(0);
		next(cevap, Main.class);
	}
}
