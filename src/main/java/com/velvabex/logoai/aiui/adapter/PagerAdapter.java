/*
 * setFragments swaps in the whole list and notifies the pager, and getItem and getCount read
 * whatever list is held at that moment.
 */
package com.velvabex.logoai.aiui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments; page i is fragments.get(i).
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so the pager shows no pages before setFragments.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public PagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Returns the held list itself, so changes made to it reach getCount and getItem directly.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments != null ? fragments : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
