/*
 * Shows one timed question with six option images and sends the answer to Cevap, the same way the
 * Level12 screen works, with the fourth option as the right one. Tapping an option marks it and
 * unlocks the confirm button through aktif. Confirming cancels the 99-second countdown and passes
 * dogru, the question number 13 and the seconds left. If time runs out, the countdown itself opens
 * Cevap with a wrong answer and no seconds left.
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

public class Level13 extends Activity {
	/**
	 * Latest whole-second count from the timer, passed on as "sayac"; 0 before the first tick.
	 */
	public int saysay;
	public int hangi;
	/**
	 * Stays 0 until an option is tapped, and the confirm listener acts only when it is 1.
	 */
	public int aktif;
	/**
	 * Becomes 1 only when the fourth option is the last one tapped; any other tap resets it to 0.
	 */
	public int dogru=0;
	
	public TextView t1;
	public CountDownTimer aCounter;
	/**
	 * Played on each option tap and on confirm; released in onDestroy.
	 */
	public MediaPlayer mp;
	
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level13);
        
        
       
        aktif =0;
        
        mp = MediaPlayer.create(this, R.raw.clk);
        // t1 is found only later in onCreate. The first tick is handled through the main thread's
        // queue after onCreate finishes, so t1 is not null when it runs.
        counter();
        
        final ImageView im1 = (ImageView)findViewById(R.id.sec1);
        final ImageView im2 = (ImageView)findViewById(R.id.sec2);
        final ImageView im3 = (ImageView)findViewById(R.id.sec3);
        final ImageView im4 = (ImageView)findViewById(R.id.sec4);
        final ImageView im5 = (ImageView)findViewById(R.id.sec5);
        final ImageView im6 = (ImageView)findViewById(R.id.sec6);
        
        final ImageView im7 = (ImageView)findViewById(R.id.sorusira);
        
        SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
		 // A missing "level" key reads as 0.
		 int levelkac = mSharedPrefs.getInt("level",  0);
		 
		 
		 // Maps stored values 0 to 29 to drawables t1 to t30. For example, 5 shows t6. Any other
		 // value keeps the layout's image.
		 if ( levelkac==0)
			 im7.setImageResource(R.drawable.t1);
		 
		 if ( levelkac==1)
			 im7.setImageResource(R.drawable.t2);
		 
		 if ( levelkac==2)
			 im7.setImageResource(R.drawable.t3);
		 
		 if ( levelkac==3)
			 im7.setImageResource(R.drawable.t4);
		 
		 if ( levelkac==4)
			 im7.setImageResource(R.drawable.t5);
		 
		 if ( levelkac==5)
			 im7.setImageResource(R.drawable.t6);
		 
		 if ( levelkac==6)
			 im7.setImageResource(R.drawable.t7);
		 
		 if ( levelkac==7)
			 im7.setImageResource(R.drawable.t8);
		 
		 if ( levelkac==8)
			 im7.setImageResource(R.drawable.t9);
		 
		 if ( levelkac==9)
			 im7.setImageResource(R.drawable.t10);
		 
		 if ( levelkac==10)
			 im7.setImageResource(R.drawable.t11);
		 
		 if ( levelkac==11)
			 im7.setImageResource(R.drawable.t12);
		 
		 if ( levelkac==12)
			 im7.setImageResource(R.drawable.t13);
		 
		 if ( levelkac==13)
			 im7.setImageResource(R.drawable.t14);
		 
		 if ( levelkac==14)
			 im7.setImageResource(R.drawable.t15);
		 
		 if ( levelkac==15)
			 im7.setImageResource(R.drawable.t16);
		 
		 if ( levelkac==16)
			 im7.setImageResource(R.drawable.t17);
			
		 if ( levelkac==17)
			 im7.setImageResource(R.drawable.t18);
		 
		 if ( levelkac==18)
			 im7.setImageResource(R.drawable.t19);
		 
		 if ( levelkac==19)
			 im7.setImageResource(R.drawable.t20);
		 
		 if ( levelkac==20)
			 im7.setImageResource(R.drawable.t21);
		 
		 if ( levelkac==21)
			 im7.setImageResource(R.drawable.t22);
		 
		 if ( levelkac==22)
			 im7.setImageResource(R.drawable.t23);
		 
		 if ( levelkac==23)
			 im7.setImageResource(R.drawable.t24);
		 
		 if ( levelkac==24)
			 im7.setImageResource(R.drawable.t25);
		 
		 if ( levelkac==25)
			 im7.setImageResource(R.drawable.t26);
		 
		 if ( levelkac==26)
			 im7.setImageResource(R.drawable.t27);
		 
		 if ( levelkac==27)
			 im7.setImageResource(R.drawable.t28);
		 
		 if ( levelkac==28)
			 im7.setImageResource(R.drawable.t29);
		 
		 if ( levelkac==29)
			 im7.setImageResource(R.drawable.t30);
		 
		 
        
        final ImageButton b1 = (ImageButton)findViewById(R.id.tamam);
        
        
        // Each option listener marks its own view as selected, clears the other five, stores its
        // number in hangi and unlocks confirming.
        im1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.selected);
				im2.setBackgroundResource(R.drawable.unselected);
				im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);
				im5.setBackgroundResource(R.drawable.unselected);
				im6.setBackgroundResource(R.drawable.unselected);
				hangi = 1;	
				mp.start();	
				dogru=0;
				aktif = 1;
				
				
				
				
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
				hangi = 2;	
				aktif = 1;
				dogru=0;
				mp.start();						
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
				hangi = 3;
				aktif = 1;	
				dogru=0;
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
				hangi = 4;
				mp.start();	
				// The right answer for this question; no other listener sets dogru to 1.
				dogru=1;
				aktif = 1;
									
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
				hangi = 5;
				aktif = 1;
				dogru=0;
				mp.start();				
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
				hangi = 6;
				aktif = 1;
				// Reset so an earlier tap on the right option doesn't carry over.
				dogru=0;
				mp.start();				
			}
		});
        
        b1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Before any option is tapped, the button is ignored.
				if (aktif == 1)
				{
					 // Stops the countdown before leaving, or its onFinish would start Cevap again
					 // with a wrong answer.
					 aCounter.cancel();
					
					 Intent newActivity = new Intent(Level13.this, Cevap.class);
					
					 newActivity.putExtra("dogru", dogru);
					
					 newActivity.putExtra("soru", 13);
					
					 // For example, if the last tick saw 30900 ms left, 30 is sent.
					 newActivity.putExtra("sayac", saysay);

					 startActivity(newActivity);
					
					 finish();
					 // The activity is only marked to finish, so mp is not yet released when this
					 // sound starts.
					 mp.start();
				}
			}
		});
               
        
       Typeface font1 = Typeface.createFromAsset(this.getAssets(), "fonts/handsean.ttf");
        
        t1 = (TextView)findViewById(R.id.sure);
        
        t1.setTypeface(font1);
       
    }
    
    private void counter(){
    	
    	// Counts down 99000 ms with a tick each 1000 ms. Dividing by 1000 truncates, so 42700 ms
    	// shows as 42.
    	aCounter = new CountDownTimer(99000, 1000){

    		public void onTick(long millisUntilFinished){
    			
    			t1.setText(""+millisUntilFinished/1000);
    			
    			saysay =   (int) (millisUntilFinished/1000);
    		}
    		
    		
    		public  void onFinish(){
    			// The last tick can come at almost a whole second left, so 0 is written here
    			// explicitly.
    			t1.setText("0");
    			
    			// time is up: report the question as answered wrong
    			 
    			Intent newActivity = new Intent(Level13.this, Cevap.class);
    			 
    			 newActivity.putExtra("dogru", 0);
    		
    			 newActivity.putExtra("soru", 13);
    		
    			 // Running out always reports zero seconds, whatever saysay last held.
    			 newActivity.putExtra("sayac", 0);

    			 startActivity(newActivity);
    			
    			 // Closing here leads to onDestroy, which cancels the already finished timer and
    			 // frees mp.
    			 finish();
    		}
    		
    	};
    	aCounter.start();	
    }
    

    @Override
    public void onBackPressed() {
    // A dialog that back and outside taps can't dismiss. The negative button has no listener, so
    // choosing it just closes the dialog while the timer runs on.
    new AlertDialog.Builder(this)
       .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
       .setCancelable(false)
       .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) {
        	   // Without this, the running countdown would still open Cevap after the player went
        	   // back to Main.
        	   aCounter.cancel();
        	    Intent intentMain = new Intent(Level13.this, Main.class);
				startActivity(intentMain);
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
        // Frees the sound made in onCreate; any later start on mp would act on a released player.
        mp.release();
        super.onDestroy();
    }
}
