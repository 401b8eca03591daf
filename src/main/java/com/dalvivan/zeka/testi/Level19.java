/*
 * Shows one multiple-choice question with six tappable images and a 99-second countdown, then
 * passes the outcome to Cevap. onCreate starts the timer, chooses im7's image from the saved
 * "level" count, and gives every option a listener that selects it alone and sets dogru to 1 or 0.
 * The tamam button does nothing until an option has been picked; after that it stops the timer and
 * sends dogru, question number 19 and the seconds left. If time runs out first, onFinish sends 0
 * for both dogru and sayac. Back asks before going to Main, and onDestroy stops the timer and
 * frees the click sound.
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
 * The listeners and the timer callbacks run later on the UI thread, so the fields below carry the
 * state between them.
 */
public class Level19 extends Activity {
    /**
     * dogru is 1 only while image 1 is the current pick; hangi holds the number, 1 to 6, of the
     * last tapped image; aktif turns 1 at the first tap and never goes back to 0; saysay holds the
     * whole seconds left at the last tick and is 0 before the first tick.
     */
    public int dogru = 0, hangi , aktif=0 ,saysay;
    public CountDownTimer aCounter;
    public MediaPlayer mp;
    public TextView t1;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level19);
        // A single click player serves every option and the confirm button, and is released in
        // onDestroy.
        mp=MediaPlayer.create(this,R.raw.clk);
        // The timer starts during onCreate, so the limit runs from the moment the question is
        // shown.
        counter();
        final ImageView im1=(ImageView)findViewById(R.id.sec1);
        final ImageView im2=(ImageView)findViewById(R.id.sec2);
        final ImageView im3=(ImageView)findViewById(R.id.sec3);
        final ImageView im4=(ImageView)findViewById(R.id.sec4);
        final ImageView im5=(ImageView)findViewById(R.id.sec5);
        final ImageView im6=(ImageView)findViewById(R.id.sec6);
        final ImageView im7=(ImageView)findViewById(R.id.sorusira);
        // These preferences are only read in this class; nothing here writes them.
        final SharedPreferences mSharedPrefs =getSharedPreferences("varyok_level", MODE_PRIVATE);

        // With no stored value the default 0 shows t1; values 0 to 29 show the drawable one
        // higher, so 5 shows t6; any other value leaves im7 with whatever the layout gave it.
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

        // Image 1 is the only option in this level that sets dogru to 1. Every listener clears the
        // other five images and overwrites dogru, so only the last pick counts: tapping 1 and then
        // 4 leaves dogru at 0.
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
                        dogru = 1;
                        aktif=1;
                    }
                }
        );

        // From here on, images 2 to 6 all use the same steps as image 1 but set dogru to 0.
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
                        mp.start();
                        dogru = 0;
                        aktif=1;
                    }
                }
        );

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
                        mp.start();
                        dogru = 0;
                        aktif=1;
                    }
                }
        );

        // Until some image has been tapped, aktif is 0 and this press is ignored.
        b1.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v)
                    {
                        if (aktif==1)
                        {
                            // The timer is cancelled before leaving, so its onFinish cannot start
                            // another Cevap with a zero score.
                            aCounter.cancel();
                            Intent newActivity = new Intent(Level19.this, Cevap.class);
                            newActivity.putExtra("dogru",dogru);
                            newActivity.putExtra("soru",19);
                            // Sends the seconds from the last tick. For example, 63900 ms left at
                            // that tick gives 63.
                            newActivity.putExtra("sayac",saysay);
                            startActivity(newActivity);
                            // finish removes this screen from the back stack, so back from Cevap
                            // does not show this question again.
                            finish();
                            mp.start();
                        }
                    }
                }
        );
        // The time label uses a font loaded from the app's assets.
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/handsean.ttf");
        t1=(TextView)findViewById(R.id.sure);
        t1.setTypeface(font1);
    }
    private void counter() {
        // The timer lasts 99000 ms with one tick per 1000 ms, so there are about 99 updates before
        // onFinish.
        aCounter = new CountDownTimer(99000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 63900 ms is shown as "63". saysay stores the same
                // number for the confirm button.
                t1.setText(millisUntilFinished / 1000 + "");
                saysay=(int) (millisUntilFinished / 1000);
            }
            // Time running out is scored as wrong with zero seconds left, whatever option is
            // currently selected.
            public void onFinish() {
                t1.setText("0");
                Intent newActivity = new Intent(Level19.this, Cevap.class);
                newActivity.putExtra("dogru", 0);
                newActivity.putExtra("soru",19);
                newActivity.putExtra("sayac", 0);
                startActivity(newActivity);
                // The screen closes after starting Cevap, the same as when the answer is
                // confirmed.
                finish();
            }
        };

        aCounter.start();
    }

/**
 * Back opens a confirmation dialog instead of leaving. Because it cannot be cancelled by back or
 * an outside touch, one of its two buttons must be chosen.
 */
public void onBackPressed() {
    new AlertDialog.Builder(this)
            .setMessage("Testten çıkıyorsunuz. Sonra da devam edebilirsiniz?")
            .setCancelable(false)
            .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Cancelling here keeps the countdown from opening Cevap after the player has
                    // already moved to Main.
                    aCounter.cancel();
                    startActivity(new Intent(Level19.this, Main.class));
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
		// Releases the player's native resources, so mp cannot be started again after this point.
		mp.release();
		super.onDestroy();
	}
}
