/*
 * Runs one timed multiple-choice screen for question 14. A 99-second countdown starts when the
 * screen opens, and a stored level number picks the image shown at sorusira. Tapping one of six
 * choice images marks it, plays a click and records whether it scores. Once any choice is made,
 * the confirm button stops the countdown and opens Cevap with the score flag, the question number
 * and the seconds left. If time runs out, Cevap opens with zero for both. The fields hold the
 * state that the click handlers and the timer share.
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

public class Level14 extends Activity {
	/**
	 * Whole seconds left as of the last tick. The timer writes it and confirm sends it as sayac.
	 * It stays 0 until the first tick arrives.
	 */
	public int saysay;
	public int hangi;
	/**
	 * Set to 1 only while the second choice is the marked one, and 0 otherwise. Every choice
	 * handler overwrites it, so the last tap decides what Cevap receives.
	 */
	public int dogru=0;
	/**
	 * Becomes 1 at the first tap on any choice and is never set back to 0. Until then the confirm
	 * button ignores presses.
	 */
	public int aktif=0;
	public TextView t1;
	public CountDownTimer aCounter;
	public MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level14);
        // One click player is made per screen and reused by every tap and by confirm. onDestroy
        // releases it.
        mp=MediaPlayer.create(Level14.this, R.raw.clk);
        // The timer starts before t1 is looked up. Its first tick is delivered through the main
        // thread's message queue, so it runs after onCreate returns and t1 is assigned.
        counter();
        final ImageView im1 = (ImageView) findViewById(R.id.sec1);
        final ImageView im2 = (ImageView) findViewById(R.id.sec2);
        final ImageView im3 = (ImageView) findViewById(R.id.sec3);
        final ImageView im4 = (ImageView) findViewById(R.id.sec4);
        final ImageView im5 = (ImageView) findViewById(R.id.sec5);
        final ImageView im6 = (ImageView) findViewById(R.id.sec6);
        
        final ImageView im7 = (ImageView) findViewById(R.id.sorusira);
        
    	// The saved level number, read as 0 when nothing is stored, picks one of thirty images.
    	// Stored value n shows image t(n+1), so 0 shows t1 and 29 shows t30. A value outside 0 to
    	// 29 matches no test, so no image is set here.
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
				 // Each choice handler gives the selected background only to its own image and the
				 // unselected one to the other five. After any tap, exactly one choice looks
				 // marked.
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
	 				// This is the only choice that sets dogru to 1. Tapping any other choice
	 				// afterwards sets it back to 0.
	 				hangi=2;
	 				mp.start();
	 				dogru=1;
	 				aktif=1;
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
					mp.start();
	 				dogru=0;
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
 				aktif=1;
	 				mp.start();
	 				dogru=0;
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
 				mp.start();
	 				dogru=0;
	 				aktif=1;
				 }		 
	        });
	       
	       
	       
	       
	       
        b1.setOnClickListener(new View.OnClickListener() {
        	
			public void onClick(View v) {
				if(aktif==1)
				{
				// Cancelling the countdown first keeps its onFinish from opening a second Cevap
				// screen that reports a zero score.
				aCounter.cancel();	
				Intent intent = new Intent(Level14.this, Cevap.class);
				// Cevap gets the score flag, the fixed question number 14 and the seconds left at
				// the latest tick. For example, a tick at 45300 ms left gives 45.
				intent.putExtra("dogru", dogru);
				intent.putExtra("soru",14);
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
		
		// Counts down 99 seconds, ticking once a second. Each tick shows and stores the whole
		// seconds left, so 98700 ms left becomes 98 by integer division.
		aCounter = new CountDownTimer(99000, 1000) {
		    public void onTick(long millisUntilFinished) {
		    	t1.setText("" + millisUntilFinished / 1000);
		        saysay=(int)(millisUntilFinished/1000);
		    }

		    public void onFinish() {
		    	// Running out of time always reports a zero score and zero seconds, whichever
		    	// choice is marked.
		    	t1.setText("0");
		    	Intent intent = new Intent(Level14.this, Cevap.class);
				intent.putExtra("dogru",0);
				intent.putExtra("soru",14);
				intent.putExtra("sayac", 0);
				startActivity(intent);
				finish();
		    }
		}.start();
	}
	
    @Override
	 public void onBackPressed() {
		  // Back and outside taps cannot dismiss the dialog. Hayır has no listener, so it only
		  // closes the dialog and the countdown keeps running.
		  new AlertDialog.Builder(this)
		  .setMessage(
		    "Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
		  .setCancelable(false).setPositiveButton("Evet",
		
		    new DialogInterface.OnClickListener() {
		
		     public void onClick(DialogInterface dialog, int id) {
		      
		      // The countdown is stopped before Main opens, so it cannot bring up Cevap after the
		      // user has left the test.
		      aCounter.cancel();
		      startActivity(new Intent(Level14.this, Main.class));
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
