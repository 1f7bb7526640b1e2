package com.bellevo.cleanandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Banner that switches off the item view cache of every CBLoopViewPager field declared in
 * ConvenientBanner.
 */
public final class NoCacheConvenientBanner<T> extends ConvenientBanner<T> {
    public NoCacheConvenientBanner(Context context, AttributeSet attributeSet) throws IllegalAccessException {
        super(context, attributeSet);
        // Turn off the item view cache of the inner loop pager, found by reflection
        Field[] declaredFields = ConvenientBanner.class.getDeclaredFields();
        ArrayList arrayList = new ArrayList();
        int length = declaredFields.length;
        int i = 0;
        while (i < length) {
            Field field = declaredFields[i];
            i++;
            // Fields are matched by exact type, so fields declared as a subclass or supertype of
            // CBLoopViewPager are skipped.
            if (field.getType() == CBLoopViewPager.class) {
                arrayList.add(field);
            }
        }
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Field pagerField = (Field) it.next();
                pagerField.setAccessible(true);
                Object obj = pagerField.get(this);
                // Skips fields that are still null at this point.
                if (obj instanceof CBLoopViewPager) {
                    ((CBLoopViewPager) obj).setItemViewCacheSize(0);
                }
            }
        }
    }
}
