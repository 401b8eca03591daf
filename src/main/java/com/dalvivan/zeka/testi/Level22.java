/*
 * Runs one timed multiple-choice question, number 22, and passes the outcome to Cevap. onCreate
 * starts a 99-second countdown, sets a progress image from the stored "level" value, and wires six
 * option images. Each option highlights itself and writes into shared fields whether it is the
 * right answer. Confirming stops the countdown and sends Cevap the result and the remaining
 * seconds. If the countdown ends first, onFinish sends a wrong answer with zero seconds; Back
 * confirms before returning to Main, and onDestroy cancels the timer and releases the click sound.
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

public class Level22 extends Activity {

	/**
	 * Built in counter() during onCreate; the confirm button, the back dialog and onDestroy cancel
	 * it, so that onFinish cannot start Cevap after the screen is gone.
	 */
	public CountDownTimer aCounter;
	/**
	 * Click sound played on each option tap and on confirm; released in onDestroy.
	 */
	public MediaPlayer mp;
	public TextView t1;
	/**
	 * Seconds remaining as of the latest tick, passed to Cevap as "sayac" on confirm.
	 */
	public int saysay;
	public int hangi;
	/**
	 * Set to 1 by the correct option (im2 here) and to 0 by every other one; each tap replaces it,
	 * so the final choice decides the result.
	 */
	public int dogru = 0;
	/**
	 * Becomes 1 on the first option tap; until then the confirm button does nothing.
	 */
	public int aktif = 0;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level22);
		mp = MediaPlayer.create(this, R.raw.clk);
		// Starting the timer before t1 is found is fine, because CountDownTimer posts its first
		// onTick as a message that runs after onCreate has finished and set t1.
		counter();
		final ImageView im1 = (ImageView) findViewById(R.id.sec1);
		final ImageView im2 = (ImageView) findViewById(R.id.sec2);
		final ImageView im3 = (ImageView) findViewById(R.id.sec3);
		final ImageView im4 = (ImageView) findViewById(R.id.sec4);
		final ImageView im5 = (ImageView) findViewById(R.id.sec5);
		final ImageView im6 = (ImageView) findViewById(R.id.sec6);
		ImageView im7 = (ImageView) findViewById(R.id.sorusira);
		// A missing "level" key in this private preferences file yields 0.
		SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
		// Values 0..29 select t1..t30, so a stored 9 shows t10; other values keep the layout's own
		// image.
		int levelkac = mSharedPrefs.getInt("level", 0);
		if(levelkac == 0) {im7.setImageResource(R.drawable.t1);}
		if(levelkac == 1) {im7.setImageResource(R.drawable.t2);}
		if(levelkac == 2) {im7.setImageResource(R.drawable.t3);}
		if(levelkac == 3) {im7.setImageResource(R.drawable.t4);}
		if(levelkac == 4) {im7.setImageResource(R.drawable.t5);}
		if(levelkac == 5) {im7.setImageResource(R.drawable.t6);}
		if(levelkac == 6) {im7.setImageResource(R.drawable.t7);}
		if(levelkac == 7) {im7.setImageResource(R.drawable.t8);}
		if(levelkac == 8) {im7.setImageResource(R.drawable.t9);}
		if(levelkac == 9) {im7.setImageResource(R.drawable.t10);}
		if(levelkac == 10) {im7.setImageResource(R.drawable.t11);}
		if(levelkac == 11) {im7.setImageResource(R.drawable.t12);}
		if(levelkac == 12) {im7.setImageResource(R.drawable.t13);}
		if(levelkac == 13) {im7.setImageResource(R.drawable.t14);}
		if(levelkac == 14) {im7.setImageResource(R.drawable.t15);}
		if(levelkac == 15) {im7.setImageResource(R.drawable.t16);}
		if(levelkac == 16) {im7.setImageResource(R.drawable.t17);}
		if(levelkac == 17) {im7.setImageResource(R.drawable.t18);}
		if(levelkac == 18) {im7.setImageResource(R.drawable.t19);}
		if(levelkac == 19) {im7.setImageResource(R.drawable.t20);}
		if(levelkac == 20) {im7.setImageResource(R.drawable.t21);}
		if(levelkac == 21) {im7.setImageResource(R.drawable.t22);}
		if(levelkac == 22) {im7.setImageResource(R.drawable.t23);}
		if(levelkac == 23) {im7.setImageResource(R.drawable.t24);}
		if(levelkac == 24) {im7.setImageResource(R.drawable.t25);}
		if(levelkac == 25) {im7.setImageResource(R.drawable.t26);}
		if(levelkac == 26) {im7.setImageResource(R.drawable.t27);}
		if(levelkac == 27) {im7.setImageResource(R.drawable.t28);}
		if(levelkac == 28) {im7.setImageResource(R.drawable.t29);}
		if(levelkac == 29) {im7.setImageResource(R.drawable.t30);}
		ImageButton b1 = (ImageButton) findViewById(R.id.tamam);

		
		// All six option listeners do the same thing: select their own image, unselect the rest,
		// store their number in hangi, play the click and record that a choice exists.
		im1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				im1.setBackgroundResource(R.drawable.selected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 1;
				mp.start();
				dogru = 0;
				aktif = 1;
			}
		});
		im2.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.selected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 2;
				mp.start();
				// In this question, this is the one option that sets dogru to 1.
				dogru = 1;
				aktif = 1;
			}
		});
		im3.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.selected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 3;
				mp.start();
				dogru = 0;
				aktif = 1;
			}
		});
		im4.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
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
		im5.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.selected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 5;
				aktif = 1;
				dogru = 0;
				mp.start();
			}
		});
		im6.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				im1.setBackgroundResource(R.drawable.unselected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.selected);
				hangi = 6;
				aktif = 1;
				dogru = 0;
				mp.start();
			}
		});
		b1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Taps before any option is picked are ignored.
				if(aktif==1){
				// Cancelling first stops the countdown from later reaching onFinish and starting
				// Cevap a second time with a zero score.
				aCounter.cancel();
				Intent newActivity= new Intent(Level22.this, Cevap.class);
				newActivity.putExtra("dogru",dogru);
				newActivity.putExtra("soru", 22);
				// Value from the most recent tick; for example, 30400 ms left gave 30.
				newActivity.putExtra("sayac", saysay);
				startActivity(newActivity);
				finish();mp.start();}
			}
		});
		// Loaded from the app's assets and used for the countdown text alone.
		Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/handsean.ttf");
		t1=(TextView) findViewById(R.id.sure);
		t1.setTypeface(font1);
		
	}
	private void counter() {
		// 99000 ms at 1000 ms per tick, so the shown number falls from about 99 until onFinish
		// writes 0.
		aCounter = new CountDownTimer(99000, 1000) {
			public void onTick(long millisUntilFinished) {
				// Integer division truncates: 7600 ms shows 7.
				t1.setText("" + millisUntilFinished/1000);
				saysay = (int) (millisUntilFinished/1000);
			}
			// The countdown ended, so Cevap gets a wrong answer and zero seconds regardless of any
			// highlighted option.
			public void onFinish() {
				t1.setText("0");
				Intent newActivity= new Intent(Level22.this, Cevap.class);
				newActivity.putExtra("dogru",0);
				newActivity.putExtra("soru", 22);
				newActivity.putExtra("sayac", 0);
				startActivity(newActivity);
				finish();
			}
		}.start();
	}
	public void onBackPressed()
	{
		// Touching outside the dialog does not dismiss it; "Hayır" closes it and leaves the
		// countdown running.
		new AlertDialog.Builder(this)
		.setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
		.setCancelable(false)
		.setPositiveButton("Evet", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				// Halt the countdown so it cannot start Cevap once Main is showing.
				aCounter.cancel();
				startActivity(new Intent(Level22.this, Main.class));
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
		// Releases the player made in onCreate, after the timer that could still start Cevap has
		// been cancelled.
		mp.release();
		super.onDestroy();
	}
}
