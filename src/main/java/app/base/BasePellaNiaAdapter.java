/*
 * Bridges the binder's bind callback to an optional bind hook that does nothing by default, and
 * adds a position helper.
 */
package app.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

/**
 * Base of the app's MultiType item binders: subclasses inflate in onCreateViewHolder and fill a
 * row either in onBindViewHolder or in bind, which onBindViewHolder calls.
 */
public abstract class BasePellaNiaAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    @Override
    public void onBindViewHolder(@NonNull VH holder, T item) {
        bind(holder, item);
    }

    public void bind(@NonNull VH holder, T item) {
    }

    /** The row's current position in the adapter. */
    public final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        // Returns NO_POSITION while the row is not bound to a position, such as during a pending
        // update or removal.
        return holder.getAdapterPosition();
    }
}
