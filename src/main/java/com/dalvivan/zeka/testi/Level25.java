/*
 * Runs question 25 of a timed test: six image options, a confirm button and a countdown, with the
 * result handed to Cevap. onCreate starts the timer, shows a progress picture chosen from saved
 * preferences and wires the listeners. Option clicks write the shared fields dogru and aktif, and
 * confirming reads them. Confirming or letting the timer run out both start Cevap with dogru, soru
 * 25 and sayac, then finish this screen. The back dialog and onDestroy cancel the timer so it
 * cannot fire after the screen has gone.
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

public class Level25 extends Activity {

	public int hangi;
	/**
	 * Set to 1 only by the fourth option and reset to 0 by every other one, so only the latest
	 * pick decides the score.
	 */
	public int dogru = 0;
	/**
	 * Stays 0 until any option is clicked; the confirm button does nothing while it is 0, so an
	 * answer must be chosen first.
	 */
	public int aktif = 0;
	public TextView t1;
	/**
	 * Cancelled on confirm, on the positive back choice and in onDestroy, so onFinish cannot send
	 * a second result to Cevap.
	 */
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	/**
	 * Whole seconds left at the most recent tick, sent as sayac when the answer is confirmed.
	 */
	public int saysay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level25);

		// The click sound played on each pick; onDestroy releases it.
		mp = MediaPlayer.create(this, R.raw.clk);
		// Started before the views are looked up; ticks come through the main thread's handler
		// after onCreate returns, by which time t1 is assigned.
		counter();

		final ImageView im1 = (ImageView) findViewById(R.id.sec1);
		final ImageView im2 = (ImageView) findViewById(R.id.sec2);
		final ImageView im3 = (ImageView) findViewById(R.id.sec3);
		final ImageView im4 = (ImageView) findViewById(R.id.sec4);
		final ImageView im5 = (ImageView) findViewById(R.id.sec5);
		final ImageView im6 = (ImageView) findViewById(R.id.sec6);
		ImageView im7 = (ImageView) findViewById(R.id.sorusira);

		// A level that was never stored reads as 0. Level n shows picture t(n+1) in sorusira, so 3
		// shows t4; values outside 0 to 29 match no branch and leave the layout's own image.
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

		// Each option listener highlights its own view, clears the other five, stores its index in
		// hangi and marks that a choice exists.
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
				aktif =1;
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
				aktif =1;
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
				dogru = 0;
				aktif =1;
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
				aktif =1;
				// The fourth option is the only one that sets dogru to 1, so it is the correct
				// answer here.
				dogru = 1;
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
				mp.start();
				dogru = 0;
				aktif =1;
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
				mp.start();
				dogru = 0;
				aktif =1;
			}
		});
		
		
		
		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The timer is cancelled before leaving so its onFinish cannot later report a zero
				// score over this answer.
				if(aktif == 1){
					aCounter.cancel();
				Intent newActivity = new Intent(Level25.this, Cevap.class);
				newActivity.putExtra("dogru", dogru);
				newActivity.putExtra("soru", 25);
				// For example, confirming with 42.7 s left sends 42, the value stored by the last
				// tick.
				newActivity.putExtra("sayac", saysay);
				startActivity(newActivity);
				Level25.this.finish();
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
		
		// Runs 99000 ms with a tick every 1000 ms. Each tick shows and stores millisUntilFinished
		// / 1000 using integer division, so 57900 ms gives 57.
		aCounter = new CountDownTimer(99000, 1000) {
			public void onTick(long millisUntilFinished) {
				t1.setText("" + millisUntilFinished / 1000);
				saysay = (int) (millisUntilFinished / 1000);
			}

			// A timeout counts as wrong with no time left: dogru 0 and sayac 0 are sent whatever
			// option is highlighted.
			public void onFinish() {
				t1.setText("0");
				Intent newActivity = new Intent(Level25.this, Cevap.class);
				newActivity.putExtra("dogru", 0);
				newActivity.putExtra("soru", 25);
				newActivity.putExtra("sayac", 0);

				startActivity(newActivity);
				Level25.this.finish();
			}
		}.start();
	}
	
	
	/**
	 * Touching outside does not close the dialog. The negative button only closes it and the
	 * countdown keeps running; the positive one stops the timer and returns to Main without
	 * sending a result.
	 */
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
				.setCancelable(false)
				.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								aCounter.cancel();
								startActivity(new Intent(Level25.this, Main.class));
								Level25.this.finish();

							}
						})
				.setNegativeButton("Hayır", null).show();
	}
	
	

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		// Releases the player created in onCreate.
		mp.release();
		super.onDestroy();
	}
}
