/*
 * Runs the first question: a 99-second countdown, six answer images of which only the third counts
 * as correct, and an OK button that hands the result to Cevap. Tapping an image highlights it,
 * clears the others and records whether it is right, and the OK button does nothing until some
 * image has been tapped. Either the OK button or the timer running out opens Cevap with "soru" 1,
 * the correctness flag and the seconds left, then finishes this screen. The question-number image
 * comes from the "level" value Cevap saved, and the timer and click sound are stopped and freed in
 * onDestroy.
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
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class Level1 extends Activity {

	/**
	 * Started by counter() in onCreate. Each way out of the screen cancels it, so onFinish cannot
	 * open Cevap a second time.
	 */
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	public TextView t1;
	public int hangi;
	/**
	 * Seconds left as of the last tick, passed to Cevap as the score. It stays 0 until the first
	 * tick arrives.
	 */
	public int saysay;
	/**
	 * 1 only while the third image is the last one tapped; each of the other images resets it to
	 * 0.
	 */
	public int dogru = 0;
	/**
	 * Becomes 1 on the first tap of any image and stays 1; the OK button checks it.
	 */
	public int aktif = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level1);

		// The timer starts before the views are looked up. onTick writes to t1, so t1 must be
		// assigned by the time the first tick is delivered.
		mp = MediaPlayer.create(this, R.raw.clk);
		counter();

		final ImageView im1 = (ImageView) findViewById(R.id.sec1);
		final ImageView im2 = (ImageView) findViewById(R.id.sec2);
		final ImageView im3 = (ImageView) findViewById(R.id.sec3);
		final ImageView im4 = (ImageView) findViewById(R.id.sec4);
		final ImageView im5 = (ImageView) findViewById(R.id.sec5);
		final ImageView im6 = (ImageView) findViewById(R.id.sec6);
		ImageView im7 = (ImageView) findViewById(R.id.sorusira);

		SharedPreferences mSharedPrefs = this.getSharedPreferences("varyok_level", MODE_PRIVATE);
		// Reads 0 when nothing has been saved yet. Each value from 0 to 29 shows image t(value+1),
		// so after Cevap stores level 5 this screen shows t6; any other value keeps the layout's
		// own image.
		int levelkac = mSharedPrefs.getInt("level", 0);

		if (levelkac == 0) {
			im7.setImageResource(R.drawable.t1);
		}
		if (levelkac == 1) {
			im7.setImageResource(R.drawable.t2);
		}
		if (levelkac == 2) {
			im7.setImageResource(R.drawable.t3);
		}
		if (levelkac == 3) {
			im7.setImageResource(R.drawable.t4);
		}
		if (levelkac == 4) {
			im7.setImageResource(R.drawable.t5);
		}
		if (levelkac == 5) {
			im7.setImageResource(R.drawable.t6);
		}
		if (levelkac == 6) {
			im7.setImageResource(R.drawable.t7);
		}
		if (levelkac == 7) {
			im7.setImageResource(R.drawable.t8);
		}
		if (levelkac == 8) {
			im7.setImageResource(R.drawable.t9);
		}
		if (levelkac == 9) {
			im7.setImageResource(R.drawable.t10);
		}
		if (levelkac == 10) {
			im7.setImageResource(R.drawable.t11);
		}
		if (levelkac == 11) {
			im7.setImageResource(R.drawable.t12);
		}
		if (levelkac == 12) {
			im7.setImageResource(R.drawable.t13);
		}
		if (levelkac == 13) {
			im7.setImageResource(R.drawable.t14);
		}
		if (levelkac == 14) {
			im7.setImageResource(R.drawable.t15);
		}
		if (levelkac == 15) {
			im7.setImageResource(R.drawable.t16);
		}
		if (levelkac == 16) {
			im7.setImageResource(R.drawable.t17);
		}
		if (levelkac == 17) {
			im7.setImageResource(R.drawable.t18);
		}
		if (levelkac == 18) {
			im7.setImageResource(R.drawable.t19);
		}
		if (levelkac == 19) {
			im7.setImageResource(R.drawable.t20);
		}
		if (levelkac == 20) {
			im7.setImageResource(R.drawable.t21);
		}
		if (levelkac == 21) {
			im7.setImageResource(R.drawable.t22);
		}
		if (levelkac == 22) {
			im7.setImageResource(R.drawable.t23);
		}
		if (levelkac == 23) {
			im7.setImageResource(R.drawable.t24);
		}
		if (levelkac == 24) {
			im7.setImageResource(R.drawable.t25);
		}
		if (levelkac == 25) {
			im7.setImageResource(R.drawable.t26);
		}
		if (levelkac == 26) {
			im7.setImageResource(R.drawable.t27);
		}
		if (levelkac == 27) {
			im7.setImageResource(R.drawable.t28);
		}
		if (levelkac == 28) {
			im7.setImageResource(R.drawable.t29);
		}
		if (levelkac == 29) {
			im7.setImageResource(R.drawable.t30);
		}

		ImageButton b1 = (ImageButton) findViewById(R.id.tamam);
		im1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each image handler marks its own image selected and the other five unselected,
				// so only one image looks chosen at a time.
				im1.setBackgroundResource(R.drawable.selected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 1;
				dogru = 0;
				aktif = 1;
				mp.start();
			}
		});

		im2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.selected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 2;
				dogru = 0;
				aktif = 1;
				mp.start();
			}

		});

		im3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.selected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 3;
				aktif = 1;
				// The third image is the only one that sets dogru to 1.
				dogru = 1;
				mp.start();
			}

		});

		im4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.selected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 4;
				aktif = 1;
				dogru = 0;
				mp.start();
			}

		});

		im5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.selected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 5;
				dogru = 0;
				aktif = 1;
				mp.start();
			}

		});

		im6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.selected);
				hangi = 6;
				dogru = 0;
				aktif = 1;
				mp.start();
			}

		});

		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ignored until an image has been tapped.
				if (aktif == 1) {
					// Cancelled before leaving so the countdown's onFinish cannot open a second
					// Cevap.
					aCounter.cancel();
					Intent newActivity = new Intent(Level1.this, Cevap.class);
					newActivity.putExtra("dogru", dogru);
					// Cevap uses 1 to pick the first quote and to open Level2 next.
					newActivity.putExtra("soru", 1);
					// Holds whatever the last tick stored, for example 37 when about 37 seconds
					// remain.
					newActivity.putExtra("sayac", saysay);
					startActivity(newActivity);
					finish();
					mp.start();
				}

			}
		});

		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
		t1 = (TextView) findViewById(R.id.sure);
		t1.setTypeface(font1);

	}

	private void counter() {

		// Counts down 99000 ms in 1000 ms steps. The shown count is whole seconds rounded down, so
		// 41500 ms left shows 41.
		aCounter = new CountDownTimer(99000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				t1.setText("" + millisUntilFinished / 1000);
				saysay = (int) (millisUntilFinished / 1000);
			}

			@Override
			public void onFinish() {
				// When time runs out the answer counts as wrong with no seconds left, whichever
				// image was chosen.
				t1.setText("0");
				Intent newActivity = new Intent(Level1.this, Cevap.class);
				newActivity.putExtra("dogru", 0);
				newActivity.putExtra("soru", 1);
				newActivity.putExtra("sayac", 0);
				startActivity(newActivity);
				finish();
			}

		}.start();
	}
	
	@Override
	public void onBackPressed() {

		new AlertDialog.Builder(this)
				.setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
				.setCancelable(false)
				.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int id) {
								// Stopped before leaving; otherwise it could still finish and open
								// Cevap.
								aCounter.cancel();
								startActivity(new Intent(Level1.this, Main.class));
								finish();

							}

						}).setNegativeButton("Hayır", null).show();
	}

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		mp.release();
		super.onDestroy();
	}
}
