/*
 * Shows a dialog with a single action button whose label and click handler the caller sets after
 * createContentView has inflated the layout and stored the binding. No default handler is
 * attached, so the button does nothing and the dialog stays open until setUseListener supplies a
 * listener.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecDialogStoragePermissionBinding;

import app.dialog3.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionDialog extends BaseDialog {

    public LbesecDialogStoragePermissionBinding binding;

    public StoragePermissionDialog(Context wxContext) {
        super(wxContext);
        Intrinsics.checkNotNullParameter(wxContext, "mContext");
        getBinding().container.setBackground(null);
    }

    @Override
    public View createContentView(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.lbesec_dialog_storage_permission, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…ermission, parent, false)");
        LbesecDialogStoragePermissionBinding lbesecDialogStoragePermissionBinding = (LbesecDialogStoragePermissionBinding) inflate;
        binding = lbesecDialogStoragePermissionBinding;
        // Returns the root of the binding just stored, so the view shown is the same one whose
        // button the setters later change.
        return lbesecDialogStoragePermissionBinding.getRoot();
    }

    /**
     * Overrides the label given by the layout; it must run after inflation, because binding is
     * unset until createContentView has run.
     */
    public final void setActionText(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        binding.actionUse.setText(content);
    }

    public final void setUseListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.actionUse.setOnClickListener(onClickListener);
    }

}
