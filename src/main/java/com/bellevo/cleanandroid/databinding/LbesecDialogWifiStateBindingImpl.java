/*
 * Turns an inflated view tree for the Wi-Fi state dialog into typed view references for
 * LbesecDialogWifiStateBinding. The static id table tells mapBindings which slot each view with an
 * id goes into. The private constructor then casts those slots and passes them to the base class
 * in that class's parameter order. The layout has no variables, so rebinding does nothing and no
 * dirty state is kept.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fileandroid.server.ctsward.R;

public class LbesecDialogWifiStateBindingImpl extends LbesecDialogWifiStateBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so these
     * run from 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.wifi_title, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.wifi_link_name, 4);
        sViewsWithIds.put(R.id.signal_level, 5);
        sViewsWithIds.put(R.id.net_speed, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }

    public LbesecDialogWifiStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven ids above. mapBindings walks the tree under
        // root and stores each view at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LbesecDialogWifiStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order, not slot order: ad_container at slot 7 comes
        // first and iv_logo at slot 1 comes third. The local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]);
        // Clears the tag the inflater left on the root so that setRootTag can store this binding
        // there for a later bind on the same view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no dirty flag is kept and a rebind request is never recorded as
        // pending.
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
