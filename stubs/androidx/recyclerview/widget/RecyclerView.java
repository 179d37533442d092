// Stand-in for androidx RecyclerView (not served on Maven Central): a vertical LinearLayout showing every row of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layout;
    private List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter getAdapter() { return adapter; }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        showRows();
    }

    public LayoutManager getLayoutManager() { return layout; }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        if (layout != null) layout.recyclerView = this;
        showRows();
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext();
    }

    /** Creates (or reuses, when the view type matches) a holder for every position, binds it and lays the rows out. */
    @SuppressWarnings("unchecked")
    void showRows() {
        removeAllViews();
        if (adapter == null || layout == null) return;
        List<ViewHolder> old = holders;
        holders = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < old.size() && old.get(i).viewType == type ? old.get(i) : adapter.onCreateViewHolder(this, type);
            holder.viewType = type;
            holders.add(holder);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        layout.addRows(this, holders);
    }

    @SuppressWarnings("unchecked")
    void bindRow(int position) {
        if (position >= 0 && position < holders.size()) adapter.onBindViewHolder(holders.get(position), position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        public final void notifyDataSetChanged() { if (recyclerView != null) recyclerView.showRows(); }

        public final void notifyItemChanged(int position) { if (recyclerView != null) recyclerView.bindRow(position); }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) { this.itemView = itemView; }

        public final int getAdapterPosition() { return position; }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract void addRows(RecyclerView parent, List<ViewHolder> holders);

        static View detached(View view) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            return view;
        }
    }
}
