/*
 * Gives every fragment one set-up order and access to the stored theme colours. onCreateView loads
 * the theme through ThemeSource and inflates the layout of getLayoutId. onViewCreated then calls
 * initInjector, initView and lazyLoadData in that order, and onResume forwards to viewResume. The
 * colour getters read the theme loaded at view creation. When the theme or a colour is missing
 * they return an empty string, or null for the background list.
 */
package com.dradanor.orunningplus.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dradanor.orunningplus.bean.DataColorBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** The fragments' base: inflates getLayoutId(), then initInjector, initView and lazyLoadData; theme colours, event bus. */
public abstract class BaseFragment extends Fragment {
    /**
     * Loaded again each time the view is created, so a theme stored later shows only after that.
     * It may be null, and every getter below checks for that before reading it.
     */
    private DataColorBean themeColor;

    public abstract int getLayoutId();

    public void initInjector() {}

    public void initView() {}

    public void lazyLoadData() {}

    public void viewResume() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        themeColor = ThemeSource.load();
        // Passing false lets the fragment manager attach the returned view itself; attaching it
        // here as well would add it to the container twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three hooks run after the view exists, so they may look up views. initView can use
        // whatever initInjector set up.
        initInjector();
        initView();
        lazyLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewResume();
    }

    public View _$_findCachedViewById(int id) {
        View root = getView();
        // Searches the current view tree on every call, and returns null before the view is
        // created or after it is destroyed.
        return root == null ? null : root.findViewById(id);
    }

    public DataColorBean getThemeColor() {
        return themeColor;
    }

    public List<String> getBackGroundColorLists() {
        return themeColor == null ? null : themeColor.getBackGroundColorLists();
    }

    public String getglobalTextColor1() {
        // This and the other colour getters return "" rather than null, so callers can pass the
        // result on without a null check but must handle the empty value before parsing it.
        return themeColor == null || themeColor.getGlobalTextColor() == null ? "" : themeColor.getGlobalTextColor();
    }

    public String getgrayTextColor1() {
        return themeColor == null || themeColor.getGrayTextColor() == null ? "" : themeColor.getGrayTextColor();
    }

    public String getnavTextColor1() {
        return themeColor == null || themeColor.getNavTextColor() == null ? "" : themeColor.getNavTextColor();
    }

    public String getnavImageColor1() {
        return themeColor == null || themeColor.getNavImageColor() == null ? "" : themeColor.getNavImageColor();
    }

    public void registerEventBus(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so the check lets this be called on
        // every start.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public void unRegisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startTo(Intent intent) {
        startActivity(intent);
    }

    public String getHomeCellBackColor1() {
        return themeColor == null || themeColor.getHomeCellBackColor() == null ? "" : themeColor.getHomeCellBackColor();
    }
}
