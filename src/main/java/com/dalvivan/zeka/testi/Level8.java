/*
 * Runs question 8 of the timed picture test. Six answer images can be tapped, and a confirm button
 * then hands the result to Cevap. onCreate loads the layout and click sound, starts a 99-second
 * countdown, sets a progress image from the saved level number, and attaches the listeners.
 * Tapping an image updates the fields aktif, dogru and hangi, which the confirm button reads,
 * while each timer tick updates saysay. The first of a confirmed choice or the countdown reaching
 * zero opens Cevap and finishes the activity.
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

public class Level8 extends Activity {

	/**
	 * hangi records which image, 1 to 6, was tapped last. saysay is the whole seconds remaining at
	 * the latest tick, or 0 before any tick.
	 */
	public int hangi ;public int saysay;
	public TextView t1;
	/**
	 * aktif becomes 1 on the first tap and is never cleared, which unlocks the confirm button.
	 * dogru is 1 only while sec6 is the selected choice.
	 */
	public int aktif =0; public int dogru = 0 ;
	public CountDownTimer aCounter;
	public MediaPlayer mp;
	
	
 @Override
 protected void onCreate(Bundle icicle) {
 super.onCreate(icicle);
 setContentView(R.layout.level8);
 // A single click-sound player is shared by all taps and the confirm button. onDestroy releases
 // it.
 mp = MediaPlayer.create(Level8.this, R.raw.clk);

 // t1 is assigned only at the end of onCreate. The timer's ticks are delivered through the main
 // thread's message queue, so none runs before onCreate finishes.
 counter();
 
 final ImageView im1=(ImageView)findViewById(R.id.sec1);
 final ImageView im2=(ImageView)findViewById(R.id.sec2);
 final ImageView im3=(ImageView)findViewById(R.id.sec3);
 final ImageView im4=(ImageView)findViewById(R.id.sec4);
 final ImageView im5=(ImageView)findViewById(R.id.sec5);
 final ImageView im6=(ImageView)findViewById(R.id.sec6);
 
 final ImageView im7=(ImageView)findViewById(R.id.sorusira);
 
 // Level n in the range 0 to 29 selects drawable t(n+1), for example level 12 shows t13. An absent
 // key gives 0 and shows t1. Values outside that range keep whatever image the layout sets.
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
 
 // Every image listener highlights its own image and clears the other five, so one choice at most
 // appears selected. It then stores the choice number, sets aktif and plays the click.
 im1.setOnClickListener(new View.OnClickListener() {
	  public void onClick(View v) {
		  im1.setBackgroundResource(R.drawable.selected);
		  im2.setBackgroundResource(R.drawable.unselected);
  		  im3.setBackgroundResource(R.drawable.unselected);
  		  im4.setBackgroundResource(R.drawable.unselected);
  		  im5.setBackgroundResource(R.drawable.unselected);
  		  im6.setBackgroundResource(R.drawable.unselected);	
	  hangi = 1;mp.start();dogru = 0;aktif = 1;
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
	  hangi = 2;mp.start();dogru = 0;aktif = 1;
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
	  hangi = 3;mp.start();dogru = 0;aktif = 1;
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
im5.setOnClickListener(new View.OnClickListener() {
	  public void onClick(View v) {
		  im1.setBackgroundResource(R.drawable.unselected);
		  im2.setBackgroundResource(R.drawable.unselected);
  		  im3.setBackgroundResource(R.drawable.unselected);
  		  im4.setBackgroundResource(R.drawable.unselected);
  		  im5.setBackgroundResource(R.drawable.selected);
  		  im6.setBackgroundResource(R.drawable.unselected);
	  hangi = 5;dogru = 0;aktif = 1;
	  mp.start();
	  }
	 });
// sec6 is the only image that sets dogru to 1. A later tap on any other image puts it back to 0.
im6.setOnClickListener(new View.OnClickListener() {
	  public void onClick(View v) {
		  im1.setBackgroundResource(R.drawable.unselected);
		  im2.setBackgroundResource(R.drawable.unselected);
  		  im3.setBackgroundResource(R.drawable.unselected);
  		  im4.setBackgroundResource(R.drawable.unselected);
  		  im5.setBackgroundResource(R.drawable.unselected);
  		  im6.setBackgroundResource(R.drawable.selected);  
	  hangi = 6;aktif = 1;
	  mp.start();dogru = 1;
	  }
	 });
 
 // Nothing happens until some image has been tapped. The countdown is cancelled before Cevap
 // opens, so its onFinish cannot start Cevap a second time. The extras carry dogru, the question
 // number 8, and saysay as the remaining seconds.
 b1.setOnClickListener(new View.OnClickListener() {
  public void onClick(View v) {
	  if(aktif==1){
		  aCounter.cancel();
  Intent newActivity = new Intent(Level8.this,Cevap.class);
  newActivity.putExtra("dogru",dogru);
  newActivity.putExtra("soru",8);
  newActivity.putExtra("sayac",saysay);
  startActivity(newActivity);
  Level8.this.finish();
  mp.start();
  }}
 });
					
 // Only the countdown label t1 uses the font loaded from assets.
 Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
	t1=(TextView)findViewById(R.id.sure);
	t1.setTypeface(font1);
}
/**
 * Counts 99 000 ms down in 1 000 ms steps. Integer division turns each remaining time into whole
 * seconds, so 41 900 ms displays and stores 41. When time runs out the answer is scored wrong:
 * dogru and sayac are both sent as 0, ignoring any selection.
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
    	Intent newActivity = new Intent(Level8.this,Cevap.class);
    	newActivity.putExtra("dogru",0);
    	newActivity.putExtra("soru",8);
    	newActivity.putExtra("sayac",0);
    	startActivity(newActivity);
    	Level8.this.finish();
    	
  }
 }.start();

}
/**
 * Shows a confirmation that back and outside taps cannot dismiss. "Evet" cancels the countdown,
 * opens Main and finishes this screen. "Hayır" just closes the dialog, and the timer keeps running
 * throughout.
 */
public void onBackPressed() {
    new AlertDialog.Builder(this)
    .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
    .setCancelable(false)
    .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
        	 aCounter.cancel();
             startActivity(new Intent(Level8.this, Main.class));
             Level8.this.finish();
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
