/*
 * A row view showing an icon, a title and a description read from XML attributes. The constructor
 * reads the attributes and inflates the row layout into this view; onFinishInflate then finds the
 * three child views and pushes the stored values into them. setDesc changes the description text
 * after that.
 */
package com.bellevo.cleanandroid.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.fileandroid.server.ctsward.R;

public final class PowerItem extends LinearLayout {
    @DrawableRes
    public int iconRes;
    public ImageView iconView;
    public String title = "";
    public String desc = "";
    public TextView titleView;
    public TextView descView;

    public PowerItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PowerItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        loadAttributes(context, attributeSet);
    }

    public final void loadAttributes(Context context, AttributeSet attributeSet) {
        // Styleable index 1 is the icon, 2 the title and 0 the description; a missing title or
        // description makes getString return null, replacing the empty-string default.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.bellevo.cleanandroid.R.styleable.PowerItem);
        try {
            this.iconRes = obtainStyledAttributes.getResourceId(1, R.drawable.lbesec_ic_p_bluetooth);
            this.title = obtainStyledAttributes.getString(2);
            this.desc = obtainStyledAttributes.getString(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
        // attachToRoot true adds the inflated children directly into this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.lbesec_item_power_opt, this, true);
    }

    @Override // android.view.View
    public void onFinishInflate() {
        // Runs when this view is created from XML, after its children exist, which is the point
        // where the stored values can be applied.
        super.onFinishInflate();
        this.iconView = (ImageView) findViewById(R.id.psi_icon);
        this.titleView = (TextView) findViewById(R.id.psi_title);
        this.descView = (TextView) findViewById(R.id.psi_desc);
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setImageResource(this.iconRes);
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(this.title);
        }
        TextView textView2 = this.descView;
        if (textView2 != null) {
            textView2.setText(this.desc);
        }
    }

    public final void setDesc(String desc) {
        // Before onFinishInflate has found the description view this does nothing, and the text is
        // not kept for later.
        TextView textView = this.descView;
        if (textView != null) {
            textView.setText(desc);
        }
    }
}
