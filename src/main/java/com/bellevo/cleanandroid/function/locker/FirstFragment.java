/*
 * Shows the app list as a three-column grid. initRv builds the RecyclerView's layout manager,
 * spacing and a MultiTypeAdapter that routes AppItem rows to FirstAppBinder, with this fragment as
 * the click listener. initData then subscribes to FirstViewModel so that each new state replaces
 * the adapter's items.
 */
package com.bellevo.cleanandroid.function.locker;

import android.graphics.Rect;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.fileandroid.server.ctsward.R;
import com.zenralix.matrix.DeviceUtils;
import com.jalritec.ui.base.BaseFragment;
import com.torsavio.library.function.locker.FirstViewModel;
import com.bellevo.cleanandroid.App;
import com.bellevo.cleanandroid.databinding.LbesecFragmentLockerFirstBinding;

import app.listener.ClickListener;

import app.locker.AppItem;

public final class FirstFragment extends BaseFragment<FirstViewModel, LbesecFragmentLockerFirstBinding> implements ClickListener {
  private MultiTypeAdapter adapter;
  private RecyclerView rvApps;

  @Override
  public void initView() {
    // initRv must run first because the observer in initData writes to the adapter that initRv
    // creates.
    this.initRv();
    this.initData();
  }

  private final void initData() {
    this.getViewModel().observeData(this, state -> {
      adapter.setItems(state.getApps());
      // The whole list is swapped in, so every cell is redrawn rather than diffed.
      adapter.notifyDataSetChanged();
    });
  }

  private final void initRv() {
    RecyclerView lockFirstRvApps = this.getBinding().lockFirstRvApps;
    this.rvApps = lockFirstRvApps;
    GridLayoutManager manager = new GridLayoutManager(this.getContext(), 3);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return 1;
      }
    });
    this.rvApps.addItemDecoration(new FirstFragment.SpaceItemDecoration());
    this.rvApps.setLayoutManager(manager);
    this.adapter = new MultiTypeAdapter();
    this.adapter.register(AppItem.class, new FirstAppBinder(this));
    this.rvApps.setAdapter(this.adapter);
  }

  @Override
  public int getBindLayout() {
    return R.layout.lbesec_fragment_locker_first;
  }

  @Override
  public Class<FirstViewModel> getViewModelClass() {
    return FirstViewModel.class;
  }

  @Override
  public void onClick(Object item) {
    // Item clicks are not handled on this screen.
  }

  public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    // Pads the outer columns of the three-column grid.
    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
      // Position modulo 3 is the column only because every span is 1. For example, position 4 is
      // the middle column and gets no padding, while position 5 is column 2 and gets 18 dp on the
      // right.
      int column = position % 3;
      if (column == 0) {
        outRect.left = DeviceUtils.dpToPx(App.Companion.getAppContext(), 18);
      } else if (column == 2) {
        outRect.right = DeviceUtils.dpToPx(App.Companion.getAppContext(), 18);
      }

    }
  }
}
