/*
 * Runs question 26 of the timed test with the same flow as the other level screens. Six image
 * options, a confirm button and a 99-second countdown share the fields dogru, aktif and saysay. A
 * pick sets dogru and aktif, and each tick updates saysay. Confirming after a pick, or the
 * countdown ending, starts Cevap with the score, soru 26 and the seconds left, then closes this
 * screen. Leaving through the back dialog, or destruction, cancels the timer first.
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

public class Level26 extends Activity {

	public int hangi;
	/**
	 * Score for the current pick: 1 only while the second option is the latest one clicked, 0
	 * otherwise.
	 */
	public int dogru = 0;
	/**
	 * Gate for the confirm button; any option click sets it to 1 and nothing resets it.
	 */
	public int aktif = 0;
	public TextView t1;
	/**
	 * Kept in a field so the confirm, back and onDestroy paths can cancel it before the screen
	 * goes away.
	 */
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	/**
	 * Seconds remaining after the most recent tick; it stays 0 until the first tick.
	 */
	public int saysay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level26);

		// Sound for option clicks, released in onDestroy.
		mp = MediaPlayer.create(this, R.raw.clk);
		// Called before t1 is found, which works because ticks are handled on the main thread only
		// after onCreate has finished.
		counter();

		final ImageView im1 = (ImageView) findViewById(R.id.sec1);
		final ImageView im2 = (ImageView) findViewById(R.id.sec2);
		final ImageView im3 = (ImageView) findViewById(R.id.sec3);
		final ImageView im4 = (ImageView) findViewById(R.id.sec4);
		final ImageView im5 = (ImageView) findViewById(R.id.sec5);
		final ImageView im6 = (ImageView) findViewById(R.id.sec6);
		ImageView im7 = (ImageView) findViewById(R.id.sorusira);

		// Same saved level as the other screens: 0 if missing. Value n selects t(n+1), for example
		// 12 gives t13, and anything outside 0 to 29 keeps the default image.
		SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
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

		// Every option listener repeats the same pattern: its own view gets the selected
		// background, the rest get unselected, and hangi records which was picked.
		im1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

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
				mp.start();
				// Only the second option sets dogru to 1, making it this question's correct
				// answer.
				dogru = 1;
				aktif = 1;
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
				dogru = 0;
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
				dogru = 0;
				aktif = 1;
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
				// Does nothing until an option has been picked. Cancelling first keeps the timer's
				// onFinish from overriding this result.
				if (aktif == 1) {
					aCounter.cancel();
					Intent newActivity = new Intent(Level26.this, Cevap.class);
					newActivity.putExtra("dogru", dogru);
					newActivity.putExtra("soru", 26);
					// The seconds value is whole seconds; 30.4 s left at the last tick sends 30.
					newActivity.putExtra("sayac", saysay);
					startActivity(newActivity);
					Level26.this.finish();
					mp.start();
				}
			}
		});

		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"fonts/handsean.ttf");
		t1 = (TextView) findViewById(R.id.sure);
		t1.setTypeface(font1);

	}

	private void counter() {

		// Counts down 99000 ms in 1000 ms steps. The display uses integer division, so 8999 ms
		// left shows 8.
		aCounter = new CountDownTimer(99000, 1000) {
			public void onTick(long millisUntilFinished) {
				t1.setText("" + millisUntilFinished / 1000);
				saysay = (int) (millisUntilFinished / 1000);
			}

			// Time ran out: the result is forced to wrong with sayac 0, ignoring any highlighted
			// option.
			public void onFinish() {
				t1.setText("0");
				Intent newActivity = new Intent(Level26.this, Cevap.class);
				newActivity.putExtra("dogru", 0);
				newActivity.putExtra("soru", 26);
				newActivity.putExtra("sayac", 0);

				startActivity(newActivity);
				Level26.this.finish();
			}
		}.start();
	}

	/**
	 * The dialog cannot be cancelled from outside. Choosing the negative button leaves the test
	 * and timer running; the positive button cancels the timer, opens Main and sends nothing to
	 * Cevap.
	 */
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setMessage(
						"Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
				.setCancelable(false)
				.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								aCounter.cancel();
								startActivity(new Intent(Level26.this,
										Main.class));
								Level26.this.finish();

							}
						}).setNegativeButton("Hayır", null).show();
	}

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		// Frees the player after the timer is stopped.
		mp.release();
		super.onDestroy();
	}
}
