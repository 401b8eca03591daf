/*
 * Runs one timed multiple-choice screen for question 11, built from six tappable option images, a
 * confirm button and a 99-second countdown. A tap highlights the chosen option, plays a click, and
 * sets dogru to 1 only for the first option, while aktif unlocks confirming. Confirming sends
 * dogru, question number 11 and the remaining seconds to Cevap. A timeout sends a wrong answer
 * with zero seconds. Either way this screen finishes. The timer and the click player are shared
 * between the listeners, the back dialog and onDestroy.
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

public class Level11 extends Activity {
	
	/**
	 * Number of the option tapped last, from 1 to 6.
	 */
	public int hangi;
	/**
	 * Set to 1 only by the first option's listener; every other tap resets it to 0, so only the
	 * final choice counts.
	 */
	public int dogru=0;
	/**
	 * Confirm presses do nothing until an option has set this to 1; it is never reset to 0
	 * afterwards.
	 */
	public int aktif=0;
	
	/**
	 * Seconds remaining, copied from the countdown on every tick and forwarded as sayac.
	 */
	public int saysay;
	public TextView t1;
	/**
	 * Must be cancelled on each exit this class starts; otherwise onFinish would later start Cevap
	 * on its own.
	 */
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level11);
		mp = MediaPlayer.create(this, R.raw.clk);
	
		// Ticks arrive through a handler on the main thread after onCreate returns, by which time
		// t1 has been assigned below.
		counter();
		final ImageView im1 = (ImageView) findViewById(R.id.sec1);
		
		final ImageView im2 = (ImageView) findViewById(R.id.sec2);
		final ImageView im3 = (ImageView) findViewById(R.id.sec3);
		final ImageView im4 = (ImageView) findViewById(R.id.sec4);
		final ImageView im5 = (ImageView) findViewById(R.id.sec5);
		final ImageView im6 = (ImageView) findViewById(R.id.sec6);
		final ImageView im7 = (ImageView) findViewById(R.id.sorusira);
		
		SharedPreferences mSharedPrefs;

			
		mSharedPrefs = getSharedPreferences("varyok_level", Context.MODE_PRIVATE);
		// Defaults to 0 when no level has been saved, which shows t1.
		int levelkac = mSharedPrefs.getInt("level", 0);
		
		
		  // Maps the saved level n to drawable t(n+1), so 29 gives t30; any other value keeps the
		  // layout's default image.
		  if (levelkac == 0) { im7.setImageResource(R.drawable.t1); }
		  if (levelkac == 1) { im7.setImageResource(R.drawable.t2); }
		  if (levelkac == 2) { im7.setImageResource(R.drawable.t3); }
		  if (levelkac == 3) { im7.setImageResource(R.drawable.t4); }
		  if (levelkac == 4) { im7.setImageResource(R.drawable.t5); }
		  if (levelkac == 5) { im7.setImageResource(R.drawable.t6); }
		  if (levelkac == 6) { im7.setImageResource(R.drawable.t7); }
		  if (levelkac == 7) { im7.setImageResource(R.drawable.t8); }
		  if (levelkac == 8) { im7.setImageResource(R.drawable.t9); }
		  if (levelkac == 9) { im7.setImageResource(R.drawable.t10); }
		  if (levelkac == 10) { im7.setImageResource(R.drawable.t11); }
		  if (levelkac == 11) { im7.setImageResource(R.drawable.t12); }
		  if (levelkac == 12) { im7.setImageResource(R.drawable.t13); }
		  if (levelkac == 13) { im7.setImageResource(R.drawable.t14); }
		  if (levelkac == 14) { im7.setImageResource(R.drawable.t15); }
		  if (levelkac == 15) { im7.setImageResource(R.drawable.t16); }
		  if (levelkac == 16) { im7.setImageResource(R.drawable.t17); }
		  if (levelkac == 17) { im7.setImageResource(R.drawable.t18); }
		  if (levelkac == 18) { im7.setImageResource(R.drawable.t19); }
		  if (levelkac == 19) { im7.setImageResource(R.drawable.t20); }
		  if (levelkac == 20) { im7.setImageResource(R.drawable.t21); }
		  if (levelkac == 21) { im7.setImageResource(R.drawable.t22); }
		  if (levelkac == 22) { im7.setImageResource(R.drawable.t23); }
		  if (levelkac == 23) { im7.setImageResource(R.drawable.t24); }
		  if (levelkac == 24) { im7.setImageResource(R.drawable.t25); }
		  if (levelkac == 25) { im7.setImageResource(R.drawable.t26); }
		  if (levelkac == 26) { im7.setImageResource(R.drawable.t27); }
		  if (levelkac == 27) { im7.setImageResource(R.drawable.t28); }
		  if (levelkac == 28) { im7.setImageResource(R.drawable.t29); }
		  if (levelkac == 29) { im7.setImageResource(R.drawable.t30); }
		
		
		
		

		
		final ImageButton b1 = (ImageButton) findViewById(R.id.tamam); 
		
		// Highlights this option and clears the other five, so only one appears selected. This is
		// the one answer that sets dogru to 1.
		im1.setOnClickListener(new View.OnClickListener() { 
		    public void onClick(View v) { 
		    	im1.setBackgroundResource(R.drawable.selected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi=1;
				dogru=1;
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
				aktif=1;
				dogru=0;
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
				hangi=3;
				aktif=1;
				dogru=0;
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
				hangi=4;
				aktif=1;
				dogru=0;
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
				aktif=1;
				dogru=0;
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
				aktif=1;
				dogru=0;
				mp.start();
  		
		    } 
		    }); 
		
		

		
		// Cancelling first keeps the countdown from firing its own Cevap launch while this one is
		// starting.
		b1.setOnClickListener(new View.OnClickListener() { 
		    public void onClick(View v) { 
		    	
		    	if (aktif==1)
		    	{
		    	
		    	aCounter.cancel();
		    	
		    	Intent newActivity = new Intent(Level11.this,Cevap.class);
				newActivity.putExtra("dogru", dogru);
				newActivity.putExtra("soru", 11);
				newActivity.putExtra("sayac", saysay);
				
				startActivity(newActivity);
		    	finish();
		    	// The click still plays, because mp is released only in onDestroy, which runs
		    	// after finish has taken effect.
		    	mp.start();
		    	}
		    	
		    } 
		    }); 
		
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
		
		t1 = (TextView)findViewById(R.id.sure);
		t1.setTypeface(font1);
		
	}
	private void counter()
	{
	    aCounter = new CountDownTimer(99000,1000) {

	        public void onTick(long millisUntilFinished) {
	            // For example, 7300 ms left gives 7 on the label and in saysay.
	            t1.setText(""+(millisUntilFinished / 1000));
	            saysay=(int) (millisUntilFinished/1000);
	        }

	        // A timeout ignores any selection and always reports dogru 0 and sayac 0 for question
	        // 11.
	        public void onFinish() {
	            t1.setText("0");
	            
	            Intent newActivity = new Intent(Level11.this,Cevap.class);
				
	            
	            newActivity.putExtra("dogru", 0);
	            newActivity.putExtra("soru", 11);
	            newActivity.putExtra("sayac", 0);
	            
			
			  
	            startActivity(newActivity);
	            
	            finish();
	            
	        }
	    }.start();

	}
	
	@Override
	public void onBackPressed() {
	   // The back key does not leave at once; it asks first. The countdown keeps running behind
	   // the dialog, so it can still finish and open Cevap if the user waits.
	   new AlertDialog.Builder(this)
	      .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
	      .setCancelable(false)
	      .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int id) {
	        	 
	        	 // Cancelled so the timer cannot reach onFinish after the user has gone back to
	        	 // Main.
	        	 aCounter.cancel();
	        	 startActivity(new Intent(Level11.this,Main.class));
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
		// Releases the click player made in onCreate.
		mp.release();
		super.onDestroy();
	}
}
