/*
 * Base for activities that set their content through a data-binding layout.
 */
package com.bellevo.cleanandroid.function.outside;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity whose content is the binding of getBindingLayout(); initView runs once it is set.
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected T mBinding;

    public abstract int getBindingLayout();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding is assigned before initView, so subclasses can use it there.
        mBinding = DataBindingUtil.setContentView(this, getBindingLayout());
        initView();
    }
}
