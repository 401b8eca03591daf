/*
 * Drives the app step by step and prints what each screen shows. run opens the launcher's screen,
 * then for each step in the adim property, act performs it, follows any screen that was started,
 * and print dumps the visible views, any open dialog and the latest toast. The screen field holds
 * the current activity, and open replaces it whenever a step starts another one.
 */
package com.dalvivan.zeka.testi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as Android's launcher would, and prints each screen it shows.
 * Not a test: the README's start command runs it with -Dtest=Start. The taps to make come in
 * -Dadim, separated by commas: a view's id to tap (basla, sec3, tamam...), id=text to type into a
 * field (adsoyad=Ayşe Yılmaz), geri for Back, evet or hayir to answer the open dialog, and bekle=N
 * to let N seconds pass.
 */
public class Start extends ZekaTest {

	/**
	 * The activity that steps act on and print describes. It moves to the newly started screen
	 * after each step that starts one.
	 */
	private Activity screen;

	@Test
	public void run() {
		// Robolectric has no device id: the host gives one, as a device would. ZekaTest gives the
		// click sound its length.
		Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.ANDROID_ID, System.getProperty("cihaz", "robolectric"));

		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		open(launch);
		print("başlat");
		// An empty adim splits into one empty step, which the trim check skips. Trimming also
		// allows spaces after the commas.
		for (String step : System.getProperty("adim", "").split(",")) {
			if (!step.trim().isEmpty()) {
				act(step.trim());
				print(step.trim());
			}
		}
	}

	private void open(Intent intent) {
		try {
			// The class comes from the intent's component, so launcher and started intents both
			// open the right screen type. An unknown class is rethrown unchecked.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			screen = Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void act(String step) {
		// bekle= is tested before the general "=" case, or bekle=5 would be read as typing 5 into
		// a view named bekle. Typed text starts after the first "=", so it may contain "=" itself.
		if (step.equals("geri")) {
			screen.onBackPressed();
		} else if (step.equals("evet") || step.equals("hayir")) {
			// evet presses the latest dialog's positive button, and hayir its negative one.
			ShadowAlertDialog.getLatestAlertDialog().getButton(step.equals("evet") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		} else if (step.startsWith("bekle=")) {
			// Seconds are turned into milliseconds, so bekle=3 idles for 3000 ms.
			idle(Long.parseLong(step.substring(6)) * 1000);
		} else if (step.contains("=")) {
			((EditText) view(step.substring(0, step.indexOf('=')))).setText(step.substring(step.indexOf('=') + 1));
		} else {
			view(step).performClick();
		}
		// A short idle lets the work queued by the tap run before checking for a started screen.
		idle(100);
		// Reading the started intent also consumes it, so each screen change is followed once.
		Intent next = shadowOf(screen).getNextStartedActivity();
		if (next != null) {
			open(next);
		}
	}

	private View view(String id) {
		// Ids are resolved by name in the app's package. A name that matches no view on this
		// screen fails with the screen's name.
		View view = screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
		if (view == null) {
			throw new IllegalArgumentException(screen.getClass().getSimpleName() + " has no view " + id);
		}
		return view;
	}

	private void print(String step) {
		// Each block starts with "> " and the step, then the current screen's class name in
		// brackets.
		StringBuilder out = new StringBuilder("\n> " + step + "\n[" + screen.getClass().getSimpleName() + "]\n");
		describe(screen.getWindow().getDecorView(), out);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog still showing is printed, so one already answered is left out.
		if (dialog != null && dialog.isShowing()) {
			out.append("  dialog: \"").append(shadowOf(dialog).getMessage()).append("\" [")
					.append(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()).append("] [")
					.append(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()).append("]\n");
		}
		if (ShadowToast.getLatestToast() != null) {
			out.append("  toast: \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
			// Resetting keeps a toast from being printed again after the next step.
			ShadowToast.reset();
		}
		System.out.print(out);
	}

	private void describe(View view, StringBuilder out) {
		// Invisible views are skipped along with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A view without a positive id gets no name. Text and picture views without a name are not
		// printed, while groups are still walked.
		String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
		if (view instanceof WebView) {
			out.append("  ").append(name).append(": web page ").append(shadowOf((WebView) view).getLastLoadedUrl())
					.append(((WebView) view).getSettings().getJavaScriptEnabled() ? " (JavaScript on)\n" : "\n");
		} else if (view instanceof TextView && name != null && !name.equals("action_bar_title")) {
			out.append("  ").append(name).append(": \"").append(((TextView) view).getText()).append("\"\n");
		} else if (view instanceof ImageView && name != null) {
			out.append("  ").append(name).append(": picture ").append(drawable(((ImageView) view).getDrawable()));
			String background = drawable(view.getBackground());
			// A background is printed only when it is one of the option markers, selected or
			// unselected.
			if (background.matches("(un)?selected")) {
				out.append(" on ").append(background);
			}
			out.append("\n");
		} else if (view instanceof AdView) {
			out.append("  ad banner (stand-in)\n");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	private String drawable(Drawable drawable) {
		// Id 0 stands for no drawable or one not made from a resource, and is printed as "none".
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		return id > 0 ? screen.getResources().getResourceEntryName(id) : "none";
	}
}
