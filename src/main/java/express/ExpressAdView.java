/*
 * Builds a simple native ad view for a UMeng ad and connects the SDK's exposure, click and error
 * callbacks to the ad layer. bind fills the layout and subscribes, and destroy unsubscribes and
 * empties it. bind can be called again to rebuild the content for another native ad.
 */
package express;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.union.UMNativeAD;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.umeng.UMengAd;

import style.NativeAdStyle;

/**
 * Express view of a UMeng native ad in the big (title and text) or small (title) notification
 * form, with a close mark. The ad reports its exposure and clicks on the bound view; the close
 * mark dismisses it.
 */
public class ExpressAdView extends LinearLayout {
    public final UMengAd ad;
    public final AdEventDispatcher dispatcher;
    public final NativeAdStyle style;
    public UMNativeAD nativeAd;

    public ExpressAdView(Context context, UMengAd ad, AdEventDispatcher dispatcher, NativeAdStyle style) {
        super(context);
        this.ad = ad;
        this.dispatcher = dispatcher;
        this.style = style;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFF00796B);
    }

    public void bind(Activity activity, UMNativeAD nativeAd) {
        this.nativeAd = nativeAd;
        // Clearing first lets a second bind replace the old rows instead of adding to them.
        removeAllViews();
        // Falls back to the view's own context when no activity is given.
        Context context = activity != null ? activity : getContext();
        addView(text(context, nativeAd.getTitle()));
        if (style == NativeAdStyle.NOTIFICATION_BIG) {
            addView(text(context, nativeAd.getContent()));
        }
        TextView close = text(context, "Close");
        // The close mark only reports a dismiss. Removing the view is left to whoever listens.
        close.setOnClickListener(v -> dispatcher.fireDismiss());
        addView(close);
        nativeAd.setAdEventListener(new UMNativeAD.AdEventListener() {
            @Override
            public void onExposed() {
                dispatcher.fireShow();
            }

            @Override
            public void onClicked(View view) {
                dispatcher.fireInteraction();
            }

            @Override
            public void onError(int code, String message) {
                // SDK errors are logged as a show_error event with the code and message, and are
                // not passed to the dispatcher.
                ad.rawEventLogger("show_error").put("code", code).put("message", message).report();
            }
        });
        // Binding comes last, once the rows and the listener are in place, so the SDK gets the
        // finished layout.
        nativeAd.bindView(context, this);
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        return view;
    }

    public void destroy() {
        // The null check means a second destroy, or a destroy before any bind, only clears the
        // rows.
        if (nativeAd != null) {
            nativeAd.setAdEventListener(null);
            nativeAd = null;
        }
        removeAllViews();
    }
}
