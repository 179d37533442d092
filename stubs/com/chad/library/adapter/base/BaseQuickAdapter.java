// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter (not served on Maven Central), with its obfuscated listener names h, j, l.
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

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;

    private final int layoutResId;
    private List<T> data;
    private boolean animate;
    private j onItemClickListener;
    private h onItemChildClickListener;
    private l onLoadMoreListener;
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

    public j getOnItemClickListener() { return onItemClickListener; }

    public void setOnItemClickListener(j listener) { onItemClickListener = listener; }

    public h getOnItemChildClickListener() { return onItemChildClickListener; }

    public void setOnItemChildClickListener(h listener) { onItemChildClickListener = listener; }

    /** The listener is asked once for more after a data set is shown (its end is in view); setNewData asks again. */
    public void setOnLoadMoreListener(l listener) { onLoadMoreListener = listener; }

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
        if (position == data.size() - 1 && onLoadMoreListener != null && !loadMoreRequested) {
            loadMoreRequested = true;
            new Handler(Looper.getMainLooper()).post(onLoadMoreListener::a);
        }
    }

    void childClicked(View view, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(self(), view, position);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private BaseQuickAdapter<Object, BaseViewHolder> self() { return (BaseQuickAdapter) this; }

    /** OnItemClickListener. */
    public interface j {
        void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
    }

    public interface OnItemClickListener extends j {}

    /** OnItemChildClickListener. */
    public interface h {
        void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
    }

    public interface OnItemChildClickListener extends h {}

    /** RequestLoadMoreListener: a() is onLoadMoreRequested(). */
    public interface l {
        void a();
    }
}
