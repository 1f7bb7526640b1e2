/*
 * A base fragment that inflates its data-binding layout and fetches its view model in
 * onCreateView, then runs the subclass's initView from onViewCreated.
 */
package com.jalritec.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment twin of BaseActivity: subclasses supply the layout, the view model class and the view
 * setup. The view model is the host activity's, so fragments that follow each other in one
 * activity (scan, then clean) read the same state.
 */
public abstract class BaseFragment<T extends ViewModel, S extends ViewDataBinding> extends Fragment {
    public S binding;
    public T viewModel;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, getBindLayout(), container, false);
        // Scoped to requireActivity(), so the view model outlives this fragment and needs an
        // attached activity. NewInstanceFactory needs a public no-argument constructor.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(getViewModelClass());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding, viewModel and the view lifecycle are all ready.
        initView();
    }
}
