/*
 * Fragment whose view is the root view of the BaiduContentExpress holder passed to create.
 */
package com.zenralix.uniads.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaiduContentFragment extends Fragment {
    private BaiduContentExpress viewHolder;

    public static BaiduContentFragment create(BaiduContentExpress viewHolder) {
        BaiduContentFragment fragment = new BaiduContentFragment();
        fragment.setViewHolder(viewHolder);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The holder lives only in a field, so a fragment recreated by the system has none, and
        // onCreateView then returns null, leaving it without a view.
        if (viewHolder != null) {
            return viewHolder.getRootView();
        }
        return null;
    }

    public void setViewHolder(BaiduContentExpress viewHolder) {
        this.viewHolder = viewHolder;
    }
}
