// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, served by no registry): makes a
// page holder for each page view inflated from getLayoutId().
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
