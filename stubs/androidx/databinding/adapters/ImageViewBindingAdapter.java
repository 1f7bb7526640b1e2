// Stand-in: androidx.databinding's ImageViewBindingAdapter, with the one adapter that the
// committed bindings call ("android:src" with a Drawable).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
