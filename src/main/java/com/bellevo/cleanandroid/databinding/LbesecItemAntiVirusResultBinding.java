/*
 * Gives typed access to the ImageView and TextView that carry ids in the
 * lbesec_item_anti_virus_result layout, with static factories that return the concrete binding.
 * The inflate overloads all end in ViewDataBinding.inflateInternal for this layout and differ only
 * in parent, attach flag and component. bind wraps a view that is already inflated.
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

public abstract class LbesecItemAntiVirusResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    /**
     * The concrete subclass passes the two views it found, and zero local fields since nothing
     * here is observed.
     */
    public LbesecItemAntiVirusResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * root gives the new views layout params and, with attachToRoot true, becomes their parent as
     * well.
     */
    @NonNull
    public static LbesecItemAntiVirusResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecItemAntiVirusResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbesecItemAntiVirusResultBinding>inflateInternal(
                inflater, R.layout.lbesec_item_anti_virus_result, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is unattached and the caller must add it.
     */
    @NonNull
    public static LbesecItemAntiVirusResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecItemAntiVirusResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbesecItemAntiVirusResultBinding>inflateInternal(
                inflater, R.layout.lbesec_item_anti_virus_result, null, false, component);
    }

    public static LbesecItemAntiVirusResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecItemAntiVirusResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Narrows the base ViewDataBinding result to this type; view should be the root of this
        // layout.
        return (LbesecItemAntiVirusResultBinding)bind(component, view, R.layout.lbesec_item_anti_virus_result);
    }
}
