/*
 * Implements ViewStateApplier with three drawable resource ids fixed at construction, one set as a
 * view background and two set as ImageView images. Each apply method only sets its stored id on
 * the view it is handed, and the applier keeps no reference to any view.
 */
package app.power;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public final class DrawableStateApplier implements ViewStateApplier {

    /**
     * These ids go straight to setBackgroundResource or setImageResource, so each must name a
     * drawable resource.
     */
    public final int backgroundRes;
    public final int primaryImageRes;
    public final int secondaryImageRes;

    public DrawableStateApplier(
            @DrawableRes int backgroundRes,
            @DrawableRes int primaryImageRes,
            @DrawableRes int secondaryImageRes
    ) {
        this.backgroundRes = backgroundRes;
        this.primaryImageRes = primaryImageRes;
        this.secondaryImageRes = secondaryImageRes;
    }

    @Override
    public void applyPrimaryImage(ImageView imageView) {
        imageView.setImageResource(primaryImageRes);
    }

    @Override
    public void applyBackground(View view) {
        view.setBackgroundResource(backgroundRes);
    }

    @Override
    public void applySecondaryImage(ImageView imageView) {
        imageView.setImageResource(secondaryImageRes);
    }
}
