/*
 * Runs the ninth question of the test as one timed screen: the player taps one of six pictures,
 * then a confirm button, and the result goes to Cevap. Three int fields carry state between the
 * listeners and the timer: dogru holds whether the chosen picture is right, aktif whether any
 * picture was chosen, and saysay the seconds still left. A 99-second CountDownTimer starts in
 * onCreate. It is cancelled when the player confirms, when the player leaves through the Back
 * dialog, or when the screen is destroyed. If it runs out, it sends Cevap a wrong answer with zero
 * seconds.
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

public class Level9 extends Activity{
	/**
	 * This is 1 only while the first picture is the chosen one. Every other choice sets it back to
	 * 0, so the last tap decides what Cevap receives.
	 */
	public int dogru=0;
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	public TextView t1;
	/**
	 * The first tap on any picture sets this to 1, and nothing clears it. The confirm button does
	 * nothing until a choice has been made.
	 */
	public int aktif=0;
	public int hangi;
	/**
	 * Whole seconds left at the last tick. It is sent to Cevap as sayac when the player confirms.
	 */
	public int saysay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level9);
		// The click sound is created once and shared by all six choice listeners and the confirm
		// button; it is released in onDestroy.
		mp=MediaPlayer.create(this, R.raw.clk);
		// The timer starts before t1 is looked up at the end of onCreate. This works because
		// CountDownTimer delivers its ticks through the main thread's handler, so the first onTick
		// runs only after onCreate has returned.
		counter();
		
		final ImageView im1 = (ImageView)findViewById(R.id.sec1);			
		final ImageView im2= (ImageView)findViewById(R.id.sec2);
		final ImageView im3= (ImageView)findViewById(R.id.sec3);
		final ImageView im4= (ImageView)findViewById(R.id.sec4);
		final ImageView im5= (ImageView)findViewById(R.id.sec5);
		final ImageView im6= (ImageView)findViewById(R.id.sec6);
		final ImageView im7= (ImageView)findViewById(R.id.sorusira);
		// The "level" key read here is the same one Main reads and resets, and it selects which
		// progress image is shown.
		SharedPreferences mSharedPrefs =getSharedPreferences("varyok_level", MODE_PRIVATE);    
    	int levelkac=mSharedPrefs.getInt("level", 0);
    	// Main opens this screen when level is 8, so the t9 image is shown then. Each value from 0
    	// to 29 maps to t(value+1), and any other value leaves the image from the layout.
    	if(levelkac==0) im7.setImageResource(R.drawable.t1);
    	if(levelkac==1) im7.setImageResource(R.drawable.t2);
    	if(levelkac==2) im7.setImageResource(R.drawable.t3);
    	if(levelkac==3) im7.setImageResource(R.drawable.t4);
    	if(levelkac==4) im7.setImageResource(R.drawable.t5);
    	if(levelkac==5) im7.setImageResource(R.drawable.t6);
    	if(levelkac==6) im7.setImageResource(R.drawable.t7);
    	if(levelkac==7) im7.setImageResource(R.drawable.t8);
    	if(levelkac==8) im7.setImageResource(R.drawable.t9);
    	if(levelkac==9) im7.setImageResource(R.drawable.t10);
    	if(levelkac==10) im7.setImageResource(R.drawable.t11);
    	if(levelkac==11) im7.setImageResource(R.drawable.t12);			        	        			 			        	
    	if(levelkac==12) im7.setImageResource(R.drawable.t13);
    	if(levelkac==13) im7.setImageResource(R.drawable.t14);
    	if(levelkac==14) im7.setImageResource(R.drawable.t15);
    	if(levelkac==15) im7.setImageResource(R.drawable.t16);
    	if(levelkac==16) im7.setImageResource(R.drawable.t17);			        	
    	if(levelkac==17) im7.setImageResource(R.drawable.t18);			        	
    	if(levelkac==18) im7.setImageResource(R.drawable.t19);			        	
    	if(levelkac==19) im7.setImageResource(R.drawable.t20);	
    	if(levelkac==20) im7.setImageResource(R.drawable.t21);
    	if(levelkac==21) im7.setImageResource(R.drawable.t22);
    	if(levelkac==22) im7.setImageResource(R.drawable.t23);
    	if(levelkac==23) im7.setImageResource(R.drawable.t24);
    	if(levelkac==24) im7.setImageResource(R.drawable.t25);			        	
    	if(levelkac==25) im7.setImageResource(R.drawable.t26);			        	
    	if(levelkac==26) im7.setImageResource(R.drawable.t27);			        	
    	if(levelkac==27) im7.setImageResource(R.drawable.t28);
    	if(levelkac==28) im7.setImageResource(R.drawable.t29);
    	if(levelkac==29) im7.setImageResource(R.drawable.t30);			        	
    	
    	
    	
    	final ImageButton b1 = (ImageButton)findViewById(R.id.tamam);
    	
    	// The six listeners differ only in which picture gets the selected background and in
    	// dogru, and only the first picture counts as right. Each tap also sets aktif, so the
    	// player can change their mind any number of times before confirming.
    	im1.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			im1.setBackgroundResource(R.drawable.selected);
    			im2.setBackgroundResource(R.drawable.unselected);
    			im3.setBackgroundResource(R.drawable.unselected);				
    			im4.setBackgroundResource(R.drawable.unselected);				
    			im5.setBackgroundResource(R.drawable.unselected);				
    			im6.setBackgroundResource(R.drawable.unselected);				
    			hangi=1;
    			aktif=1;
    			dogru=1;    			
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
    			mp.start();
    			dogru=0;
    			aktif=1;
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
    	
    	// Confirm is ignored until a picture has been tapped. The timer is cancelled first so that
    	// its onFinish cannot open a second Cevap screen with a zero score.
    	b1.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			if(aktif==1){
    				aCounter.cancel();
    				Intent newActivity = new Intent(Level9.this,Cevap.class);
     	   			
     	   			// Cevap gets the answer as 1 or 0, the question number 9, and the seconds
     	   			// left. For example, confirming the first picture with 42 seconds on the clock
     	   			// sends dogru 1, soru 9 and sayac 42.
     	   			newActivity.putExtra("dogru", dogru);
     	   			newActivity.putExtra("soru",9);
     	   			newActivity.putExtra("sayac", saysay);
     	   		
     	   			startActivity(newActivity);
     	   		finish();
     	   		mp.start();
    			}  			
    		}
    	});		
    	
    	// The countdown text uses a font bundled in the app's assets.
    	Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");		        
    	t1=(TextView)findViewById(R.id.sure);	
		t1.setTypeface(font1);
	}
	
	
	private void counter(){
		
		// 99000 ms with a tick every 1000 ms shows a countdown of whole seconds, and onFinish then
		// writes 0.
		aCounter = new CountDownTimer(99000,1000){
    		public void onTick(long millisUntilFinished ){
    			// Integer division drops the fraction, so 57400 ms left shows as 57 and is stored
    			// in saysay as 57.
    			t1.setText(""+ millisUntilFinished/1000);
    			saysay=(int)(millisUntilFinished/1000);
    		}
    		// When time runs out, the answer is scored as wrong and no seconds are carried over,
    		// whatever picture was selected.
    		public void onFinish(){
    			t1.setText("0");
     	   		Intent newActivity = new Intent(Level9.this,Cevap.class);
     	   			
     	   			newActivity.putExtra("dogru", 0);
     	   			newActivity.putExtra("soru",9);
     	   			newActivity.putExtra("sayac", 0);
     	   		
     	   			startActivity(newActivity);
     	   		finish();
    		}
    
    	}.start();
		
	}
	
	/**
	 * Back does not leave at once. A dialog asks first, and it cannot be dismissed by Back or by
	 * tapping outside. Answering "Hayır" just closes it and leaves the timer running.
	 */
	public void onBackPressed() {
		new AlertDialog.Builder(this)
		   .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
		   .setCancelable(false)
		   .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
		       	public void onClick(DialogInterface dialog, int id) {
		       		// The timer is cancelled before going to Main so that it cannot finish later
		       		// and open Cevap.
		       		aCounter.cancel();
		       		startActivity(new Intent(Level9.this, Main.class));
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
		// Frees the click sound's player, so mp must not be started after this point.
		mp.release();
		super.onDestroy();
	}
}
