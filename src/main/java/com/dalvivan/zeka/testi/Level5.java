/*
 * Runs one timed multiple-choice question. A 99-second CountDownTimer shows the seconds left in t1
 * and keeps them in saysay. Six image options each highlight themselves and set dogru and aktif,
 * and the confirm button sends dogru, the fixed question number 5 and the seconds left to Cevap.
 * If time runs out first, onFinish sends Cevap a score of 0 and 0 seconds instead. The
 * question-number image comes from the "level" value in the "varyok_level" preferences, and back
 * asks before leaving for Main.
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

public class Level5 extends Activity {
	
	/**
	 * Holds 1 only while option two is the latest choice, because every other option resets it to
	 * 0, so the last tap decides what the confirm button reports.
	 */
	public int dogru=0;
	/**
	 * Made in counter(). It is cancelled on confirm, on a confirmed back press and in onDestroy,
	 * so its onFinish cannot open Cevap after another path has already left this screen.
	 */
	public CountDownTimer aCounter;
	/**
	 * A single clip made in onCreate, replayed on every option tap and on confirm, and released in
	 * onDestroy.
	 */
	public MediaPlayer mp;
	public TextView t1;
	/**
	 * Whole seconds left as of the latest tick. It stays 0 until the first tick arrives.
	 */
	public int saysay;
	
	/**
	 * Stays 0 until any option is tapped. The confirm button does nothing while it is 0.
	 */
	public int aktif=0;
	/**
	 * Number of the last tapped option, from 1 to 6.
	 */
	public int hangi;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.level5);
	        
	        // Made before the listeners are set, since each of them calls mp.start().
	        mp = MediaPlayer.create(this,R.raw.clk);
	        
	        // The timer starts before t1 is looked up further down. Ticks arrive through a handler
	        // on the main thread, so the first onTick runs only after onCreate returns, when t1 is
	        // already set.
	        counter();
	        
	        final ImageView im1=(ImageView) findViewById(R.id.sec1);
	        final ImageView im2=(ImageView) findViewById(R.id.sec2);
	        final ImageView im3=(ImageView) findViewById(R.id.sec3);
	        final ImageView im4=(ImageView) findViewById(R.id.sec4);
	        final ImageView im5=(ImageView) findViewById(R.id.sec5);
	        final ImageView im6=(ImageView) findViewById(R.id.sec6);
	        
	        ImageView im7=(ImageView) findViewById(R.id.sorusira);
	        
	        SharedPreferences mSharedPrefs;
	        // getInt returns 0 when the key is absent, so a fresh install shows the first number
	        // image.
	        mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
			int levelkac=mSharedPrefs.getInt("level", 0);
			
			// show the question number image for the stored level
			if(levelkac==0){
				
	        	// Each check tests a different value, so at most one image is set. Level n from 0
	        	// to 29 shows drawable t(n+1); for example, level 4 shows t5. Any other value
	        	// leaves im7 as the layout draws it.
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
	        
	        // Each of the six option listeners paints its own view with the selected background
	        // and the other five with unselected, so exactly one option looks chosen after any
	        // tap.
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
									    // Resets dogru so that a correct choice made earlier is
									    // not kept once the player switches to this option.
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
									    // Option two is the only listener that sets dogru to 1.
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
					// Taps on confirm before any option is chosen are ignored.
					if(aktif==1){
									            
						// The timer is stopped before Cevap starts; otherwise its onFinish could
						// still fire and start a second Cevap reporting a score of 0.
						aCounter.cancel();
						Intent newActivity = new Intent(Level5.this,Cevap.class);
						newActivity.putExtra("dogru", dogru);
						// The question number is fixed at 5 here, whatever the stored level is.
						newActivity.putExtra("soru", 5);
						// Sends the last ticked seconds. For example, a confirm while "37" is
						// shown sends 37.
						newActivity.putExtra("sayac", saysay);
						startActivity(newActivity);
						// finish() drops this question from the back stack, so returning from
						// Cevap does not land on it again.
						finish();
					
						mp.start();
					}
					
				         }
					});
	        
	        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
			  
			t1=(TextView)findViewById(R.id.sure);          
			// Only the timer text gets the asset font; the option images are unaffected.
			t1.setTypeface(font1);
			            
			 
			}
	 
	 private void counter() {
			
			
			
		    // Runs for 99000 ms in total and ticks once every 1000 ms.
		    aCounter = new CountDownTimer(99000, 1000){
		        public void onTick(long millisUntilFinished){
		        	
		        	// Integer division drops the fraction, so 45500 ms left is shown as "45".
		        	t1.setText(""+millisUntilFinished / 1000);
		        	saysay=(int) (millisUntilFinished / 1000);
		        	
				}
		        // The timeout path ignores any selection and sends dogru 0 and sayac 0 for
		        // question 5.
		        public void onFinish(){
		        	
		        	t1.setText("0");
		        	
		        	
		        	Intent newActivity = new Intent(Level5.this,Cevap.class);
					newActivity.putExtra("dogru", 0);
					newActivity.putExtra("soru", 5);
					newActivity.putExtra("sayac", 0);
					startActivity(newActivity);
					finish();
		        	
		        }    
		    }.start();

			
			
		}
	 
	 @Override 
	  public void onBackPressed() { 
	      
		 
		 // The dialog cannot be dismissed by touching outside it. super is not called, so back
		 // alone never closes this screen. "Hayır" has no listener and only closes the dialog, and
		 // the countdown keeps running meanwhile.
		 new AlertDialog.Builder(this).setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?").setCancelable(false)
			.setPositiveButton("Evet",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							
							// The timer is cancelled before going to Main, so its onFinish cannot
							// open Cevap later.
							aCounter.cancel();
							startActivity(new Intent(Level5.this, Main.class));
							finish();
							
						}
					}).setNegativeButton("Hayır", null).show();
		 
		 
	        } 
	 
	 

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		// The clip is released after the timer is cancelled, and mp cannot be played after this
		// call.
		mp.release();
		super.onDestroy();
	}
}
