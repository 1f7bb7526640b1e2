/*
 * Shows the charging screen by placing one ChargingFragment into the container of this activity's
 * bound layout, with the base class's generic view model since the activity keeps no state of its
 * own.
 */
package com.bellevo.cleanandroid.function.locker;

import com.fileandroid.server.ctsward.R;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityChargingBinding;

public final class ChargingActivity extends BaseActivity<BaseViewModel, LbesecActivityChargingBinding> {
  public static final ChargingActivity.ChargingActivityCompanion Companion = new ChargingActivity.ChargingActivityCompanion();

  @Override
  public void initView() {
    // commitAllowingStateLoss lets the add go through even after the activity state has been
    // saved, so the transaction can be lost on restore instead of throwing.
    this.getSupportFragmentManager().beginTransaction().add(R.id.container, new ChargingFragment()).commitAllowingStateLoss();
  }

  @Override
  public int getBindLayout() {
    return R.layout.lbesec_activity_charging;
  }

  @Override
  public Class<BaseViewModel> getViewModelClass() {
    return BaseViewModel.class;
  }

  public static final class ChargingActivityCompanion {
    public ChargingActivityCompanion() {
    }
  }
}
