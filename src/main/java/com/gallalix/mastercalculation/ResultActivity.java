package com.gallalix.mastercalculation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Final score screen, opened by AddActivity at the end of a round.
 */
public class ResultActivity extends AppCompatActivity {

    /**
     * RESULT holds the question count and MSG the score; both are Integers.
     */
    public static final String RESULT = "result";
    public static final String MSG = "yoo";
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
               display();
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_HASH").build();
        mAdView.loadAd(adRequest2);
       Toast.makeText(this,"Go pro and choose your own questions and change difficulty level",Toast.LENGTH_LONG).show();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        int questionCnt = (Integer) getIntent().getExtras().get(RESULT);
        int score = (Integer) getIntent().getExtras().get(MSG);
        TextView text = findViewById(R.id.resultText);


        // A perfect score is checked first, so it wins over the zero-score message when both hold.
        if(score == questionCnt ){
            text.setText("Your final score :    "  + score +"/" +questionCnt+"\n\n !!!BRILLIANT!!!");
        }
        else if(score == 0){
            text.setText("Your final score : " + score +"/" +questionCnt+"\n\n        !!!OOPS!!!");
        }

        else {
            text.setText("Your final score : " + score + "/" + questionCnt);
        }


    }

    public void playAgain(View view) {

        // Clears the finished round off the back stack and starts a fresh MainActivity, which again
        // launches PhotoActivity and loads ads.
        Intent again = new Intent(this,MainActivity.class);
        again.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(again);
    }

    public static void exitApplication(Context context) {
        Intent intent = new Intent(context, ExitActivity.class);
        // CLEAR_TASK works only together with NEW_TASK and removes every activity in the task,
        // leaving ExitActivity alone. EXCLUDE_FROM_RECENTS keeps it out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    public void exit(View view) {
        exitApplication(ResultActivity.this);
    }

    public void display() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
