/*
 * Passes a click to onValidClick only when more than intervalMillis (1000 by default) has passed
 * since the last valid click, and otherwise to onRapidClick.
 */
package com.example.rensaro.utils;

import android.view.View;

/**
 * 带频率限制的点击监听器
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime;
    private long intervalMillis = 1000;

    // 正常点击回调
    protected abstract void onValidClick();

    // 频繁点击回调
    protected abstract void onRapidClick();

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Only valid clicks move the mark, so clicks at t, t+600 and t+1001 are valid, rapid and
        // valid.
        if ((currentTime - lastClickTime) > intervalMillis) {
            // 正常点击
            onValidClick();
            lastClickTime = currentTime;
        } else {
            // 频繁点击
            onRapidClick();
        }
    }

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public ThrottledClickListener() {
    }
}
