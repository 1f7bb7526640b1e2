/*
 * Dialog whose title is built from the app name and whose confirm button hands the package name to
 * AccountHelper.handleConfirm. createContentView inflates the layout, stores the binding and calls
 * setupViews, which fills in the title and wires cancel to dismissSafely. setupViews reads the
 * binding field, so it works only after the binding has been assigned; otherwise it throws
 * UninitializedPropertyAccessException. Unlike the logout dialog, confirm records no tracking
 * event.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.DialogUnauthBinding;

import app.account.AccountHelper;

import kotlin.jvm.internal.Intrinsics;

import app.dialog3.BaseDialog;

public final class UnauthDialog extends BaseDialog {
    public DialogUnauthBinding binding;

    public UnauthDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "ctx");
        // getBinding is BaseDialog's binding, separate from this class's binding field; only its
        // container background is cleared.
        getBinding().container.setBackground(null);
    }

    public final void setupViews() {
        // The app name comes from the app's own R.
        String title = getContext().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(title, "mContext.getString(R.string.app_name)");
        DialogUnauthBinding dialogUnauthBinding = this.binding;
        DialogUnauthBinding dialogUnauthBinding2 = null;
        if (dialogUnauthBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogUnauthBinding = null;
        }
        // The same app name is passed three times as format arguments, which fills up to three
        // placeholders in the dialog_unauth_title string resource.
        dialogUnauthBinding.title.setText(getContext().getString(R.string.dialog_unauth_title, title, title, title));
        DialogUnauthBinding dialogUnauthBinding3 = this.binding;
        if (dialogUnauthBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogUnauthBinding3 = null;
        }
        dialogUnauthBinding3.tvCancel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UnauthDialog.onCancelClick(UnauthDialog.this, view);
            }
        });
        DialogUnauthBinding dialogUnauthBinding4 = this.binding;
        if (dialogUnauthBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogUnauthBinding2 = dialogUnauthBinding4;
        }
        dialogUnauthBinding2.tvConfirm.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UnauthDialog.onConfirmClick(view);
            }
        });
    }

    public static final void onCancelClick(UnauthDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissSafely();
    }

    /**
     * The package name comes from the clicked view's context; this handler does not dismiss the
     * dialog itself.
     */
    public static final void onConfirmClick(View it) {
        String packageName = it.getContext().getPackageName();
        AccountHelper.handleConfirm(packageName);
    }

    @Override
    public View createContentView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        // Inflated with attachToRoot false; the root is returned to the caller rather than added
        // to parent here.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_unauth, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        DialogUnauthBinding dialogUnauthBinding = (DialogUnauthBinding) inflate;
        this.binding = dialogUnauthBinding;
        if (dialogUnauthBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogUnauthBinding = null;
        }
        // setupViews runs only after the binding field is assigned, because it reads the title and
        // buttons from that field.
        setupViews();
        View root = dialogUnauthBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
