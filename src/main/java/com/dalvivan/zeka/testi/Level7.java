/*
 * Runs question 7 of a timed picture test. The user taps one of six answer images, then a confirm
 * button, and the screen passes the outcome to Cevap. onCreate loads the layout and a click sound,
 * starts a 99-second countdown, picks a progress image from a saved level number, and wires the
 * listeners. The tap listeners write the shared fields aktif, dogru and hangi, which the confirm
 * button reads, and the timer writes saysay once a second. Whichever comes first, confirming a
 * choice or the timer reaching zero, opens Cevap and finishes this screen.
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

public class Level7 extends Activity {

 /**
  * hangi holds the number, 1 to 6, of the choice tapped last. saysay holds the whole seconds left
  * at the latest tick and stays 0 until the first tick.
  */
 public int hangi ;public int saysay;
 public TextView t1;
 /**
  * dogru is 1 only while sec5 is the selected choice, because every other tap resets it to 0.
  * aktif turns 1 on the first tap and is never reset, so it marks that some choice has been made.
  */
 public int dogru=0,aktif=0;
 public CountDownTimer aCounter;
 public MediaPlayer mp;
 
 @Override
 protected void onCreate(Bundle icicle) {
 super.onCreate(icicle);
 setContentView(R.layout.level7);
 // One player for the click sound serves every tap and the confirm button. onDestroy releases it.
 mp = MediaPlayer.create(Level7.this, R.raw.clk);
 // The timer starts before t1 is looked up at the end of onCreate. Its callbacks arrive through
 // the main thread's message queue, so the first onTick runs after onCreate has returned and t1 is
 // set.
 counter();
 final ImageView im1=(ImageView)findViewById(R.id.sec1);
 final ImageView im2=(ImageView)findViewById(R.id.sec2);
 final ImageView im3=(ImageView)findViewById(R.id.sec3);
 final ImageView im4=(ImageView)findViewById(R.id.sec4);
 final ImageView im5=(ImageView)findViewById(R.id.sec5);
 final ImageView im6=(ImageView)findViewById(R.id.sec6);
 
 final ImageView im7=(ImageView)findViewById(R.id.sorusira);
 
 // The saved level n, from 0 to 29, shows drawable t(n+1), so level 4 shows t5. A missing key
 // reads as 0 and shows t1. Any value outside 0 to 29 leaves the layout's own image in place.
 SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE);
 int levelkac = mSharedPrefs.getInt("level", 0);
 
 
 if (levelkac==0){im7.setImageResource(R.drawable.t1);}
 if (levelkac==1){im7.setImageResource(R.drawable.t2);}		
 if (levelkac==2){im7.setImageResource(R.drawable.t3);}		
 if (levelkac==3){im7.setImageResource(R.drawable.t4);}		
 if (levelkac==4){im7.setImageResource(R.drawable.t5);}		
 if (levelkac==5){im7.setImageResource(R.drawable.t6);}
 if (levelkac==6){im7.setImageResource(R.drawable.t7);}
 if (levelkac==7){im7.setImageResource(R.drawable.t8);}		
 if (levelkac==8){im7.setImageResource(R.drawable.t9);}		
 if (levelkac==9){im7.setImageResource(R.drawable.t10);}		
 if (levelkac==10){im7.setImageResource(R.drawable.t11);}	
 if (levelkac==11){im7.setImageResource(R.drawable.t12);}
 if (levelkac==12){im7.setImageResource(R.drawable.t13);}		
 if (levelkac==13){im7.setImageResource(R.drawable.t14);}				
 if (levelkac==14){im7.setImageResource(R.drawable.t15);}				
 if (levelkac==15){im7.setImageResource(R.drawable.t16);}	
 if (levelkac==16){im7.setImageResource(R.drawable.t17);}	
 if (levelkac==17){im7.setImageResource(R.drawable.t18);}
 if (levelkac==18){im7.setImageResource(R.drawable.t19);}		
 if (levelkac==19){im7.setImageResource(R.drawable.t20);}		
 if (levelkac==20){im7.setImageResource(R.drawable.t21);}		
 if (levelkac==21){im7.setImageResource(R.drawable.t22);}		
 if (levelkac==22){im7.setImageResource(R.drawable.t23);}	
 if (levelkac==23){im7.setImageResource(R.drawable.t24);}
 if (levelkac==24){im7.setImageResource(R.drawable.t25);}		
 if (levelkac==25){im7.setImageResource(R.drawable.t26);}				
 if (levelkac==26){im7.setImageResource(R.drawable.t27);}				
 if (levelkac==27){im7.setImageResource(R.drawable.t28);}	
 if (levelkac==28){im7.setImageResource(R.drawable.t29);}	
 if (levelkac==29){im7.setImageResource(R.drawable.t30);}
 
 ImageButton b1 = (ImageButton) findViewById(R.id.tamam);
 
 // Each of the six listeners marks its own image selected and the other five unselected, so only
 // one choice looks selected at a time. It then records the choice, enables confirming and plays
 // the click.
 im1.setOnClickListener(new View.OnClickListener() {
	  public void onClick(View v) {
		  im1.setBackgroundResource(R.drawable.selected);
		  im2.setBackgroundResource(R.drawable.unselected);
  		  im3.setBackgroundResource(R.drawable.unselected);
  		  im4.setBackgroundResource(R.drawable.unselected);
  		  im5.setBackgroundResource(R.drawable.unselected);
  		  im6.setBackgroundResource(R.drawable.unselected);
	  hangi = 1;
	  dogru = 0;aktif = 1;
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
	  dogru = 0;aktif = 1;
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
	  dogru = 0;aktif = 1;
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
	  dogru = 0;aktif = 1;
	  mp.start();
	  }
	 });
 // sec5 is the only choice that sets dogru to 1. Tapping any other image afterwards sets it back
 // to 0.
 im5.setOnClickListener(new View.OnClickListener() {
	  public void onClick(View v) {
		  im1.setBackgroundResource(R.drawable.unselected);
		  im2.setBackgroundResource(R.drawable.unselected);
 		  im3.setBackgroundResource(R.drawable.unselected);
 		  im4.setBackgroundResource(R.drawable.unselected);
 		  im5.setBackgroundResource(R.drawable.selected);
 		  im6.setBackgroundResource(R.drawable.unselected);
	  hangi = 5;mp.start();
	  dogru = 1;aktif = 1;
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
	  dogru = 0;aktif = 1;
	  mp.start();
	  }
	 });
 
 // Taps before any choice do nothing, because aktif is still 0. Otherwise the timer is cancelled
 // first, so its onFinish cannot open a second Cevap. Cevap then receives dogru, the question
 // number 7, and the seconds left at the last tick.
 b1.setOnClickListener(new View.OnClickListener() {
  public void onClick(View v) {if(aktif==1){
	  aCounter.cancel();
  Intent newActivity = new Intent(Level7.this,Cevap.class);
  newActivity.putExtra("dogru",dogru);
  newActivity.putExtra("soru",7);
  newActivity.putExtra("sayac",saysay);
  startActivity(newActivity);
  Level7.this.finish();
  mp.start();
  }}
 });
					
 
 // The custom font is applied only to the countdown text t1.
 Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
	t1=(TextView)findViewById(R.id.sure);
	t1.setTypeface(font1);
}

/**
 * Counts down 99 000 ms in 1 000 ms steps. Each tick shows and stores the whole seconds left by
 * integer division, so a tick at 63 800 ms gives 63. Running out counts as a wrong answer: Cevap
 * gets dogru 0 and sayac 0 whatever choice is selected.
 */
private void counter()
{
 aCounter = new CountDownTimer(99000,1000) {

  public void onTick(long millisUntilFinished) {
    	t1.setText(""+ millisUntilFinished/1000);
    	saysay=(int) (millisUntilFinished / 1000);       
  }

  public void onFinish() {
    	t1.setText("0");
    	
    	Intent newActivity = new Intent(Level7.this,Cevap.class);
    	newActivity.putExtra("dogru",0);
    	newActivity.putExtra("soru",7);
    	newActivity.putExtra("sayac",0);
    	startActivity(newActivity);
    	Level7.this.finish();
  }
 }.start();
 

}

/**
 * Asks before leaving, and the dialog cannot be dismissed with back or by tapping outside it.
 * "Evet" stops the timer, returns to Main and closes this screen. "Hayır" only closes the dialog,
 * and the countdown keeps running the whole time.
 */
public void onBackPressed() {
     new AlertDialog.Builder(this)
     .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
     .setCancelable(false)
     .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
        	 aCounter.cancel();
              startActivity(new Intent(Level7.this, Main.class));
              Level7.this.finish();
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
		mp.release();
		super.onDestroy();
	}
}
