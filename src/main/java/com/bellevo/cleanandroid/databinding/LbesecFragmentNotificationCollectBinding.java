/*
 * Exposes the count TextView, the notification RecyclerView and the clean TextView of the
 * collected-notifications layout, and provides the static factories for the binding. Overloads
 * missing a component use DataBindingUtil's default one. Every path then calls
 * ViewDataBinding.inflateInternal or bind with R.layout.lbesec_fragment_notification_collect,
 * which creates the implementation and returns it as this type.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binds the collected-notifications page: the count, the list and the clean button.
 */
public abstract class LbesecFragmentNotificationCollectBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final RecyclerView rvNfs;

    @NonNull
    public final TextView tvClean;

    /**
     * The implementation passes these three from slots 1, 2 and 3 of its mapped array, in that
     * order; the final fields are set once and never reassigned.
     */
    public LbesecFragmentNotificationCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvNum,
            RecyclerView rvNfs,
            TextView tvClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNum = tvNum;
        this.rvNfs = rvNfs;
        this.tvClean = tvClean;
    }

    @NonNull
    public static LbesecFragmentNotificationCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards to the component overload, so the two differ only in which component builds the
        // binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentNotificationCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root, yet the binding still wraps
        // the layout's own root view.
        return ViewDataBinding.<LbesecFragmentNotificationCollectBinding>inflateInternal(inflater, R.layout.lbesec_fragment_notification_collect, root,
                attachToRoot, component);
    }

    @NonNull
    public static LbesecFragmentNotificationCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentNotificationCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the inflated root detached, with its XML layout
        // parameters unresolved.
        return ViewDataBinding.<LbesecFragmentNotificationCollectBinding>inflateInternal(inflater, R.layout.lbesec_fragment_notification_collect, null, false,
                component);
    }

    public static LbesecFragmentNotificationCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecFragmentNotificationCollectBinding bind(@NonNull View view, @Nullable Object component) {
        return (LbesecFragmentNotificationCollectBinding)bind(component, view, R.layout.lbesec_fragment_notification_collect);
    }
}
