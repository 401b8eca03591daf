package com.dalvivan.zeka.testi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests share: the click sound, the stored progress, and moving between screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ZekaTest {

	/** The thirty question screens, in order. */
	@SuppressWarnings("unchecked")
	protected static final Class<? extends Activity>[] QUESTIONS = new Class[] { Level1.class, Level2.class,
			Level3.class, Level4.class, Level5.class, Level6.class, Level7.class, Level8.class, Level9.class,
			Level10.class, Level11.class, Level12.class, Level13.class, Level14.class, Level15.class,
			Level16.class, Level17.class, Level18.class, Level19.class, Level20.class, Level21.class,
			Level22.class, Level23.class, Level24.class, Level25.class, Level26.class, Level27.class,
			Level28.class, Level29.class, Level30.class };

	/** Every click sound player created, in order. */
	protected final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void clickSound() {
		// Robolectric has no media decoder: the click's length is given so that MediaPlayer.create
		// works as on a device.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40, 0));
		// Players are recorded in creation order, so tests read the newest one at the end of the
		// list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	protected SharedPreferences prefs() {
		// The file name and the level and puan keys must match what the app itself reads and
		// writes.
		return RuntimeEnvironment.getApplication().getSharedPreferences("varyok_level", Context.MODE_PRIVATE);
	}

	protected void store(int level, int puan) {
		// commit writes synchronously, so a screen started right after already sees the values.
		prefs().edit().putInt("level", level).putInt("puan", puan).commit();
	}

	protected static <T extends Activity> T start(Class<T> screen) {
		// setup runs the screen through create, start and resume, so its views and timers exist on
		// return.
		return Robolectric.buildActivity(screen).setup().get();
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The resource that a picture was made from. */
	protected static int picture(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	protected static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	protected static void idle(long millis) {
		// This advances the main looper's clock and runs every task that falls due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The screen that {@code from} started, after checking that {@code from} closed itself. */
	protected static Intent next(Activity from, Class<? extends Activity> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A screen that started nothing gives a failed comparison rather than a
		// NullPointerException.
		assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
		// Every move to another screen must also finish the screen it leaves.
		assertEquals(true, from.isFinishing());
		return intent;
	}
}
