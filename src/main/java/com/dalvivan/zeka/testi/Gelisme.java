/*
 * Shows a remote page in a WebView with JavaScript enabled, and on back opens Main rather than
 * simply closing.
 */
package com.dalvivan.zeka.testi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class Gelisme extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gelisme);
		
		
		
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.app-vendor.example/gelismeler.php");
		
		 
		}
	
	@Override
	   public void onBackPressed() {
	      // Back opens Main explicitly and finishes this screen.
	      startActivity(new Intent(Gelisme.this, Main.class));
	      finish();
	   }
	
	}
