/*
 * Concrete binding for the weather expansion layout. sViewsWithIds places nine id views into slots
 * 1 to 9 of a ten-slot array, and the constructor casts them and hands them to the base in its
 * parameter order. With no variables, invalidateAll only schedules a rebind, and that rebind's
 * executeBindings does nothing.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fileandroid.server.ctsward.R;

public class LbesecViewFloatingWeatherExpansionLayoutBindingImpl extends LbesecViewFloatingWeatherExpansionLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_weather_background, 1);
        sViewsWithIds.put(R.id.tv_app_mark, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.tv_temperature, 4);
        sViewsWithIds.put(R.id.iv_weather_state, 5);
        sViewsWithIds.put(R.id.tv_weather_state_des, 6);
        sViewsWithIds.put(R.id.tv_health, 7);
        sViewsWithIds.put(R.id.tv_umbrella, 8);
        sViewsWithIds.put(R.id.tv_smile, 9);
    }

    public LbesecViewFloatingWeatherExpansionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LbesecViewFloatingWeatherExpansionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by name, not position: tv_health sits in slot 7 but is the fourth
        // argument, and tv_weather_state_des in slot 6 is the last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]);
        root.setTag(null);
        // Attaches this binding to the root after its tag has been cleared, so the root view can
        // lead back to this binding.
        setRootTag(root);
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
