// Stand-in for androidx LinearLayoutManager (not served on Maven Central): the rows one below the other, or side by side.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Adds every row as a child in the chosen orientation; reverseLayout is ignored in this stub,
 * unlike androidx, which then lays rows out from the end.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    void addRows(RecyclerView parent, List<RecyclerView.ViewHolder> holders) {
        parent.setOrientation(orientation);
        for (RecyclerView.ViewHolder holder : holders) parent.addView(detached(holder.itemView));
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        View row = recyclerView.getChildAt(position);
        if (row == null) return;
        if (orientation == HORIZONTAL) recyclerView.scrollTo(row.getLeft() - offset, 0);
        else recyclerView.scrollTo(0, row.getTop() - offset);
    }
}
