package com.dalvivan.zeka.testi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Leaderboard: shows the score server's list page with JavaScript enabled. Back always returns to
 * Main.
 */
public class Skorlar extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skorlar);
		
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.quizscores.example/risk/zekiler.php");
		}
	
	@Override
	   public void onBackPressed() {
	      // Back starts a fresh Main and finishes this screen, whatever screen opened it, so this
	      // leaderboard is never left in the back stack.
	      startActivity(new Intent(Skorlar.this, Main.class));
	      finish();
	   }
	
	}
