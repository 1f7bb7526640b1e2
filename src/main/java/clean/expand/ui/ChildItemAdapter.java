/*
 * Renders CleanExpandItemBean entries as grid cells showing an icon, a title, size text and a
 * checked or unchecked mark, and reports cell taps to a single ItemClickListener. setDataList
 * copies the given beans into the adapter's own list and refreshes every row. onCreateViewHolder
 * inflates a cell, and onBindViewHolder hands the bean at that position to
 * ItemViewHolder.bindItem. Each holder's root view gets a click handler that drops taps
 * ClickFilter flags as fast and passes the rest, with the holder's position, to the listener.
 */
package clean.expand.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecItemCleanExpandItemViewBinding;

import com.torsavio.library.function.clean.garbage.ScanRiskType;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickFilter;

import app.clean.model.CleanExpandItemBean;

import app.clean.model.GarbageInfoLevelOne;

import kotlin.jvm.internal.Intrinsics;

public final class ChildItemAdapter extends RecyclerView.Adapter<ChildItemAdapter.ItemViewHolder> {
    /**
     * The adapter owns this list: setDataList clears and refills it instead of keeping the
     * caller's list, so later changes to that list do not show here.
     */
    public final List<CleanExpandItemBean> dataList;
    public final LayoutInflater inflater;
    /**
     * Null until setItemClickListener is called; taps before then are dropped.
     */
    public ItemClickListener itemClickListener;

    public ChildItemAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "cxt");
        this.inflater = LayoutInflater.from(context);
        this.dataList = new ArrayList();
    }

    /**
     * Static accessor the holder's click handler uses to read the current listener.
     */
    public static final ItemClickListener getItemClickListener(ChildItemAdapter childItemAdapter) {
        return childItemAdapter.itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public final void setItemClickListener(ItemClickListener itemClickListener2) {
        Intrinsics.checkNotNullParameter(itemClickListener2, "listener");
        this.itemClickListener = itemClickListener2;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Positions past the end of the list are skipped, so the holder keeps its previous
        // content.
        if (i >= this.dataList.size()) {
            return;
        }
        holder.bindItem(this.dataList.get(i));
    }

    public final void setDataList(List<CleanExpandItemBean> list) {
        Intrinsics.checkNotNullParameter(list, "dataList");
        this.dataList.clear();
        this.dataList.addAll(list);
        // Rebinds every row; no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(this.inflater, R.layout.lbesec_item_clean_expand_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …rent, false\n            )");
        LbesecItemCleanExpandItemViewBinding binding = (LbesecItemCleanExpandItemViewBinding) inflate;
        return new ItemViewHolder(binding);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final LbesecItemCleanExpandItemViewBinding binding;

        public ItemViewHolder(LbesecItemCleanExpandItemViewBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(ChildItemAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
            // Registered once per holder; the position is read at click time, so a recycled holder
            // reports the row it currently shows.
            this.itemView.setOnClickListener(new onItemViewClicked());
        }

        public class onItemViewClicked implements View.OnClickListener{

            @Override
            public void onClick(View view) {
                ChildItemAdapter.ItemViewHolder.handleItemClick(ChildItemAdapter.this,ChildItemAdapter.ItemViewHolder.this,view);
            }
        };

        public static final void handleItemClick(ChildItemAdapter childItemAdapter, ItemViewHolder itemViewHolder, View view) {
            Intrinsics.checkNotNullParameter(childItemAdapter, "this$0");
            Intrinsics.checkNotNullParameter(itemViewHolder, "this$1");
            ClickFilter instance = ClickFilter.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            // A tap the filter flags as fast is discarded, not delayed.
            if (!instance.isFastClick(view)) {
                ItemClickListener listener = ChildItemAdapter.getItemClickListener(childItemAdapter);
                if (listener != null) {
                    // getAdapterPosition gives the holder's current position, which can be
                    // NO_POSITION (-1) while a layout change is pending.
                    listener.onItemClick(itemViewHolder, itemViewHolder.getAdapterPosition());
                }
            }
        }
        public LbesecItemCleanExpandItemViewBinding getBinding() {
            return this.binding;
        }



        /**
         * Fills the cell from one bean. A field with no value (icon resource of 0 or less, null
         * name type, empty size text, null app icon) is skipped, so the holder keeps what the
         * previous bean set there. When an app icon drawable is present, it replaces the icon
         * resource set just before it.
         */
        @SuppressLint({"SetTextI18n"})
        public final void bindItem(CleanExpandItemBean cleanExpandItemBean) {
            Intrinsics.checkNotNullParameter(cleanExpandItemBean, "itemBean");
            if (cleanExpandItemBean.getIconRes() > 0) {
                this.binding.ivIcon.setImageResource(cleanExpandItemBean.getIconRes());
            }
            Resources resources = this.itemView.getResources();
            ScanRiskType nameType = cleanExpandItemBean.getNameType();
            // A null name type leaves the title unchanged.
            if (nameType != null) {
                switch (nameType) {
                    case SYSTEM_GARBAGE:
                        ((ItemViewHolder) this).getBinding().tvTitle.setText(resources.getString(R.string.system_garbage));
                        break;
                    case OTHER_ADVERTISING_RUBBISH:
                        ((ItemViewHolder) this).getBinding().tvTitle.setText(resources.getString(R.string.other_advertising_rubbish));
                        break;
                    case ADVERTISING_FOR:
                        ((ItemViewHolder) this).getBinding().tvTitle.setText(Intrinsics.stringPlus(cleanExpandItemBean.getGarbageInfo() != null ? cleanExpandItemBean.getGarbageInfo().getExtName() : null, resources.getString(R.string.advertising_for)));
                        break;
                    case SYSTEM_CACHE:
                        ((ItemViewHolder) this).getBinding().tvTitle.setText(resources.getString(R.string.system_cache));
                        break;
                    case MEMORY_CACHE:
                        ((ItemViewHolder) this).getBinding().tvTitle.setText(resources.getString(R.string.memory_cache));
                        break;
                    case APK_NAME:
                        TextView textView = ((ItemViewHolder) this).getBinding().tvTitle;
                        GarbageInfoLevelOne garbageInfo = cleanExpandItemBean.getGarbageInfo();
                        // Shows the extension name as the title, or an empty title when there is
                        // no garbage info.
                        textView.setText(garbageInfo != null ? garbageInfo.getExtName() : null);
                        break;
                    case APP_NAME:
                        if (cleanExpandItemBean.getGarbageInfo() != null && cleanExpandItemBean.getGarbageInfo().getExtName() != null) {
                            // extName is used as a path to a package archive, and the title comes
                            // from the archive's application label.
                            PackageInfo packageArchiveInfo = this.itemView.getContext().getPackageManager().getPackageArchiveInfo(cleanExpandItemBean.getGarbageInfo().getExtName(), 1);
                            // If the archive cannot be read, the title is left as it was.
                            if (packageArchiveInfo != null) {
                                ((ItemViewHolder) this).getBinding().tvTitle.setText(this.itemView.getContext().getPackageManager().getApplicationLabel(packageArchiveInfo.applicationInfo).toString());
                                break;
                            }
                        }
                }
            }
            if (!TextUtils.isEmpty(cleanExpandItemBean.getGarbageSizeText())) {
                this.binding.tvNumber.setText(cleanExpandItemBean.getGarbageSizeText());
            }
            if (cleanExpandItemBean.getAppIcon() != null) {
                this.binding.ivIcon.setImageDrawable(cleanExpandItemBean.getAppIcon());
            }
            // The check mark follows isChecked: the chosen icon when true, the default icon
            // otherwise.
            this.binding.ivState.setImageResource(cleanExpandItemBean.isChecked() ? R.drawable.lbesec_ic_chosen : R.drawable.lbesec_ic_choose_default);
            this.binding.tvNumber.setTextColor(this.itemView.getResources().getColor(cleanExpandItemBean.isChecked() ? R.color.black_alpha_40 : R.color.black_alpha_40));
        }
    }
}
