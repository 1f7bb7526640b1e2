/*
 * Wraps an AlertDialog whose view is an inflated base layout made of a shadow backdrop and a
 * container. The container holds the content view that a subclass returns from createContentView.
 * The constructor builds the dialog, sets dim and touch behavior, inflates the layout and attaches
 * the content, so a subclass only supplies the view. show goes through DialogUtil.showDialog2, and
 * then applyWindowStyle stretches the window to fill the screen with a transparent background, so
 * the shadow view acts as the outside area. dismissSafely goes through DialogUtil.dismissDialog2,
 * which also clears the dialog's listeners.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavio.library.R;
import com.jalritec.ui.databinding.DialogBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog {

    public Context context;

    public AlertDialog dialog;

    public DialogBaseBinding binding;

    public final float getDimAmount() {
        return 0.85f;
    }

    public final boolean isFullScreen() {
        return false;
    }

    /**
     * This method can be overridden and is consulted on every tap of the shadow view. It is also
     * called from this class's constructor, which runs before the subclass's own field
     * initializers.
     */
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public BaseDialog(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;

        this.dialog = new AlertDialog.Builder(mContext).create();
        Intrinsics.checkNotNull(this.dialog);
        if (this.dialog.getWindow() != null) {
            Dialog currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            Window window = currentDialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setDimAmount(this.getDimAmount());
            if (this.isFullScreen()) {
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            }
        }

        Dialog target = this.dialog;
        Intrinsics.checkNotNull(target);
        // Forwards the dialog's show event to the overridable onShow hook.
        target.setOnShowListener((DialogInterface.OnShowListener)(new DialogInterface.OnShowListener() {
            public final void onShow(DialogInterface dialog) {
                BaseDialog.this.onShow(dialog);
            }
        }));
        target = this.dialog;
        Intrinsics.checkNotNull(target);
        target.setCanceledOnTouchOutside(this.isCancelableOnTouchOutside());

        // The base layout is inflated without a parent so that its root can later be handed to
        // setView.
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(this.context),
                R.layout.dialog_base, null,
                false
        );
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026dialog_base, null, false)");
        this.binding = (DialogBaseBinding)inflated;
        // Taps on the shadow stand in for outside touches and close the dialog when
        // isCancelableOnTouchOutside allows it.
        this.binding.shadow.setOnClickListener(it -> {
            if (BaseDialog.this.isCancelableOnTouchOutside()) {
                BaseDialog.this.dismissSafely();
            }
        });
        // 拦截内容区域的点击，避免触发遮罩层的关闭
        this.binding.container.setOnClickListener(it -> {
        });
        // This runs inside the base constructor, so createContentView sees the subclass's fields
        // still at their default values.
        View contentView = this.createContentView(this.binding.container);
        this.binding.container.addView(contentView);
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNull(alertDialog);
        alertDialog.setView(this.binding.getRoot());
        target = this.dialog;
        Intrinsics.checkNotNull(target);
        // Outside-touch cancellation on the dialog itself is switched off, replacing the earlier
        // setting. Once applyWindowStyle makes the window cover the screen, outside taps are
        // handled by the shadow listener instead.
        target.setCanceledOnTouchOutside(false);
    }

    /**
     * Closes the dialog only while it is showing. DialogUtil.dismissDialog2 also clears the show,
     * dismiss, key and cancel listeners, so the onShow hook and any listener set through
     * setOnDismissListener or bindKeyListener are unset after the first close and must be set
     * again before the dialog is reused.
     */
    public final void dismissSafely() {
        if (this.dialog != null) {
            Dialog current = this.dialog;
            Intrinsics.checkNotNull(current);
            if (current.isShowing()) {
                try {
                    DialogUtil.dismissDialog2(this.dialog);
                } catch (IllegalStateException e) {
                } catch (IllegalArgumentException e) {
                }
            }
        }
    }

    public void onShow(DialogInterface dialog) {
    }

    /**
     * Does nothing when the Context is a finishing Activity or the window is missing. Otherwise it
     * sets width and height to -1 (match parent), clears the decor padding and uses a transparent
     * ColorDrawable background, so the base layout, shadow included, fills the screen. A non-zero
     * animation style is then applied.
     */
    public final void applyWindowStyle() {
        if (this.dialog != null) {
            Context ctx = this.context;
            if (!(ctx instanceof Activity) || !((Activity)ctx).isFinishing()) {
                Dialog current = this.dialog;
                Intrinsics.checkNotNull(current);
                Window window = current.getWindow();
                if (window == null) {
                    return;
                }

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = -1;
                layoutParams.height = -1;
                window.setAttributes(layoutParams);
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable());
                int windowAnimRes = this.getWindowAnimRes();
                if (windowAnimRes != 0) {
                    Dialog animDialog = this.dialog;
                    Intrinsics.checkNotNull(animDialog);
                    Window animWindow = animDialog.getWindow();
                    Intrinsics.checkNotNull(animWindow);
                    animWindow.setWindowAnimations(windowAnimRes);
                }
            }
        }
    }

    public final int getWindowAnimRes() {
        return R.style.customDialogAnim;
    }

    public abstract View createContentView(ViewGroup parent);

    public final DialogBaseBinding getBinding() {
        return this.binding;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        Dialog current = this.dialog;
        Intrinsics.checkNotNull(current);
        current.setOnDismissListener(listener);
    }


    public final AlertDialog getDialog() {
        return this.dialog;
    }


    /**
     * applyWindowStyle runs even when showDialog2 declined to show the dialog, because the boolean
     * result is ignored.
     */
    public final void show() {
        if (this.dialog != null) {
            DialogUtil.showDialog2(this.dialog);
            this.applyWindowStyle();
        }
    }

    /**
     * The constructor does not call this. Once it is called, keyCode 4, the back key, is consumed
     * so back presses do not close the dialog, while other keys return false and keep their
     * default handling.
     */
    public final void bindKeyListener() {
        Dialog current = this.dialog;
        Intrinsics.checkNotNull(current);
        current.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == 4;
            }
        });
    }

    /**
     * Returns false when the dialog field is null as well as when the dialog is hidden.
     */
    public final boolean isShowing() {
        boolean showing = false;
        if (this.dialog != null) {
            Dialog current = this.dialog;
            Intrinsics.checkNotNull(current);
            if (current.isShowing()) {
                showing = true;
            }
        }

        return showing;
    }
}
