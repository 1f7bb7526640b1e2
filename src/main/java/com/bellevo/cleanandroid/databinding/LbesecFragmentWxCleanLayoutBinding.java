/*
 * Carries typed references to the eleven identified views of the wx clean page, plus the binding
 * of its included title, and the factories that return a concrete binding for that layout. Every
 * inflate overload ends in inflateInternal with lbesec_fragment_wx_clean_layout, and every bind
 * overload ends in the base bind call with the same id. The default component is filled in when
 * none is passed. A subclass finds the views and hands them to the public constructor, which
 * stores each one in a final field for direct reads later.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fileandroid.server.ctsward.R;

/**
 * Binds lbesec_fragment_wx_clean_layout, which includes a nested title layout exposed as
 * inTitleLayout. The nested binding is a child binding rather than a plain view.
 */
public abstract class LbesecFragmentWxCleanLayoutBinding extends ViewDataBinding {

    /**
     * bottomParent and the other view fields are each mapped from an entry in the subclass's id
     * table, so renaming an id in the layout changes what lands here.
     */
    @NonNull
    public final LinearLayout bottomParent;

    /**
     * This is the binding of the included title layout, not a view. Its own views are reached
     * through its fields.
     */
    @NonNull
    public final LbesecTitleWhiteLayoutBinding inTitleLayout;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Typed as the Lottie view so that callers can control playback without casting.
     */
    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvCleanExt;

    @NonNull
    public final TextView tvCleanNumber;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvScanFile;

    /**
     * tvNumber and tvUnit are separate views, so a number and its unit text are each set on their
     * own.
     */
    @NonNull
    public final TextView tvUnit;

    /**
     * Like the view fields, the inTitleLayout argument is final and is set once here.
     */
    public LbesecFragmentWxCleanLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottomParent,
            LbesecTitleWhiteLayoutBinding inTitleLayout, ImageView ivImg, LinearLayout llContent,
            LottieAnimationView lottieAnim, RecyclerView recycler, TextView tvClean,
            TextView tvCleanExt, TextView tvCleanNumber, TextView tvNumber, TextView tvScanFile,
            TextView tvUnit) {
        // The base constructor must run first; it records the root and sizes the local field table
        // used to watch inTitleLayout.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomParent = bottomParent;
        this.inTitleLayout = inTitleLayout;
        this.ivImg = ivImg;
        this.llContent = llContent;
        this.lottieAnim = lottieAnim;
        this.recycler = recycler;
        this.tvClean = tvClean;
        this.tvCleanExt = tvCleanExt;
        this.tvCleanNumber = tvCleanNumber;
        this.tvNumber = tvNumber;
        this.tvScanFile = tvScanFile;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static LbesecFragmentWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, its layout parameters are applied even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates both the outer layout and the included title layout in a single pass.
        return ViewDataBinding.<LbesecFragmentWxCleanLayoutBinding>inflateInternal(
                inflater, R.layout.lbesec_fragment_wx_clean_layout, root, attachToRoot, component);
    }

    @NonNull
    public static LbesecFragmentWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated form that takes no parent, passing the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root view gets no layout parameters. It must be added to a container
        // before it is measured.
        return ViewDataBinding.<LbesecFragmentWxCleanLayoutBinding>inflateInternal(
                inflater, R.layout.lbesec_fragment_wx_clean_layout, null, false, component);
    }

    public static LbesecFragmentWxCleanLayoutBinding bind(@NonNull View view) {
        // Passes the default component, which may be null, to the two-argument form below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecFragmentWxCleanLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Also binds the included title view found under this root. That view must be present for
        // inTitleLayout to be non-null.
        return (LbesecFragmentWxCleanLayoutBinding)bind(component, view, R.layout.lbesec_fragment_wx_clean_layout);
    }
}
