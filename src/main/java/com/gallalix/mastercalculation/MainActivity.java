package com.gallalix.mastercalculation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Menu screen. Each buttonN reads the time, range and question-count fields, fills in defaults,
 * and opens AddActivity with mode 1..5 (+, -, *, /, mixed).
 */
public class MainActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    String time;
    int mode;
    String range;
    String questions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // Shows the interstitial as soon as it loads, every time this screen is created, including
        // via playAgain.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                display();
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_HASH").build();
        mAdView.loadAd(adRequest2);

        final Intent intent = new Intent(this,PhotoActivity.class);
        final Handler handler =new Handler();
        // Posted rather than called, so PhotoActivity starts after onCreate returns and opens on
        // top of this screen. Only on a fresh start, not when a rotation recreates the menu.
        if (savedInstanceState == null) handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
            }
        }, 1);
    }
    public void display() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }




    public void button11(View view) {
        EditText text13 = findViewById(R.id.editText13);
        String timeStr = text13.getText().toString();
        // A blank field means 5 seconds per question. The value is sent as a String, and
        // AddActivity parses it with Integer.parseInt.
        if(timeStr.equals("")){
            time="5";
        }
        else {
            time=timeStr;
        }

        Intent intent = new Intent(this,AddActivity.class);
        EditText text11 = findViewById(R.id.editText11);

        String rangeStr = text11.getText().toString();

        EditText text12 = findViewById(R.id.editText12);
        String questionStr = text12.getText().toString();

        if(rangeStr.equals("")){
            // A typed range must be "min-max", because AddActivity splits it on "-".
            range = "10-50";
        }
       else {
            range = rangeStr;
        }
        if(questionStr.equals("")){
            questions = "10";
        }
        else if (questionStr.equals("1")){
            Toast.makeText(this,"Enter number of questions greater than 1", Toast.LENGTH_SHORT).show();
            questions = "10";
        }
       else {
            questions= questionStr;
        }

        mode =1;

        // mode selects the operator in AddActivity; 1 is addition.
        intent.putExtra(AddActivity.ADD,mode);
        intent.putExtra(AddActivity.TIMEE,time);
        intent.putExtra(AddActivity.QUERY,questions);
        intent.putExtra(AddActivity.MSG ,range);

        startActivity(intent);
    }

    /**
     * Subtraction, default range 10-80.
     */
    public void button12(View view) {
        EditText text13 = findViewById(R.id.editText13);
        String timeStr = text13.getText().toString();
        if(timeStr.equals("")){
            time="5";
        }
        else {
            time=timeStr;
        }
        Intent intent = new Intent(this,AddActivity.class);
        EditText text11 = findViewById(R.id.editText11);
        String rangeStr = text11.getText().toString();

        EditText text12 = findViewById(R.id.editText12);
        String questionStr = text12.getText().toString();

        if(rangeStr.equals("")){
            range = "10-80";
        }
       else {
            range=rangeStr;
        }
        if(questionStr.equals("")){
            questions = "10";
        }
        else if (questionStr.equals("1")){
            Toast.makeText(this,"Enter number of questions greater than 1", Toast.LENGTH_SHORT).show();
            questions = "10";
        }
        else {
            questions = questionStr;
        }

        mode=2;
        intent.putExtra(AddActivity.ADD,mode);

        intent.putExtra(AddActivity.QUERY,questions);
        intent.putExtra(AddActivity.TIMEE,time);
        intent.putExtra(AddActivity.MSG ,range);
        startActivity(intent);
    }

    /**
     * Multiplication; the narrower default 5-20 keeps products at most 400.
     */
    public void button13(View view) {
        EditText text13 = findViewById(R.id.editText13);
        String timeStr = text13.getText().toString();
        if(timeStr.equals("")){
            time="5";
        }
        else {
            time=timeStr;
        }
        Intent intent = new Intent(this,AddActivity.class);
        EditText text11 = findViewById(R.id.editText11);
        EditText text12 = findViewById(R.id.editText12);

        String questionStr = text12.getText().toString();
        String rangeStr = text11.getText().toString();
        if(rangeStr.equals("")){
            range = "5-20";
        }
       else {
            range=rangeStr;
        }
        if(questionStr.equals("")){
            questions = "10";
        }
        else if(questionStr.equals("1")){
            Toast.makeText(this,"Enter number of questions greater than 1", Toast.LENGTH_SHORT).show();
            questions = "10";
        }
     else {

            questions = questionStr;
        }

        mode=3;
        intent.putExtra(AddActivity.ADD,mode);

        intent.putExtra(AddActivity.QUERY,questions);
        intent.putExtra(AddActivity.TIMEE,time);
        intent.putExtra(AddActivity.MSG ,range);

        startActivity(intent);
    }

    /**
     * Division.
     */
    public void button14(View view) {
        EditText text13 = findViewById(R.id.editText13);
        String timeStr = text13.getText().toString();
        if(timeStr.equals("")){
            time="5";
        }
        else {
            time=timeStr;
        }
        Intent intent = new Intent(this,AddActivity.class);
        EditText text11 = findViewById(R.id.editText11);
        EditText text12 = findViewById(R.id.editText12);
        String questionStr = text12.getText().toString();
        String rangeStr = text11.getText().toString();
        if(rangeStr.equals("")){
            // max/min is 10 here, so AddActivity builds divisible pairs inside this range rather
            // than using its fixed fallback.
            range = "10-100";
        }
       else {
            range=rangeStr;
        }
        if(questionStr.equals("")){
            questions = "10";
        }
        else if(questionStr.equals("1")){
            Toast.makeText(this,"Enter number of questions greater than 1", Toast.LENGTH_SHORT).show();
            questions="10";
        }
        else {
            questions = questionStr;
        }

        mode=4;
        intent.putExtra(AddActivity.ADD,mode);

        intent.putExtra(AddActivity.QUERY,questions);
        intent.putExtra(AddActivity.TIMEE,time);
        intent.putExtra(AddActivity.MSG ,range);

        startActivity(intent);
    }

    /**
     * Mixed mode: AddActivity picks an operator for each question.
     */
    public void button15(View view) {
        EditText text13 = findViewById(R.id.editText13);
        String timeStr = text13.getText().toString();
        if(timeStr.equals("")){
            time="5";
        }
        else {
            time=timeStr;
        }
        Intent intent = new Intent(this,AddActivity.class);
        EditText text11 = findViewById(R.id.editText11);
        String rangeStr = text11.getText().toString();
        EditText text12 = findViewById(R.id.editText12);
        String questionStr = text12.getText().toString();

        if(rangeStr.equals("")){
            range = "10-50";
        }
        else {
            range=rangeStr;
        }
        if(questionStr.equals("")){
            questions = "10";
        }
        else if (questionStr.equals("1")){
            Toast.makeText(this,"Enter number of questions greater than 1", Toast.LENGTH_SHORT).show();
            questions = "10";
        }
        else {
            questions = questionStr;
        }

        mode=5;
        intent.putExtra(AddActivity.ADD,mode);
        intent.putExtra(AddActivity.TIMEE,time);

        intent.putExtra(AddActivity.QUERY,questions);
        intent.putExtra(AddActivity.MSG ,range);

        startActivity(intent);
    }
}
