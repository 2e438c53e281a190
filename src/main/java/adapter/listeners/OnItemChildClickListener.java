/*
 * Callback given the adapter, the clicked child view and its item position; AdapterListenerHost
 * accepts it through setOnItemChildClickListener.
 */
package adapter.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
