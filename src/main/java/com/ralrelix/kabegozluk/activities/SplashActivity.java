/*
 * Shows the splash layout and, on every resume, starts a background thread that waits 1500 ms
 * (onPause interrupts it) before choosing the next screen. A logged-in user goes to
 * VideoListActivity; otherwise the user goes to RegisterActivity if landing is done, or to
 * LandingActivity if not. The splash activity then finishes.
 */
package com.ralrelix.kabegozluk.activities;

import android.content.Intent;
import android.os.Bundle;

import com.ralrelix.kabegozluk.R;
import com.ralrelix.kabegozluk.util.SessionManager;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class SplashActivity extends DaggerAppCompatActivity {

    @Inject
    SessionManager sessionManager;

    private Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

    }

    @Override
    protected void onResume() {
        super.onResume();
        splashDelay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        splashThread.interrupt();
    }

    private void splashDelay() {
        try {
            splashThread = new Thread() {
                @Override
                public void run() {
                  try {
                    // When the sleep is interrupted, neither the next screen starts nor the
                    // activity finishes; the next onResume waits again.
                    sleep(1500);
                    if (sessionManager.isLoggedIn()) {
                      startActivity(new Intent(SplashActivity.this, VideoListActivity.class));
                    } else {
                      if (sessionManager.isLandingDone()) {
                        startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
                      }else {
                        startActivity(new Intent(SplashActivity.this, LandingActivity.class));
                      }
                    }
                    // Finishing keeps the splash screen out of the back stack.
                    finish();
                  } catch (InterruptedException e) {
                    e.printStackTrace();
                  }
                }
            };
            splashThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
