// Stand-in for androidx's RecyclerView: a holder for every position (no recycling), laid out in columns.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    public final GridLayout grid;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new GridLayout(context);
        grid.setColumnCount(1);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        grid.setColumnCount(layoutManager.spanCount);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here; the library accepts null.
        adapter.mObservable.recyclerView = this;
        holders.clear();
        grid.removeAllViews();
        refresh();
    }

    @SuppressWarnings("unchecked")
    public void refresh() {
        // One holder per item, none reused, and every position rebound; the library binds only
        // visible rows.
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(count);
            grid.removeViewAt(count);
        }
        while (holders.size() < count) {
            // The view type is always 0; the library passes getItemViewType's value.
            ViewHolder holder = adapter.onCreateViewHolder(grid, 0);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            holders.add(holder);
            grid.addView(holder.itemView, params);
        }
        for (int i = 0; i < count; i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public static class AdapterDataObservable {
        public RecyclerView recyclerView;

        public void notifyChanged() {
            if (recyclerView != null) {
                recyclerView.refresh();
            }
        }

        @SuppressWarnings("unchecked")
        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (int i = positionStart; recyclerView != null && i < positionStart + itemCount; i++) {
                recyclerView.adapter.onBindViewHolder(recyclerView.holders.get(i), i);
            }
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = 0; recyclerView != null && i < itemCount; i++) {
                recyclerView.holders.remove(positionStart);
                recyclerView.grid.removeViewAt(positionStart);
            }
            // All rows are then rebound, which the library does not do for a removal.
            notifyChanged();
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
