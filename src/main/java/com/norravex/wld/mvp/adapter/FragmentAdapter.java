/*
 * Pager adapter backed by a fragment list and a title array supplied by the caller. The page count
 * comes from the list, and a null list gives zero pages; page titles fall back to a fixed text
 * when the array is null.
 */
package com.norravex.wld.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    private String[] titles;


    public FragmentAdapter(FragmentManager fm, String[] title, List<Fragment> fragment) {
        super(fm);
        this.titles = title;
        this.mFragments = fragment;
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (null != mFragments) {
            // position runs from 0 to getCount()-1. The titles array must have at least as many
            // entries as there are fragments, or getPageTitle throws
            // ArrayIndexOutOfBoundsException.
            fragment = mFragments.get(position);
        } else {
            // Only reachable if the pager asks for an item even though getCount reports zero for a
            // null list.
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (titles != null) {
            return titles[position];
        }

        return "未知";
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }
}
