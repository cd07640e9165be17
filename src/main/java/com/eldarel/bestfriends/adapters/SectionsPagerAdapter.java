/*
 * Serves the pages of a view pager from a SparseArray of fragments keyed by page index.
 */
package com.eldarel.bestfriends.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.eldarel.bestfriends.fragments.ShayariFragment;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    private SparseArray<ShayariFragment> fragments;

    public SectionsPagerAdapter(FragmentManager fragmentManager, final SparseArray<ShayariFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(final int position) {
        // Keys must run from 0 to size - 1 with no gaps, because getCount is the size and a
        // missing key makes get return null.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
