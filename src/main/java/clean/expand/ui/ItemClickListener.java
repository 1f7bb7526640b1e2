/*
 * Callback from ChildItemAdapter cells, given the tapped holder and its adapter position.
 */
package clean.expand.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener {
    void onItemClick(RecyclerView.ViewHolder viewHolder, int i);
}
