/*
 * Abstract parent with no view fields; the constructor just forwards the component, root and field
 * count to the parent, and the subclass supplies zero as that count.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for lbesec_unlock_red_packey_layout: the app's binder mapper names it; no screen looks up a view of it.
 */
public abstract class LbesecUnlockRedPackeyLayoutBinding extends ViewDataBinding {
  protected LbesecUnlockRedPackeyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
