/*
 * Gives every screen a shared start-up sequence and helpers. onCreate loads the theme colours
 * first, then sets the subclass's layout and calls initInfo, initView and initData in that order,
 * so those hooks can find views and read the colours. The toolbar, icon-colour, toast and
 * navigation helpers read that state or the layout when they are called.
 */
package com.dradanor.orunningplus.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dradanor.ameliaaustin.R;

import com.dradanor.orunningplus.bean.DataColorBean;

import java.util.List;

/** The screens' base: layout, initInfo/initView/initData (in that order), toolbar, theme colours, toasts, startTo. */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    /**
     * The getters below allow this to be null.
     */
    private DataColorBean themeColor;

    public abstract int getLayoutId();

    public void initInfo() {}

    public void initView() {}

    public void initData() {}

    @Override
    public void onClick(View v) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before setContentView so the init hooks can already use it.
        themeColor = ThemeSource.load();
        setContentView(getLayoutId());
        initInfo();
        initView();
        initData();
    }

    /** The title and back button: the layout's own toolbar (toolbar_title, iv_back) where it has one, else the action bar. */
    public void initToolbar(String title, boolean showBack) {
        setTitle(title);
        // findViewById returns null when the layout lacks one of these ids, which is why each is
        // checked.
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) titleView.setText(title);
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            back.setOnClickListener(v -> finish());
        }
        ActionBar bar = getActionBar();
        // Also set on the action bar, whose home button is handled in onOptionsItemSelected.
        if (bar != null) bar.setDisplayHomeAsUpEnabled(showBack);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public DataColorBean getThemeColor() {
        return themeColor;
    }

    public List<String> getBackGroundColorLists() {
        // Null when no theme is loaded.
        return themeColor == null ? null : themeColor.getBackGroundColorLists();
    }

    public int getIconColor() {
        String color = themeColor == null ? null : themeColor.getNavImageColor();
        // No theme, or an empty colour string, gives black, while a malformed string makes
        // Color.parseColor throw.
        return TextUtils.isEmpty(color) ? Color.BLACK : Color.parseColor(color);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void startTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startTo(Intent intent) {
        startActivity(intent);
    }

    /**
     * Looks the view up on every call, and nothing is kept between calls.
     */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
