/*
 * Exposes the count and open TextViews of the notification-access guide layout, plus the static
 * factories that create this binding. Factories without a component supply DataBindingUtil's
 * default one. All of them end in ViewDataBinding.inflateInternal or bind with
 * R.layout.lbesec_fragment_notification_guide, returning the implementation subclass under this
 * type.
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

import com.fileandroid.server.ctsward.R;

/**
 * Binds the notification-access guide page: the running count and the open button.
 */
public abstract class LbesecFragmentNotificationGuideBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOpen;

    /**
     * The implementation supplies these from slots 1 and 2 of its mapped array; as final fields
     * they stay fixed for the binding's lifetime.
     */
    public LbesecFragmentNotificationGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvNum,
            TextView tvOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNum = tvNum;
        this.tvOpen = tvOpen;
    }

    @NonNull
    public static LbesecFragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates so that both overloads inflate identically apart from the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbesecFragmentNotificationGuideBinding>inflateInternal(inflater, R.layout.lbesec_fragment_notification_guide, root,
                attachToRoot, component);
    }

    @NonNull
    public static LbesecFragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // This behaves the same as passing a null parent and false, but uses the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LbesecFragmentNotificationGuideBinding>inflateInternal(inflater, R.layout.lbesec_fragment_notification_guide, null, false,
                component);
    }

    public static LbesecFragmentNotificationGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecFragmentNotificationGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of this layout; the library returns an existing binding for that
        // root or creates one, and the result is cast back here.
        return (LbesecFragmentNotificationGuideBinding)bind(component, view, R.layout.lbesec_fragment_notification_guide);
    }
}
