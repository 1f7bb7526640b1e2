/*
 * Exposes typed references to the identified views of the lbesec_fragment_virus_result_layout
 * layout (a RecyclerView, three TextViews and two plain Views) and provides static factories that
 * return the concrete binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id and differs only in parent, attach flag and component. bind instead wraps a
 * view that was inflated earlier. The fields are final and set once by the constructor, so callers
 * can read them as soon as either factory returns.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecFragmentVirusResultLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvVirusSize;

    @NonNull
    public final TextView tvVirusSizeNotice;

    @NonNull
    public final View viewResultBg1;

    @NonNull
    public final View viewResultBg2;

    /**
     * Called by the concrete subclass with views already taken from its mapped array;
     * _localFieldCount tells the base class how many observable fields it must track.
     */
    public LbesecFragmentVirusResultLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView, TextView tvAction,
            TextView tvVirusSize, TextView tvVirusSizeNotice, View viewResultBg1,
            View viewResultBg2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvAction = tvAction;
        this.tvVirusSize = tvVirusSize;
        this.tvVirusSizeNotice = tvVirusSizeNotice;
        this.viewResultBg1 = viewResultBg1;
        this.viewResultBg2 = viewResultBg2;
    }

    /**
     * root supplies layout params for the new views and, when attachToRoot is true, also becomes
     * their parent.
     */
    @NonNull
    public static LbesecFragmentVirusResultLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentVirusResultLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<LbesecFragmentVirusResultLayoutBinding>inflateInternal(
                inflater, R.layout.lbesec_fragment_virus_result_layout, root, attachToRoot,
                component);
    }

    /**
     * Passes no parent and false for attaching, so the caller must add the returned root view to a
     * hierarchy itself.
     */
    @NonNull
    public static LbesecFragmentVirusResultLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentVirusResultLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LbesecFragmentVirusResultLayoutBinding>inflateInternal(
                inflater, R.layout.lbesec_fragment_virus_result_layout, null, false, component);
    }

    /**
     * Builds the binding over a view already inflated from this layout rather than inflating
     * again.
     */
    public static LbesecFragmentVirusResultLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecFragmentVirusResultLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind is declared to return ViewDataBinding, so the cast narrows it to this
        // layout's type.
        return (LbesecFragmentVirusResultLayoutBinding)bind(component, view, R.layout.lbesec_fragment_virus_result_layout);
    }
}
