/*
 * Shows a full-screen transparent overlay inflated from a guide layout, which the user closes with
 * its close image or the back key. Both paths go through dismissAndCallback, which dismisses first
 * and then runs the optional onDismissCallback, so the caller learns when the guide has gone. The
 * base overlay supplies the window; this subclass provides its layout params and view, and turns
 * focus off once it is shown.
 */
package app.notification;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fileandroid.server.ctsward.R;

public final class NotificationAccessGuide extends OverlayWindow implements View.OnClickListener {
    /**
     * May stay null, in which case closing the guide only dismisses it.
     */
    public @Nullable Runnable onDismissCallback;

    public NotificationAccessGuide(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(@NonNull View view) {
        dismissAndCallback();
    }

    @Override
    public void onBackPressed() {
        // Dismissal and the callback run before the base back handling, so the callback fires
        // whatever super then does.
        dismissAndCallback();
        super.onBackPressed();
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSPARENT;
        return params;
    }

    @NonNull
    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.lbesec_activity_notification_access_guide, null);
        // Only the close image gets this listener, so taps elsewhere in the layout do not dismiss
        // the guide.
        view.findViewById(R.id.img_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void show() {
        super.show();
        // Focus is turned off only after super.show(), so the window is first shown and then stops
        // taking focus.
        setFocusable(false);
    }

    public final void dismissAndCallback() {
        dismiss();
        if (onDismissCallback != null) {
            onDismissCallback.run();
        }
    }

    public void setOnDismissCallback(@Nullable Runnable onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }
}
