/*
 * Acts as the menu that sends the player to the other screens; each button starts one activity and
 * finishes this one. The saved "level" value is read once in onCreate into levelkac. It decides
 * both which progress image is shown and which question screen the start button opens, so the
 * player resumes at the saved level. The reset button writes 0 to "puan" and "level", then opens a
 * fresh Main so that the new value is read again.
 */
package com.dalvivan.zeka.testi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Main extends Activity {
	/**
	 * Copied from preferences in onCreate and read later by the start button. It is not refreshed
	 * while this screen stays open.
	 */
	public int levelkac;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		SharedPreferences mSharedPrefs =getSharedPreferences("varyok_level", MODE_PRIVATE);    
    	// The editor is final so that the reset listener below can use it.
    	final SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
    	// A first run, with no saved value, counts as level 0.
    	levelkac=mSharedPrefs.getInt("level", 0);
    	
		ImageButton b1 = (ImageButton)findViewById(R.id.basla);
		ImageButton b2 = (ImageButton)findViewById(R.id.sonuc);
		ImageButton b3 = (ImageButton)findViewById(R.id.gelisme);
		ImageButton b4 = (ImageButton)findViewById(R.id.zekiler);
		ImageButton b5 = (ImageButton)findViewById(R.id.sifirla);
		ImageButton b6 = (ImageButton)findViewById(R.id.nasil);
		
		// Each of these buttons finishes Main after starting its screen, so Back from that screen
		// does not return to this instance.
		b6.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			startActivity(new Intent(Main.this, Nasil.class));
    			finish();
    
    		}
    	});	
		
		b5.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			 mPrefsEditor.putInt("puan", 0);
    	    	 mPrefsEditor.putInt("level", 0);
    	    	 // commit writes synchronously, so the Main started next already reads level 0 and
    	    	 // shows t0.
    	    	 mPrefsEditor.commit();
    			// Restarting the activity is how the image and levelkac are brought back to level
    			// 0. Without it, this instance would keep the old values.
    			startActivity(new Intent(Main.this, Main.class));
				finish();
    
    		}
    	});
		
		b4.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			startActivity(new Intent(Main.this, Skorlar.class));
    			finish();
    
    		}
    	});		
		
		b2.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			startActivity(new Intent(Main.this, Sonuc.class));
    			finish();
    
    		}
    	});		
	
		b3.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			startActivity(new Intent(Main.this, Gelisme.class));
    			finish();
    
    		}
    	});	
		final ImageView im1 = (ImageView)findViewById(R.id.leve);		
    	// Level values 0 to 30 each pick a progress image, t0 for 0 and m1 to m30 otherwise.
    	if(levelkac==0) im1.setImageResource(R.drawable.t0);
    	if(levelkac==1) im1.setImageResource(R.drawable.m1);
    	if(levelkac==2) im1.setImageResource(R.drawable.m2);
    	if(levelkac==3) im1.setImageResource(R.drawable.m3);
    	if(levelkac==4) im1.setImageResource(R.drawable.m4);
    	if(levelkac==5) im1.setImageResource(R.drawable.m5);
    	if(levelkac==6) im1.setImageResource(R.drawable.m6);
    	if(levelkac==7) im1.setImageResource(R.drawable.m7);
    	if(levelkac==8) im1.setImageResource(R.drawable.m8);
    	if(levelkac==9) im1.setImageResource(R.drawable.m9);
    	if(levelkac==10) im1.setImageResource(R.drawable.m10);
    	if(levelkac==11) im1.setImageResource(R.drawable.m11);
    	if(levelkac==12) im1.setImageResource(R.drawable.m12);
    	if(levelkac==13) im1.setImageResource(R.drawable.m13);
    	if(levelkac==14) im1.setImageResource(R.drawable.m14);
    	if(levelkac==15) im1.setImageResource(R.drawable.m15);
    	if(levelkac==16) im1.setImageResource(R.drawable.m16);
    	if(levelkac==17) im1.setImageResource(R.drawable.m17);
    	if(levelkac==18) im1.setImageResource(R.drawable.m18);
    	if(levelkac==19) im1.setImageResource(R.drawable.m19);
    	if(levelkac==20) im1.setImageResource(R.drawable.m20);
    	if(levelkac==21) im1.setImageResource(R.drawable.m21);
    	if(levelkac==22) im1.setImageResource(R.drawable.m22);
    	if(levelkac==23) im1.setImageResource(R.drawable.m23);
    	if(levelkac==24) im1.setImageResource(R.drawable.m24);
    	if(levelkac==25) im1.setImageResource(R.drawable.m25);
    	if(levelkac==26) im1.setImageResource(R.drawable.m26);
    	if(levelkac==27) im1.setImageResource(R.drawable.m27);
    	if(levelkac==28) im1.setImageResource(R.drawable.m28);
    	if(levelkac==29) im1.setImageResource(R.drawable.m29);
    	if(levelkac==30) im1.setImageResource(R.drawable.m30);    	
    	
		// Level value n opens Level(n+1), so 8 opens Level9, and 30 opens Sonuc. For any other
		// value no screen is started, yet finish still closes Main.
		b1.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			if(levelkac==0) startActivity(new Intent(Main.this, Level1.class));
    			if(levelkac==1) startActivity(new Intent(Main.this, Level2.class));
    			if(levelkac==2) startActivity(new Intent(Main.this, Level3.class));
    			if(levelkac==3) startActivity(new Intent(Main.this, Level4.class));
    			if(levelkac==4) startActivity(new Intent(Main.this, Level5.class));
    			if(levelkac==5) startActivity(new Intent(Main.this, Level6.class));
    			if(levelkac==6) startActivity(new Intent(Main.this, Level7.class));
    			if(levelkac==7) startActivity(new Intent(Main.this, Level8.class));
    			if(levelkac==8) startActivity(new Intent(Main.this, Level9.class));
    			if(levelkac==9) startActivity(new Intent(Main.this, Level10.class));
    			if(levelkac==10) startActivity(new Intent(Main.this, Level11.class));
    			if(levelkac==11) startActivity(new Intent(Main.this, Level12.class));
    			if(levelkac==12) startActivity(new Intent(Main.this, Level13.class));
    			if(levelkac==13) startActivity(new Intent(Main.this, Level14.class));
    			if(levelkac==14) startActivity(new Intent(Main.this, Level15.class));
    			if(levelkac==15) startActivity(new Intent(Main.this, Level16.class));
    			if(levelkac==16) startActivity(new Intent(Main.this, Level17.class));
    			if(levelkac==17) startActivity(new Intent(Main.this, Level18.class));
    			if(levelkac==18) startActivity(new Intent(Main.this, Level19.class));
    			if(levelkac==19) startActivity(new Intent(Main.this, Level20.class));
    			if(levelkac==20) startActivity(new Intent(Main.this, Level21.class));
    			if(levelkac==21) startActivity(new Intent(Main.this, Level22.class));
    			if(levelkac==22) startActivity(new Intent(Main.this, Level23.class));
    			if(levelkac==23) startActivity(new Intent(Main.this, Level24.class));
    			if(levelkac==24) startActivity(new Intent(Main.this, Level25.class));
    			if(levelkac==25) startActivity(new Intent(Main.this, Level26.class));
    			if(levelkac==26) startActivity(new Intent(Main.this, Level27.class));
    			if(levelkac==27) startActivity(new Intent(Main.this, Level28.class));
    			if(levelkac==28) startActivity(new Intent(Main.this, Level29.class));
    			if(levelkac==29) startActivity(new Intent(Main.this, Level30.class));
    			if(levelkac==30) startActivity(new Intent(Main.this, Sonuc.class));
    			finish();
    		}
    	});		
    
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}



}
