package com.gallalix.mastercalculation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Started by ResultActivity.exitApplication as the only screen left in the task. It closes itself
 * at once, so the app ends with nothing of it on screen.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
