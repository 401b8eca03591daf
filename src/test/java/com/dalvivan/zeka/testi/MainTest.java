/*
 * Tests the Main home screen. The progress picture is chosen from the stored level, and there are
 * six image buttons. basla opens the next question, or Sonuc after thirty. sifirla clears the
 * stored progress, and the remaining buttons open Nasil and two web screens, each of which returns
 * to Main.
 */
package com.dalvivan.zeka.testi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainTest extends ZekaTest {

	@Test
	public void launcherOpensHomeWithProgressAndSixButtons() {
		// The launch intent comes from the package manager, so the test also checks that the
		// manifest makes Main the launcher screen.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dalvivan.zeka.testi");
		Main main = start(Main.class, launch);

		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
		// With no stored progress, the progress picture is t0.
		assertEquals(R.drawable.t0, picture(((ImageView) main.findViewById(R.id.leve)).getDrawable()));
		int[] buttons = { R.id.basla, R.id.sonuc, R.id.gelisme, R.id.zekiler, R.id.sifirla, R.id.nasil };
		int[] words = { R.drawable.btn_basla, R.drawable.btn_sonuc, R.drawable.btn_gelisme, R.drawable.btn_zekiler,
				R.drawable.btn_sifirla, R.drawable.btn_nasil };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(words[i], picture(((ImageButton) main.findViewById(buttons[i])).getDrawable()));
		}
	}

	@Test
	public void progressPictureIsTheStoredLevels() {
		for (int level = 1; level <= 30; level++) {
			store(level, 0);
			// Stored level N shows the drawable named "m" + N, so level 12 expects m12.
			int expected = RuntimeEnvironment.getApplication().getResources()
					.getIdentifier("m" + level, "drawable", "com.dalvivan.zeka.testi");
			assertEquals("level " + level, expected, picture(((ImageView) start(Main.class).findViewById(R.id.leve)).getDrawable()));
		}
	}

	@Test
	public void baslaOpensTheNextQuestionAndSonucAfterThirty() {
		for (int level = 0; level <= 30; level++) {
			store(level, 0);
			Main main = start(Main.class);
			click(main, R.id.basla);
			// Stored level L leads to QUESTIONS[L], which is question L + 1. Level 30 means all
			// questions are answered, so basla leads to Sonuc.
			next(main, level < 30 ? QUESTIONS[level] : Sonuc.class);
		}
	}

	@Test
	public void sifirlaClearsProgressAndShowsHomeAgain() {
		store(12, 640);
		Main main = start(Main.class);
		click(main, R.id.sifirla);

		// sifirla writes 0 to both keys, not just removing them, since -1 would show a missing
		// key.
		assertEquals(0, prefs().getInt("level", -1));
		assertEquals(0, prefs().getInt("puan", -1));
		// Main restarts itself, and the new Main started from that intent shows t0 again.
		Main again = start(Main.class, next(main, Main.class));
		assertEquals(R.drawable.t0, picture(((ImageView) again.findViewById(R.id.leve)).getDrawable()));
	}

	@Test
	public void nasilShowsHowToAndReturnsOnTapOrBack() {
		Main main = start(Main.class);
		click(main, R.id.nasil);
		Nasil nasil = start(Nasil.class, next(main, Nasil.class));
		assertEquals(R.drawable.nasil, picture(((ImageView) nasil.findViewById(R.id.ilil)).getDrawable()));
		// Tapping the ilil picture leaves the screen just as Back does.
		click(nasil, R.id.ilil);
		next(nasil, Main.class);

		nasil = start(Nasil.class);
		nasil.onBackPressed();
		next(nasil, Main.class);
	}

	/** The button opens a web screen that loads the page with JavaScript on; Back returns to Main. */
	private void opensWebPage(int button, Class<? extends Activity> screen, String url) {
		Main main = start(Main.class);
		click(main, button);
		// The web screen is started from the intent Main actually sent, so the check covers what
		// the button opens.
		Activity web = start(screen, next(main, screen));
		WebView view = (WebView) web.findViewById(R.id.webView1);

		assertTrue(view.getSettings().getJavaScriptEnabled());
		assertEquals(url, shadowOf(view).getLastLoadedUrl());
		web.onBackPressed();
		next(web, Main.class);
	}

	@Test
	public void gelismeLoadsTheNewsPageAndBackReturns() {
		opensWebPage(R.id.gelisme, Gelisme.class, "http://www.app-vendor.example/gelismeler.php");
	}

	@Test
	public void zekilerLoadsTheLeaderboardAndBackReturns() {
		opensWebPage(R.id.zekiler, Skorlar.class, "http://www.quizscores.example/risk/zekiler.php");
	}
}
