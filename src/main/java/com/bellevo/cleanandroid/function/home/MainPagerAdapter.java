/*
 * Backs a ViewPager with fragments and titles kept in two parallel lists, which the add methods
 * fill before the pager reads them; the page count follows the fragment list alone, and only the
 * page on screen is moved to the resumed state.
 */
package com.bellevo.cleanandroid.function.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();
    
    public MainPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
    
    public final void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
    }
    
    public final void addPageTitle(String title) {
        mTitleList.add(title);
    }
    
    @Override
    public int getCount() {
        return mFragmentList.size();
    }
    
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Ids come from the fragment's hashCode, so an id follows its fragment when an insert at
        // an index shifts the positions after it.
        return mFragmentList.get(position).hashCode();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles added every page gets an empty title; otherwise titles must be added in
        // the same order and number as the fragments.
        return mTitleList.isEmpty() ? "" : mTitleList.get(position);
    }
    
    public final int indexOf(Fragment fragment) {
        return mFragmentList.indexOf(fragment);
    }
    
    public final void addFragment(int index, Fragment fragment) {
        mFragmentList.add(index, fragment);
    }
}
