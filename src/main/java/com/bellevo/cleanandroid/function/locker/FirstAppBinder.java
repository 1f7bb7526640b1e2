/*
 * Renders one AppItem per grid cell. onCreateViewHolder inflates the item layout, the ViewHolder
 * looks up its four child views once, and onBindViewHolder fills the icon, name and a chosen or
 * default check mark from the item. Taps on the cell container go to the ClickListener passed to
 * the constructor, along with the bound item, so the owner decides what a selection means.
 */
package com.bellevo.cleanandroid.function.locker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;

import app.listener.ClickListener;

import app.base.BasePellaNiaAdapter;

import app.locker.AppItem;

public final class FirstAppBinder extends BasePellaNiaAdapter<AppItem, FirstAppBinder.ViewHolder> {
  public ClickListener listener;

  public final ClickListener getListener() {
    return this.listener;
  }

  @Override
  public FirstAppBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.lbesec_item_first_app, parent, false);
    return new FirstAppBinder.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, AppItem item) {
    holder.getIcon().setImageDrawable(item.getIcon());
    holder.getName().setText(item.getName());
    ConstraintLayout container = holder.getCl();
    // The lambda captures this item, so a recycled holder gets a fresh listener on each bind and a
    // click always reports the item currently shown.
    container.setOnClickListener(view -> getListener().onClick(item));
    // Both branches set an image, so a recycled view never keeps the previous item's check state.
    if (item.isChosen()) {
      holder.getChoose().setImageResource(R.mipmap.ic_choose_chosen);
    } else {
      holder.getChoose().setImageResource(R.mipmap.ic_choose_default);
    }
  }

  public FirstAppBinder(ClickListener listener) {
    this.listener = listener;
  }

  public static final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    private ImageView icon;
    private TextView name;
    private ConstraintLayout cl;
    private ImageView choose;

    public final ImageView getIcon() {
      return this.icon;
    }

    public final void setIcon(ImageView icon) {
      this.icon = icon;
    }

    public final TextView getName() {
      return this.name;
    }

    public final void setName(TextView name) {
      this.name = name;
    }

    public final ConstraintLayout getCl() {
      return this.cl;
    }

    public final void setCl(ConstraintLayout cl) {
      this.cl = cl;
    }

    public final ImageView getChoose() {
      return this.choose;
    }

    public final void setChoose(ImageView choose) {
      this.choose = choose;
    }

    /**
     * Each id must exist in lbesec_item_first_app with the matching view type. A wrong type throws
     * ClassCastException here, and a missing id leaves the field null until onBindViewHolder uses
     * it.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      View findViewById = itemView.findViewById(R.id.item_first_iv_icon);
      this.icon = (ImageView)findViewById;
      findViewById = itemView.findViewById(R.id.item_first_tv_name);
      this.name = (TextView)findViewById;
      findViewById = itemView.findViewById(R.id.item_first_cl_container);
      this.cl = (ConstraintLayout)findViewById;
      findViewById = itemView.findViewById(R.id.item_first_iv_choose);
      this.choose = (ImageView)findViewById;
    }
  }
}
