// Stand-in for androidx GridLayoutManager (not served on Maven Central): the rows in lines of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    void addRows(RecyclerView parent, List<RecyclerView.ViewHolder> holders) {
        // Cells sit in nested LinearLayout lines here; androidx GridLayoutManager makes item views
        // direct RecyclerView children.
        LinearLayout line = null;
        for (int i = 0; i < holders.size(); i++) {
            if (i % spanCount == 0) {
                line = new LinearLayout(parent.getContext());
                line.setWeightSum(spanCount);
                parent.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            line.addView(detached(holders.get(i).itemView), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
