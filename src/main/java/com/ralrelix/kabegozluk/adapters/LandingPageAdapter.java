/*
 * Supplies the landing carousel's pages to a ViewPager: the pager asks getCount for the page total
 * and getItem for each position, and each position gets a new LandingFragment built for that
 * index.
 */
package com.ralrelix.kabegozluk.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralrelix.kabegozluk.fragments.LandingFragment;

/**
 * Pages of the landing carousel: one LandingFragment for each page it fills (0, 1 and 2).
 */
public class LandingPageAdapter extends FragmentPagerAdapter {
    /**
     * Fixes the carousel at three pages, so getItem is only asked for positions 0 to 2.
     */
    private static final int PAGE_COUNT = 3;

    public LandingPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return LandingFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
