// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter (not served on Maven Central).
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one inflated layout per row with no header, footer or empty view, unlike
 * BaseRecyclerViewAdapterHelper, which adds such views and counts headers in positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;

    private final int layoutResId;
    private List<T> data;
    private boolean animate;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener onLoadMoreListener;
    private boolean loadMoreRequested;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return data; }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loadMoreRequested = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) { return position >= 0 && position < data.size() ? data.get(position) : null; }

    public void openLoadAnimation(int animationType) { animate = animationType == ALPHAIN; }

    public OnItemClickListener getOnItemClickListener() { return onItemClickListener; }

    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }

    public OnItemChildClickListener getOnItemChildClickListener() { return onItemChildClickListener; }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { onItemChildClickListener = listener; }

    /** The listener is asked once for more after a data set is shown (its end is in view); setNewData asks again. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) { onLoadMoreListener = listener; }

    @Override
    public int getItemCount() { return data.size(); }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(self(), v, holder.getAdapterPosition());
        });
        // The fade plays once, when a holder is made, not when each row is first shown as in the
        // library.
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            holder.itemView.startAnimation(fadeIn);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        // Only a flag stops a second request here, with no loading footer like the one the library
        // shows at the list's end.
        if (position == data.size() - 1 && onLoadMoreListener != null && !loadMoreRequested) {
            loadMoreRequested = true;
            new Handler(Looper.getMainLooper()).post(onLoadMoreListener::onLoadMoreRequested);
        }
    }

    void childClicked(View view, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(self(), view, position);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private BaseQuickAdapter<Object, BaseViewHolder> self() { return (BaseQuickAdapter) this; }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
