/*
 * Shows a dialog with close and scan actions whose description has one phrase drawn in a highlight
 * color. createContentView inflates the layout, makes the close icon dismiss the dialog and fills
 * the description from getDescString. It also stores the binding that the listener setters use.
 * setCloseListener replaces the default dismissal, and setScanListener gives the scan button its
 * only handler.
 */
package app.dialog2;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecDialogExitVirusBinding;

import kotlin.text.StringsKt;

import app.dialog3.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ExitVirusDialog extends BaseDialog {

    public LbesecDialogExitVirusBinding binding;

    public ExitVirusDialog(Context wxContext) {
        super(wxContext);
        Intrinsics.checkNotNullParameter(wxContext, "mContext");
        getBinding().container.setBackground(null);
    }

    @Override
    public View createContentView(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.lbesec_dialog_exit_virus, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…xit_virus, parent, false)");
        binding = (LbesecDialogExitVirusBinding) inflate;

        binding.icClose.setOnClickListener(view -> {
            dismissSafely();
        });

        binding.textDesc.setText(getDescString());

        bindKeyListener();
        return binding.getRoot();
    }

    /**
     * Builds the description text with the threaten span colored.
     */
    public final SpannableString getDescString() {
        String desc = getContext().getResources().getString(R.string.virus_dialog_desc);
        Intrinsics.checkNotNullExpressionValue(desc, "mContext.resources.getSt…string.virus_dialog_desc)");
        String highlight = getContext().getResources().getString(R.string.span_threaten);
        Intrinsics.checkNotNullExpressionValue(highlight, "mContext.resources.getSt…g(R.string.span_threaten)");
        // Finds the first case-sensitive occurrence of the highlight inside the description,
        // starting at index 0. For example, the description "Found a threat here" with the
        // highlight "threat" gives start 8 and an exclusive end of 14.
        int start = StringsKt.indexOf(desc, highlight, 0, false);
        int end = highlight.length() + start;
        SpannableString spannableString = new SpannableString(desc);
        // The span covers exactly start up to end, so only the highlight phrase takes the color,
        // which is read from resources through the dialog's context.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FFFF2121)), start, end, 33);
        return spannableString;
    }

    /**
     * Replaces the dismiss handler set in createContentView, so the listener must close the dialog
     * itself if that is wanted.
     */
    public final void setCloseListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.icClose.setOnClickListener(onClickListener);
    }

    /**
     * The scan button has no handler before this call, and the dialog does not dismiss itself
     * after a scan click.
     */
    public final void setScanListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.actionScan.setOnClickListener(onClickListener);
    }

}
