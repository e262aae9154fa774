/*
 * Shows the intro pages in a ViewPager with a circle indicator, then sends the user to
 * RegisterActivity. The skip button does this at once. The next button does it once the pager's
 * current index is no longer below its child-view count. Either way the IsLandingCompleted flag is
 * stored in Hawk before registration starts and this screen finishes.
 */
package com.ralrelix.kabegozluk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ralrelix.kabegozluk.R;
import com.ralrelix.kabegozluk.adapters.LandingPageAdapter;
import com.orhanobut.hawk.Hawk;

import me.relex.circleindicator.CircleIndicator;

public class LandingActivity extends AppCompatActivity {

    ViewPager viewPager;
    LandingPageAdapter adapter;
    CircleIndicator indicator;
    TextView skipBtn, nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_landing);

        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.fragment_holder);
        skipBtn = findViewById(R.id.skip_btn);
        nextBtn = findViewById(R.id.next_btn);

        // Initialize Preference (Hawk)
        Hawk.init(this).build();
        // Create ViewPager adapter object
        adapter =  new LandingPageAdapter(getSupportFragmentManager());

        // Setting the adapter
        viewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it can read the pages the pager
        // holds.
        indicator.setViewPager(viewPager);

        // Set skip button click listener
        skipBtn.setOnClickListener(v -> {
            // Leaving by the skip button and leaving by the last next press record the same
            // completion flag.
            setLandingCompleted();
            startActivity(new Intent(this, RegisterActivity.class));
            // finish removes this screen, so pressing back from registration does not return to
            // the intro.
            finish();
        });
        // Set next button click listener
        nextBtn.setOnClickListener(v -> {
            // Compares the index with the number of child views the pager currently holds; each
            // press below that moves one page on.
            if(viewPager.getCurrentItem() < viewPager.getChildCount())
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            else {
                setLandingCompleted();
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
            }
        });
    }

    /**
     * Set the landing completed
     */
    private void setLandingCompleted() {
        // Relies on the Hawk.init call in onCreate having run before any click can reach this
        // method.
        Hawk.put("IsLandingCompleted", true);
    }
}
