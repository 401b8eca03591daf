/*
 * Presents question 20 as a timed pick among six images, checked against a 99-second countdown
 * that is shown on screen. Each tap on an image marks it as the only selected one, plays a click
 * sound and stores whether it is correct and that an answer exists. The confirm button, once a
 * choice exists, stops the timer and hands Cevap the result, the question number and the remaining
 * seconds. When time runs out, Cevap receives a wrong result with zero seconds instead. Leaving by
 * back asks for confirmation first, and onDestroy cancels the timer and releases the sound.
 */
package com.dalvivan.zeka.testi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

public class Level20 extends Activity {
	
	/**
	 * Set to 1 only by tapping im3 and back to 0 by any other choice, so only the choice tapped
	 * last counts.
	 */
	public int dogru=0;
	public int hangi;
	/**
	 * Becomes 1 on the first choice and never returns to 0; until then the confirm button does
	 * nothing.
	 */
	public int aktif=0;
	/**
	 * Seconds remaining as of the last tick; it becomes the "sayac" value on a confirmed answer.
	 */
	public int saysay;
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	public TextView t1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level20);
		mp = MediaPlayer.create(this, R.raw.clk);
		// Ticks arrive through the main thread's message queue, so the first tick cannot run
		// before t1 is assigned near the end of onCreate.
		counter();
		final ImageView im1 = (ImageView) this.findViewById(R.id.sec1);
		final ImageView im2 = (ImageView) this.findViewById(R.id.sec2);
		final ImageView im3 = (ImageView) this.findViewById(R.id.sec3);
		final ImageView im4 = (ImageView) this.findViewById(R.id.sec4);
		final ImageView im5 = (ImageView) this.findViewById(R.id.sec5);
		final ImageView im6 = (ImageView) this.findViewById(R.id.sec6);
		final ImageView im7 = (ImageView) this.findViewById(R.id.sorusira);
		
		SharedPreferences mSharedPrefs = this.getSharedPreferences("varyok_level", Context.MODE_PRIVATE);
		// With no saved "level" the value is 0 and im7 shows t1.
		int levelkac = mSharedPrefs.getInt("level", 0);
		
		// The values 0 to 29 map to t1 to t30, one higher than the value, so 12 shows t13;
		// anything outside that range leaves im7 untouched.
		if(levelkac == 0)
			im7.setImageResource(R.drawable.t1);
		if(levelkac == 1)
			im7.setImageResource(R.drawable.t2);
		if(levelkac == 2)
			im7.setImageResource(R.drawable.t3);
		if(levelkac == 3)
			im7.setImageResource(R.drawable.t4);
		if(levelkac == 4)
			im7.setImageResource(R.drawable.t5);
		if(levelkac == 5)
			im7.setImageResource(R.drawable.t6);
		if(levelkac == 6)
			im7.setImageResource(R.drawable.t7);
		if(levelkac == 7)
			im7.setImageResource(R.drawable.t8);
		if(levelkac == 8)
			im7.setImageResource(R.drawable.t9);
		if(levelkac == 9)
			im7.setImageResource(R.drawable.t10);
		if(levelkac == 10)
			im7.setImageResource(R.drawable.t11);
		if(levelkac == 11)
			im7.setImageResource(R.drawable.t12);
		if(levelkac == 12)
			im7.setImageResource(R.drawable.t13);
		if(levelkac == 13)
			im7.setImageResource(R.drawable.t14);
		if(levelkac == 14)
			im7.setImageResource(R.drawable.t15);
		if(levelkac == 15)
			im7.setImageResource(R.drawable.t16);
		if(levelkac == 16)
			im7.setImageResource(R.drawable.t17);
		if(levelkac == 17)
			im7.setImageResource(R.drawable.t18);
		if(levelkac == 18)
			im7.setImageResource(R.drawable.t19);
		if(levelkac == 19)
			im7.setImageResource(R.drawable.t20);
		if(levelkac == 20)
			im7.setImageResource(R.drawable.t21);
		if(levelkac == 21)
			im7.setImageResource(R.drawable.t22);
		if(levelkac == 22)
			im7.setImageResource(R.drawable.t23);
		if(levelkac == 23)
			im7.setImageResource(R.drawable.t24);
		if(levelkac == 24)
			im7.setImageResource(R.drawable.t25);
		if(levelkac == 25)
			im7.setImageResource(R.drawable.t26);
		if(levelkac == 26)
			im7.setImageResource(R.drawable.t27);
		if(levelkac == 27)
			im7.setImageResource(R.drawable.t28);
		if(levelkac == 28)
			im7.setImageResource(R.drawable.t29);
		if(levelkac == 29)
			im7.setImageResource(R.drawable.t30);
		
		ImageButton b1 = (ImageButton) findViewById(R.id.tamam);
		
		// Every choice listener resets the other five backgrounds, keeping a single highlighted
		// choice; the correct choice for this question is im3.
		im1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.selected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				// Records which of the six choices was tapped.
				hangi=1;
				mp.start();
				dogru=0;
				aktif=1;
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
				hangi=2;
				mp.start();
				dogru=0;
				aktif=1;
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
				hangi=3;
				mp.start();
				// The only place in this screen where the answer is marked correct.
				dogru=1;
				aktif=1;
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
				hangi=4;
				dogru=0;
				aktif=1;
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
				hangi=5;
				aktif=1;
				dogru=0;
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
				hangi=6;
				aktif=1;
				dogru=0;
				mp.start();
			}
		});
		
		b1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Nothing happens until at least one choice has been tapped.
				if(aktif==1){
					// Stopping the timer before starting Cevap prevents onFinish from starting a
					// second copy.
					aCounter.cancel();
					Intent newActivity = new Intent(Level20.this, Cevap.class);
					newActivity.putExtra("dogru", dogru);
					// Fixed at 20, matching the timeout path below.
					newActivity.putExtra("soru", 20);
					newActivity.putExtra("sayac", saysay);
					startActivity(newActivity);
					finish();
					mp.start();
				}
			}
		});
		
		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"fonts/handsean.ttf");
		t1 = (TextView) this.findViewById(R.id.sure);
		t1.setTypeface(font1);
	}
	private void counter() {
		// Counts down for 99 seconds with a tick each second; each tick updates the text and
		// saysay together.
		aCounter = new CountDownTimer(99000, 1000) {
			public void onTick(long millisUntilFinished) {
				t1.setText(""+millisUntilFinished / 1000);
				// Truncates to whole seconds, so 7800 ms remaining is sent as 7.
				saysay=(int) millisUntilFinished / 1000;
			}
			
			// On timeout the result is always 0, even if a choice has been highlighted.
			public void onFinish() {
				t1.setText("0");
				Intent newActivity = new Intent(Level20.this, Cevap.class);
				newActivity.putExtra("dogru", 0);
				newActivity.putExtra("soru", 20);
				newActivity.putExtra("sayac", 0);
				startActivity(newActivity);
				finish();
			}
		}.start();
	}
	@Override
	public void onBackPressed() {
	    // Because the dialog cannot be cancelled, back or an outside tap won't close it; choosing
	    // "Hayır" only dismisses it and the test goes on with the timer still running.
	    new AlertDialog.Builder(this)
	        .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
	        .setCancelable(false)
	        .setPositiveButton("Evet",
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                		// Stops the countdown so it cannot later open Cevap from behind Main.
	                		aCounter.cancel();
	                    	startActivity(new Intent(Level20.this, Main.class));
	                    	finish();
	                    }
	                })
	        .setNegativeButton("Hayır", null)
	        .show();
	}

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		// The timer is already cancelled here, so no tick or finish callback uses this screen
		// after the player is freed.
		mp.release();
		super.onDestroy();
	}
}
