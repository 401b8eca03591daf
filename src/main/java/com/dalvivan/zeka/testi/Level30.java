/*
 * Runs one timed question, number 30, where the user picks one of six images and then confirms.
 * Tapping an option highlights it, records whether it is the accepted answer and unlocks the
 * confirm button. Confirming stops the 99-second countdown and passes the result and the seconds
 * left to Cevap. If the countdown ends first, Cevap opens with a wrong answer and zero seconds. A
 * progress image is chosen from the level stored in shared preferences, and pressing back asks
 * before returning to Main.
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

public class Level30 extends Activity {

	/**
	 * Started by counter() in onCreate. It is cancelled on confirm, on leaving for Main and in
	 * onDestroy.
	 */
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	/**
	 * Set to 1 only by im1, the option this question accepts. Every other option resets it to 0,
	 * so the last tap decides the answer sent.
	 */
	public int dogru = 0;
	/**
	 * Whole seconds left, rewritten on each tick and sent to Cevap on confirm. It stays 0 until
	 * the first tick arrives.
	 */
	public int saysay;
	/**
	 * Number, 1 to 6, of the last tapped option.
	 */
	public int hangi;
	/**
	 * Gate for the confirm button: 0 until any option is tapped, then 1 for the rest of this
	 * screen's life.
	 */
	public int aktif = 0;
	public TextView t1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level30);

		// One click sound shared by the six options and the confirm button.
		mp = MediaPlayer.create(this, R.raw.clk);
		
		// onTick writes to t1, which is assigned only at the end of onCreate. Ticks are delivered
		// on the main thread after onCreate returns, so t1 is already set when the first one
		// arrives.
		counter();

		final ImageView im1 = (ImageView) findViewById(R.id.sec1);
		final ImageView im2 = (ImageView) findViewById(R.id.sec2);
		final ImageView im3 = (ImageView) findViewById(R.id.sec3);
		final ImageView im4 = (ImageView) findViewById(R.id.sec4);
		final ImageView im5 = (ImageView) findViewById(R.id.sec5);
		final ImageView im6 = (ImageView) findViewById(R.id.sec6);
		ImageView im7 = (ImageView) findViewById(R.id.sorusira);

		// With no stored "level" value, getInt returns the default 0, which shows t1.
		SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level",
				MODE_PRIVATE);
		int levelkac = mSharedPrefs.getInt("level", 0);

		// A stored value n shows image t(n+1), so a stored 4 shows t5. Values outside 0 to 29
		// match no branch and leave the image set by the layout.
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

		// Each option handler marks its own view selected and the other five unselected, so at
		// most one highlight shows at a time.
		im1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.selected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 1;
				mp.start();
				dogru = 1;
				aktif = 1;
			}
		});

		im2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.selected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 2;
				aktif = 1;
				dogru = 0;
				mp.start();
			}
		});

		im3.setOnClickListener(new View.OnClickListener() {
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
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.selected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 5;
				mp.start();
				dogru = 0;
				aktif = 1;
			}
		});

		im6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.selected);
				hangi = 6;
				mp.start();
				dogru = 0;
				aktif = 1;
			}
		});

		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Taps made before any option is chosen do nothing, and the countdown keeps
				// running.
				if (aktif == 1) {
					// Cancelling first keeps onFinish from also opening Cevap if time runs out
					// while this screen is closing.
					aCounter.cancel();
					Intent newActivity = new Intent(Level30.this, Cevap.class);
					newActivity.putExtra("dogru", dogru);
					// Question number given to Cevap; the timeout path sends the same number.
					newActivity.putExtra("soru", 30);
					newActivity.putExtra("sayac", saysay);
					startActivity(newActivity);
					finish();
					// The click sound plays after finish(). The MediaPlayer is released in
					// onDestroy.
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

		// Counts down 99 seconds in 1-second steps.
		aCounter = new CountDownTimer(99000, 1000) {

			public void onTick(long millisUntilFinished) {

				// Integer division drops the fraction, so 45700 ms left shows and stores 45.
				t1.setText(millisUntilFinished / 1000 + "");
				saysay = (int) (millisUntilFinished / 1000);
			}

			public void onFinish() {

				// onTick is not called at zero, so the display is set to 0 here.
				t1.setText("0");

				Intent newActivity = new Intent(Level30.this, Cevap.class);
				// Running out of time always counts as wrong with no seconds left, whatever option
				// was chosen.
				newActivity.putExtra("dogru", 0);
				newActivity.putExtra("soru", 30);
				newActivity.putExtra("sayac", 0);
				startActivity(newActivity);
				finish();

			}
		}.start();
	}

	@Override
	public void onBackPressed() {
		// setCancelable(false) keeps the dialog open until one of its buttons is pressed. "Hayır"
		// only closes it. The countdown runs on while it shows, so it can still end in Cevap.
		new AlertDialog.Builder(this)
				.setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
				.setCancelable(false)
				.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Stopping the timer keeps it from opening Cevap after the user
								// has gone to Main.
								aCounter.cancel();
								startActivity(new Intent(Level30.this,
										Main.class));
								finish();
							}
						}).setNegativeButton("Hayır", null).show();
	}

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		// Frees this screen's click player; each onCreate makes a new one.
		mp.release();
		super.onDestroy();
	}
}
