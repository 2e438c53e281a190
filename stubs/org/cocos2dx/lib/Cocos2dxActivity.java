// Stand-in for the Cocos2d-x engine's Java library (not published): the Activity base that hosts
// the game view. There is no native engine here: the view is shown, the GL queue is the main thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {

    private final Handler glHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows the game view that onCreateView returns, the native widget layer from addAndroidWidget
     * on top of it, then lets the subclass set up its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        Cocos2dxGLSurfaceView glSurfaceView = onCreateView();
        if (glSurfaceView != null) {
            frame.addView(glSurfaceView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        View widget = addAndroidWidget();
        if (widget != null) {
            frame.addView(widget, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(frame);
        initView();
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** The native view laid over the game view; none by default. */
    protected View addAndroidWidget() {
        return null;
    }

    /** Called once the views are shown. */
    protected void initView() {
    }

    /** Queues the task for the GL thread, which here is the main thread. */
    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
