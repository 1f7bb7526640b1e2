/*
 * Narrows view-holder creation to one abstract method: onCreateViewHolder just forwards the
 * inflater and parent to createViewHolder, while binding stays with the inherited bind hook.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BasePellaNiaAdapter;

/**
 * Item binder whose subclasses write createViewHolder and bind.
 */
public abstract class BaseWxCleanAdapter<T, VH extends RecyclerView.ViewHolder> extends BasePellaNiaAdapter<T, VH> {

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }
}
