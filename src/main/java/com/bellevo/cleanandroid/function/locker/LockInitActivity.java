/*
 * Starts the locker setup flow by placing a FirstFragment in the fragment container of its layout;
 * LockInitViewModel is only handed to the base class here.
 */
package com.bellevo.cleanandroid.function.locker;

import androidx.fragment.app.FragmentTransaction;

import com.fileandroid.server.ctsward.R;
import com.jalritec.ui.base.BaseActivity;
import com.torsavio.library.function.locker.LockInitViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityLockInitBinding;

public final class LockInitActivity extends BaseActivity<LockInitViewModel, LbesecActivityLockInitBinding> {
  public static final LockInitActivity.LockInitActivityCompanion Companion = new LockInitActivity.LockInitActivityCompanion();

  @Override
  public Class<LockInitViewModel> getViewModelClass() {
    return LockInitViewModel.class;
  }

  @Override
  public void initView() {
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    // replace removes any fragment already in the container, so a repeated initView still leaves a
    // single FirstFragment. commitAllowingStateLoss permits the commit after the state has been
    // saved.
    transaction.replace(R.id.locker_fl_fragment_container, new FirstFragment()).commitAllowingStateLoss();
  }

  @Override
  public int getBindLayout() {
    return R.layout.lbesec_activity_lock_init;
  }

  public static final class LockInitActivityCompanion {
    public LockInitActivityCompanion() {
    }
  }
}
