/*
 * Runs one timed quiz question with six picture options, a confirm button and a 99-second
 * countdown. Tapping an option highlights only that option, plays a click sound, marks that a
 * choice exists and sets the answer flag, which is 1 only for the third option. Confirming a
 * choice, or the countdown reaching zero, opens Cevap with the answer flag, question number 16 and
 * the seconds left. On timeout both the flag and the seconds are 0. The back key asks first, then
 * stops the countdown and returns to Main. The timer is created in onCreate and is cancelled on
 * every way out.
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

public class Level16 extends Activity {
	public TextView t1;
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	/**
	 * dogru is 1 only while the third option is the latest choice. aktif stays 0 until the first
	 * tap, which keeps the confirm button doing nothing. saysay is the last whole-second count
	 * shown, and stays 0 until the first tick.
	 */
	public int saysay,dogru=0,aktif=0;
	public int hangi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level16);
		
		// A single click player serves every option tap and the confirm button, and is released in
		// onDestroy.
		mp = MediaPlayer.create(this, R.raw.clk);
		
		// Starts the countdown before the listeners exist, so aCounter is set before the confirm
		// button, the back dialog or onDestroy can cancel it.
		counter();

		
		final ImageView im1	= (ImageView) findViewById(R.id.sec1);
		final ImageView im2	= (ImageView) findViewById(R.id.sec2);
		final ImageView im3	= (ImageView) findViewById(R.id.sec3);
		final ImageView im4	= (ImageView) findViewById(R.id.sec4);
		final ImageView im5	= (ImageView) findViewById(R.id.sec5);
		final ImageView im6	= (ImageView) findViewById(R.id.sec6);
		ImageView im7	= (ImageView) findViewById(R.id.sorusira);	

		SharedPreferences mSharedPrefs  = getSharedPreferences("varyok_level", MODE_PRIVATE);
		// Gives 0 when no level has been stored yet, which shows t1.
		int levelkac = mSharedPrefs.getInt("level", 0);
		// A stored level n from 0 to 29 shows drawable t(n+1); for example, level 4 shows t5. Any
		// other value leaves the image set by the layout.
		if(levelkac==0){im7	.setImageResource(R.drawable.t1);}
		if(levelkac==1){im7	.setImageResource(R.drawable.t2);}
		if(levelkac==2){im7	.setImageResource(R.drawable.t3);}
		if(levelkac==3){im7	.setImageResource(R.drawable.t4);}
		if(levelkac==4){im7	.setImageResource(R.drawable.t5);}
		if(levelkac==5){im7	.setImageResource(R.drawable.t6);}
		if(levelkac==6){im7	.setImageResource(R.drawable.t7);}
		if(levelkac==7){im7	.setImageResource(R.drawable.t8);}
		if(levelkac==8){im7	.setImageResource(R.drawable.t9);}
		if(levelkac==9){im7	.setImageResource(R.drawable.t10);}
		if(levelkac==10){im7.setImageResource(R.drawable.t11);}
		if(levelkac==11){im7.setImageResource(R.drawable.t12);}
		if(levelkac==12){im7.setImageResource(R.drawable.t13);}
		if(levelkac==13){im7.setImageResource(R.drawable.t14);}
		if(levelkac==14){im7.setImageResource(R.drawable.t15);}
		if(levelkac==15){im7.setImageResource(R.drawable.t16);}
		if(levelkac==16){im7.setImageResource(R.drawable.t17);}
		if(levelkac==17){im7.setImageResource(R.drawable.t18);}
		if(levelkac==18){im7.setImageResource(R.drawable.t19);}
		if(levelkac==19){im7.setImageResource(R.drawable.t20);}
		if(levelkac==20){im7.setImageResource(R.drawable.t21);}
		if(levelkac==21){im7.setImageResource(R.drawable.t22);}
		if(levelkac==22){im7.setImageResource(R.drawable.t23);}
		if(levelkac==23){im7.setImageResource(R.drawable.t24);}
		if(levelkac==24){im7.setImageResource(R.drawable.t25);}
		if(levelkac==25){im7.setImageResource(R.drawable.t26);}
		if(levelkac==26){im7.setImageResource(R.drawable.t27);}
		if(levelkac==27){im7.setImageResource(R.drawable.t28);}
		if(levelkac==28){im7.setImageResource(R.drawable.t29);}
		if(levelkac==29){im7.setImageResource(R.drawable.t30);}

			
		
		ImageButton	b1	 = (ImageButton) findViewById(R.id.tamam);
		
		
		
		// Each option listener marks its own view as selected and the other five as unselected, so
		// exactly one highlight shows whichever was tapped last.
		im1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.selected);im2.setBackgroundResource(R.drawable.unselected);im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);im5.setBackgroundResource(R.drawable.unselected);im6.setBackgroundResource(R.drawable.unselected);
				hangi=1;
				
				aktif=1;dogru=0;
				mp.start();
			}
		});	
		im2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);im2.setBackgroundResource(R.drawable.selected);im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);im5.setBackgroundResource(R.drawable.unselected);im6.setBackgroundResource(R.drawable.unselected);
				hangi=2;
				aktif=1;	dogru=0;
				mp.start();
			}
		});	
		im3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);im2.setBackgroundResource(R.drawable.unselected);im3.setBackgroundResource(R.drawable.selected);
				im4.setBackgroundResource(R.drawable.unselected);im5.setBackgroundResource(R.drawable.unselected);im6.setBackgroundResource(R.drawable.unselected);
				hangi=3;
				// This is the only listener that sets dogru to 1. Every other one resets it to 0,
				// so the last tap decides: tapping 3 and then 5 sends 0.
				aktif=1;dogru=1;
				mp.start();
			}
		});	
		im4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);im2.setBackgroundResource(R.drawable.unselected);im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.selected);im5.setBackgroundResource(R.drawable.unselected);im6.setBackgroundResource(R.drawable.unselected);
				hangi=4;
				dogru=0;
				aktif=1;
				mp.start();
			}
		});	
		im5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);im2.setBackgroundResource(R.drawable.unselected);im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);im5.setBackgroundResource(R.drawable.selected);im6.setBackgroundResource(R.drawable.unselected);
				hangi=5;
				dogru=0;
				aktif=1;
				mp.start();
				}
		});
		
		
		im6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im1.setBackgroundResource(R.drawable.unselected);im2.setBackgroundResource(R.drawable.unselected);im3.setBackgroundResource(R.drawable.unselected);
				im4.setBackgroundResource(R.drawable.unselected);im5.setBackgroundResource(R.drawable.unselected);im6.setBackgroundResource(R.drawable.selected);
				hangi=6;
				dogru=0;aktif=1;
				mp.start();
			}
		});
		
		
		b1.setOnClickListener(new View.OnClickListener() {	public void onClick(View v) {
				
			// Without a choice the button is ignored and the countdown keeps running.
			if(aktif==1){
			// Cancelling first stops onFinish from opening a second Cevap after this one.
			aCounter.cancel();
			Intent intent = new Intent(Level16.this, Cevap.class);
			intent.putExtra("dogru",dogru);
			intent.putExtra("soru",16);
			// The seconds left at the last tick are sent; for example, a tick at 45800 ms stored
			// 45.
			intent.putExtra("sayac",saysay);
			startActivity(intent);
			finish();
			mp.start();}
					
		}});
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
		// t1 is assigned after the countdown has started. The timer's ticks arrive through the
		// main thread's message queue, so they run only after onCreate returns.
		t1	= (TextView) findViewById(R.id.sure);	
		t1	.setTypeface(font1);
	}
	
	
	
	private void counter() {	
		// Runs for 99000 ms with ticks about every 1000 ms. Integer division drops the fraction,
		// so 45800 ms shows as 45.
		aCounter = new CountDownTimer(99000, 1000)
		{
		
			public void onTick(long millisUntilFinished) {
				t1.setText(""+millisUntilFinished / 1000);
				saysay = (int) (millisUntilFinished / 1000);
			}
			// On timeout the current selection is ignored, and Cevap gets dogru 0 and sayac 0.
			public void onFinish() {
				t1.setText("0");
				Intent intent = new Intent(Level16.this, Cevap.class);
				intent.putExtra("dogru",0);
				intent.putExtra("soru",16);
				intent.putExtra("sayac",0);
				startActivity(intent);
				finish();
			}
		}.start();
	}
	
	
	/**
	 * The dialog cannot be dismissed by tapping outside it. "Hayır" has no listener, so it only
	 * closes the dialog while the countdown goes on.
	 */
	public void onBackPressed() {
		new AlertDialog.Builder(this)
		  .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
		  .setCancelable(false)
		  .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int id) {
		    	  // Stops the countdown so it cannot open Cevap after the user has gone back to
		    	  // Main.
		    	  aCounter.cancel();
		          startActivity(new Intent(Level16.this, Main.class));
		          finish();
		      }
		  })

			.setNegativeButton("Hayır", null).show();

	}

	@Override
	public void onDestroy() {
		// A screen closed by the system, or made again when the device is turned, must not
		// leave its countdown to open Cevap later.
		aCounter.cancel();
		// Frees the click player; mp must not be started after this.
		mp.release();
		super.onDestroy();
	}
}
