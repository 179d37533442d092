/*
 * Handles a click in a scale list: it moves the single selected flag to the clicked ScaleItem,
 * redraws the old and new rows, then pushes the choice into every DialItem from the design
 * activity's presenter and into its selected dial. Mode 1 also may clear overlays, scrolls the
 * dial list, refreshes the main fragment and resets the picker's list. Both modes end by notifying
 * the scroll picker view's adapter. The activity's presenter (and, for mode 1, its layout manager)
 * must be set before a click, or it throws after the selection has changed.
 */
package com.dradanor.orunningplus.function.dialDesign;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ResourceIds;
import app.dial.preview.DialItem;
import app.core.main.function.dial.DialOverlay;
import app.core.main.function.dial.DialPresenter;
import app.core.main.function.dial.ScaleItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter;
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves two scale pickers, chosen by mode.
 */
public final class DialScaleClickListener implements BaseQuickAdapter.OnItemClickListener {
    // 0 applies the clicked scale's style to the dials, 1 applies its dial id
    public final int mode;
    /**
     * Gives access to the DialDesignActivity whose presenter, views and selected dial are updated.
     */
    public final NumberFragment fragment;
    /**
     * The rows the adapter shows; the click position indexes into this list.
     */
    public final List<ScaleItem> items;
    public final DialScaleAdapter adapter;

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int position) {
        // Any mode other than 0 or 1 throws a NullPointerException.
        int i = this.mode;
        boolean clearOverlays = true;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                int size = this.items.size();
                // Starts at 0, so if no row was selected, row 0 is redrawn as the "old" row.
                int oldPosition = 0;
                // Clears every selected flag and keeps the last selected index. Example: row 2
                // selected, click on 5, so rows 2 and 5 are notified.
                for (int index = 0; index < size; index++) {
                    ScaleItem scaleItem = this.items.get(index);
                    if (scaleItem.selected) {
                        scaleItem.selected = false;
                        oldPosition = index;
                    }
                }
                // Clicking the row that was already selected sets it again and notifies that row
                // twice.
                ScaleItem clickedItem = this.items.get(position);
                clickedItem.selected = true;
                this.adapter.notifyItemChanged(oldPosition);
                this.adapter.notifyItemChanged(position);
                DialDesignActivity dialDesignActivity = this.fragment.dialDesignActivity;
                int scaleItemDialId = clickedItem.dialId;
                DialItem selectDialItem = dialDesignActivity.selectDialItem;
                // overlays are dropped when no dial is selected or the selected one was edited
                if (selectDialItem != null ? selectDialItem.edited : true) {
                    if (selectDialItem != null) {
                        selectDialItem.edited = false;
                    }
                    if (selectDialItem != null) {
                        List<DialOverlay> list = selectDialItem.overlays;
                        if (list != null) {
                            list.clear();
                        }
                    }
                } else {
                    clearOverlays = false;
                }
                DialPresenter dialPresenter = dialDesignActivity.mPresenter;
                if (dialPresenter != null) {
                    List<DialItem> dataList = dialPresenter.getDataList();
                    // Every dial loses its edited flag and gets the clicked dial id; overlays go
                    // only when clearOverlays is still true.
                    for (DialItem dialItem : dataList) {
                        dialItem.edited = false;
                        dialItem.scaleDialId = scaleItemDialId;
                        if (clearOverlays) {
                            dialItem.overlays.clear();
                        }
                    }
                    LinearLayoutManager linearLayoutManager = dialDesignActivity.linearLayoutManager;
                    if (linearLayoutManager != null) {
                        // The clicked scale's index is used as the position in the dial list.
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                        DialItem selectedForDialId = dialDesignActivity.selectDialItem;
                        if (selectedForDialId != null) {
                            selectedForDialId.scaleDialId = scaleItemDialId;
                        }
                        // The selected dial also records the clicked index as scalePosition, which
                        // the loop above does not set.
                        DialItem selectedForPosition = dialDesignActivity.selectDialItem;
                        if (selectedForPosition != null) {
                            selectedForPosition.scalePosition = position;
                        }
                        MainFragment mainFragment = dialDesignActivity.mainFragment;
                        if (mainFragment != null) {
                            mainFragment.refreshDial();
                        }
                        ScrollPickerAdapter<DialItem> dialItemScrollPickerAdapter = dialDesignActivity.dialItemScrollPickerAdapter;
                        if (dialItemScrollPickerAdapter != null) {
                            // Hands the same dataList back to the picker adapter before the view's
                            // adapter is told to redraw.
                            dialItemScrollPickerAdapter.setNewList(dataList);
                        }
                        // The view is found by resource id and cast; if it has no adapter, nothing
                        // is redrawn.
                        RecyclerView.Adapter pickerAdapter = ((ScrollPickerHorizontalView) dialDesignActivity._$_findCachedViewById(ResourceIds.scroll_picker_dial_design)).getAdapter();
                        if (pickerAdapter != null) {
                            pickerAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    // Reached only when linearLayoutManager is unset, after every dial was already
                    // changed.
                    Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                    throw null;
                }
                // Reached only when mPresenter is unset; the scale selection has already moved.
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        } else {
            // Same selection swap as mode 1.
            int size = this.items.size();
            int oldPosition = 0;
            for (int index = 0; index < size; index++) {
                ScaleItem scaleItem = this.items.get(index);
                if (scaleItem.selected) {
                    scaleItem.selected = false;
                    oldPosition = index;
                }
            }
            ScaleItem clickedItem = this.items.get(position);
            clickedItem.selected = true;
            this.adapter.notifyItemChanged(oldPosition);
            this.adapter.notifyItemChanged(position);
            DialDesignActivity dialDesignActivity = this.fragment.dialDesignActivity;
            DialPresenter dialPresenter = dialDesignActivity.mPresenter;
            if (dialPresenter != null) {
                List<DialItem> dataList = dialPresenter.getDataList();
                // Only scaleStyle changes; edited flags and overlays are left as they are.
                Iterator<DialItem> iterator = dataList.iterator();
                while (iterator.hasNext()) {
                    iterator.next().scaleStyle = clickedItem.style;
                }
                DialItem selectDialItem = dialDesignActivity.selectDialItem;
                if (selectDialItem != null) {
                    selectDialItem.scaleStyle = clickedItem.style;
                }
                RecyclerView.Adapter pickerAdapter = ((ScrollPickerHorizontalView) dialDesignActivity._$_findCachedViewById(ResourceIds.scroll_picker_dial_design)).getAdapter();
                if (pickerAdapter != null) {
                    pickerAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Thrown after the selection change, with no dial touched.
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    /**
     * Stores the arguments unchecked.
     */
    public DialScaleClickListener(int mode, NumberFragment fragment, List<ScaleItem> items, DialScaleAdapter adapter) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
        this.adapter = adapter;
    }
}
