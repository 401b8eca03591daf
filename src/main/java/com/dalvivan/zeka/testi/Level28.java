/*
 * Shows question 28 as a timed six-choice screen. A 99-second countdown begins in onCreate and
 * updates the on-screen seconds, while a header image is picked from the level number kept in
 * shared preferences. Tapping an answer image highlights it, sets dogru to 1 only for the third
 * image, and sets aktif so the confirm button works. The confirm button, or the timer expiring,
 * hands the result, question number and remaining seconds to Cevap and finishes this activity.
 * Leaving with the back key needs confirmation in a dialog, and onDestroy cancels the timer and
 * releases the click player.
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

public class Level28 extends Activity{

	/**
	 * Timer built in counter(). It must be cancelled on each exit path, or its onFinish would
	 * later start Cevap again.
	 */
	public CountDownTimer aCounter;
	/**
	 * Short click sound shared by all listeners. onDestroy releases it.
	 */
	public MediaPlayer mp;

	/**
	 * saysay is the whole seconds remaining, rewritten each tick. aktif stays 0 until the first
	 * image is tapped, then stays 1.
	 */
	public int saysay,aktif=0;
	public TextView t1;
	/**
	 * dogru is 1 only when the third image was the last one tapped. hangi is the number, 1 to 6,
	 * of the last tapped image.
	 */
	public int dogru=0,hangi;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.level28);
    	mp = MediaPlayer.create(Level28.this,
                R.raw.clk);
		// Started before t1 is found below. This works because the first tick is posted to the
		// main thread and runs after onCreate ends, so the t1 lookup must stay inside onCreate.
		counter();
		final ImageView im1= (ImageView) findViewById(R.id.sec1);
		final ImageView im2= (ImageView) findViewById(R.id.sec2);
		final ImageView im3= (ImageView) findViewById(R.id.sec3);
		final ImageView im4= (ImageView) findViewById(R.id.sec4);
		final ImageView im5= (ImageView) findViewById(R.id.sec5);
		final ImageView im6= (ImageView) findViewById(R.id.sec6);
		final ImageView im7= (ImageView) findViewById(R.id.sorusira);
		
		//Level belirler
		SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
        // Defaults to 0 if nothing is stored. Level 0 shows t1 and level 29 shows t30, each level
        // n mapping to drawable t(n+1). Values outside 0 to 29 match no branch and change nothing.
        int levelkac = mSharedPrefs.getInt("level",0);
		if(levelkac==0)
			im7.setImageResource(R.drawable.t1);
		if(levelkac==1)
			im7.setImageResource(R.drawable.t2);
		if(levelkac==2)
			im7.setImageResource(R.drawable.t3);
		if(levelkac==3)
			im7.setImageResource(R.drawable.t4);
		if(levelkac==4)
			im7.setImageResource(R.drawable.t5);
		if(levelkac==5)
			im7.setImageResource(R.drawable.t6);
		if(levelkac==6)
			im7.setImageResource(R.drawable.t7);
		if(levelkac==7)
			im7.setImageResource(R.drawable.t8);
		if(levelkac==8)
			im7.setImageResource(R.drawable.t9);
		if(levelkac==9)
			im7.setImageResource(R.drawable.t10);
		if(levelkac==10)
			im7.setImageResource(R.drawable.t11);
		if(levelkac==11)
			im7.setImageResource(R.drawable.t12);
		if(levelkac==12)
			im7.setImageResource(R.drawable.t13);
		if(levelkac==13)
			im7.setImageResource(R.drawable.t14);
		if(levelkac==14)
			im7.setImageResource(R.drawable.t15);
		if(levelkac==15)
			im7.setImageResource(R.drawable.t16);
		if(levelkac==16)
			im7.setImageResource(R.drawable.t17);
		if(levelkac==17)
			im7.setImageResource(R.drawable.t18);
		if(levelkac==18)
			im7.setImageResource(R.drawable.t19);
		if(levelkac==19)
			im7.setImageResource(R.drawable.t20);
		if(levelkac==20)
			im7.setImageResource(R.drawable.t21);
		if(levelkac==21)
			im7.setImageResource(R.drawable.t22);
		if(levelkac==22)
			im7.setImageResource(R.drawable.t23);
		if(levelkac==23)
			im7.setImageResource(R.drawable.t24);
		if(levelkac==24)
			im7.setImageResource(R.drawable.t25);
		if(levelkac==25)
			im7.setImageResource(R.drawable.t26);
		if(levelkac==26)
			im7.setImageResource(R.drawable.t27);
		if(levelkac==27)
			im7.setImageResource(R.drawable.t28);
		if(levelkac==28)
			im7.setImageResource(R.drawable.t29);
		if(levelkac==29)
			im7.setImageResource(R.drawable.t30);
        
		//Seçim Tamam Buttonu
				ImageButton b1= (ImageButton) findViewById(R.id.tamam);
				
				
				
				// All six listeners repaint every image, so only the tapped one shows as selected.
				// Each tap overwrites hangi and dogru, so only the last choice counts.
				im1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						im1.setBackgroundResource(R.drawable.selected);
						im2.setBackgroundResource(R.drawable.unselected);
						im3.setBackgroundResource(R.drawable.unselected);
						im4.setBackgroundResource(R.drawable.unselected);
						im5.setBackgroundResource(R.drawable.unselected);
						im6.setBackgroundResource(R.drawable.unselected);
						hangi=1;
						dogru=0;
						aktif=1;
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
						hangi=2;
						dogru=0;
						aktif=1;
						mp.start();
					}
				});
				// The only choice that sets dogru to 1.
				im3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						im1.setBackgroundResource(R.drawable.unselected);
						im2.setBackgroundResource(R.drawable.unselected);
						im3.setBackgroundResource(R.drawable.selected);
						im4.setBackgroundResource(R.drawable.unselected);
						im5.setBackgroundResource(R.drawable.unselected);
						im6.setBackgroundResource(R.drawable.unselected);
						hangi=3;
						mp.start();
						dogru=1;
						aktif=1;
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
						hangi=4;
						dogru=0;
						aktif=1;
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
						hangi=5;
						dogru=0;
						aktif=1;
						mp.start();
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
						hangi=6;
						dogru=0;
						aktif=1;
						mp.start();
					}
				});
				
				
				
				b1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Ignored until a choice exists, because aktif is still 0.
						if(aktif==1){
						// Must precede leaving, or the running countdown would later fire onFinish
						// and open a second Cevap.
						aCounter.cancel();
						Intent newActivity = new Intent(Level28.this,Cevap.class);
						newActivity.putExtra("dogru", dogru);
						newActivity.putExtra("soru", 28);
						// The remaining seconds from the most recent tick. With 30900 ms left at
						// that tick, 30 is sent.
						newActivity.putExtra("sayac",saysay);
						startActivity(newActivity);
						finish();
						mp.start();
						}
						}
				});
		
		//Level belirler Bitti

		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
		t1 = (TextView) findViewById(R.id.sure);
		t1.setTypeface(font1);

		

	}

	private void counter() {
		// 99 seconds in total, ticking once per second.
		aCounter = new CountDownTimer(99 * 1000, 1000) {
			public void onTick(long millisUntilFinished) {
				// Dividing by 1000 truncates, so 12400 ms left displays 12.
				t1.setText(millisUntilFinished / 1000 + "");
				saysay = (int) (millisUntilFinished / 1000);
			}

			// On timeout the answer counts as wrong and 0 seconds are sent, regardless of any
			// selection.
			public void onFinish() {
				t1.setText("0");

				Intent newActivity = new Intent(Level28.this,
						Cevap.class);
				newActivity.putExtra("dogru", 0);
				newActivity.putExtra("soru", 28);
				newActivity.putExtra("sayac", 0);
				startActivity(newActivity);
				finish();

			}

		}.start();

	}
	
	@Override
	public void onBackPressed() {
		// The dialog cannot be dismissed by tapping outside it. The negative button has a null
		// listener, so it just closes the dialog and the timer continues.
		new AlertDialog.Builder(this)
				.setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
				.setCancelable(false)
				.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Cancels the timer so it cannot open Cevap once the user has gone
								// to Main.
								aCounter.cancel();
								Intent newActivity = new Intent(Level28.this,
										Main.class);
								startActivity(newActivity);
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
		// Releases the MediaPlayer from onCreate. mp is unusable from here on.
		mp.release();
		super.onDestroy();
	}
}
