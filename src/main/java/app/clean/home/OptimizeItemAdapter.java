/*
 * Turns a list of ModuleFunc entries into rows of an optimize list. onCreateViewHolder inflates
 * the item layout through data binding and can apply a font from the assets. onBindViewHolder
 * fills the title, icon, background and content, taking the icon and background from
 * OptimizeRouter by the item's id. A tap on a row hands the bound item to the ItemClickListener
 * given at construction.
 */
package app.clean.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecOptimzeItemLayoutBinding;
import com.bellevo.cleanandroid.function.home.thor.FuncOptimizeViewHolder;

import app.base.BasePellaNiaAdapter;
import app.listener.ItemClickListener;
import app.model.ModuleFunc;

public final class OptimizeItemAdapter extends BasePellaNiaAdapter<ModuleFunc, FuncOptimizeViewHolder<LbesecOptimzeItemLayoutBinding>> {
    public final Context context;
    public final ItemClickListener<ModuleFunc> itemClickListener;
    /**
     * When true, each created row's tvContent uses the Abel-Regular font loaded from the app's
     * assets.
     */
    public final boolean useCustomFont;

    public OptimizeItemAdapter(Context context,
                               ItemClickListener<ModuleFunc> itemClickListener,
                               boolean useCustomFont) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.useCustomFont = useCustomFont;
    }

    public final Context getContext() {
        return this.context;
    }

    public final ItemClickListener<ModuleFunc> getItemClickListener() {
        return this.itemClickListener;
    }

    @Override
    public FuncOptimizeViewHolder<LbesecOptimzeItemLayoutBinding> onCreateViewHolder(LayoutInflater inflater,
                                                                                     ViewGroup parent) {
        // Inflates with an inflater from the adapter's context and passes false, so the row is not
        // attached to parent here and parent only supplies layout parameters.
        LbesecOptimzeItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.lbesec_optimze_item_layout,
                parent,
                false);
        if (this.useCustomFont) {
            Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "Abel-Regular.ttf");
            binding.tvContent.setTypeface(typeface);
        }
        View root = binding.getRoot();
        return new FuncOptimizeViewHolder<>(root, binding);
    }

    @Override
    public void onBindViewHolder(FuncOptimizeViewHolder<LbesecOptimzeItemLayoutBinding> holder,
                                 final ModuleFunc item) {
        holder.getE().tvTitle.setText(item.getName());
        int iconRes = OptimizeRouter.INSTANCE.getIconResId(item.getId());
        // -1 is OptimizeRouter's value for an id without an icon; the view's current image is then
        // left as it is.
        if (iconRes != -1) {
            holder.getE().ivIcon.setImageResource(iconRes);
        }
        int backgroundRes = OptimizeRouter.INSTANCE.getBackgroundResId(item.getId());
        if (backgroundRes != -1) {
            holder.getE().ivIcon.setBackgroundResource(backgroundRes);
        }
        // With null or empty content, neither the text nor its size is changed.
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.getE().tvContent.setText(item.getContent());
            // Unit 2 is scaled pixels: ids 4114 and 7, and any disabled item, get 12sp, and every
            // other item gets 16sp.
            if (item.getId() == 4114 || item.getId() == 7 || !item.isEnable()) {
                holder.getE().tvContent.setTextSize(2, 12.0f);
            } else {
                holder.getE().tvContent.setTextSize(2, 16.0f);
            }
        }
        // The lambda captures this item, so the row reports the entry it was last bound to.
        holder.getE().getRoot().setOnClickListener(view -> onItemViewClick(this, item, view));
    }

    private static final void onItemViewClick(OptimizeItemAdapter optimizeItemAdapter, ModuleFunc item, View view) {
        optimizeItemAdapter.getItemClickListener().onItemClick(item);
    }
}
