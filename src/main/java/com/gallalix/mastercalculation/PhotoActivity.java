package com.gallalix.mastercalculation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Picture screen that MainActivity opens on top of the menu each time the menu is created. Back
 * closes it and shows the menu again.
 */
public class PhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
    }
}
