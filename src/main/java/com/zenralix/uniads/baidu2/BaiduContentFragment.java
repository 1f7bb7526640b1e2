/*
 * Fragment that hosts a BaiduCpuExpressView's root view and ties the holder's attach and detach to
 * the fragment's resume and pause. The holder lives in a plain field set by create, not in
 * arguments. An instance made any other way, such as one restored by the framework, therefore has
 * no holder: onCreateView returns null and the lifecycle hooks do nothing.
 */
package com.zenralix.uniads.baidu2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaiduContentFragment extends Fragment {
    private BaiduCpuExpressView viewHolder;

    public static BaiduContentFragment create(BaiduCpuExpressView viewHolder) {
        BaiduContentFragment fragment = new BaiduContentFragment();
        fragment.setViewHolder(viewHolder);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewHolder != null) {
            // Returns the holder's existing root view rather than inflating a layout.
            return viewHolder.getRootView();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewHolder != null) {
            // Paired with attach in onResume, so the holder is attached only while the fragment is
            // resumed.
            viewHolder.detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewHolder != null) {
            viewHolder.attach();
        }
    }

    public void setViewHolder(BaiduCpuExpressView viewHolder) {
        this.viewHolder = viewHolder;
    }
}
