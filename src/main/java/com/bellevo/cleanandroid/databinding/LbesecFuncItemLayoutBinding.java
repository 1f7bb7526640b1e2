/*
 * Holds typed references to the four identified views of the lbesec_func_item_layout layout (a
 * CardView, an ImageView and two TextViews) and provides static factories that return the concrete
 * binding. Every inflate overload reaches ViewDataBinding.inflateInternal with this layout id and
 * differs in parent, attach flag and component. bind wraps an existing view instead.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecFuncItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardBg;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * The concrete subclass supplies these views from its mapped array, so the argument order
     * here, tvDes before tvTitle, must match its call.
     */
    public LbesecFuncItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardBg, ImageView ivIcon, TextView tvDes, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBg = cardBg;
        this.ivIcon = ivIcon;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    /**
     * When attachToRoot is true the inflated views are added to root; otherwise root only provides
     * layout params.
     */
    @NonNull
    public static LbesecFuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbesecFuncItemLayoutBinding>inflateInternal(
                inflater, R.layout.lbesec_func_item_layout, root, attachToRoot, component);
    }

    /**
     * With no parent, the layout's own root layout attributes are not turned into params, and the
     * caller must attach the returned view.
     */
    @NonNull
    public static LbesecFuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbesecFuncItemLayoutBinding>inflateInternal(
                inflater, R.layout.lbesec_func_item_layout, null, false, component);
    }

    /**
     * Uses the default component; view should be the root of a view inflated from this layout.
     */
    public static LbesecFuncItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecFuncItemLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LbesecFuncItemLayoutBinding)bind(component, view, R.layout.lbesec_func_item_layout);
    }
}
