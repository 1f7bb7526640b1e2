/*
 * Fills the pack-up binding. mapBindings scans the root and puts the four id views into a
 * five-slot array by the table below, and the private constructor casts them into the base fields.
 * No variables exist, so there is no dirty tracking and hasPendingBindings always reports false.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fileandroid.server.ctsward.R;

public class LbesecViewFloatingWeatherPackUpLayoutBindingImpl extends LbesecViewFloatingWeatherPackUpLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_weather_background, 1);
        sViewsWithIds.put(R.id.iv_weather_state, 2);
        sViewsWithIds.put(R.id.tv_temperature, 3);
        sViewsWithIds.put(R.id.pack_up_content_layout, 4);
    }

    public LbesecViewFloatingWeatherPackUpLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LbesecViewFloatingWeatherPackUpLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // pack_up_content_layout is in slot 4 but is the third argument, and tv_temperature in
        // slot 3 is the fourth, matching the base's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        // Only schedules a rebind; because executeBindings is empty, the pass leaves the views as
        // they were inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
