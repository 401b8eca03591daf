/*
 * Runs one timed question with six options. The six option images act as one single-choice group,
 * and a 99-second countdown shows the seconds left. A confirm button sends the result to Cevap.
 * Each option click updates the shared fields hangi, dogru and aktif, and only the sixth option
 * marks the answer correct. The confirm button, the end of the countdown and the back dialog each
 * leave the screen, and the timer is cancelled on every path except its own finish. A progress
 * image is picked from a level number kept in shared preferences.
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

public class Level23 extends Activity{
	
	/**
	 * Started in onCreate through counter(). The confirm button, the back dialog and onDestroy
	 * cancel it, so its onFinish cannot open Cevap after the screen has moved on.
	 */
	public CountDownTimer aCounter;
	/**
	 * Click sound played on each option pick and on confirm; released in onDestroy.
	 */
	public MediaPlayer mp;
	public TextView t1;
	/**
	 * Set to 1 to 6 for the option picked last.
	 */
	public int hangi;
	/**
	 * Sent to Cevap as "dogru". It is 1 only while the sixth option is the current pick, and
	 * clicking any other option afterwards resets it to 0.
	 */
	public int dogru = 0;
	/**
	 * Stays 0 until the first option click, and the confirm button does nothing while it is 0.
	 */
	public int aktif = 0;
	/**
	 * Whole seconds left at the latest tick, sent as "sayac"; it stays 0 until the first tick
	 * arrives.
	 */
	public int saysay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level23);
		mp = MediaPlayer.create(this, R.raw.clk);
		
		// The countdown starts as soon as the screen is created, before any option can be picked.
		counter();
		final ImageView im1 = (ImageView) findViewById(R.id.sec1);
		final ImageView im2 = (ImageView) findViewById(R.id.sec2);
		final ImageView im3 = (ImageView) findViewById(R.id.sec3);
		final ImageView im4 = (ImageView) findViewById(R.id.sec4);
		final ImageView im5 = (ImageView) findViewById(R.id.sec5);
		final ImageView im6 = (ImageView) findViewById(R.id.sec6);
		ImageView im7 = (ImageView) findViewById(R.id.sorusira);
		
		///// sıra olayı ////
		SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE); 
		
		// Level number saved in preferences, or 0 when nothing has been saved yet.
		int levelkac = mSharedPrefs.getInt("level",0);	
		
		///// Level Task /////		
		if (levelkac == 0) { im7.setImageResource(R.drawable.t1);}
		if (levelkac == 1) { im7.setImageResource(R.drawable.t2);}
		if (levelkac == 2) { im7.setImageResource(R.drawable.t3);}
		if (levelkac == 3) { im7.setImageResource(R.drawable.t4);}
		if (levelkac == 4) { im7.setImageResource(R.drawable.t5);}
		if (levelkac == 5) { im7.setImageResource(R.drawable.t6);}
		if (levelkac == 6) { im7.setImageResource(R.drawable.t7);}
		if (levelkac == 7) { im7.setImageResource(R.drawable.t8);}
		if (levelkac == 8) { im7.setImageResource(R.drawable.t9);}
		if (levelkac == 9) { im7.setImageResource(R.drawable.t10);}
		if (levelkac == 10) { im7.setImageResource(R.drawable.t11);}
		if (levelkac == 11) { im7.setImageResource(R.drawable.t12);}
		if (levelkac == 12) { im7.setImageResource(R.drawable.t13);}
		if (levelkac == 13) { im7.setImageResource(R.drawable.t14);}
		if (levelkac == 14) { im7.setImageResource(R.drawable.t15);}
		if (levelkac == 15) { im7.setImageResource(R.drawable.t16);}
		if (levelkac == 16) { im7.setImageResource(R.drawable.t17);}
		if (levelkac == 17) { im7.setImageResource(R.drawable.t18);}
		if (levelkac == 18) { im7.setImageResource(R.drawable.t19);}
		if (levelkac == 19) { im7.setImageResource(R.drawable.t20);}
		if (levelkac == 20) { im7.setImageResource(R.drawable.t21);}
		if (levelkac == 21) { im7.setImageResource(R.drawable.t22);}
		if (levelkac == 22) { im7.setImageResource(R.drawable.t23);}
		if (levelkac == 23) { im7.setImageResource(R.drawable.t24);}
		if (levelkac == 24) { im7.setImageResource(R.drawable.t25);}
		if (levelkac == 25) { im7.setImageResource(R.drawable.t26);}
		if (levelkac == 26) { im7.setImageResource(R.drawable.t27);}
		if (levelkac == 27) { im7.setImageResource(R.drawable.t28);}
		if (levelkac == 28) { im7.setImageResource(R.drawable.t29);}
		if (levelkac == 29) { im7.setImageResource(R.drawable.t30);}
		
		
		
		ImageButton b1 = (ImageButton)findViewById(R.id.tamam);


		// Each option handler marks its own image selected and the other five unselected, so one
		// option looks chosen at a time. It then records the pick and plays the click.
		im1.setOnClickListener(new View.OnClickListener() {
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
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.selected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 3;
				dogru = 0;
				aktif = 1;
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
				dogru = 0;
				aktif = 1;
				mp.start();
			}
		});
		// In this level this is the only option that sets dogru to 1.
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
				dogru = 1;
				aktif = 1;
			}
		});
		
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Ignored until an option has been picked.
				if (aktif == 1)
				{
				// Cancelled before the hand-off so that onFinish cannot open a second Cevap if the
				// time runs out at this moment.
				aCounter.cancel();
				Intent newActivity = new Intent(Level23.this, Cevap.class);
				// Sends the correctness flag, this question's number 23 and the seconds left. For
				// example, if the last tick saw 42700 ms the value sent is 42.
				newActivity.putExtra("dogru",dogru);
				newActivity.putExtra("soru",23);
				newActivity.putExtra("sayac", saysay);
				startActivity(newActivity);
				// Closing this level means going back from Cevap does not return to the question
				// just answered.
				finish();
				mp.start();
				}
			}
		});
		
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
		t1 = (TextView)findViewById(R.id.sure);
		t1.setTypeface(font1);
	
		
	}
	
	/**
	 * Counts down from 99000 ms with one tick per 1000 ms.
	 */
	private void counter(){
		aCounter = new CountDownTimer(99000, 1000) {

			public void onTick(long millisUntilFinished) {
				// Integer division truncates to whole seconds, so 45300 ms left shows 45.
				t1.setText(""+ millisUntilFinished / 1000);
				saysay = (int)(millisUntilFinished / 1000);
			}

			// When the time runs out the question is scored as wrong with 0 seconds left, whatever
			// option is selected.
			public void onFinish() {
				t1.setText("0");
				Intent newActivity = new Intent(Level23.this, Cevap.class);
				newActivity.putExtra("dogru",0);
				newActivity.putExtra("soru",23);
				newActivity.putExtra("sayac", 0);
				startActivity(newActivity);
				finish();
			}
		}.start();
	}
	/**
	 * Asks before leaving. Because the dialog is not cancelable, tapping outside it or pressing
	 * back does not dismiss it, so one of its two buttons has to be chosen.
	 */
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder
		.setMessage("Testten \u00e7\u0131k\u0131yorsunuz. Sonra da devam edebilirsiniz?")
		.setCancelable(false)
		.setPositiveButton("Evet",new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				// The positive button stops the timer, opens Main and closes this level. The
				// negative button has no listener, so it only closes the dialog and the countdown
				// keeps running.
				aCounter.cancel();
				startActivity(new Intent(Level23.this, Main.class)); 
				finish();	
			}})
			.setNegativeButton("Hay\u0131r",null)
			.show();
					
	}

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		// Frees the click player made in onCreate.
		mp.release();
		super.onDestroy();
	}
}
