/*
 * Presents timed question 4 as six selectable images with a confirm button and a 99-second
 * countdown shown in a custom font. Option taps set shared fields: which option is highlighted,
 * whether it is the accepted one and whether confirming is allowed. Confirming or running out of
 * time both cancel or end the timer and open Cevap with the question number, a 0/1 result and the
 * seconds left. Back press shows a confirmation dialog that leads to Main. A progress image
 * reflects the level number read from shared preferences.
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

public class Level4 extends Activity {
	
	/**
	 * Must exist before any handler runs, because the confirm handler, the back dialog and
	 * onDestroy all call cancel() on it. It is created by counter(), which onCreate calls before
	 * wiring those handlers.
	 */
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	/**
	 * Result sent to Cevap on confirm. Only im5 sets it to 1; the other five set it to 0. For
	 * example, tapping im5 and then im2 leaves 0.
	 */
	public int dogru = 0;
	/**
	 * Seconds remaining as an int, taken from the latest tick. It reads 0 if confirm somehow comes
	 * before any tick.
	 */
	public int saysay;
	/**
	 * Records the tapped option's position, 1 to 6.
	 */
	public int hangi;
	/**
	 * Becomes 1 on the first option tap and never returns to 0, so once one option is picked,
	 * confirm always proceeds.
	 */
	public int aktif = 0;
	/**
	 * Countdown label. It is assigned at the end of onCreate and written on every tick.
	 */
	public TextView t1;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level4);
		
		// Loads the click sound once per screen. Every option tap and the confirm tap play this
		// same player.
		mp = MediaPlayer.create(this, R.raw.clk);

		 // The timer starts before the views and listeners are set up. Its ticks reach t1 only
		 // after onCreate has returned.
		 counter();
		 
		 final ImageView im1 = (ImageView) findViewById(R.id.sec1);
		 final ImageView im2 = (ImageView) findViewById(R.id.sec2);
		 final ImageView im3 = (ImageView) findViewById(R.id.sec3);
		 final ImageView im4 = (ImageView) findViewById(R.id.sec4);
		 final ImageView im5 = (ImageView) findViewById(R.id.sec5);
		 final ImageView im6 = (ImageView) findViewById(R.id.sec6);
		 ImageView im7 = (ImageView) findViewById(R.id.sorusira);
		 
		    // Reads the stored level with a default of 0, so a fresh install shows the first
		    // progress image.
		    SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
	        int levelkac = mSharedPrefs.getInt("level",0);
	        
	        // Maps stored level n to drawable t(n+1), for example 0 to t1 and 29 to t30. The
	        // checks are independent ifs, but at most one can match a given value. Anything below
	        // 0 or above 29 leaves the layout's own image.
	        if(levelkac == 0){
	        	im7.setImageResource(R.drawable.t1);
	        }
	        if(levelkac == 1){
	        	im7.setImageResource(R.drawable.t2);
	        }
	        if(levelkac == 2){
	        	im7.setImageResource(R.drawable.t3);
	        }  
	        if(levelkac == 3){
	        	im7.setImageResource(R.drawable.t4);
	        }
	        if(levelkac == 4){
	        	im7.setImageResource(R.drawable.t5);
	        }
	        if(levelkac == 5){
	        	im7.setImageResource(R.drawable.t6);
	        }
	        if(levelkac == 6){
	        	im7.setImageResource(R.drawable.t7);
	        }
	        if(levelkac == 7){
	        	im7.setImageResource(R.drawable.t8);
	        }
	        if(levelkac == 8){
	        	im7.setImageResource(R.drawable.t9);
	        }
	        if(levelkac == 9){
	        	im7.setImageResource(R.drawable.t10);
	        }
	        if(levelkac == 10){
	        	im7.setImageResource(R.drawable.t11);
	        }
	        if(levelkac == 11){
	        	im7.setImageResource(R.drawable.t12);
	        }
	        if(levelkac == 12){
	        	im7.setImageResource(R.drawable.t13);
	        }
	        if(levelkac == 13){
	        	im7.setImageResource(R.drawable.t14);
	        }
	        if(levelkac == 14){
	        	im7.setImageResource(R.drawable.t15);
	        }
	        if(levelkac == 15){
	        	im7.setImageResource(R.drawable.t16);
	        }
	        if(levelkac == 16){
	        	im7.setImageResource(R.drawable.t17);
	        }
	        if(levelkac == 17){
	        	im7.setImageResource(R.drawable.t18);
	        }
	        if(levelkac == 18){
	        	im7.setImageResource(R.drawable.t19);
	        }
	        if(levelkac == 19){
	        	im7.setImageResource(R.drawable.t20);
	        }
	        if(levelkac == 20){
	        	im7.setImageResource(R.drawable.t21);
	        }
	        if(levelkac == 21){
	        	im7.setImageResource(R.drawable.t22);
	        }
	        if(levelkac == 22){
	        	im7.setImageResource(R.drawable.t23);
	        }
	        if(levelkac == 23){
	        	im7.setImageResource(R.drawable.t24);
	        }
	        if(levelkac == 24){
	        	im7.setImageResource(R.drawable.t25);
	        }
	        if(levelkac == 25){
	        	im7.setImageResource(R.drawable.t26);
	        }
	        if(levelkac == 26){
	        	im7.setImageResource(R.drawable.t27);
	        }
	        if(levelkac == 27){
	        	im7.setImageResource(R.drawable.t28);
	        }
	        if(levelkac == 28){
	        	im7.setImageResource(R.drawable.t29);
	        } 
	        if(levelkac == 29){
	        	im7.setImageResource(R.drawable.t30);
	        }
		 
		 ImageButton b1 = (ImageButton) findViewById(R.id.tamam);
		 

		    
		    // Every option listener repeats the same pattern: highlight itself, clear the other
		    // five and set hangi, dogru and aktif before playing the click.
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
					// This is the only place on this screen where dogru becomes 1, making im5 the
					// accepted answer.
					dogru = 1;
					aktif = 1;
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
					hangi = 6;
					dogru = 0;
					aktif = 1;
					mp.start();
				}
			});
		    
		    b1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
 
					 // Confirm is ignored until aktif is 1, so the button does nothing before an
					 // option is picked.
					 if (aktif == 1) {

			                // Stops the countdown before leaving, so onFinish cannot open a second
			                // Cevap screen.
			                aCounter.cancel();
			                Intent newActivity = new Intent(Level4.this,Cevap.class);
			                newActivity.putExtra("dogru", dogru);			 
			                // Identifies this question to Cevap; onFinish sends the same value 4.
			                newActivity.putExtra("soru", 4);
			                // Seconds left at the most recent tick. This can lag the true
			                // remaining time by up to one tick interval.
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

        // 99000 ms total with a 1000 ms interval gives roughly one update per second.
        aCounter = new CountDownTimer(99000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Dividing milliseconds by 1000 truncates, so 12999 ms left shows 12.
                t1.setText(millisUntilFinished / 1000 +"");
                saysay = (int) (millisUntilFinished / 1000);
            }

            public void onFinish() {
            	
            	 // No tick fires at exactly zero, so the display is cleared here before leaving.
            	 t1.setText("0");
            	 
            	 Intent newActivity = new Intent(Level4.this,Cevap.class);		 
		         // Time running out always counts as wrong with zero seconds, regardless of any
		         // option already chosen.
		         newActivity.putExtra("dogru", 0);			 
		         newActivity.putExtra("soru", 4);
		         newActivity.putExtra("sayac", 0);
		     
		         startActivity(newActivity);
		 		 finish();
            	
            }
        }.start();
	}
	
	@Override
	public void onBackPressed() {
		// The dialog cannot be dismissed by back or by an outside touch, only by its buttons.
		// "Hayır" closes it without stopping the countdown, so the question stays live.
		new AlertDialog.Builder(this)
				.setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
				.setCancelable(false)
				.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Cancel before going to Main; otherwise the still-running timer
								// would later open Cevap over the main screen.
								aCounter.cancel();
								startActivity(new Intent(Level4.this,Main.class));
								finish();
							}
						}).setNegativeButton("Hayır", null).show();
	}

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		// Frees the click player made in onCreate. A recreated screen loads its own player.
		mp.release();
		super.onDestroy();
	}
}
