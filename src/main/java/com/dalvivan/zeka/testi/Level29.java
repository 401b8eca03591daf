/*
 * Shows one timed picture question with six answer images, lets the player pick one and confirm
 * it, and passes the outcome to Cevap as question 29. onCreate starts a 99-second countdown, shows
 * a progress image chosen from the saved "level" value, and wires the six choice listeners and the
 * confirm button. The listeners and the timer share state through fields: the latest pick sets
 * dogru and aktif, and each tick stores the seconds left in saysay. The screen is left by
 * confirming after a pick, by the countdown running out with a score of 0, or by accepting the
 * back dialog, which opens Main.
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

public class Level29 extends Activity {

		/**
		 * Set to 1 only by the sec2 listener; every other pick writes 0, so only the last pick
		 * before confirming decides the result.
		 */
		public int dogru = 0;
		/**
		 * saysay holds the whole seconds left at the most recent tick and is sent to Cevap as
		 * "sayac".
		 */
		public int hangi,saysay;
		/**
		 * Stays 0 until any image is picked; while it is 0 the confirm button ignores taps.
		 */
		public int aktif=0;
	    public TextView t1;
	  	public CountDownTimer aCounter;
	  	public MediaPlayer mp;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	    super.onCreate(savedInstanceState);
    	    setContentView(R.layout.level29);
    		mp = MediaPlayer.create(this,R.raw.clk);
    	    // The timer starts before t1 is looked up at the end of onCreate. Its ticks arrive
    	    // through the main thread's message queue, so the first one runs only after onCreate
    	    // has returned and t1 is set.
    	    counter();
    	    
        final ImageView im1 = (ImageView) findViewById(R.id.sec1);
        final ImageView im2 = (ImageView) findViewById(R.id.sec2);
        final ImageView im3 = (ImageView) findViewById(R.id.sec3);
        final ImageView im4 = (ImageView) findViewById(R.id.sec4);
        final ImageView im5 = (ImageView) findViewById(R.id.sec5);
        final ImageView im6 = (ImageView) findViewById(R.id.sec6);
        ImageView im7 = (ImageView) findViewById(R.id.sorusira);  	     
        
    	SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
    	// Defaults to 0 when nothing has been saved. The tests below map 0 to 29 onto t1 to t30,
    	// so a stored 4 shows t5. Any other value matches no test and leaves sorusira with its
    	// layout image. Because every test checks the same value, at most one of them fires.
    	int levelkac = mSharedPrefs.getInt("level", 0);
    	   	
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
    		        
        // Each of the six listeners marks its own image selected and the other five unselected, so
        // only the latest pick is highlighted. It also plays the click sound.
        im1.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.selected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi	=	1;
				dogru = 0;
				aktif=1;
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
				hangi	=	2;
				mp.start();
				// This is the only listener that sets dogru to 1. Picking sec2 and then another
				// image before confirming therefore still scores 0.
				dogru = 1;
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
				hangi	=	3;
				dogru = 0;
				aktif=1;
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
				hangi	=	4;
				dogru = 0;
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
				hangi	=	5;
				dogru = 0;
				mp.start();
				aktif=1;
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
				hangi	=	6;
				dogru = 0;
				aktif=1;
				mp.start();
			}
        });
               
        b1.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				// If nothing has been picked, the tap does nothing and the countdown keeps
				// running.
				if(aktif==1)
				{
					// The timer is cancelled first so it cannot later reach onFinish and open a
					// second Cevap.
					aCounter.cancel();
	                Intent newActivity = new Intent(Level29.this, Cevap.class);
	            	newActivity.putExtra("dogru", dogru);
	            	newActivity.putExtra("soru", 29);
	            	newActivity.putExtra("sayac", saysay);
	                startActivity(newActivity);
	                finish();
	        		// finish() only asks for the activity to close, so this call still runs and
	        		// the click starts while Cevap opens.
	        		mp.start();
				}
			}
			        });
                Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf"); 
        t1= (TextView) findViewById(R.id.sure);
        t1.setTypeface(font1);
    }
	
	private void counter() {
   	 
        // The countdown runs for 99000 ms in steps of 1000 ms.
        aCounter = new CountDownTimer(99000, 1000) {
            public void onTick(long millisUntilFinished) {
            
            	t1.setText(millisUntilFinished / 1000+"");
            	// Integer division drops the fraction, so a tick with 45300 ms left shows 45 and
            	// stores 45.
            	saysay = (int) (millisUntilFinished / 1000);
            	
            }
            // On timeout, the result always reports dogru 0 and sayac 0, whatever image is
            // currently picked.
            public void onFinish() {
            	
            	t1.setText("0");
            	Intent newActivity = new Intent(Level29.this, Cevap.class);
            	newActivity.putExtra("dogru", 0);
            	newActivity.putExtra("soru", 29);
            	newActivity.putExtra("sayac", 0);
                startActivity(newActivity);
                finish();
                
                }
        }.start();
    }
	
	 /**
	  * super.onBackPressed is not called, so Back alone never closes the screen. Because the
	  * dialog cannot be cancelled, only its buttons close it. "Hayır" has a null listener, so it
	  * only dismisses the dialog while the countdown keeps running.
	  */
	 public void onBackPressed(){
         new AlertDialog.Builder(this)
                 .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
                 .setCancelable(false)
                 .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) { 
                    	 // Stopping the timer before leaving keeps onFinish from opening Cevap
                    	 // after the player has gone to Main.
                    	 aCounter.cancel();
                    	 startActivity(new Intent(Level29.this, Main.class));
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
		// The player is released after the timer is cancelled, so a late tick or click cannot
		// reach it afterwards.
		mp.release();
		super.onDestroy();
	}
}
