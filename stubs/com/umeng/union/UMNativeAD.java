// Stand-in: the UMeng union SDK's native ad (no registry serves the SDK): a title and text, no
// images. A bound view reports the exposure once it is attached to a window, and taps as clicks.
package com.umeng.union;

import android.content.Context;
import android.view.View;

public class UMNativeAD {
    private final String title;
    private final String content;
    private AdEventListener listener;
    private boolean exposed;

    public interface AdEventListener {
        void onExposed();

        void onClicked(View view);

        void onError(int code, String message);
    }

    UMNativeAD(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public int getPrice() {
        return 0;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void bindView(Context context, final View view) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClicked(v);
        });
        Runnable expose = () -> {
            if (!exposed && listener != null) {
                exposed = true;
                listener.onExposed();
            }
        };
        if (view.isAttachedToWindow()) {
            expose.run();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    expose.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
