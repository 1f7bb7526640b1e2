/*
 * Shows and dismisses Dialogs while absorbing the failures that arise when the window or its
 * Activity is gone. Both entry points read the window type, and for type 1003 they unwrap one
 * ContextWrapper layer to check the Activity. After closing, dismissDialog2 calls destroyDialog
 * through the shared instance to detach listeners.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

/**
 * dialog的显示与隐藏
 */
public final class DialogUtil {
    public static final boolean DEBUG;
    public static final DialogUtil instance;
    public static final String TAG;

    static {
        DEBUG = false;
        instance = new DialogUtil();
        TAG = DEBUG ? "DialogUtil" : "";
    }

    /**
     * 显示Dialog，包含异常处理
     *
     * @param  dialog 要显示的dialog
     * @return 是否显示
     */
    public static final boolean showDialog2(Dialog dialog) {
        if (DEBUG) {
            String msg = "showDialog() called with: dialog = [" + dialog + ']';
        }

        if (dialog == null) {
            return false;
        } else {
            try {
                if (dialog.getWindow() == null) {
                    return false;
                } else {

                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    boolean isAttachedDialog;
                    // Only windows of type 1003 are checked against their Activity; other types go
                    // straight to the showing check.
                    if (window.getAttributes().type == 1003) {
                        isAttachedDialog = true;
                    } else {
                        isAttachedDialog = false;
                    }

                    if (isAttachedDialog) {
                        // 取出被ContextWrapper包装的基础context
                        Context context = dialog.getContext();
                        // Only one wrapper layer is removed, so a context wrapped twice is not
                        // recognized as an Activity and the show is refused.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper)context).getBaseContext();
                        }

                        if (!(context instanceof Activity)) {
                            return false;
                        }

                        if (((Activity)context).isFinishing()) {
                            return false;
                        }
                    }

                    // Returns false for a dialog that is already visible, so repeated calls do not
                    // show it again.
                    if (dialog.isShowing()) {
                        return false;
                    }

                    dialog.show();
                    return true;
                }
            } catch (Throwable e) {
                return false;
            }
        }
    }

    /**
     * 隐藏弹窗
     */
    public static final void dismissDialog2(Dialog dialog) {
        if (DEBUG) {
            String msg = "dismissDialog() called with: dialog = [" + dialog + ']';
        }

        if (dialog == null) {
            return;
        }

        try {
            Window window = dialog.getWindow();
            // A missing window throws here, and the catch below swallows it, so the dialog is left
            // as it is.
            Intrinsics.checkNotNull(window);
            boolean isAttachedDialog;
            if (window.getAttributes().type == 1003) {
                isAttachedDialog = true;
            } else {
                isAttachedDialog = false;
            }

            if (isAttachedDialog) {
                // 取出被ContextWrapper包装的基础context
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper)context).getBaseContext();
                }

                // Unlike showDialog2, a base context that is not an Activity does not stop the
                // dismiss; only a finishing Activity does.
                if (context instanceof Activity) {
                    if (((Activity)context).isFinishing()) {
                        return;
                    }

                }
            }

            // Listeners are cleared only when a dismiss actually happened.
            if (dialog.isShowing()) {
                dialog.dismiss();
                instance.destroyDialog(dialog);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 弹出框销毁
     *
     * @param dialog 待销毁的弹出窗
     */
    public final void destroyDialog(Dialog dialog) {
        if (DEBUG) {
            String msg = "destroy() called with: dialog = [" + dialog + ']';
        }

        // A null dialog is ignored. Otherwise the four listeners are removed, so the dialog stops
        // calling back into whoever registered them.
        if (dialog != null) {
            dialog.setOnDismissListener((DialogInterface.OnDismissListener)null);
            dialog.setOnShowListener((DialogInterface.OnShowListener)null);
            dialog.setOnKeyListener((DialogInterface.OnKeyListener)null);
            dialog.setOnCancelListener((DialogInterface.OnCancelListener)null);
        }
    }

}
