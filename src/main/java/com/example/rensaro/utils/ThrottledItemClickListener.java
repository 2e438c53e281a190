/*
 * Applies the ThrottledClickListener rule to adapter item clicks, passing the adapter, view and
 * position through to onValidItemClick or onRapidItemClick.
 */
package com.example.rensaro.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class ThrottledItemClickListener implements OnItemClickListener {
    private long lastClickTime;
    private long intervalMillis = 1000;

    // 正常点击回调
    protected abstract void onValidItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

    // 频繁点击回调
    protected abstract void onRapidItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapterBase, @NonNull View view, int position) {
        long currentTime = System.currentTimeMillis();
        // One window covers all items, so tapping item 0 and then item 3 within the interval sends
        // the second tap to onRapidItemClick. lastClickTime starts at 0, so with any ordinary
        // interval the first tap passes.
        if ((currentTime - lastClickTime) > intervalMillis) {
            // 正常点击
            onValidItemClick(adapterBase, view, position);
            lastClickTime = currentTime;
        } else {
            // 频繁点击
            onRapidItemClick(adapterBase, view, position);
        }
    }

    public ThrottledItemClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public ThrottledItemClickListener() {
    }
}
