/*
 * Defines typed handles for the three identified views of lbesec_fragment_virus_clean_layout and
 * the static factories that return a concrete binding for it. Each inflate overload resolves to
 * inflateInternal with this layout id, and each bind overload resolves to the base bind call with
 * the same id. The forms without a component supply the default one. A subclass hands in the
 * views, and they are stored in final fields, so they can be read right after inflation.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bellevo.cleanandroid.ui.widget.RoundProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binds the clean page: its round progress, the percent text and the risk being cleared.
 */
public abstract class LbesecFragmentVirusCleanLayoutBinding extends ViewDataBinding {

    /**
     * The binding only stores these views; keeping progress and tvProgressValue in step is left to
     * whoever sets them.
     */
    @NonNull
    public final RoundProgressBar progress;

    @NonNull
    public final TextView tvProgressValue;

    @NonNull
    public final TextView tvAntiVirusName;

    /**
     * The arguments are views the subclass has already cast from its slot array; they are stored
     * after the base constructor has recorded the root.
     */
    public LbesecFragmentVirusCleanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundProgressBar progress,
            TextView tvProgressValue,
            TextView tvAntiVirusName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.tvProgressValue = tvProgressValue;
        this.tvAntiVirusName = tvAntiVirusName;
    }

    @NonNull
    public static LbesecFragmentVirusCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component and defers to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentVirusCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id picks both the resource to inflate and the binding class that
        // DataBindingUtil creates.
        return ViewDataBinding.<LbesecFragmentVirusCleanLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_virus_clean_layout, root,
                attachToRoot, component);
    }

    @NonNull
    public static LbesecFragmentVirusCleanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached and has no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentVirusCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LbesecFragmentVirusCleanLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_virus_clean_layout, null, false,
                component);
    }

    public static LbesecFragmentVirusCleanLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecFragmentVirusCleanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout, because the layout id
        // decides the binding class.
        return (LbesecFragmentVirusCleanLayoutBinding)bind(component, view, R.layout.lbesec_fragment_virus_clean_layout);
    }
}
