/*
 * Typed binding for the dialog_base layout that exposes its container, container parent and shadow
 * views as final fields. The static inflate and bind overloads all resolve to ViewDataBinding's
 * internal inflate or bind with that layout ID. Overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass fills the fields through the
 * constructor.
 */
package com.jalritec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout containerParent;

    @NonNull
    public final View shadow;

    /**
     * _localFieldCount is passed to the base class untouched, and the three views are stored as
     * given.
     */
    public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout container, LinearLayout containerParent, View shadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.containerParent = containerParent;
        this.shadow = shadow;
    }

    @NonNull
    @Deprecated
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater,
                com.jalritec.ui.R.layout.dialog_base, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, so the view is inflated with no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, no parent layout params are applied to the
        // inflated root.
        return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater,
                com.jalritec.ui.R.layout.dialog_base, null, false, component);
    }

    @Deprecated
    public static DialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was laid out from dialog_base.
        return (DialogBaseBinding) ViewDataBinding.bind(component, view, com.jalritec.ui.R.layout.dialog_base);
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
