/*
 * Animates a WaveView with ObjectAnimator: each entry point builds an AnimatorSet that plays three
 * animations together. These are an endlessly repeating wave shift, a one-shot water level change
 * and an amplitude that swings back and forth without end. Every frame of the level animation
 * recolors the wave from the current level: coral when low, peach blended toward orange in the
 * middle and blue near the top. When the level animation ends it ends the whole set, which stops
 * the repeating animators with it. Both constructors start an animation at once, and
 * animateWaterLevel and animateWaterLevelRange start further ones on the same view.
 */
package com.example.rensaro.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.example.rensaro.view.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimationController {
    /**
     * #RRGGBB strings parse as opaque and #AARRGGBB ones keep their alpha. blendColor uses only
     * the red, green and blue of its second color, so in the blended ranges the translucent colors
     * lend just their RGB.
     */
    int coralColor = Color.parseColor("#FD7E76");
    int peachColor = Color.parseColor("#FFD3AA");
    int blueColor = Color.parseColor("#88DBFF");
    int translucentCoralColor = Color.parseColor("#61FD7E76");
    int translucentOrangeColor = Color.parseColor("#4FFFAD62");
    int translucentBlueColor = Color.parseColor("#3688DBFF");
    private WaveView waveView;

    /**
     * Overload resolution decides the path. A float level is the target ratio itself, via
     * startWaveAnimation, while an int goes through (3 - level) / 3 in startLevelAnimation. So
     * passing 1 targets about 0.67, while 1f targets 1.0.
     */
    public WaveAnimationController(WaveView waveView, float level) {
        this.waveView = waveView;
        startWaveAnimation(level);
    }

    private void startWaveAnimation(float level) {
        // 创建动画集
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        // 波浪移动动画
        ObjectAnimator waveShiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        // ObjectAnimator reaches WaveView through setters named after the property, such as
        // setWaveShiftRatio(float), so renaming one breaks its animator. Here the shift runs from
        // 0 to 1 linearly every half second, forever.
        waveShiftAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        waveShiftAnimator.setDuration(500); // 持续0.5秒
        waveShiftAnimator.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnimator);
        // 水位上升动画
        ObjectAnimator levelAnimator = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, level);
        // Rises from 0 to level over 5 seconds, slowing near the end, and each frame's value feeds
        // updateWaveColorFirst.
        levelAnimator.setDuration(5000); // 持续5秒
        levelAnimator.setInterpolator(new DecelerateInterpolator());
        animatorList.add(levelAnimator);
        levelAnimator.addUpdateListener(animator -> updateWaveColorFirst(animator));
        levelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Without this, the infinite shift and amplitude animators would keep running
                // after the water settles.
                if (animatorSet != null) {
                    animatorSet.end();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 振幅动画 (波浪大小)
        ObjectAnimator amplitudeAnimator = ObjectAnimator.ofFloat(
                waveView, "amplitudeRatio",
                0.0001f, 0.05f);
        // Reverse mode swings the amplitude from 0.0001 up to 0.05 and back down, taking 2.5
        // seconds each way here and 5 seconds in the other methods.
        amplitudeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        amplitudeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        amplitudeAnimator.setDuration(2500);
        amplitudeAnimator.setInterpolator(new LinearInterpolator());
        animatorList.add(amplitudeAnimator);
        // 播放所有动画
        animatorSet.playTogether(animatorList);
        // Only the constructor paths switch the wave on; animateWaterLevel and
        // animateWaterLevelRange never call setShowWave.
        waveView.setShowWave(true);
        animatorSet.start();
    }

    /**
     * Same structure as startWaveAnimation but slower: one shift per second, 10 seconds for the
     * level and 5 seconds per amplitude swing.
     */
    private void startLevelAnimation(int level) {
        // 创建动画集
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        // 波浪移动动画
        // float the waves
        ObjectAnimator waveShiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        waveShiftAnimator.setDuration(1000); // 持续1秒
        waveShiftAnimator.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnimator);
        // 水位上升动画
        // v_p = [3 - L] / 3
        ObjectAnimator levelAnimator = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, (3 - level) / 3f);
        // With the (3 - level) / 3 mapping, level 0 targets 1.0, level 2 about 0.33 and level 3
        // targets 0; a level above 3 gives a negative target.
        levelAnimator.setDuration(10000); // 持续10秒
        levelAnimator.setInterpolator(new DecelerateInterpolator());
        animatorList.add(levelAnimator);
        levelAnimator.addUpdateListener(animator -> updateWaveColorSecond(animator));
        levelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorSet != null) {
                    animatorSet.end();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 振幅动画 (波浪大小)
        ObjectAnimator amplitudeAnimator = ObjectAnimator.ofFloat(
                waveView, "amplitudeRatio",
                0.0001f, 0.05f);
        amplitudeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        amplitudeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        amplitudeAnimator.setDuration(5000);
        amplitudeAnimator.setInterpolator(new LinearInterpolator());
        animatorList.add(amplitudeAnimator);
        // 播放所有动画
        animatorSet.playTogether(animatorList);
        waveView.setShowWave(true);
        animatorSet.start();

    }

    private void updateWaveColorFirst(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        // The animated level itself is the blend ratio. Above 0.8 the fixed blue pair is set.
        // Strictly between 0.4 and 0.8, peach is blended toward the orange's RGB; at 0.6 it sits
        // 60% of the way. Anything else, including exactly 0.8 and all values up to 0.4, blends
        // coral toward the translucent coral's RGB. In both blended cases the two wave colors get
        // the same opaque value.
        if (value > 0.8f) {
            waveView.setWaveColor(blueColor,translucentBlueColor);
        } else if (value < 0.8f && value > 0.4f) {
            int color = blendColor(peachColor, translucentOrangeColor, (float) value);
            waveView.setWaveColor(color, color);
        } else {
            int color = blendColor(coralColor, translucentCoralColor, (float) value);
            waveView.setWaveColor(color, color);
        }
    }

    private void updateWaveColorSecond(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        // Same thresholds and colors as updateWaveColorFirst, driven by startLevelAnimation.
        if (value > 0.8f) {
            waveView.setWaveColor(blueColor,translucentBlueColor);
        } else if (value < 0.8f && value > 0.4f) {
            int color = blendColor(peachColor, translucentOrangeColor, (float) value);
            waveView.setWaveColor(color, color);
        } else {
            int color = blendColor(coralColor, translucentCoralColor, (float) value);
            waveView.setWaveColor(color, color);
        }
    }

    private void updateWaveColorThird(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        // Same rules again, driven by animateWaterLevel.
        if (value > 0.8f) {
            waveView.setWaveColor(blueColor,translucentBlueColor);
        } else if (value < 0.8f && value > 0.4f) {
            int color = blendColor(peachColor, translucentOrangeColor, (float) value);
            waveView.setWaveColor(color, color);
        } else {
            int color = blendColor(coralColor, translucentCoralColor, (float) value);
            waveView.setWaveColor(color, color);
        }
    }

    private void updateWaveColorFourth(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        // Same rules again, driven by animateWaterLevelRange.
        if (value > 0.8f) {
            waveView.setWaveColor(blueColor,translucentBlueColor);
        } else if (value < 0.8f && value > 0.4f) {
            int color = blendColor(peachColor, translucentOrangeColor, (float) value);
            waveView.setWaveColor(color, color);
        } else {
            int color = blendColor(coralColor, translucentCoralColor, (float) value);
            waveView.setWaveColor(color, color);
        }
    }

    /**
     * Takes raw ratios and animates from start to end over 10 seconds; a start above end lowers
     * the water, and the color tracks the value either way. Each call builds its own set and keeps
     * no reference to it, so a set started earlier keeps running until its own level animation
     * ends.
     */
    public void animateWaterLevel(float start, float end) {
        // 创建动画集
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        // float the waves
        ObjectAnimator waveShiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        waveShiftAnimator.setDuration(1000); // 持续1秒
        waveShiftAnimator.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnimator);
        // 水位上升动画
        ObjectAnimator levelAnimator = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", start, end);
        levelAnimator.setDuration(10000); // 持续10秒
        levelAnimator.setInterpolator(new DecelerateInterpolator());
        animatorList.add(levelAnimator);
        levelAnimator.addUpdateListener(animator -> updateWaveColorThird(animator));
        levelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.end();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 振幅动画 (波浪大小)
        ObjectAnimator amplitudeAnimator = ObjectAnimator.ofFloat(
                waveView, "amplitudeRatio",
                0.0001f, 0.05f);
        amplitudeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        amplitudeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        amplitudeAnimator.setDuration(5000);
        amplitudeAnimator.setInterpolator(new LinearInterpolator());
        animatorList.add(amplitudeAnimator);
        animatorSet.playTogether(animatorList);
        // 开始动画
        animatorSet.start();
    }

    /**
     * Maps both ends with the same (3 - L) / 3 rule as the int constructor. Start 3 to end 0
     * raises the ratio from 0 to 1.0, and start 1 to end 2 lowers it from about 0.67 to 0.33.
     */
    public void animateWaterLevelRange(int start, int end) {
        // 创建动画集
        AnimatorSet animatorSet = new AnimatorSet();

        List<Animator> animatorList = new ArrayList<>();
        // 波浪移动动画
        // float the waves
        ObjectAnimator waveShiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        waveShiftAnimator.setDuration(1000); // 持续1秒
        waveShiftAnimator.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnimator);
        // 水位上升动画
        // v_p = [3 - L] / 3
        ObjectAnimator levelAnimator = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", (3 - start) / 3f, (3 - end) / 3f);
        levelAnimator.setDuration(10000);
        levelAnimator.setInterpolator(new DecelerateInterpolator());
        animatorList.add(levelAnimator);
        levelAnimator.addUpdateListener(animator -> updateWaveColorFourth(animator));
        levelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.end();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 振幅动画 (波浪大小)
        ObjectAnimator amplitudeAnimator = ObjectAnimator.ofFloat(
                waveView, "amplitudeRatio",
                0.0001f, 0.05f);
        amplitudeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        amplitudeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        amplitudeAnimator.setDuration(5000);
        amplitudeAnimator.setInterpolator(new LinearInterpolator());
        animatorList.add(amplitudeAnimator);
        // 播放所有动画
        animatorSet.playTogether(animatorList);
        // 开始动画
        animatorSet.start();
    }

    /**
     * Interpolates each 8-bit channel as c1 + (c2 - c1) * ratio, adding 0.5 so that the int cast
     * rounds: 0xFF102030 and 0x00304050 at 0.5 give 0xFF203040. The ratio is expected within 0 to
     * 1; outside that range a channel can leave 0..255 and its bits spill into the next channel.
     */
    public int blendColor(int color1, int color2, float ratio) {
        int r1 = (color1 >> 16) & 0xff;
        int g1 = (color1 >> 8) & 0xff;
        int b1 = color1 & 0xff;
        int r2 = (color2 >> 16) & 0xff;
        int g2 = (color2 >> 8) & 0xff;
        int b2 = color2 & 0xff;
        // 保留第一个颜色的透明度
        int a1 = ((color1 & 0xff000000) >>> 24);
        // The mask followed by the shift back leaves the alpha byte in its own place, and >>>
        // keeps the shift free of sign extension.
        a1 = a1 << 24;
        return a1 | ((int) (r1 + (r2 - r1) * ratio + 0.5) << 16)
                | ((int) (g1 + (g2 - g1) * ratio + 0.5) << 8)
                | ((int) (b1 + (b2 - b1) * ratio + 0.5));
    }

    /**
     * Integer counterpart of the float constructor; its level goes through the (3 - level) / 3
     * mapping.
     */
    public WaveAnimationController(WaveView waveView, int level) {
        this.waveView = waveView;
        startLevelAnimation(level);
    }
}
