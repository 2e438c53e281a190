package adapter.listeners;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

/**
 * 拖拽相关
 */
public interface DragSwipeListenerHost {
    /**
     * 设置拖拽监听。
     *
     * @param onItemDragListener 拖拽监听
     */
    void setOnItemDragListener(@Nullable OnItemDragListener onItemDragListener);

    /**
     * 设置侧滑监听。
     *
     * @param onItemSwipeListener 侧滑监听
     */
    void setOnItemSwipeListener(@Nullable OnItemSwipeListener onItemSwipeListener);
}
