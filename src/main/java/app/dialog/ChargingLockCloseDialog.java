/*
 * Confirmation dialog on BaseDialog whose cancel button is wired inside the class and whose
 * confirm action is supplied by the caller. createContentView inflates the layout, stores the
 * binding and makes cancel call dismissSafely. setConfirmListener then attaches the caller's
 * listener to the confirm button. setConfirmListener reads the binding field, so it must be called
 * after createContentView has run, or it throws UninitializedPropertyAccessException.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecDialogChargingLockCloseBinding;

import kotlin.jvm.internal.Intrinsics;

import app.dialog3.BaseDialog;

public final class ChargingLockCloseDialog extends BaseDialog {
    public LbesecDialogChargingLockCloseBinding binding;

    public ChargingLockCloseDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "cxt");
        // This targets the container of BaseDialog's own binding, not the binding field declared
        // here.
        getBinding().container.setBackground(null);
    }

    public static final void onCancelClick(ChargingLockCloseDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissSafely();
    }

    @Override
    public View createContentView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lbesec_dialog_charging_lock_close, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026ock_close, parent, false)");
        // The binding is stored before any listener is set because both the listener code below
        // and setConfirmListener read it from this field.
        this.binding = (LbesecDialogChargingLockCloseBinding) inflate;
        LbesecDialogChargingLockCloseBinding lbesecDialogChargingLockCloseBinding = this.binding;
        if (lbesecDialogChargingLockCloseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lbesecDialogChargingLockCloseBinding = null;
        }
        // Cancel only closes the dialog; it performs no other action.
        lbesecDialogChargingLockCloseBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ChargingLockCloseDialog.onCancelClick(ChargingLockCloseDialog.this, view);
            }
        });
        LbesecDialogChargingLockCloseBinding lbesecDialogChargingLockCloseBinding2 = this.binding;
        if (lbesecDialogChargingLockCloseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lbesecDialogChargingLockCloseBinding2 = null;
        }
        View root = lbesecDialogChargingLockCloseBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Only the confirm button is affected; a later call replaces the earlier listener, since a
     * View keeps a single click listener.
     */
    public final void setConfirmListener(View.OnClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        LbesecDialogChargingLockCloseBinding lbesecDialogChargingLockCloseBinding = this.binding;
        if (lbesecDialogChargingLockCloseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lbesecDialogChargingLockCloseBinding = null;
        }
        lbesecDialogChargingLockCloseBinding.tvConfirm.setOnClickListener(clickListener);
    }
}
