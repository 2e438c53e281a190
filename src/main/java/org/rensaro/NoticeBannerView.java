package org.rensaro;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import oOOoou15foOOooucb5u15f.StringDecoder;

public class NoticeBannerView extends FrameLayout {
    public static final int                                                    DEFAULT_HEIGHT = 100;
    public final ImageView                                                     imageView;
    public       ImageView                                                     closeButton;
    public       float                                                         downX;
    public       float                                                         downY;
    public       AtomicBoolean                                                 actionFired    = new AtomicBoolean(false);
    public       NoticeListener                                                listener;

    @SuppressLint("ClickableViewAccessibility")
    public NoticeBannerView(@NonNull Context context) {
        super(context);

        FrameLayout layout = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, dpToPx(DEFAULT_HEIGHT));
        addView(layout, layoutParams);

        int padding = dpToPx(10);
        layout.setPadding(padding, padding, padding, padding);

        imageView = new ImageView(getContext());
        int radius = 15;
        imageView.setOutlineProvider(new RoundOutlineProvider(radius));
        imageView.setClipToOutline(true);
        imageView.setAlpha(0.9f);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        layout.addView(imageView, imageLayoutParams);

        //close button
        closeButton = new ImageView(getContext());
        closeButton.setImageResource(R.drawable.one_h5_close_tip);
        FrameLayout.LayoutParams closeButtonLayoutParams = new FrameLayout.LayoutParams(dpToPx(22), dpToPx(22));
        closeButtonLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        closeButtonLayoutParams.topMargin = dpToPx(5);
        closeButtonLayoutParams.rightMargin = dpToPx(5);
        layout.addView(closeButton, closeButtonLayoutParams);

        closeButton.setOnClickListener(this::onCloseClick);
        imageView.setOnClickListener(this::onImageClick);
        imageView.setOnTouchListener(this::onTouch);
    }

    private void showImage(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.one_h5_notice_img);
        }
        notifyImageResult(bitmap != null);
    }

    private void onCloseClick(View v) {
        slideOut(500);
    }

    private boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                // 判断是否为上划手势
                if (Math.sqrt(Math.pow(upX - downX, 2) + Math.pow(upY - downY, 2)) > 5) {
                    // 这里设置手指需要向上移动至少10个像素，根据实际需求调整
                    if (upY - downY < -10) {
                        slideOut(500);
                    }
                }
                break;
        }
        return false;
    }

    private void onImageClick(View v) {
        fireClick();
        removeSelf();
        notifyDismissed();
    }

    public final void slideIn() {
        clearAnimation();
        ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""),
                new float[]{-dpToPx(NoticeBannerView.DEFAULT_HEIGHT), 0}).setDuration(1500)
                .start();
    }

    public final void notifyDismissed() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final int dpToPx(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void removeSelf() {
        ViewParent parent = getParent();
        if (parent == null) {
            return;
        }
        ((ViewGroup) parent).removeView(NoticeBannerView.this);
        clearAnimation();
    }

    public void slideOut(long duration) {
        clearAnimation();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), new float[]{0f, -dpToPx(DEFAULT_HEIGHT)}).setDuration(
                duration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                removeSelf();
                notifyDismissed();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }
        });
        animator.start();
    }

    public void show(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        if (getParent() != null) {
            return;
        }
        setY(-dpToPx(DEFAULT_HEIGHT));
        int screenW = Resources.getSystem().getDisplayMetrics().heightPixels;
        int screenH = Resources.getSystem().getDisplayMetrics().widthPixels;
        int orientation = Resources.getSystem().getConfiguration().orientation;

        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                orientation == Configuration.ORIENTATION_PORTRAIT ? screenH : screenW, dpToPx(
                DEFAULT_HEIGHT));
        layoutParams1.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        viewGroup.addView(this, layoutParams1);
        slideIn();
    }

    public void setContent(String imgUrl, NoticeListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.drawable.one_h5_notice_img);
            notifyImageResult(true);
            return;
        }
        ImageLoader.load(imageView, imgUrl, this::showImage);
    }

    public final void notifyImageResult(boolean success) {
        if (listener != null) {
            listener.onImageResult(success);
        }
    }

    public final void fireClick() {
        if (listener != null && !actionFired.get()) {
            actionFired.set(true);
            listener.onClick();
        }
    }

    public interface NoticeListener {
        void onDismiss();

        void onImageResult(boolean success);

        void onClick();
    }

    public class RoundOutlineProvider extends ViewOutlineProvider {
        public final float radius;

        public RoundOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            outline.setRoundRect(rect, radius);
        }
    }
}
