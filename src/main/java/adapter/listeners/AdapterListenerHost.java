package adapter.listeners;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

/**
 * 监听相关
 */
public interface AdapterListenerHost {

    /**
     * 设置 item 点击事件
     *
     * @param onItemClickListener onItemClickListener
     */
    void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener);

    /**
     * 设置 item 长按事件
     *
     * @param onItemLongClickListener onItemLongClickListener
     */
    void setOnItemLongClickListener(@Nullable OnItemLongClickListener onItemLongClickListener);

    /**
     * 设置 item 子控件点击事件
     *
     * @param onItemChildClickListener onItemChildClickListener
     */
    void setOnItemChildClickListener(@Nullable OnItemChildClickListener onItemChildClickListener);

    /**
     * 设置 item 子控件长按事件
     *
     * @param onItemChildLongClickListener onItemChildLongClickListener
     */
    void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener onItemChildLongClickListener);

    /**
     * 设置网格跨度查找器
     *
     * @param gridSpanSizeLookup gridSpanSizeLookup
     */
    void setGridSpanSizeLookup(@Nullable GridSpanSizeLookup gridSpanSizeLookup);
}
