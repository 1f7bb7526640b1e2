/*
 * Shows a dialog with a close icon and a clean button. createContentView inflates the layout and
 * keeps the binding that the two listener setters need, so the setters work only after inflation.
 * The close icon dismisses the dialog unless setCloseListener replaces that handler. The clean
 * button has no handler until setCleanListener is called.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecDialogExitCleanBinding;

import app.dialog3.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ExitCleanDialog extends BaseDialog {

    public LbesecDialogExitCleanBinding binding;

    public ExitCleanDialog(Context wxContext) {
        super(wxContext);
        Intrinsics.checkNotNullParameter(wxContext, "mContext");
        // Clears the base container's background so the inflated layout's own background is the
        // only one shown.
        getBinding().container.setBackground(null);
    }

    @Override
    public View createContentView(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.lbesec_dialog_exit_clean, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…xit_clean, parent, false)");
        binding = (LbesecDialogExitCleanBinding) inflate;
        bindKeyListener();

        binding.icClose.setOnClickListener(view -> {
            dismissSafely();
        });
        return binding.getRoot();
    }

    /**
     * Replaces the default dismiss handler, so the passed listener must dismiss the dialog itself
     * if closing is wanted.
     */
    public final void setCloseListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.icClose.setOnClickListener(onClickListener);
    }

    /**
     * Neither this setter nor the layout code dismisses the dialog after a clean click; that is
     * left to the listener.
     */
    public final void setCleanListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.actionClean.setOnClickListener(onClickListener);
    }

}
