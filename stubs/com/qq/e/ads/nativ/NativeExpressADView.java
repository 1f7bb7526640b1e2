// Stand-in for the GDT ad SDK (no registry serves it): a rendered native express ad, a frame
// holding the placeholder; render reports success to the loader's listener.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;

public class NativeExpressADView extends FrameLayout {
    final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        View view = GDTAdSdk.placeholder(context, "Ad");
        final NativeExpressADView self = this;
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                self.listener.onADClicked(self);
            }
        });
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
