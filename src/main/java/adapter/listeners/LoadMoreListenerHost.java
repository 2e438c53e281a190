package adapter.listeners;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * 加载更多相关
 */
public interface LoadMoreListenerHost {

    /**
     * 设置加载更多监听事件。
     *
     * @param mOnLoadMoreListener 加载更多监听事件
     */
    void setOnLoadMoreListener(@Nullable OnLoadMoreListener mOnLoadMoreListener);
}
