/*
 * Shows a single help screen, then starts Main and finishes itself when its image is tapped or
 * Back is pressed.
 */
package com.dalvivan.zeka.testi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Nasil extends Activity {
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nasil);
		ImageView im1 = (ImageView)findViewById(R.id.ilil);
	
		im1.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			startActivity(new Intent(Nasil.this, Main.class));
    			finish();
    		}
    		});
	}
	/**
	 * Back starts a new Main instead of returning, since Main finished itself when it opened this
	 * screen.
	 */
	public void onBackPressed() {
		startActivity(new Intent(Nasil.this, Main.class));
		 finish();
	}

}
