/*
 * Shows a dialog with stop and continue buttons, inflating its layout in createContentView and
 * storing the binding that both setters use. No default click handlers are attached, so each
 * button does nothing until its setter has been called after inflation.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecDialogPermRepairBinding;

import app.dialog3.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PermRepairDialog extends BaseDialog {

    public LbesecDialogPermRepairBinding binding;

    public PermRepairDialog(Context wxContext) {
        super(wxContext);
        Intrinsics.checkNotNullParameter(wxContext, "mContext");
        // Clearing the base container's background leaves the inflated layout's own background as
        // the only one shown.
        getBinding().container.setBackground(null);
    }

    @Override
    public View createContentView(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.lbesec_dialog_perm_repair, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…rm_repair, parent, false)");
        binding = (LbesecDialogPermRepairBinding) inflate;
        return binding.getRoot();
    }

    /**
     * Each setter replaces any earlier listener on its button, since a view holds one click
     * listener. The dialog is not dismissed here, so the listener must do that when needed.
     */
    public final void setStopListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.actionStop.setOnClickListener(onClickListener);
    }

    public final void setContinueListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.actionContinue.setOnClickListener(onClickListener);
    }

}
