/*
 * Tests the thirty Level question screens. Each one shows its picture, marks the option tapped,
 * plays the click sound, and on tamam opens Cevap with dogru, soru and the seconds shown in sure
 * as sayac. A countdown that reaches zero opens Cevap as wrong. The tests also cover the countdown
 * across a screen rotation and the exit dialog on Back.
 */
package com.dalvivan.zeka.testi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class LevelTest extends ZekaTest {

	/** The option that each question screen scores as right, from Level1 to Level30. */
	private static final int[] RIGHT = { 3, 1, 6, 5, 2, 2, 5, 6, 1, 2, 1, 6, 4, 2, 4, 3, 4, 6, 1, 3, 4, 2, 6, 1, 4, 2, 3,
			3, 2, 1 };

	/**
	 * Maps option numbers 1 to 6 to view ids at index option - 1, so the numbers in RIGHT can be
	 * tapped directly.
	 */
	private static final int[] OPTIONS = { R.id.sec1, R.id.sec2, R.id.sec3, R.id.sec4, R.id.sec5, R.id.sec6 };

	private static String sure(Activity level) {
		return ((TextView) level.findViewById(R.id.sure)).getText().toString();
	}

	@Test
	public void answeringFromHomeOpensCevapWithTheResult() {
		Main main = start(Main.class);
		click(main, R.id.basla);
		Activity level = start(Level1.class, next(main, Level1.class));
		idle(5000);

		assertEquals(R.drawable.t1, picture(((ImageView) level.findViewById(R.id.sorusira)).getDrawable()));
		int shown = Integer.parseInt(sure(level));
		// After five seconds the countdown may show either of two values, so sayac is compared
		// with the value actually shown, not with a fixed number.
		assertTrue(shown == 93 || shown == 94);
		click(level, R.id.sec3);
		click(level, R.id.tamam);
		Intent cevap = next(level, Cevap.class);
		assertEquals(1, cevap.getIntExtra("dogru", -1));
		assertEquals(1, cevap.getIntExtra("soru", -1));
		assertEquals(shown, cevap.getIntExtra("sayac", -1));
	}

	@Test
	public void eachOptionIsMarkedClicksAndOnlyTheRightOneScores() {
		for (int n = 1; n <= 30; n++) {
			for (int option = 1; option <= 6; option++) {
				// Stored level n - 1 makes Level n current. Each of the 180 runs starts a fresh
				// screen, so no pick carries over.
				store(n - 1, 0);
				Activity level = start(QUESTIONS[n - 1]);
				String where = "Level" + n + " option " + option;
				// The picture is looked up by name, "t" + n, so Level7 must show t7.
				assertEquals(where, RuntimeEnvironment.getApplication().getResources().getIdentifier("t" + n,
						"drawable", "com.dalvivan.zeka.testi"),
						picture(((ImageView) level.findViewById(R.id.sorusira)).getDrawable()));

				click(level, OPTIONS[option - 1]);
				// Only the tapped option gets the selected background, and the other five show
				// unselected.
				for (int other = 1; other <= 6; other++) {
					assertEquals(where, other == option ? R.drawable.selected : R.drawable.unselected,
							picture(level.findViewById(OPTIONS[other - 1]).getBackground()));
				}
				assertEquals(where, ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());

				click(level, R.id.tamam);
				Intent cevap = next(level, Cevap.class);
				// dogru is 1 only when the tapped option equals RIGHT[n - 1], so five of each
				// question's six runs expect 0.
				assertEquals(where, option == RIGHT[n - 1] ? 1 : 0, cevap.getIntExtra("dogru", -1));
				assertEquals(where, n, cevap.getIntExtra("soru", -1));
			}
		}
	}

	@Test
	public void tamamWaitsForAPickAndTheLastPickCounts() {
		Activity level = start(Level1.class);
		// tamam with nothing picked neither starts a screen nor closes this one.
		click(level, R.id.tamam);
		assertNull(shadowOf(level).getNextStartedActivity());
		assertFalse(level.isFinishing());

		click(level, R.id.sec3);
		click(level, R.id.sec5);
		click(level, R.id.tamam);
		// Level1's right option is 3, so a result of 0 shows that the later pick, sec5, replaced
		// sec3.
		assertEquals(0, next(level, Cevap.class).getIntExtra("dogru", -1));
	}

	@Test
	public void timeRunningOutOpensCevapAsWrong() {
		Activity level = start(Level1.class);
		click(level, R.id.sec3);
		// A right pick without tamam is not counted. After 99 seconds the countdown has run out,
		// so Cevap gets dogru 0 and sayac 0.
		idle(99000);

		assertEquals("0", sure(level));
		Intent cevap = next(level, Cevap.class);
		assertEquals(0, cevap.getIntExtra("dogru", -1));
		assertEquals(1, cevap.getIntExtra("soru", -1));
		assertEquals(0, cevap.getIntExtra("sayac", -1));
	}

	@Test
	public void turningTheScreenLeavesOnlyTheNewCountdownRunning() {
		for (Class<? extends Activity> question : QUESTIONS) {
			ActivityController<? extends Activity> level = Robolectric.buildActivity(question).setup();
			// Fifty seconds go into the first screen's countdown before it is recreated.
			idle(50000);
			level.recreate();
			idle(50000);
			// After recreate, level.get() is the new screen. Fifty seconds into its own countdown
			// it has started nothing, even though the old countdown would be at 100 seconds by
			// now.
			assertNull(question.getSimpleName(), shadowOf(level.get()).getNextStartedActivity());
			idle(50000);
			// Fifty more seconds end the new countdown, which opens Cevap. The following check
			// shows it does so only once.
			next(level.get(), Cevap.class);
			assertNull(question.getSimpleName(), shadowOf(level.get()).getNextStartedActivity());
		}
	}

	@Test
	public void backAsksAndOnlyEvetLeavesForMain() {
		Activity level = start(Level1.class);
		level.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?", shadowOf(dialog).getMessage());
		// The negative button closes the dialog and leaves the question screen open, with nothing
		// started.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(level.isFinishing());
		assertNull(shadowOf(level).getNextStartedActivity());

		level.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		next(level, Main.class);
		// Ninety-nine seconds after leaving for Main, no Cevap has been started, so the countdown
		// stopped when the screen left.
		idle(99000);
		assertNull(shadowOf(level).getNextStartedActivity());
	}
}
