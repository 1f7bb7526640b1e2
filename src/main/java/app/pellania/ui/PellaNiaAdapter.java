/*
 * Binds clean-item rows, each showing an item's name, a formatted size or a not-found label, a
 * type icon and a checked marker. Rows are inflated through data binding with the stored context.
 * A row click passes the item to the supplied ItemClickListener and then redraws the marker from
 * the item's current checked flag.
 */
package app.pellania.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecWxCleanItemLayoutBinding;
import com.bellevo.cleanandroid.function.clean.wechat.PellaNiaViewHolder;

import app.base.BasePellaNiaAdapter;
import app.click.FileSizeFormatter;
import app.listener.ItemClickListener;
import app.model.CleanItem;

public final class PellaNiaAdapter extends BasePellaNiaAdapter<CleanItem, PellaNiaViewHolder<LbesecWxCleanItemLayoutBinding>> {

    public final Context context;
    public final ItemClickListener<CleanItem> itemClickListener;

    public PellaNiaAdapter(Context context, ItemClickListener<CleanItem> itemClickListener) {
        super();
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public final Context getContext(){
        return this.context;
    }

    public final void updateChooseIcon(ImageView ivChoose, boolean isChecked) {
        if (isChecked) {
            ivChoose.setImageResource(R.mipmap.ic_choose_chosen);
        } else {
            ivChoose.setImageResource(R.mipmap.ic_choose_default);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PellaNiaViewHolder<LbesecWxCleanItemLayoutBinding> holder, @NonNull CleanItem item) {
        holder.getE().tvTitle.setText(item.getName());
        // Only a positive size is formatted; zero or a negative size shows the un_found string
        // instead.
        if (item.getSize() > 0) {
            String size = FileSizeFormatter.INSTANCE.format(item.getSize(), false);
            holder.getE().tvSize.setText(context.getResources().getString(R.string.choose_size, size));
        } else {
            holder.getE().tvSize.setText(context.getResources().getString(R.string.un_found));
        }
        holder.getE().ivIcon.setImageResource(getIconRes(item.getType()));

        updateChooseIcon(holder.getE().ivChoose, item.isChecked());

        // The marker is re-read after the listener runs, so a change the listener makes to the
        // item's checked flag shows at once without rebinding the row.
        holder.getE().getRoot().setOnClickListener(v -> {
            itemClickListener.onItemClick(item);
            updateChooseIcon(holder.getE().ivChoose, item.isChecked());
        });
    }

    @NonNull
    @Override
    public PellaNiaViewHolder<LbesecWxCleanItemLayoutBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with the adapter's own context rather than the passed inflater; attachToParent
        // is false because the RecyclerView attaches the row itself.
        LbesecWxCleanItemLayoutBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.lbesec_wx_clean_item_layout, parent, false);
        return new PellaNiaViewHolder<>(binding.getRoot(), binding);
    }

    // Maps an item type code to its icon; unknown types get the document icon.
    public final int getIconRes(int type) {
        if (type == 258) {
            return R.mipmap.ic_wechatrubbish;
        }
        if (type == 259) {
            return R.mipmap.ic_moments;
        }
        // Reached only when type is neither 258 nor 259, so 263 is the sole code giving the
        // picture icon; for example 260 returns ic_document.
        if (type != 263) {
            return R.mipmap.ic_document;
        }
        return R.mipmap.ic_picture;
    }
}
