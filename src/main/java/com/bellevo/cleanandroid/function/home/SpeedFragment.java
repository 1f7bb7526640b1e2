/*
 * Shows the speed page layout bound to SpeedViewModel; BaseFragment asks for the layout id and the
 * view-model class, and initView adds no setup of its own.
 */
package com.bellevo.cleanandroid.function.home;

import com.fileandroid.server.ctsward.R;
import com.jalritec.ui.base.BaseFragment;
import com.torsavio.library.function.main.SpeedViewModel;
import com.bellevo.cleanandroid.databinding.LbesecFragmentSpeedLayoutBinding;

public final class SpeedFragment extends BaseFragment<SpeedViewModel, LbesecFragmentSpeedLayoutBinding> {
    @Override
    public int getBindLayout() {
        return R.layout.lbesec_fragment_speed_layout;
    }
    
    @Override
    public void initView() {
    
    }
    
    @Override
    public Class<SpeedViewModel> getViewModelClass() {
        return SpeedViewModel.class;
    }
}
