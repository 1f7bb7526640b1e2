/*
 * Holds the radar background and sweep ImageViews of the new scan layout, plus the static
 * factories for this binding. Overloads without a component add DataBindingUtil's default one.
 * Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.lbesec_fragment_newanti_virus_layout, returning the implementation subclass under this
 * type.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binds the radar background and its sweep of the new scan page.
 */
public abstract class LbesecFragmentNewantiVirusLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgLeidaBg;

    @NonNull
    public final ImageView imgLeidaSwep;

    /**
     * The implementation passes views taken from its mapped array; because the fields are final,
     * these references never change for the binding's life.
     */
    public LbesecFragmentNewantiVirusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgLeidaBg,
            ImageView imgLeidaSwep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLeidaBg = imgLeidaBg;
        this.imgLeidaSwep = imgLeidaSwep;
    }

    @NonNull
    public static LbesecFragmentNewantiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates so that both overloads inflate the same way, differing only in which component
        // is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentNewantiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbesecFragmentNewantiVirusLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_newanti_virus_layout, root,
                attachToRoot, component);
    }

    @NonNull
    public static LbesecFragmentNewantiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentNewantiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the new root is left detached, so the root's XML layout
        // parameters are not resolved against any parent.
        return ViewDataBinding.<LbesecFragmentNewantiVirusLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_newanti_virus_layout, null, false,
                component);
    }

    public static LbesecFragmentNewantiVirusLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecFragmentNewantiVirusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of this layout, so that the returned binding matches
        // the cast.
        return (LbesecFragmentNewantiVirusLayoutBinding)bind(component, view, R.layout.lbesec_fragment_newanti_virus_layout);
    }
}
