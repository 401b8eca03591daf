/*
 * Shows one timed question with six image options and reports the result to Cevap as question 6. A
 * CountDownTimer of 99 seconds writes the seconds left into t1 and saysay on each tick. Tapping an
 * option highlights it, sets aktif, and sets dogru to 1 only for option two. Confirming sends
 * dogru, 6 and saysay, while a timeout sends 0 for both score and seconds. The number image shown
 * comes from the stored "level", and a back press asks before going to Main.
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

public class Level6 extends Activity {
	
	/**
	 * Becomes 1 only when option two is the most recent tap, since every other option writes 0.
	 */
	public int dogru=0;
	/**
	 * Assigned in counter(). It is cancelled by confirm, by the "Evet" button and in onDestroy, so
	 * that only one path moves on from this screen.
	 */
	public CountDownTimer aCounter;
	/**
	 * Click sound made once in onCreate, played on each option tap and on confirm, and released in
	 * onDestroy.
	 */
	public MediaPlayer mp;
	public TextView t1;
	/**
	 * Seconds left from the most recent tick, sent as "sayac". It is 0 before the first tick.
	 */
	public int saysay;
	
	/**
	 * Set to 1 by any option tap. Until then the confirm button has no effect.
	 */
	public int aktif=0;
	/**
	 * Index from 1 to 6 of the option tapped last.
	 */
	public int hangi;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.level6);
	        
	        
	        
	        // Must exist before any option can be tapped, because every listener calls mp.start().
	        mp = MediaPlayer.create(this,R.raw.clk);
	        
	        // Started before t1 is found below. Ticks are posted to the main thread and run after
	        // onCreate finishes, by which time t1 is assigned.
	        counter();
	        
	        final ImageView im1=(ImageView) findViewById(R.id.sec1);
	        final ImageView im2=(ImageView) findViewById(R.id.sec2);
	        final ImageView im3=(ImageView) findViewById(R.id.sec3);
	        final ImageView im4=(ImageView) findViewById(R.id.sec4);
	        final ImageView im5=(ImageView) findViewById(R.id.sec5);
	        final ImageView im6=(ImageView) findViewById(R.id.sec6);
	        
	        ImageView im7=(ImageView) findViewById(R.id.sorusira);
	        
	        SharedPreferences mSharedPrefs;
	        mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
			// The default of 0 applies when "level" was never stored, which selects the t1 image.
			int levelkac=mSharedPrefs.getInt("level", 0);
			
			// show the question number image for the stored level
			if(levelkac==0){
				
	        	// The values tested are all different, so no more than one branch runs. A level n
	        	// in 0 to 29 maps to drawable t(n+1); for example, 12 shows t13. Values outside
	        	// that range leave the layout's own image.
	        	im7.setImageResource(R.drawable.t1);
	        
			}
			if(levelkac==1){
				
	        	im7.setImageResource(R.drawable.t2);
	        
			}
			if(levelkac==2){
				
	        	im7.setImageResource(R.drawable.t3);
	        
			}
			if(levelkac==3){
				
	        	im7.setImageResource(R.drawable.t4);
	        
			}
			if(levelkac==4){
				
	        	im7.setImageResource(R.drawable.t5);
	        
			}
			if(levelkac==5){
				
	        	im7.setImageResource(R.drawable.t6);
	        
			}
			if(levelkac==6){
				
	        	im7.setImageResource(R.drawable.t7);
	        
			}
			if(levelkac==7){
				
	        	im7.setImageResource(R.drawable.t8);
	        
			}
			if(levelkac==8){
				
	        	im7.setImageResource(R.drawable.t9);
	        
			}
			if(levelkac==9){
				
	        	im7.setImageResource(R.drawable.t10);
	        
			}
			if(levelkac==10){
				
	        	im7.setImageResource(R.drawable.t11);
	        
			}
			if(levelkac==11){
				
	        	im7.setImageResource(R.drawable.t12);
	        
			}
			if(levelkac==12){
				
	        	im7.setImageResource(R.drawable.t13);
	        
			}
			if(levelkac==13){
				
	        	im7.setImageResource(R.drawable.t14);
	        
			}
			if(levelkac==14){
				
	        	im7.setImageResource(R.drawable.t15);
	        
			}
			if(levelkac==15){
				
	        	im7.setImageResource(R.drawable.t16);
	        
			}
			if(levelkac==16){
				
	        	im7.setImageResource(R.drawable.t17);
	        
			}
			if(levelkac==17){
				
	        	im7.setImageResource(R.drawable.t18);
	        
			}
			if(levelkac==18){
				
	        	im7.setImageResource(R.drawable.t19);
	        
			}
			if(levelkac==19){
				
	        	im7.setImageResource(R.drawable.t20);
	        
			}
			if(levelkac==20){
				
	        	im7.setImageResource(R.drawable.t21);
	        
			}
			if(levelkac==21){
				
	        	im7.setImageResource(R.drawable.t22);
	        
			}
			if(levelkac==22){
				
	        	im7.setImageResource(R.drawable.t23);
	        
			}
			if(levelkac==23){
				
	        	im7.setImageResource(R.drawable.t24);
	        
			}
			if(levelkac==24){
				
	        	im7.setImageResource(R.drawable.t25);
	        
			}
			if(levelkac==25){
				
	        	im7.setImageResource(R.drawable.t26);
	        
			}
			if(levelkac==26){
				
	        	im7.setImageResource(R.drawable.t27);
	        
			}
			if(levelkac==27){
				
	        	im7.setImageResource(R.drawable.t28);
	        
			}
			if(levelkac==28){
				
	        	im7.setImageResource(R.drawable.t29);
	        
			}
			if(levelkac==29){
				
	        	im7.setImageResource(R.drawable.t30);
	        
			}
	    
	        final ImageButton b1=(ImageButton) findViewById(R.id.tamam);
	        
	        // Every option listener sets its own background to selected and the other five to
	        // unselected, so only one option appears highlighted at a time.
	        im1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
									    im1.setBackgroundResource(R.drawable.selected) ;
									    im2.setBackgroundResource(R.drawable.unselected) ;
									    im3.setBackgroundResource(R.drawable.unselected) ;
									    im4.setBackgroundResource(R.drawable.unselected) ;
									    im5.setBackgroundResource(R.drawable.unselected) ;
									    im6.setBackgroundResource(R.drawable.unselected) ;
									    hangi=1;
									    // Clears dogru so that an earlier tap on option two does
									    // not count once this option is chosen.
									    dogru=0;
									    aktif=1;
									    
									    mp.start();
									             }
				         });
	        
	        im2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
									    im1.setBackgroundResource(R.drawable.unselected) ;
									    im2.setBackgroundResource(R.drawable.selected) ;
									    im3.setBackgroundResource(R.drawable.unselected) ;
									    im4.setBackgroundResource(R.drawable.unselected) ;
									    im5.setBackgroundResource(R.drawable.unselected) ;
									    im6.setBackgroundResource(R.drawable.unselected) ;
									    // Only option two's listener sets dogru to 1.
									    hangi=2;
									    mp.start();	
									    // the second option is the correct answer
									    dogru=1;
									    aktif=1;
									             }
				         });
	        
	        im3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
									    im1.setBackgroundResource(R.drawable.unselected) ;
									    im2.setBackgroundResource(R.drawable.unselected) ;
									    im3.setBackgroundResource(R.drawable.selected) ;
									    im4.setBackgroundResource(R.drawable.unselected) ;
									    im5.setBackgroundResource(R.drawable.unselected) ;
									    im6.setBackgroundResource(R.drawable.unselected) ;
									    hangi=3;
									    dogru=0;
									    aktif=1;
									    
									    mp.start();
									             }
				         });
	        
	        im4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
									    im1.setBackgroundResource(R.drawable.unselected) ;
									    im2.setBackgroundResource(R.drawable.unselected) ;
									    im3.setBackgroundResource(R.drawable.unselected) ;
									    im4.setBackgroundResource(R.drawable.selected) ;
									    im5.setBackgroundResource(R.drawable.unselected) ;
									    im6.setBackgroundResource(R.drawable.unselected) ;
									    hangi=4;
									    dogru=0;
									    aktif=1;
									    
									    mp.start();
									             }
				         });
	        
	        im5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
									    im1.setBackgroundResource(R.drawable.unselected) ;
									    im2.setBackgroundResource(R.drawable.unselected) ;
									    im3.setBackgroundResource(R.drawable.unselected) ;
									    im4.setBackgroundResource(R.drawable.unselected) ;
									    im5.setBackgroundResource(R.drawable.selected) ;
									    im6.setBackgroundResource(R.drawable.unselected) ;
									    hangi=5;
									    dogru=0;
									    aktif=1;
									    
									    mp.start();
									             }
				         });
	        
	        im6.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
									    im1.setBackgroundResource(R.drawable.unselected) ;
									    im2.setBackgroundResource(R.drawable.unselected) ;
									    im3.setBackgroundResource(R.drawable.unselected) ;
									    im4.setBackgroundResource(R.drawable.unselected) ;
									    im5.setBackgroundResource(R.drawable.unselected) ;
									    im6.setBackgroundResource(R.drawable.selected) ;
									    hangi=6;
									    dogru=0;
									    aktif=1;
									    
									    mp.start();
									             }
				         });
	        
	        b1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A confirm tap before any option has been chosen is ignored.
					if(aktif==1){
									            
						// Cancelling first keeps onFinish from firing later and starting another
						// Cevap with a score of 0.
						aCounter.cancel();
						Intent newActivity = new Intent(Level6.this,Cevap.class);
						newActivity.putExtra("dogru", dogru);
						// Always reports question 6, independent of the stored level.
						newActivity.putExtra("soru", 6);
						// Carries the seconds from the latest tick. For example, a confirm while
						// "12" is displayed sends 12.
						newActivity.putExtra("sayac", saysay);
						startActivity(newActivity);
						// The question leaves the back stack, so back from Cevap does not return
						// to it.
						finish();
					
						mp.start();
					}
					
				         }
					});
	        
	        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
			  
			t1=(TextView)findViewById(R.id.sure);          
			// The asset font is applied to the countdown text only.
			t1.setTypeface(font1);
			            
			 
			}
	 
	 private void counter() {
			
			
			
		    // 99000 ms in all, with a tick every 1000 ms.
		    aCounter = new CountDownTimer(99000, 1000){
		        public void onTick(long millisUntilFinished){
		        	
		        	// The fraction is truncated, so 8900 ms left shows "8".
		        	t1.setText(""+millisUntilFinished / 1000);
		        	saysay=(int) (millisUntilFinished / 1000);
		        	
				}
		        // On timeout any chosen option is ignored: dogru 0 and sayac 0 are sent for
		        // question 6.
		        public void onFinish(){
		        	
		        	t1.setText("0");
		        	
		        	
		        	Intent newActivity = new Intent(Level6.this,Cevap.class);
					newActivity.putExtra("dogru", 0);
					newActivity.putExtra("soru", 6);
					newActivity.putExtra("sayac", 0);
					startActivity(newActivity);
					finish();
		        	
		        }    
		    }.start();

			
			
		}
	 
	 @Override 
	  public void onBackPressed() { 
	      
		 
		 // The dialog is not cancelable, and super is never called, so a back press only opens
		 // this prompt. "Hayır" passes no listener, so it just closes the dialog while the
		 // countdown continues.
		 new AlertDialog.Builder(this).setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?").setCancelable(false)
			.setPositiveButton("Evet",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							
							// Cancelling here stops the timer from opening Cevap after the player
							// has left for Main.
							aCounter.cancel();
							startActivity(new Intent(Level6.this, Main.class));
							finish();
							
						}
					}).setNegativeButton("Hayır", null).show();
		 
		 
	        } 
	 
	 

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		// Released once the timer is stopped; mp must not be started after this.
		mp.release();
		super.onDestroy();
	}
}
