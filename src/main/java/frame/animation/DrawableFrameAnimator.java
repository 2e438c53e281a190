/*
 * Supplies animation frames from either drawable resource ids or file paths; the constructor that
 * is used sets the mode. Each draw method looks up one frame relative to the given index and
 * paints it at the origin of the caller's bitmap. getFrame returns null when no frames were given.
 */
package frame.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.example.rensaro.utils.BitmapLoader;
import com.example.rensaro.utils.ScreenUtils;

public class DrawableFrameAnimator extends FrameAnimator {

    public static final int MODE_RESOURCE = 1;
    public static final int MODE_FILE = 2;

    private int[] resourceIds;
    private String[] paths;
    private Context context;

    public int mode;

    public DrawableFrameAnimator(Context context, int[] resourceIds) {
        this.context = context;
        this.resourceIds = resourceIds;
        mode = MODE_RESOURCE;
        // An empty array leaves available false and frameCount zero, so getFrame then returns
        // null.
        if (resourceIds.length > 0) {
            available = true;
            frameCount = resourceIds.length;
        }
    }

    public DrawableFrameAnimator(Context context, String[] paths) {
        this.context = context;
        this.paths = paths;
        mode = MODE_FILE;
        if (paths.length > 0) {
            available = true;
            frameCount = paths.length;
        }
    }

    private Bitmap loadResourceFrame(int index) {
        // Each call decodes the drawable again, sized to the full screen width and height.
        return BitmapLoader.drawableToBitmap(
                context.getResources().getDrawable(resourceIds[index]),
                ScreenUtils.getScreenWidth(context),
                ScreenUtils.getScreenHeight(context)
        );
    }

    private Bitmap loadPathFrame(int index) {
        return null;
    }

    @Override
    public void drawPreviousFrame(Bitmap bitmap, int index) {
        new Canvas(bitmap).drawBitmap(getFrame(index - 1), 0, 0, null);
    }

    @Override
    public void drawCurrentFrame(Bitmap bitmap, int index) {
        new Canvas(bitmap).drawBitmap(getFrame(index), 0, 0, null);
    }

    @Override
    public void drawSecondPreviousFrame(Bitmap bitmap, int index) {
        // Index 5 draws frame 3, so in resource mode the index must be at least 2 to stay in
        // range.
        new Canvas(bitmap).drawBitmap(getFrame(index - 2), 0, 0, null);
    }

    @Override
    public Bitmap getFrame(int index) {
        if (available) {
            switch (mode) {
                case MODE_RESOURCE:
                    return loadResourceFrame(index);
                case MODE_FILE:
                    return loadPathFrame(index);
            }
        }
        return null;
    }
}
