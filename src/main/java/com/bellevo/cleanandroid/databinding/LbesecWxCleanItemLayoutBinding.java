/*
 * Entry points for the wx clean item row. Each non-deprecated bind and inflate overload fetches
 * the default component and forwards to a deprecated overload that takes an explicit component.
 * Those overloads pass the layout id to the data binding runtime and cast the result, expecting
 * the concrete subclass that supplies the four views. Callers that need a custom component can
 * call the deprecated overloads directly.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for the lbesec_wx_clean_item_layout row; the four views are fixed at construction and
 * never reassigned.
 */
public abstract class LbesecWxCleanItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * The view arguments are taken in the order given here, so a subclass must pass them in this
     * order, not in id order.
     */
    public LbesecWxCleanItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChoose, ImageView ivIcon, TextView tvSize, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChoose = ivChoose;
        this.ivIcon = ivIcon;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static LbesecWxCleanItemLayoutBinding bind(@NonNull View view) {
        // Resolves to the deprecated two-argument bind below, which is where the layout id is
        // supplied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecWxCleanItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding runtime which generated binding to build for this
        // view.
        return (LbesecWxCleanItemLayoutBinding) bind(component, view, R.layout.lbesec_wx_clean_item_layout);
    }

    @NonNull
    public static LbesecWxCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes to the two-argument deprecated overload, which fixes the parent to null and
        // attachToRoot to false. For list rows, the three-argument form with the parent keeps the
        // row's own layout attributes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LbesecWxCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and only adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecWxCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return (LbesecWxCleanItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lbesec_wx_clean_item_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LbesecWxCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root immediately; root may be null
        // only when attachToRoot is false.
        return (LbesecWxCleanItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lbesec_wx_clean_item_layout, root, attachToRoot, component);
    }
}
