/*
 * Shows a dialog with continue and stop buttons; each button logs a tracking event, runs the
 * caller's listener and then dismisses the dialog. createContentView inflates the layout and
 * stores the binding that both listener setters use, so the setters only work after inflation has
 * run. The continue button just dismisses until setContinueListener replaces that handler. The
 * source string set by the caller is attached to the show event in onShow.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecDialogConfirmStopBinding;

import app.dialog3.BaseDialog;
import app.tracking.Tracker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmStopDialog extends BaseDialog {

    public LbesecDialogConfirmStopBinding binding;

    /**
     * Clears the background of the base dialog's container so only the inflated layout's own
     * background shows.
     */
    public ConfirmStopDialog(Context wxContext) {
        super(wxContext);
        Intrinsics.checkNotNullParameter(wxContext, "mContext");
        getBinding().container.setBackground(null);
    }

    @Override
    public View createContentView(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.lbesec_dialog_confirm_stop, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…firm_stop, parent, false)");
        binding = (LbesecDialogConfirmStopBinding) inflate;

        // This is the default handler; setContinueListener overwrites it, because a view holds
        // only one click listener.
        binding.actionContinue.setOnClickListener(view -> {
            dismissSafely();
        });

        return binding.getRoot();
    }

    public String source = "";

    @Override
    public void onShow(DialogInterface dialogInterface) {
        super.onShow(dialogInterface);

        // The source is read at show time, so setSource must be called before the dialog is shown
        // for the event to carry it.
        Tracker.setProperty("event_clean_cancel_dialog_show", "source", source);
    }

    public final void setContinueListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        // The caller's listener receives the continue button as its view, and the dialog is
        // dismissed after that listener returns.
        binding.actionContinue.setOnClickListener(view -> {
            Tracker.trackEvent("event_clean_cancel_dialog_confirm_click");
            onClickListener.onClick(binding.actionContinue);
            dismissSafely();
        });
    }

    public final void setStopListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.actionStop.setOnClickListener(view -> {
            Tracker.trackEvent("event_clean_cancel_dialog_cancel_click");
            onClickListener.onClick(binding.actionStop);
            dismissSafely();
        });
    }

    public final void setSource(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        source = value;
    }

}
