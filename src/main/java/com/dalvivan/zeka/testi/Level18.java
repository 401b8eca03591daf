/*
 * Shows one multiple-choice question with six tappable images and a 99-second countdown, then
 * hands the result to Cevap. onCreate starts the timer, picks the image for im7 from the saved
 * "level" count, and wires each option so that a tap marks it as the only selected one and records
 * in dogru whether it is the right answer. The tamam button does nothing until an option has been
 * picked; after that it stops the timer and passes dogru, question number 18 and the seconds left.
 * If time runs out first, onFinish passes 0 for both dogru and sayac. Back asks before leaving for
 * Main, and onDestroy stops the timer and frees the click sound.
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

/**
 * The anonymous listeners and the timer callbacks all run later on the UI thread, so they share
 * state through the fields below rather than through locals.
 */
public class Level18 extends Activity {
    /**
     * dogru is 1 only while image 6 is the current pick; hangi holds the number, 1 to 6, of the
     * last tapped image; aktif turns 1 at the first tap and never goes back to 0; saysay holds the
     * whole seconds left at the latest tick and is 0 before the first tick.
     */
    public int dogru = 0, hangi , aktif=0 ,saysay;
    public CountDownTimer aCounter;
    public MediaPlayer mp;
    public TextView t1;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level18);
        // One click player is shared by every tap and by the confirm button, and is released in
        // onDestroy.
        mp=MediaPlayer.create(this,R.raw.clk);
        // The countdown starts while the screen is still being built, so the time limit counts
        // from the moment the question opens.
        counter();
        final ImageView im1=(ImageView)findViewById(R.id.sec1);
        final ImageView im2=(ImageView)findViewById(R.id.sec2);
        final ImageView im3=(ImageView)findViewById(R.id.sec3);
        final ImageView im4=(ImageView)findViewById(R.id.sec4);
        final ImageView im5=(ImageView)findViewById(R.id.sec5);
        final ImageView im6=(ImageView)findViewById(R.id.sec6);
        final ImageView im7=(ImageView)findViewById(R.id.sorusira);
        // The preferences are only read here; nothing in this class writes them.
        final SharedPreferences mSharedPrefs =getSharedPreferences("varyok_level", MODE_PRIVATE);

        // A missing key gives 0 and so shows t1; a value from 0 to 29 shows the drawable one
        // higher, so 17 shows t18; any other value matches none of the checks and leaves im7 as
        // the layout set it.
        int levelkac = mSharedPrefs.getInt("level",0);
        if (levelkac==0) { im7.setImageResource(R.drawable.t1); }
        if (levelkac==1) { im7.setImageResource(R.drawable.t2); }
        if (levelkac==2) { im7.setImageResource(R.drawable.t3); }
        if (levelkac==3) { im7.setImageResource(R.drawable.t4); }
        if (levelkac==4) { im7.setImageResource(R.drawable.t5); }
        if (levelkac==5) { im7.setImageResource(R.drawable.t6); }
        if (levelkac==6) { im7.setImageResource(R.drawable.t7); }
        if (levelkac==7) { im7.setImageResource(R.drawable.t8); }
        if (levelkac==8) { im7.setImageResource(R.drawable.t9); }
        if (levelkac==9) { im7.setImageResource(R.drawable.t10);}
        if (levelkac==10){ im7.setImageResource(R.drawable.t11);}
        if (levelkac==11){ im7.setImageResource(R.drawable.t12);}
        if (levelkac==12){ im7.setImageResource(R.drawable.t13);}
        if (levelkac==13){ im7.setImageResource(R.drawable.t14);}
        if (levelkac==14){ im7.setImageResource(R.drawable.t15);}
        if (levelkac==15){ im7.setImageResource(R.drawable.t16);}
        if (levelkac==16){ im7.setImageResource(R.drawable.t17);}
        if (levelkac==17){ im7.setImageResource(R.drawable.t18);}
        if (levelkac==18){ im7.setImageResource(R.drawable.t19);}
        if (levelkac==19){ im7.setImageResource(R.drawable.t20);}
        if (levelkac==20){ im7.setImageResource(R.drawable.t21);}
        if (levelkac==21){ im7.setImageResource(R.drawable.t22);}
        if (levelkac==22){ im7.setImageResource(R.drawable.t23);}
        if (levelkac==23){ im7.setImageResource(R.drawable.t24);}
        if (levelkac==24){ im7.setImageResource(R.drawable.t25);}
        if (levelkac==25){ im7.setImageResource(R.drawable.t26);}
        if (levelkac==26){ im7.setImageResource(R.drawable.t27);}
        if (levelkac==27){ im7.setImageResource(R.drawable.t28);}
        if (levelkac==28){ im7.setImageResource(R.drawable.t29);}
        if (levelkac==29){ im7.setImageResource(R.drawable.t30);}

        ImageButton b1=(ImageButton)findViewById(R.id.tamam);

        // All six listeners follow one pattern: mark the tapped image selected, clear the other
        // five, play the click, and overwrite dogru. Because dogru is overwritten each time, only
        // the last pick before confirming counts, so tapping 6 and then 2 leaves dogru at 0.
        im1.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        im1.setBackgroundResource(R.drawable.selected);
                        im2.setBackgroundResource(R.drawable.unselected);
                        im3.setBackgroundResource(R.drawable.unselected);
                        im4.setBackgroundResource(R.drawable.unselected);
                        im5.setBackgroundResource(R.drawable.unselected);
                        im6.setBackgroundResource(R.drawable.unselected);
                        hangi=1;
                        mp.start();
                        dogru = 0;
                        aktif=1;
                    }
                }
        );

        im2.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        im1.setBackgroundResource(R.drawable.unselected);
                        im2.setBackgroundResource(R.drawable.selected);
                        im3.setBackgroundResource(R.drawable.unselected);
                        im4.setBackgroundResource(R.drawable.unselected);
                        im5.setBackgroundResource(R.drawable.unselected);
                        im6.setBackgroundResource(R.drawable.unselected);
                        hangi=2;
                        mp.start();
                        dogru = 0;
                        aktif=1;
                    }
                }
        );

        im3.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        im1.setBackgroundResource(R.drawable.unselected);
                        im2.setBackgroundResource(R.drawable.unselected);
                        im3.setBackgroundResource(R.drawable.selected);
                        im4.setBackgroundResource(R.drawable.unselected);
                        im5.setBackgroundResource(R.drawable.unselected);
                        im6.setBackgroundResource(R.drawable.unselected);
                        hangi=3;
                        mp.start();
                        dogru = 0;
                        aktif=1;
                    }
                }
        );

        im4.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        im1.setBackgroundResource(R.drawable.unselected);
                        im2.setBackgroundResource(R.drawable.unselected);
                        im3.setBackgroundResource(R.drawable.unselected);
                        im4.setBackgroundResource(R.drawable.selected);
                        im5.setBackgroundResource(R.drawable.unselected);
                        im6.setBackgroundResource(R.drawable.unselected);
                        hangi=4;
                        dogru = 0;
                        aktif=1;
                        mp.start();
                    }
                }
        );

        im5.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        im1.setBackgroundResource(R.drawable.unselected);
                        im2.setBackgroundResource(R.drawable.unselected);
                        im3.setBackgroundResource(R.drawable.unselected);
                        im4.setBackgroundResource(R.drawable.unselected);
                        im5.setBackgroundResource(R.drawable.selected);
                        im6.setBackgroundResource(R.drawable.unselected);
                        hangi=5;
                        dogru = 0;
                        aktif=1;
                        mp.start();
                    }
                }
        );

        // Image 6 is the only option in this level that sets dogru to 1.
        im6.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        im1.setBackgroundResource(R.drawable.unselected);
                        im2.setBackgroundResource(R.drawable.unselected);
                        im3.setBackgroundResource(R.drawable.unselected);
                        im4.setBackgroundResource(R.drawable.unselected);
                        im5.setBackgroundResource(R.drawable.unselected);
                        im6.setBackgroundResource(R.drawable.selected);
                        hangi=6;
                        aktif=1;
                        mp.start();
                        dogru = 1;
                    }
                }
        );

        // A press before any option is picked falls through the check below and does nothing.
        b1.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v)
                    {
                        if (aktif==1)
                        {
                            // Cancelling first stops onFinish from opening a second Cevap with a
                            // zero score after this one has already been opened.
                            aCounter.cancel();
                            Intent newActivity = new Intent(Level18.this, Cevap.class);
                            newActivity.putExtra("dogru",dogru);
                            newActivity.putExtra("soru",18);
                            // This is the value stored at the most recent tick. For example, a
                            // tick with 42700 ms left stored 42, even if a little more time has
                            // passed since then.
                            newActivity.putExtra("sayac",saysay);
                            startActivity(newActivity);
                            // finish takes this screen off the back stack, so going back from
                            // Cevap cannot return to a question that has already been answered.
                            finish();
                            mp.start();
                        }
                    }
                }
        );
        // The countdown label is drawn with a font loaded from the app's assets.
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
        t1=(TextView)findViewById(R.id.sure);
        t1.setTypeface(font1);
    }
    private void counter() {
        // The timer runs for 99000 ms and ticks every 1000 ms, so it gives about 99 ticks before
        // onFinish.
        aCounter = new CountDownTimer(99000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 42700 ms shows "42". saysay keeps the
                // same number for the confirm button to send.
                t1.setText(millisUntilFinished / 1000 + "");
                saysay=(int) (millisUntilFinished / 1000);
            }
            // Running out of time counts as a wrong answer with no time left, whichever option is
            // currently selected.
            public void onFinish() {
                t1.setText("0");
                Intent newActivity = new Intent(Level18.this, Cevap.class);
                newActivity.putExtra("dogru", 0);
                newActivity.putExtra("soru",18);
                newActivity.putExtra("sayac", 0);
                startActivity(newActivity);
                // finish closes this screen once Cevap has been started, just as a confirmed
                // answer does.
                finish();
            }
        };

        aCounter.start();
    }

/**
 * Back does not leave at once. The dialog cannot be dismissed with back or by touching outside it,
 * so only one of its two buttons can close it.
 */
public void onBackPressed() {
    new AlertDialog.Builder(this)
            .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
            .setCancelable(false)
            .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Stopping the timer here means it cannot open Cevap after the player has
                    // already gone to Main.
                    aCounter.cancel();
                    startActivity(new Intent(Level18.this, Main.class));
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
		// Frees the player's native resources, so mp must not be started again after this point.
		mp.release();
		super.onDestroy();
	}
}
