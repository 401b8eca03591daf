/*
 * Shows the answer screen after a question. It reads the result, the question number and the
 * seconds left from the launching intent, shows the matching quote and author, and saves progress
 * in the "varyok_level" preferences. The question number is stored as "level", and for a correct
 * answer the seconds left are added to "puan". The next button opens the screen for the following
 * question, or Sonuc after question 30. Back asks for confirmation before returning to Main, and
 * the ad view and click sound made in onCreate are freed in onDestroy.
 */
package com.dalvivan.zeka.testi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Cevap extends Activity {

	/**
	 * Banner added to the linearLayout container and destroyed in onDestroy.
	 */
	private AdView adView;
	/**
	 * Click sound created in onCreate, played by the next button and released in onDestroy.
	 */
	private MediaPlayer mp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cevap);

		mp = MediaPlayer.create(this, R.raw.clk);

		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		// Requests name the emulator as a test device, so an emulator is served test ads.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adRequest);

		// The launching screen must supply extras, because getExtras returns null when there are
		// none. A missing key reads back as 0.
		Bundle extras = getIntent().getExtras();

		final int dogru = extras.getInt("dogru");
		final int soru = extras.getInt("soru");
		final int sayac = extras.getInt("sayac");

		// Questions are numbered from 1 and the arrays from 0, so soru 1 shows words[0] and
		// yazar[0]. Each array must hold at least soru entries, and a soru of 0 would give index
		// -1.
		final int sira = soru - 1;

		final String[] words = getResources().getStringArray(R.array.sozler_list);
		final String[] yazar = getResources().getStringArray(R.array.yazar_list);

		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");

		TextView t1 = (TextView) findViewById(R.id.soz);
		TextView t2 = (TextView) findViewById(R.id.yazar);
		t1.setTypeface(font1);
		t2.setTypeface(font1);
		t1.setText(words[sira]);
		t2.setText(yazar[sira]);

		// sharedpreferences
		final SharedPreferences mSharedPrefs = this.getSharedPreferences("varyok_level", MODE_PRIVATE);
		final SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();

		// "level" becomes the question just answered. After question 3 it holds 3, and Level1
		// reads that value to show the question-number image t4.
		mPrefsEditor.putInt("level", soru);
		// The old total is read before the new points are added, so a stored 50 plus 42 seconds
		// left becomes 92.
		int toppuan = mSharedPrefs.getInt("puan", 0);
		mPrefsEditor.commit();

		int entoppuan;
		// Only a correct answer adds points, once: a screen made again after the device is turned
		// has them already. The score is the seconds left on the timer, so answering with 42
		// seconds left adds 42 to "puan".
		if (dogru == 1 && savedInstanceState == null) {
			entoppuan = toppuan + sayac;
			mPrefsEditor.putInt("puan", entoppuan);
			mPrefsEditor.commit();
			System.out.println(entoppuan);
		}

		ImageButton im1 = (ImageButton) findViewById(R.id.sonraki);
		im1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// soru never changes inside the handler, so at most one branch runs. Values 1 to
				// 29 open Level2 to Level30 and 30 opens Sonuc; any other value opens nothing and
				// only the sound plays.
				if (soru == 1) {
					startActivity(new Intent(Cevap.this, Level2.class));
					finish();
				}
				if (soru == 2) {
					startActivity(new Intent(Cevap.this, Level3.class));
					finish();
				}
				if (soru == 3) {
					startActivity(new Intent(Cevap.this, Level4.class));
					finish();
				}
				if (soru == 4) {
					startActivity(new Intent(Cevap.this, Level5.class));
					finish();
				}
				if (soru == 5) {
					startActivity(new Intent(Cevap.this, Level6.class));
					finish();
				}
				if (soru == 6) {
					startActivity(new Intent(Cevap.this, Level7.class));
					finish();
				}
				if (soru == 7) {
					startActivity(new Intent(Cevap.this, Level8.class));
					finish();
				}
				if (soru == 8) {
					startActivity(new Intent(Cevap.this, Level9.class));
					finish();
				}
				if (soru == 9) {
					startActivity(new Intent(Cevap.this, Level10.class));
					finish();
				}
				if (soru == 10) {
					startActivity(new Intent(Cevap.this, Level11.class));
					finish();
				}
				if (soru == 11) {
					startActivity(new Intent(Cevap.this, Level12.class));
					finish();
				}
				if (soru == 12) {
					startActivity(new Intent(Cevap.this, Level13.class));
					finish();
				}
				if (soru == 13) {
					startActivity(new Intent(Cevap.this, Level14.class));
					finish();
				}
				if (soru == 14) {
					startActivity(new Intent(Cevap.this, Level15.class));
					finish();
				}
				if (soru == 15) {
					startActivity(new Intent(Cevap.this, Level16.class));
					finish();
				}
				if (soru == 16) {
					startActivity(new Intent(Cevap.this, Level17.class));
					finish();
				}
				if (soru == 17) {
					startActivity(new Intent(Cevap.this, Level18.class));
					finish();
				}
				if (soru == 18) {
					startActivity(new Intent(Cevap.this, Level19.class));
					finish();
				}
				if (soru == 19) {
					startActivity(new Intent(Cevap.this, Level20.class));
					finish();
				}
				if (soru == 20) {
					startActivity(new Intent(Cevap.this, Level21.class));
					finish();
				}
				if (soru == 21) {
					startActivity(new Intent(Cevap.this, Level22.class));
					finish();
				}
				if (soru == 22) {
					startActivity(new Intent(Cevap.this, Level23.class));
					finish();
				}
				if (soru == 23) {
					startActivity(new Intent(Cevap.this, Level24.class));
					finish();
				}
				if (soru == 24) {
					startActivity(new Intent(Cevap.this, Level25.class));
					finish();
				}
				if (soru == 25) {
					startActivity(new Intent(Cevap.this, Level26.class));
					finish();
				}
				if (soru == 26) {
					startActivity(new Intent(Cevap.this, Level27.class));
					finish();
				}
				if (soru == 27) {
					startActivity(new Intent(Cevap.this, Level28.class));
					finish();
				}
				if (soru == 28) {
					startActivity(new Intent(Cevap.this, Level29.class));
					finish();
				}
				if (soru == 29) {
					startActivity(new Intent(Cevap.this, Level30.class));
					finish();
				}
				if (soru == 30) {
					startActivity(new Intent(Cevap.this, Sonuc.class));
					finish();
				}
				mp.start();
			}

		});

	}

	@Override
	public void onBackPressed() {

		// The dialog cannot be dismissed by tapping outside it or by pressing back. "Hayır" has no
		// listener, so it only closes the dialog and leaves this screen as it was.
		new AlertDialog.Builder(this).setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?").setCancelable(false).setPositiveButton("Evet", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {

				startActivity(new Intent(Cevap.this, Main.class));
				finish();

			}

		}).setNegativeButton("Hayır", null).show();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Releases the player made in onCreate, so the next button's listener must not run after
		// this.
		mp.release();
		super.onDestroy();
	}
}
