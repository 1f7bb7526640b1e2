/*
 * Base screen that pairs a data-binding layout with a view model. onCreate first makes the window
 * draw under the status bar. It then inflates the layout from getBindLayout into binding, builds
 * the view model of getViewModelClass, and finally calls initView, so subclasses can use both
 * fields there. It also owns one loading dialog, built on the first showLoading call and reused by
 * later show and hide calls.
 */
package com.jalritec.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalritec.ui.R;

public abstract  class BaseActivity<T extends ViewModel, S extends ViewDataBinding> extends AppCompatActivity {
    public S binding;
    public T viewModel;
    private AlertDialog loadingDialog;

    public abstract int getBindLayout();
    public abstract void initView();
    public abstract Class<T> getViewModelClass();

    public final S getBinding() {
        return binding;
    }

    public final void setBinding(S binding) {
        this.binding = binding;
    }

    public final T getViewModel() {
        return viewModel;
    }

    public final void setViewModel(T viewModel) {
        this.viewModel = viewModel;
    }

    // Lays the content out behind a transparent status bar.
    private  void setupWindow(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(1024);
            // Below API 21 only the layout flag is set, because the status bar color call needs
            // API 21.
            if ((Build.VERSION.SDK_INT < 21)) {
                return;
            }
            activity.getWindow().setStatusBarColor(0);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow(this);
        // binding stays null until this line, so it must run before initView.
        binding = DataBindingUtil.setContentView(this, getBindLayout());
        // NewInstanceFactory builds the class through its no-argument constructor. The provider is
        // scoped to this activity, so a recreated activity gets the stored instance back.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(getViewModelClass());
        initView();
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            // The dialog is not cancelable, so a back press leaves it up until hideLoading
            // dismisses it.
            loadingDialog = new AlertDialog.Builder(this, R.style.TransparentAlert)
                    .setView(R.layout.dialog_loading)
                    .setCancelable(false)
                    .create();
        }
        loadingDialog.show();
    }

    public final void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog != null) {
                boolean showing = loadingDialog.isShowing();
                if (showing) {
                    loadingDialog.dismiss();
                }
            }
        }
    }
}
