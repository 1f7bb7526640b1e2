/*
 * Declares how an applier sets a background on a view and a primary and secondary image on
 * ImageViews.
 */
package app.power;

import android.view.View;
import android.widget.ImageView;

public interface ViewStateApplier {
    void applyPrimaryImage(ImageView imageView);
    void applyBackground(View view);
    void applySecondaryImage(ImageView imageView);
}
