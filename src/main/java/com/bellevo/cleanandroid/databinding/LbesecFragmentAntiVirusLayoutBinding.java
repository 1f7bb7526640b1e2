/*
 * Base type for the anti-virus layout that stores its four views as non-null, final fields that
 * never change after construction. All the static inflate overloads end in inflateInternal with
 * R.layout.lbesec_fragment_anti_virus_layout, and they use the default component when none is
 * passed. bind attaches to a view that was already inflated from that layout. A subclass supplies
 * the view references through the constructor.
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
 * Binds the older scan page: progress, percent, the last high-risk item and the risk count.
 */
public abstract class LbesecFragmentAntiVirusLayoutBinding extends ViewDataBinding {

    /**
     * RoundProgressBar is the app's own widget; the Impl casts it from slot 1.
     */
    @NonNull
    public final RoundProgressBar progress;

    @NonNull
    public final TextView tvProgressValue;

    @NonNull
    public final TextView tvAntiVirusName;

    @NonNull
    public final TextView tvAntiVirusCount;

    /**
     * This constructor is public, while the other bindings here keep theirs protected, so code
     * outside the package can build one from views it already holds.
     */
    public LbesecFragmentAntiVirusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundProgressBar progress,
            TextView tvProgressValue,
            TextView tvAntiVirusName,
            TextView tvAntiVirusCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.tvProgressValue = tvProgressValue;
        this.tvAntiVirusName = tvAntiVirusName;
        this.tvAntiVirusCount = tvAntiVirusCount;
    }

    @NonNull
    public static LbesecFragmentAntiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentAntiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id ties the inflated view to this binding type. attachToRoot decides whether
        // root becomes the parent or only supplies layout params.
        return ViewDataBinding.<LbesecFragmentAntiVirusLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_anti_virus_layout, root,
                attachToRoot, component);
    }

    @NonNull
    public static LbesecFragmentAntiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecFragmentAntiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<LbesecFragmentAntiVirusLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_anti_virus_layout, null, false,
                component);
    }

    public static LbesecFragmentAntiVirusLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecFragmentAntiVirusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result; the view must come from this layout for the cast to hold.
        return (LbesecFragmentAntiVirusLayoutBinding)bind(component, view, R.layout.lbesec_fragment_anti_virus_layout);
    }
}
