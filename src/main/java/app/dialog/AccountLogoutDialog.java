/*
 * Logout confirmation dialog built on BaseDialog. createContentView inflates the layout, keeps the
 * binding in the binding field and then wires the two buttons. Cancel dismisses the dialog through
 * dismissSafely. Confirm records the "event_logout_click" tracking event and hands the app's
 * package name to AccountHelper.handleConfirm. The binding field stays null until
 * createContentView runs, so bindClickListeners must not be called before then.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.DialogAccountLogoutBinding;

import app.account.AccountHelper;

import app.tracking.Tracker;

import kotlin.jvm.internal.Intrinsics;

import app.dialog3.BaseDialog;

public final class AccountLogoutDialog extends BaseDialog {
    public DialogAccountLogoutBinding binding;

    public AccountLogoutDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "ctx");
        // getBinding belongs to BaseDialog and is not this class's binding field; the background
        // of its container view is removed.
        getBinding().container.setBackground(null);
    }

    /**
     * Requires binding to be set; if it is null, the check throws
     * UninitializedPropertyAccessException before any listener is attached.
     */
    public final void bindClickListeners() {
        DialogAccountLogoutBinding dialogAccountLogoutBinding = this.binding;
        DialogAccountLogoutBinding dialogAccountLogoutBinding2 = null;
        if (dialogAccountLogoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogAccountLogoutBinding = null;
        }
        dialogAccountLogoutBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AccountLogoutDialog.onCancelClick(AccountLogoutDialog.this, view);
            }
        });
        DialogAccountLogoutBinding dialogAccountLogoutBinding3 = this.binding;
        if (dialogAccountLogoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogAccountLogoutBinding2 = dialogAccountLogoutBinding3;
        }
        dialogAccountLogoutBinding2.tvConfirm.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AccountLogoutDialog.onConfirmClick(view);
            }
        });
    }

    public static final void onCancelClick(AccountLogoutDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissSafely();
    }

    /**
     * The event is tracked before handleConfirm, so the click is recorded even if that call fails;
     * the package name is read from the clicked view's context.
     */
    public static final void onConfirmClick(View it) {
        Tracker.trackEvent("event_logout_click");
        String packageName = it.getContext().getPackageName();
        AccountHelper.handleConfirm(packageName);
    }

    @Override
    public View createContentView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        // attachToRoot is false, so the root is not added to parent here; it goes back to the
        // caller as the return value.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_account_logout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        DialogAccountLogoutBinding dialogAccountLogoutBinding = (DialogAccountLogoutBinding) inflate;
        this.binding = dialogAccountLogoutBinding;
        if (dialogAccountLogoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogAccountLogoutBinding = null;
        }
        bindClickListeners();
        View root = dialogAccountLogoutBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
