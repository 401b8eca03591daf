/*
 * Runs the timed screen for question 15 with six image choices. A 99-second countdown starts on
 * creation and updates the on-screen seconds and a stored count each second. A saved level number
 * chooses the image shown at sorusira. Choice taps mark one image, play a click and set the score
 * flag. After the first tap, the confirm button cancels the countdown and hands the flag, question
 * number 15 and remaining seconds to Cevap. If the countdown ends first, Cevap gets zeros instead.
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

public class Level15 extends Activity {
	/**
	 * Remaining whole seconds from the most recent tick, sent to Cevap as sayac on confirm. It is
	 * 0 before any tick.
	 */
	public int saysay;
	public int hangi;
	/**
	 * The fourth choice is the only one that sets this to 1. Each tap rewrites it, so only the
	 * final marked choice counts.
	 */
	public int dogru=0;
	/**
	 * Switched to 1 by the first choice tap and never cleared. The confirm handler does nothing
	 * while it is 0.
	 */
	public int aktif=0;
	public TextView t1;
	public CountDownTimer aCounter;
	public MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level15);
        // A single click player serves all taps on this screen and is released in onDestroy.
        mp=MediaPlayer.create(Level15.this, R.raw.clk);
        // The countdown is started before t1 is found. Its ticks come later through the main
        // thread's message queue, by which time onCreate has assigned t1.
        counter();
        final ImageView im1 = (ImageView) findViewById(R.id.sec1);
        final ImageView im2 = (ImageView) findViewById(R.id.sec2);
        final ImageView im3 = (ImageView) findViewById(R.id.sec3);
        final ImageView im4 = (ImageView) findViewById(R.id.sec4);
        final ImageView im5 = (ImageView) findViewById(R.id.sec5);
        final ImageView im6 = (ImageView) findViewById(R.id.sec6);
        
        final ImageView im7 = (ImageView) findViewById(R.id.sorusira);
        
    	// Shows image t(n+1) for stored level n: 0 gives t1, 14 gives t15, 29 gives t30. A missing
    	// value reads as 0. Values outside 0 to 29 leave the image unset by this code.
    	SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
    	int levelkac= mSharedPrefs.getInt("level",0);
    	if(levelkac==0)im7.setImageResource(R.drawable.t1);  
    	if(levelkac==1)im7.setImageResource(R.drawable.t2);  
    	if(levelkac==2)im7.setImageResource(R.drawable.t3);  
    	if(levelkac==3)im7.setImageResource(R.drawable.t4); 
    	if(levelkac==4)im7.setImageResource(R.drawable.t5);  
    	if(levelkac==5)im7.setImageResource(R.drawable.t6);  
    	if(levelkac==6)im7.setImageResource(R.drawable.t7);  
    	if(levelkac==7)im7.setImageResource(R.drawable.t8); 
    	if(levelkac==8)im7.setImageResource(R.drawable.t9);  
    	if(levelkac==9)im7.setImageResource(R.drawable.t10);  
    	if(levelkac==10)im7.setImageResource(R.drawable.t11);  
    	if(levelkac==11)im7.setImageResource(R.drawable.t12); 
    	if(levelkac==12)im7.setImageResource(R.drawable.t13);  
    	if(levelkac==13)im7.setImageResource(R.drawable.t14);  
    	if(levelkac==14)im7.setImageResource(R.drawable.t15);  
    	if(levelkac==15)im7.setImageResource(R.drawable.t16); 
    	if(levelkac==16)im7.setImageResource(R.drawable.t17);  
    	if(levelkac==17)im7.setImageResource(R.drawable.t18);  
    	if(levelkac==18)im7.setImageResource(R.drawable.t19);  
    	if(levelkac==19)im7.setImageResource(R.drawable.t20);
    	
    	if(levelkac==20)im7.setImageResource(R.drawable.t21);  
    	if(levelkac==21)im7.setImageResource(R.drawable.t22);  
    	if(levelkac==22)im7.setImageResource(R.drawable.t23);  
    	if(levelkac==23)im7.setImageResource(R.drawable.t24); 
    	if(levelkac==24)im7.setImageResource(R.drawable.t25);  
    	if(levelkac==25)im7.setImageResource(R.drawable.t26);  
    	if(levelkac==26)im7.setImageResource(R.drawable.t27);  
    	if(levelkac==27)im7.setImageResource(R.drawable.t28); 
    	if(levelkac==28)im7.setImageResource(R.drawable.t29);  
    	if(levelkac==29)im7.setImageResource(R.drawable.t30);   
        
        final ImageButton b1 = (ImageButton) findViewById(R.id.tamam);
        im1.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				 // Every choice handler repaints all six backgrounds, its own one selected and the
				 // rest unselected, so only one choice ever appears marked.
				 im1.setBackgroundResource(R.drawable.selected);
				 im2.setBackgroundResource(R.drawable.unselected);
				 im3.setBackgroundResource(R.drawable.unselected);
				 im4.setBackgroundResource(R.drawable.unselected);
				 im5.setBackgroundResource(R.drawable.unselected);
				 im6.setBackgroundResource(R.drawable.unselected);
 				hangi=1;
 				aktif=1;
 				dogru=0;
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
	 				// Only this choice reports a score of 1. A later tap on any other choice
	 				// resets dogru to 0.
	 				dogru=1;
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
	       
	       
	       
	       
	       
        b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(aktif==1)
				{
				// Stops the countdown so its onFinish cannot open Cevap a second time with zeros
				// after this answer.
				aCounter.cancel();	
				Intent intent = new Intent(Level15.this, Cevap.class);
				// Question number 15 is fixed here. sayac carries the seconds from the last tick;
				// for example, 12900 ms left gives 12.
				intent.putExtra("dogru", dogru);
				intent.putExtra("soru",15);
				intent.putExtra("sayac",saysay);
				startActivity(intent);
				finish();
				mp.start();
			}
			}
         });
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");  
        t1 = (TextView) findViewById(R.id.sure);  
		t1.setTypeface(font1);
		
        
    }

    private void counter(){
		
		// 99000 ms in steps of 1000 ms. Each tick truncates the remaining time to whole seconds
		// for both the display and saysay.
		aCounter = new CountDownTimer(99000, 1000) {
		    public void onTick(long millisUntilFinished) {
		    	t1.setText("" + millisUntilFinished / 1000);
		        saysay=(int)(millisUntilFinished/1000);
		    }

		    public void onFinish() {
		    	// On timeout the result is always a zero score with zero seconds, even if a choice
		    	// is marked.
		    	t1.setText("0");
		    	Intent intent = new Intent(Level15.this, Cevap.class);
				intent.putExtra("dogru",0);
				intent.putExtra("soru",15);
				intent.putExtra("sayac", 0);
				startActivity(intent);
				finish();
		    }
		}.start();
	}
    
    @Override
	 public void onBackPressed() {
		  // The dialog cannot be cancelled by back or outside taps. Hayır only dismisses it and
		  // leaves the countdown running.
		  new AlertDialog.Builder(this)
		  .setMessage(
		    "Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
		  .setCancelable(false).setPositiveButton("Evet",
		
		    new DialogInterface.OnClickListener() {
		
		     public void onClick(DialogInterface dialog, int id) {
		      // Cancelling here keeps the countdown from opening Cevap once the user has gone back
		      // to Main.
		      aCounter.cancel();
		      startActivity(new Intent(Level15.this, Main.class));
		      finish();
		     }
		    }).setNegativeButton("Hayır", null).show();
		 
		 }
    
	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		mp.release();
		super.onDestroy();
	}
}
