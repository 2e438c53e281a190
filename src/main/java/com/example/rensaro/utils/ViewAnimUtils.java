/*
 * Animates views on a transparent full-window layer added to an activity's decor view.
 * animateFlyTo moves a view from its current window position to another view's position along a
 * quadratic curve produced by BezierEvaluator. animateSlideAway places a view at given coordinates
 * and drops it toward another view with two combined translations. The shake helpers share one
 * static animator and holder, so starting a new shake ends the previous one first.
 */
package com.example.rensaro.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class ViewAnimUtils {

    public static void animateFlyTo(final View view, Activity activty, final View supportView,
                                    int[] viewPosArr){
        final int[] startLoc = new int[2];
        final int[] overLoc = new int[2];
        final int[] supLoc = new int[2];

        final ViewGroup overLayer = createOverlayLayer(activty);

        // Locations are read while the view is still attached to its old parent, and each is then
        // made relative to the new layer by subtracting the layer's own window offset.
        view.getLocationInWindow(startLoc);
        overLayer.getLocationInWindow(overLoc);
        supportView.getLocationInWindow(supLoc);

        view.setX(startLoc[0] - overLoc[0]);
        view.setY(startLoc[1] - overLoc[1]);
        // The view is detached first because adding a view that still has a parent throws.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        overLayer.addView(view);

        PointF startPoint = new PointF();
        PointF endPoint = new PointF();
        PointF controlPoint = new PointF();
        startPoint.x = startLoc[0] - overLoc[0];
        startPoint.y = startLoc[1] - overLoc[1];
        endPoint.x = supLoc[0] - overLoc[0];
        endPoint.y = supLoc[1] - overLoc[1];
        // Putting the control point at the target's x and the start's y makes the path leave
        // horizontally and then bend toward the target.
        controlPoint.x = endPoint.x;
        controlPoint.y = startPoint.y;//水平抛物线
        // ObjectAnimator resolves "mPointF" by reflection to a matching setter on the target
        // view's class and passes it each point the evaluator returns.
        ObjectAnimator flyAnim = ObjectAnimator.ofObject(view,"mPointF",new BezierEvaluator(controlPoint)
                ,startPoint
                , endPoint);
        flyAnim.setDuration(1000);
        flyAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // At the end the flown view is removed from the layer and is not put back into its
                // original parent.
                ObjectAnimator animator = (ObjectAnimator) animation;
                View viewObj = (View) animator.getTarget();
                overLayer.removeView(viewObj);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
        flyAnim.start();

    }

    /**
     * The view must not already have a parent, because addView throws for one that does; its
     * margins are set right after it is added.
     */
    public static void animateSlideAway(final View view, Activity activity, final View supportView, int[] viewPosArr){
        ViewGroup overLayer = createOverlayLayer(activity);
        overLayer.addView(view);
        placeView(overLayer,view,viewPosArr);

        int[] mSupLoc = new int[2];
        supportView.getLocationInWindow(mSupLoc);

        final int deltaY1 = 200;
        // Shifts the view so its left edge ends 200 px from the layer's left: with viewPosArr[0] =
        // 500 the shift is -300.
        final int deltaX1 = 0 - viewPosArr[0] + deltaY1;
        // Moves the view's top from its start y to the support view's window y.
        final int deltaY = mSupLoc[1] - viewPosArr[1];

        TranslateAnimation anim01 = new TranslateAnimation(0, deltaX1, 0, 0);
        anim01.setInterpolator(new LinearInterpolator());
        anim01.setRepeatCount(0);
        anim01.setFillAfter(true);

        TranslateAnimation anim02 = new TranslateAnimation(0, 0, 0, deltaY);
        anim02.setInterpolator(new AccelerateInterpolator());
        anim02.setRepeatCount(0);
        anim01.setFillAfter(true);

        // With shareInterpolator false each translation keeps its own interpolator, so the linear
        // sideways move and the accelerating drop add up to a curved fall over the shared 400 ms.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(anim02);
        animationSet.addAnimation(anim01);
        animationSet.setDuration(400);
        view.startAnimation(animationSet);

        // Attaching the listener after startAnimation still catches onAnimationStart, since the
        // animation only begins on the view's next drawn frame.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The set does not fill after, so hiding the view here keeps it from reappearing
                // at its start position.
                view.setVisibility(View.GONE);
                animationSet.cancel();
                animation.cancel();
            }
        });
    }

    /**
     * Each call builds a new full-size transparent LinearLayout and adds it to the decor view, so
     * every animation gets its own layer.
     */
    private static ViewGroup createOverlayLayer(Activity activity){
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setId(Integer.MAX_VALUE);
        linearLayout.setBackgroundResource(android.R.color.transparent);
        decorView.addView(linearLayout);
        return linearLayout;
    }

    private static View placeView(ViewGroup fromView, View toView, int[] position){
        int x = position[0];
        int y = position[1];

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = x;
        params.topMargin = y;
        toView.setLayoutParams(params);
        return toView;
    }




    /**
     * Maps an animation fraction to a point on the quadratic curve from start to end, bent toward
     * the fixed control point.
     */
    public static class BezierEvaluator implements TypeEvaluator<PointF> {

        PointF controlPoint;

        // 在构造函数加入贝塞尔曲线控制点
        public BezierEvaluator(PointF controlPoint) {

            this.controlPoint = controlPoint;
        }

        /**
         * One PointF is reused for every result, so each evaluate call overwrites the point
         * returned by the previous call; callers must copy it to keep it.
         */
        PointF scratch = new PointF();

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            return interpolateQuad(startValue, endValue, controlPoint, fraction);
        }

        // 二阶贝塞尔公式: (1-t)²·P0 + 2t(1-t)·P1 + t²·P2，结果写入复用的点
        private PointF interpolateQuad(PointF startValue, PointF endValue, PointF controlPoint, float fraction) {
            PointF point = scratch;
            float inverse = 1 - fraction;
            float startWeight = inverse * inverse;
            float controlWeight = 2 * fraction * inverse;
            float endWeight = fraction * fraction;

            // Example: start (100, 500), control (300, 500), end (300, 100) and fraction 0.5 give
            // weights 0.25, 0.5 and 0.25, so x = 25 + 150 + 75 = 250 and y = 125 + 250 + 25 = 400.
            point.x = startValue.x * startWeight + controlPoint.x * controlWeight + endValue.x * endWeight;
            point.y = startWeight * startValue.y + controlWeight * controlPoint.y + endWeight * endValue.y;

            return point;
        }


    }

    //抖动相关代码
    private static ObjectAnimator shakeAnimator;
    /**
     * Both fields are static and shared by both shake methods and every view, so only one shake
     * runs at a time.
     */
    private static PropertyValuesHolder shakeHolder;


    public static void startShake(View switchImage,float degree,long duration){
        if (switchImage == null)return;

        // Any earlier shake is ended, and the holder and animator are rebuilt for this view,
        // degree and duration.
        if (shakeAnimator != null) {
            // end() jumps the old animator to its last keyframe, which leaves the previously
            // shaken view at rotation 0.
            shakeAnimator.end();
            shakeHolder = null;
        }
        // The two fields are assigned together, and the holder is cleared whenever an animator
        // exists, so this block runs on every call.
        if(shakeHolder == null){

            // Nine swings alternate between -degree and +degree at each tenth of the cycle and
            // start and end at 0, so repeats join without a jump; with a duration of 1000 each
            // swing takes 100 ms.
            shakeHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                    Keyframe.ofFloat(0f,0),
                    Keyframe.ofFloat(.1f,-degree),
                    Keyframe.ofFloat(.2f,degree),
                    Keyframe.ofFloat(.3f,-degree),
                    Keyframe.ofFloat(.4f,degree),
                    Keyframe.ofFloat(.5f,-degree),
                    Keyframe.ofFloat(.6f,degree),
                    Keyframe.ofFloat(.7f,-degree),
                    Keyframe.ofFloat(.8f,degree),
                    Keyframe.ofFloat(.9f,-degree),
                    Keyframe.ofFloat(1f,0)
            );
            shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(switchImage,shakeHolder);
            shakeAnimator.setDuration(duration);
            shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shakeAnimator.setRepeatMode(ObjectAnimator.RESTART);

        }
        Log.d("dev","============动画走了=========");
        shakeAnimator.start();
    }

    @SuppressLint("WrongConstant")
    public static void startShakeWithMode(View switchImage,float degree,long duration,boolean isRestart){
        if (switchImage == null)return;

        if (shakeAnimator != null) {
            shakeAnimator.end();
            shakeHolder = null;
        }
        if(shakeHolder == null){
            shakeHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                    Keyframe.ofFloat(0f,0),
                    Keyframe.ofFloat(.1f,-degree),
                    Keyframe.ofFloat(.2f,degree),
                    Keyframe.ofFloat(.3f,-degree),
                    Keyframe.ofFloat(.4f,degree),
                    Keyframe.ofFloat(.5f,-degree),
                    Keyframe.ofFloat(.6f,degree),
                    Keyframe.ofFloat(.7f,-degree),
                    Keyframe.ofFloat(.8f,degree),
                    Keyframe.ofFloat(.9f,-degree),
                    Keyframe.ofFloat(1f,0)
            );
            shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(switchImage,shakeHolder);
            shakeAnimator.setDuration(duration);
            shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // REVERSE runs every second cycle of keyframes backward; that pass also starts and
            // ends at 0.
            shakeAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        }
        shakeAnimator.start();
    }





}
