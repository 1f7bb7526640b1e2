// Stand-in (see DPSdk): the widgets. A list widget is a fragment whose view is a list of plain
// items ("News 1", ...), under the id the SDK's layouts give that list; a single video card is a
// solid view with "Video" on it.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class PlaceholderWidgets implements IDPWidgetFactory {
    static final int ITEM_COUNT = 10;

    private static IDPWidget list(String word, String listId) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString("word", word);
        args.putString("list_id", listId);
        fragment.setArguments(args);
        return new IDPWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }

            // Does nothing here; the real widget releases what it holds on destroy.
            @Override
            public void destroy() {
            }
        };
    }

    /**
     * The params are ignored here, so every list looks the same, while the real factory builds the
     * widget they describe.
     */
    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return list("News", "ttdp_news_rv");
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return list("News", "ttdp_news_rv");
    }

    @Override
    public IDPWidget createGrid(DPWidgetGridParams params) {
        return list("Video", "ttdp_grid_recycler_view");
    }

    @Override
    public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
        return list("Video", "ttdp_grid_recycler_view");
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return list("Video", "ttdp_draw_pager");
    }

    @Override
    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (DPSdk.noFill) {
                callback.onError(-3, "no fill");
                return;
            }
            TextView card = item(DPSdk.context, "Video");
            card.setMinHeight(240);
            callback.onSuccess(new IDPElement() {
                @Override
                public View getView() {
                    return card;
                }

                @Override
                public Fragment getFragment() {
                    return null;
                }

                @Override
                public void destroy() {
                }
            });
        });
    }

    @Override
    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
        loadVideoSingleCard(params, callback);
    }

    static TextView item(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x6A, 0x3D, 0x9A));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

    public static class ContentFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            Context context = requireContext();
            String word = requireArguments().getString("word");
            RecyclerView list = new RecyclerView(context);
            list.setId(context.getResources().getIdentifier(requireArguments().getString("list_id"), "id", context.getPackageName()));
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(item(parent.getContext(), "")) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(word + " " + (position + 1));
                }

                @Override
                public int getItemCount() {
                    return ITEM_COUNT;
                }
            });
            return list;
        }
    }
}
