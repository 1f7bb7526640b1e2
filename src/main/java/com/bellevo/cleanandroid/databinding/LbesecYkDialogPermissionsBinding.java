/*
 * Typed view holder for the permissions dialog layout. It keeps direct references to the confirm
 * button, logo, app-name and serve text views, and three row containers. Its static bind and
 * inflate factories fill the default binding component from DataBindingUtil, then defer to the
 * component-taking forms. Those forms call the ViewDataBinding base to build the concrete binding
 * for R.layout.lbesec_yk_dialog_permissions.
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

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.ui.widget.CommonTextView;

public abstract class LbesecYkDialogPermissionsBinding extends ViewDataBinding {

    @NonNull
    public final CommonTextView btnConfirm;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout llLocal;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llStorage;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvServe;

    /**
     * Passes the component, root view and observed-field count to ViewDataBinding and stores each
     * child view. Views are assigned by position, so a subclass must pass them in exactly this
     * parameter order.
     */
    public LbesecYkDialogPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTextView btnConfirm, ImageView imgLogo, LinearLayout llLocal, LinearLayout llPhone, LinearLayout llStorage, TextView tvAppName, TextView tvServe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.imgLogo = imgLogo;
        this.llLocal = llLocal;
        this.llPhone = llPhone;
        this.llStorage = llStorage;
        this.tvAppName = tvAppName;
        this.tvServe = tvServe;
    }

    public static LbesecYkDialogPermissionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbesecYkDialogPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view tree of this layout, passing the component through
        // unchanged, and casts the base result to this type.
        return (LbesecYkDialogPermissionsBinding) bind(component, view, R.layout.lbesec_yk_dialog_permissions);
    }

    @NonNull
    public static LbesecYkDialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LbesecYkDialogPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LbesecYkDialogPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return (LbesecYkDialogPermissionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lbesec_yk_dialog_permissions, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LbesecYkDialogPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Like the two-argument form, except that root and attachToRoot go to the inflater,
        // letting the root take layout params from the given parent and optionally be added to it.
        return (LbesecYkDialogPermissionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lbesec_yk_dialog_permissions, root, attachToRoot, component);
    }
}
