/*
 * Fills the header row of a duplicate group with a cover icon, the title, the total size, the file
 * count and a text button whose label follows the group's selected flag. createViewHolder inflates
 * the row and keeps its data binding in the ViewHolder, and bind fills it. Only the button gets a
 * click listener, and it passes the group and its position to onItemClick.
 */
package com.bellevo.cleanandroid.function.filemanager.viewitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecItemDuplicateTopLayoutBinding;

import java.io.File;
import java.util.ArrayList;

import app.click.FileSizeFormatter;

import adapter.BaseWxCleanAdapter;

import files.DuplicateFile;
import model.SelectableFileItem;

import ui.dialog.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bound to a DuplicateFile group rather than a single file; the count shown comes from the group's
 * files list.
 */
public final class DuplicateTopViewBinder extends BaseWxCleanAdapter<DuplicateFile, DuplicateTopViewBinder.ViewHolder> {

    /**
     * Never null, because the constructor throws on a null argument; the button's click lambda
     * reads it when the click happens.
     */
    public final ItemClickListener<DuplicateFile> listener;

    public DuplicateTopViewBinder(ItemClickListener<DuplicateFile> onclickListener) {
        Intrinsics.checkNotNullParameter(onclickListener, "onclickListener");
        this.listener = onclickListener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final LbesecItemDuplicateTopLayoutBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.itemBinding = (LbesecItemDuplicateTopLayoutBinding) DataBindingUtil.bind(itemView);
        }

        public final LbesecItemDuplicateTopLayoutBinding getItemBinding() {
            return this.itemBinding;
        }
    }

    @Override
    public void bind(ViewHolder holder, DuplicateFile item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        LbesecItemDuplicateTopLayoutBinding itemBinding = holder.getItemBinding();

        // 得到位置索引值
        final int position = getPosition(holder);

        // Used only for its size, which is the count shown in tvFileCounts.
        ArrayList<SelectableFileItem> items = item.getFiles();
        // Type codes 1 and 2 get a cover that Glide loads from the group's path. Code 8 gets the
        // audio placeholder, and any other code, 16 included, gets the generic file placeholder.
        if (item.getType() == 2 || item.getType() == 1) {
            Glide.with(holder.itemView.getContext()).load(new File(item.getPath())).into(itemBinding.ivCover);
        } else if (item.getType() == 8) {
            itemBinding.ivCover.setImageResource(R.drawable.lbesec_placeholder_voicefiles);
        } else if (item.getType() == 16) {
            itemBinding.ivCover.setImageResource(R.drawable.lbesec_placeholder_files);
        } else {
            itemBinding.ivCover.setImageResource(R.drawable.lbesec_placeholder_files);
        }
        // 是否已经选中
        if (!item.isSelected()) {
            // The label is set on every bind, so a recycled header never keeps the previous
            // group's text. Unselected groups show the auto-select text, and selected ones show
            // the cancel text.
            itemBinding.tvChoose.setText("自动选择");
        } else {
            itemBinding.tvChoose.setText("取消选择");
        }
        // 字节数的转换，单位转换
        itemBinding.tvSize.setText(FileSizeFormatter.format(item.getSize()));
        // The file count is formatted through a string resource that takes one integer; an empty
        // files list shows 0.
        itemBinding.tvFileCounts.setText(holder.itemView.getContext().getString(R.string.duplicate_file_count, Integer.valueOf(items.size())));
        itemBinding.tvTitle.setText(item.getTitle());

        // 绑定监听器
        holder.getItemBinding().tvChoose.setOnClickListener(view -> {
            // Only tvChoose gets a listener here, so touching elsewhere in the header does not
            // call onItemClick from this bind.
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });

    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, so RecyclerView adds the row to the parent itself, while
        // parent still supplies the layout params.
        View inflate = inflater.inflate(R.layout.lbesec_item_duplicate_top_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…op_layout, parent, false)");
        return new ViewHolder(inflate);
    }
}
