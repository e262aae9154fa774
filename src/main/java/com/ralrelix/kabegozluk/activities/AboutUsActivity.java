package com.ralrelix.kabegozluk.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralrelix.kabegozluk.R;

/**
 * Tells what the app is; opened from the settings' "about_us" entry.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
