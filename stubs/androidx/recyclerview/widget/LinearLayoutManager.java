// Stand-in for androidx LinearLayoutManager (not served on Maven Central): the rows one below the other.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {}

    @Override
    void addRows(RecyclerView parent, List<RecyclerView.ViewHolder> holders) {
        for (RecyclerView.ViewHolder holder : holders) parent.addView(detached(holder.itemView));
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        View row = recyclerView.getChildAt(position);
        if (row != null) recyclerView.scrollTo(0, row.getTop() - offset);
    }
}
