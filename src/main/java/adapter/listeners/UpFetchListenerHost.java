package adapter.listeners;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

/**
 * 向上拉加载最新消息 相关
 */
public interface UpFetchListenerHost {
    /**
     * 设置拉取最新消息监听器。
     *
     * @param upFetchListener 拉取最新消息监听器
     */
    void setOnUpFetchListener(@Nullable OnUpFetchListener upFetchListener);
}
