/*
 * Base contract for frame sources: subclasses set available and frameCount once their data is
 * loaded, then draw or return frames by index.
 */
package frame.animation;

import android.graphics.Bitmap;

public abstract class FrameAnimator {

    /**
     * 动画数据加载成功
     */
    public boolean available = false;

    /**
     * 总帧数
     */
    public int frameCount = 0;

    public abstract void drawPreviousFrame(Bitmap bitmap, int i);

    public abstract void drawCurrentFrame(Bitmap bitmap, int i);

    public abstract void drawSecondPreviousFrame(Bitmap bitmap, int i);

    public abstract Bitmap getFrame(int i);
}
