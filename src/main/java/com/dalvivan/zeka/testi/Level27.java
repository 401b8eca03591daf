/*
 * Runs one timed multiple-choice question screen for question 27. onCreate starts a 99-second
 * countdown, shows an image chosen from a stored level number, and wires six answer images plus a
 * confirm button. Picking an image marks it, records in dogru whether it is the right one, and
 * enables confirming through aktif. Confirming, or the countdown reaching zero, opens Cevap with
 * the result, the question number and the seconds left, then closes this screen. The back key asks
 * before leaving for Main, and onDestroy stops the timer and frees the click sound.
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

public class Level27 extends Activity{

	/**
	 * Countdown created in counter(). Every path that leaves the screen cancels it first, so
	 * onFinish cannot open Cevap a second time.
	 */
	public CountDownTimer aCounter;
	/**
	 * Click sound played on each selection and on confirm. It is released in onDestroy.
	 */
	public MediaPlayer mp;
	public TextView t1;
	/**
	 * Whole seconds left at the latest tick. It is sent to Cevap as "sayac" when the answer is
	 * confirmed.
	 */
	public int saysay;
	/**
	 * dogru is 1 only while the third image is selected and 0 otherwise. aktif becomes 1 on the
	 * first selection and is never reset. hangi holds the selected image number, 1 to 6.
	 */
	public int dogru=0,aktif=0,hangi;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.level27);
    	mp = MediaPlayer.create(Level27.this,
                R.raw.clk);
		// The timer starts before t1 is looked up further down. Its first tick arrives through the
		// main thread's message queue after onCreate returns, so t1 is assigned by then. Moving
		// that lookup out of onCreate would leave onTick writing to a null field.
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
        // The stored level defaults to 0 when none is saved. Values 0 to 29 pick drawable t1 to
        // t30, so 4 shows t5. Any other value leaves sorusira's image unchanged.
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
		
		
		
		// Each of the six listeners marks its own image as selected and the other five as
		// unselected, so one image is marked at a time. A later tap replaces both the earlier
		// marking and its dogru value.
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
		// The only listener that sets dogru to 1.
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
				// Confirm does nothing until some image has been chosen.
				if(aktif==1){
				// Cancelled first so the countdown cannot also reach onFinish and open Cevap
				// again.
				aCounter.cancel();
				Intent newActivity = new Intent(Level27.this,Cevap.class);
				newActivity.putExtra("dogru", dogru);
				newActivity.putExtra("soru", 27);
				// Seconds left at the last tick. For example, a tick at 45300 ms sends 45.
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
	
	private void counter(){
		// Runs 99000 ms in total, with a tick every 1000 ms.
		aCounter = new CountDownTimer(99*1000, 1000) {

			public void onTick(long millisUntilFinished) {
				// Integer division drops the fraction, so 98700 ms shows as 98.
				t1.setText(millisUntilFinished / 1000 + "");
				saysay = (int) (millisUntilFinished / 1000);
			}

			// Time ran out, so the result is sent as wrong with 0 seconds left, whichever image
			// was selected.
			public void onFinish() {
				t1.setText("0");

				Intent newActivity = new Intent(Level27.this,
						Cevap.class);
				newActivity.putExtra("dogru", 0);
				newActivity.putExtra("soru", 27);
				newActivity.putExtra("sayac", 0);
				startActivity(newActivity);
				finish();

			}

		}.start();

	}
	@Override
	public void onBackPressed() {
		// setCancelable(false) keeps the dialog open until a button is pressed. "Hayır" has no
		// listener, so it only closes the dialog and the countdown keeps running.
		new AlertDialog.Builder(this)
				.setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
				.setCancelable(false)
				.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Stopped before leaving so onFinish cannot open Cevap after the
								// user has returned to Main.
								aCounter.cancel();
								Intent newActivity = new Intent(Level27.this,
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
		// Frees the player created in onCreate. mp must not be started after this call.
		mp.release();
		super.onDestroy();
	}
}
