/*
 * Feeds a ViewPager from a list of data bindings: each binding is the key of its page, and its
 * root view is the page.
 */
package com.bellevo.cleanandroid.function.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the finish card pager, one per binding. The list given to setDataList is kept, not
 * copied: ad pages added to or dropped from it later show after notifyDataSetChanged, which
 * rebuilds every page.
 */
public final class CompletePagerAdapter extends PagerAdapter {

    /**
     * Empty until setDataList runs, so the pager shows no pages.
     */
    private List<ViewDataBinding> mDataList = new ArrayList<>();

    public final void setDataList(List<ViewDataBinding> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Keys are bindings, so a view matches when it is that binding's root.
        return view == ((ViewDataBinding) object).getRoot();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewDataBinding binding = mDataList.get(position);
        View root = binding.getRoot();
        // A root can still have a parent while pages are rebuilt, and addView throws
        // IllegalStateException for a view that already has one, so it is detached first.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container.addView(root);
        return binding;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((ViewDataBinding) object).getRoot());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is rebuilt on notifyDataSetChanged, so pages inserted into or removed from
        // the list show in the right place.
        return POSITION_NONE;
    }
}
