/*
 * On first show, wraps the subclass's view in a FrameLayout that catches the back key and adds it
 * with the subclass's layout params. root and params are kept for dismiss and setFocusable. root
 * also serves as the shown flag, so a second show adds nothing and a second dismiss does nothing.
 */
package app.notification;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A window of its own added over the WindowManager of the given context: subclasses give its
 * view and layout params; the back key reaches onBackPressed while it has focus.
 */
public abstract class OverlayWindow {
    private final Context context;
    private final WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private FrameLayout root;

    public OverlayWindow(@NonNull Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @NonNull
    public abstract WindowManager.LayoutParams createLayoutParams();

    @NonNull
    public abstract View createView(@NonNull LayoutInflater inflater);

    public void show() {
        // root is non-null only between show and dismiss, so this marks the window as already
        // shown.
        if (root != null) {
            return;
        }
        root = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Only the key release is consumed, so onBackPressed runs once per press of back;
                // other keys go to normal dispatch.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    onBackPressed();
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        // createView runs before createLayoutParams, and each is called once per show.
        root.addView(createView(LayoutInflater.from(context)));
        params = createLayoutParams();
        windowManager.addView(root, params);
    }

    public void dismiss() {
        if (root != null) {
            windowManager.removeView(root);
            // Clearing root lets a later show build a fresh view and fresh params.
            root = null;
        }
    }

    /**
     * Back while the window has focus; by default the window closes.
     */
    public void onBackPressed() {
        dismiss();
    }

    public void setFocusable(boolean focusable) {
        // Before show or after dismiss there are no params to update, so the call does nothing.
        if (root == null) {
            return;
        }
        if (focusable) {
            // Clearing FLAG_NOT_FOCUSABLE lets the window take focus, which the back key handling
            // relies on.
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        windowManager.updateViewLayout(root, params);
    }
}
