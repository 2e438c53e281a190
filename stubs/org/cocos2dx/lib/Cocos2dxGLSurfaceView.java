// Stand-in for the Cocos2d-x engine's Java library (not published): the game's GL view. No
// renderer is set, so no GL thread starts (none could run under Robolectric).
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    /** There is no GL thread to resume (GLSurfaceView's own would fail without a renderer). */
    @Override
    public void onResume() {
    }

    /** There is no GL thread to pause. */
    @Override
    public void onPause() {
    }
}
