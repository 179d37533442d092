// Stand-in for androidx RecyclerView (not served on Maven Central): a LinearLayout showing every row of its adapter; a vertical drag scrolls a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout and keeps a child view for every adapter position, so no row is recycled,
 * unlike androidx, which binds and attaches only the rows in view.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layout;
    private List<ViewHolder> holders = new ArrayList<>();
    private float lastY;
    private boolean dragging;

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

    /** A vertical drag past the touch slop scrolls a vertical list's rows (no further than its last row) and takes the touch from them. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) { return drag(event); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return drag(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN; }

    /**
     * Only a vertical list drags here, and it never flings; androidx also scrolls horizontal lists
     * and flings on release.
     */
    private boolean drag(MotionEvent event) {
        int max = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom() - getHeight();
        if (getOrientation() != VERTICAL || max <= 0) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && (dragging || Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
            dragging = true;
            scrollTo(0, Math.min(max, Math.max(0, getScrollY() + (int) (lastY - event.getY()))));
            lastY = event.getY();
        }
        return dragging;
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext();
    }

    /** Creates (or reuses, when the view type matches) a holder for every position, binds it and lays the rows out. */
    @SuppressWarnings("unchecked")
    void showRows() {
        // The whole list is rebuilt and bound at once, where androidx defers the work to its next
        // layout pass.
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
        // The row is rebound at once, where androidx marks it and rebinds on the next layout pass.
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
