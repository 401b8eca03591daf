/*
 * Shows the final score and question count stored in the "varyok_level" preferences. When the
 * player has reached question 30, it sends the typed name, device ID and score to a remote PHP
 * endpoint on a background thread. The click handler URL-encodes the name into the shared query
 * field before starting that thread. Then, 50 ms later on the main thread, it opens Main and
 * finishes without waiting for the request. readStream drains the response to standard output, and
 * back navigation also returns to Main.
 */
package com.dalvivan.zeka.testi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Sonuc extends Activity {
    public String query;
    public HttpURLConnection conn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sonuc);

        final String id = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        SharedPreferences mSharedPrefs = getSharedPreferences("varyok_level", MODE_PRIVATE) ;
        // Both values default to 0 when the keys are absent, so a player with no saved progress
        // sees 0 and "Soru : 0/30" and cannot submit.
        final int level= mSharedPrefs.getInt("level", 0);
        final int score= mSharedPrefs.getInt("puan", 0);

        final Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/handsean.ttf");
        TextView puan = (TextView)findViewById(R.id.sonpuan);
        puan.setTypeface(tf);
        puan.setText(String.valueOf(score));

        TextView durum = (TextView)findViewById(R.id.durum);
        durum.setTypeface(tf);
        durum.setText("Soru : "+String.valueOf(level)+"/30");


        ImageButton kaydet =(ImageButton)findViewById(R.id.kaydet);

        final EditText ad_soyad = (EditText)findViewById(R.id.adsoyad);


        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the score is only submitted once all 30 questions are answered
                if (level==30){
                String adsoyad = ad_soyad.getText().toString();
                try {
                    // Only the name is encoded, turning spaces and non-ASCII letters into URL-safe
                    // form, e.g. "Ali Veli" becomes "Ali+Veli"; the device ID and score are
                    // appended as they are.
                    query = URLEncoder.encode(adsoyad, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // a device refuses network calls on the main thread
                new Thread(new Runnable() {
                    public void run() {
                try {

                    URL url = new URL(  "http://www.quizscores.example/risk/kaydet_zeki.php?device="+id+"&kim="+query+"&skor="+score);

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // The GET is sent when the input stream is requested. Any failure, including
                    // an HTTP error status raised as an IOException by getInputStream, is only
                    // printed.
                    readStream(conn.getInputStream());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                    }
                }).start();
                // The Handler is bound to the main looper because onClick runs on the UI thread.
                // The 50 ms delay does not wait for the upload thread, which runs independently of
                // the activity finishing.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // finish activity
                        Intent mainIntent = new Intent(Sonuc.this,Main .class);
                        startActivity(mainIntent);

                        Sonuc.this.finish();
                    }

                }, 50);

            }else Toast.makeText(getApplicationContext(), "Tüm soruları çözmelisiniz!", Toast.LENGTH_SHORT).show();
            }

        });


    }




    /**
     * Reads the response line by line and prints each line; an empty body ends the loop at once.
     * The reader is closed in finally, which also closes the underlying stream, and a close error
     * is only printed.
     */
    private void readStream(InputStream in) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                System.out.println(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {

            // Replaces the default back behaviour: it opens Main explicitly and finishes, matching
            // what a successful save does.
            Intent mainIntent = new Intent( Sonuc.this,
                    Main.class);
            startActivity(mainIntent);

            finish();

    }
}
