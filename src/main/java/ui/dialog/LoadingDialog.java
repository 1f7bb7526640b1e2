/*
 * Wraps one lazily built progress dialog: show builds it on first use, dismiss hides it, and
 * release drops it so the next show builds it afresh.
 */
package ui.dialog;

import android.content.Context;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.bellevo.cleanandroid.databinding.LbesecDialogProgressBinding;
import com.fileandroid.server.ctsward.R;

/**
 * The spinner shown while files are deleted; built on first show and reused.
 */
public final class LoadingDialog {
    /**
     * Must be a context that a dialog can be shown from, such as an activity.
     */
    private final Context context;
    private AlertDialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show(boolean cancelable) {
        if (dialog == null) {
            LbesecDialogProgressBinding binding = LbesecDialogProgressBinding.inflate(LayoutInflater.from(context));
            binding.tvMessage.setText(R.string.fm_deleting);
            dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        }
        // Set on every show, so each call decides whether back can close the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void release() {
        dismiss();
        dialog = null;
    }
}
