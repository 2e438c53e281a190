package com.example.rensaro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.example.rensaro.bean.MyPoint;
import com.example.rensaro.utils.MeasureUtils;

import frame.animation.FrameAnimator;

/**
 * Page-turn view over frames from a FrameAnimator; pages run from 1 to pageFactory.frameCount, and
 * offsetX (never above 0) is how far the sliding sheet sits left of its rest position.
 */
public class CoverPageView extends View {
    // Direction constants for page turning
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_PREV = 1;
    public static final int DIRECTION_NEXT = 2;

    // State constants for page animation
    public static final int STATE_IDLE = 0;
    public static final int STATE_TURNING_NEXT = 1;
    public static final int STATE_TURNING_PREV = 2;

    // Default dimensions of the view
    private int defaultWidth;
    private int defaultHeight;

    // Page dimensions
    private int pageWidth;
    private int pageHeight;

    // Current page and touch event details
    private int currentPage;
    private float downX;
    private float offsetX;

    // Animation duration and direction
    private int scrollDuration;
    private int direction;

    // Current state of page animation
    private int animState;

    // Factory for generating pages
    private FrameAnimator pageFactory;

    // Touch point and scroller for animation
    private MyPoint touchPoint;
    private Scroller scroller;

    // Drawable for shadow effect
    private GradientDrawable shadowDrawable;

    // Bitmaps for current, previous, and next pages
    private Bitmap nextBitmap;
    private Bitmap currentBitmap;
    private Bitmap prevBitmap;

    // Constructor for creating page-transition view with context
    public CoverPageView(Context context) {
        super(context);
        initView(context);
    }

    // Constructor for creating page-transition view with context and attributes
    public CoverPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // Settle the page turning animation
    private void settlePage() {
        switch (direction) {
            case DIRECTION_PREV:
                // A turn starts only when a neighbouring page exists.
                if (currentPage > 1) {
                    turnToPrev();
                }
                break;
            case DIRECTION_NEXT:
                if (currentPage < pageFactory.frameCount) {
                    turnToNext();
                }
                break;
            default:
                break;
        }
        // The turn's scroll advances in computeScroll, which only a draw calls.
        postInvalidate();
    }

    // Initiate turning to the next page animation
    private void turnToNext() {
        animState = STATE_TURNING_NEXT;
        float dx = offsetX;
        // Scroller x runs from pageWidth + offsetX down to 0. Duration scales with remaining
        // distance: pageWidth 600, offsetX -150 gives (-150 / 600 + 1) * 300 = 225 ms.
        float oriX = pageWidth + dx, oriY = touchPoint.y;
        float dx2 = -(pageWidth + dx);
        int duration = (int) ((dx / pageWidth + 1) * scrollDuration);
        scroller.startScroll((int) oriX, (int) oriY, (int) dx2, (int) oriY, duration);
    }

    // Initiate turning to the previous page animation
    private void turnToPrev() {
        animState = STATE_TURNING_PREV;
        float dx = -offsetX;
        float oriX = pageWidth + offsetX, oriY = touchPoint.y;
        // Scrolls x up to pageWidth, so offsetX ends at 0. offsetX -450 with pageWidth 600 gives
        // 450 / 600 * 300 = 225 ms.
        int duration = (int) (dx / pageWidth * scrollDuration);
        scroller.startScroll((int) oriX, (int) oriY, (int) dx, (int) oriY, duration);
    }

    // Draw the current page on canvas
    private void drawCurrentPage(Canvas canvas) {
        // For NEXT the current bitmap stays fixed underneath; for PREV it is the sheet that slides
        // by offsetX over prevBitmap; with no direction (a tap in the middle) offsetX is 0.
        if (direction == DIRECTION_NEXT) {
            canvas.drawBitmap(currentBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(currentBitmap, offsetX, 0, null);
        }
    }

    // Draw the previous page on canvas
    private void drawPrevPage(Canvas canvas) {
        canvas.drawBitmap(prevBitmap, 0, 0, null);
    }

    // Draw the next page on canvas
    private void drawNextPage(Canvas canvas) {
        canvas.drawBitmap(nextBitmap, offsetX, 0, null);
    }

    // Draw shadow during page turning
    private void drawShadow(Canvas canvas) {
        // A 30 px strip just right of the sliding sheet's right edge.
        int left = (int) (pageWidth + offsetX);
        shadowDrawable.setBounds(left, 0, left +  30, pageHeight);
        shadowDrawable.draw(canvas);
    }

    // Initialize the view with default values
    private void initView(Context context) {
        defaultWidth = 600;
        defaultHeight = 1000;
        currentPage = 1;
        offsetX = 0;
        scrollDuration = 300;
        direction = DIRECTION_NEXT;
        animState = STATE_IDLE;
        touchPoint = new MyPoint(-1, -1);
        scroller = new Scroller(context, new LinearInterpolator());
        // Fades from translucent black to fully transparent, left to right.
        int[] colors = new int[]{0x66000000, 0x00000000};
        shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        shadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    // Reset touch values
    private void resetTouch() {
        offsetX = 0;
        touchPoint.x = -1;
        touchPoint.y = -1;
    }

    // Update touch values during move event
    private void moveTouch(float x, float y) {
        touchPoint.x = x;
        touchPoint.y = y;
        if (direction == DIRECTION_NEXT) {
            offsetX = x - downX;
        } else if (direction == DIRECTION_PREV) {
            // For PREV the sheet starts a full page width off the left edge and follows the
            // finger. Down at 100 and moved to 400 with pageWidth 600 gives offsetX = 300 - 600 =
            // -300.
            offsetX = x - downX - pageWidth;
        }
        // The sheet never moves right of its rest position; dragging the other way shows no
        // movement.
        if (offsetX > 0) {
            offsetX = 0;
        }
        postInvalidate();
    }

    // Auto scroll back to the original position
    private void autoScrollBack() {
        float dx = pageWidth - 1 - touchPoint.x;
        float oriX = touchPoint.x, oriY = touchPoint.y;
        scroller.startScroll((int) oriX, (int) oriY, (int) dx, (int) oriY, scrollDuration);
    }

    // Compute the scroll values and update the view
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            float x = scroller.getCurrX(), y = scroller.getCurrY();
            // Converts scroller x, which runs from 0 to pageWidth, back into offsetX.
            offsetX = 0 - (pageWidth - x);
            // The page number changes only when the animation ends; resetTouch then marks the view
            // idle for onDraw.
            if (scroller.getFinalX() == x && scroller.getFinalY() == y) {
                if (direction == DIRECTION_NEXT) {
                    currentPage++;
                } else if (direction == DIRECTION_PREV) {
                    currentPage--;
                }
                resetTouch();
            }
            postInvalidate();
        }
    }

    // Draw the view on canvas
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageFactory != null) {
            // (-1, -1) is the idle marker. animState returns to IDLE only here, so touches stay
            // blocked until a draw happens after the turn ends.
            if (touchPoint.x == -1 && touchPoint.y == -1) {
                drawCurrentPage(canvas);
                animState = STATE_IDLE;
            } else {
                if (direction == DIRECTION_NEXT) {
                    drawCurrentPage(canvas);
                    drawNextPage(canvas);
                    drawShadow(canvas);
                } else {
                    drawPrevPage(canvas);
                    drawCurrentPage(canvas);
                    drawShadow(canvas);
                }
            }
        }
    }

    // Measure the view dimensions based on widthMeasureSpec and heightMeasureSpec.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = MeasureUtils.measureSize(defaultHeight, heightMeasureSpec);
        int measuredWidth = MeasureUtils.measureSize(defaultWidth, widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        pageWidth = measuredWidth;
        pageHeight = measuredHeight;
        // Bitmaps are recreated only when the size changes, and the current page is drawn again
        // into the new one. RGB_565 uses 2 bytes per pixel and has no alpha.
        if (currentBitmap == null || currentBitmap.getWidth() != pageWidth || currentBitmap.getHeight() != pageHeight) {
            nextBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
            currentBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
            prevBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
            if (pageFactory != null) {
                pageFactory.drawPreviousFrame(currentBitmap, currentPage);
            }
        }
    }

    // Handle touch events for page turning animations.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float touchX = event.getX();
        float touchY = event.getY();
        // Touches during an animation are dropped, but true is still returned so the gesture keeps
        // arriving.
        if (animState == STATE_IDLE) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = touchX;
                    // Left third turns back, right third turns forward, middle does nothing.
                    // Integer division: pageWidth 600 gives thresholds 200 and 400.
                    if (touchX <= pageWidth / 3) {
                        direction = DIRECTION_PREV;
                        if (currentPage > 1) {
                            // currentPage is stepped and then restored so the factory draws around
                            // the neighbouring page. The net value is unchanged until
                            // computeScroll commits the turn.
                            currentPage--;
                            pageFactory.drawPreviousFrame(currentBitmap, currentPage);
                            pageFactory.drawCurrentFrame(prevBitmap, currentPage);
                            currentPage++;
                        }
                    } else if (touchX > pageWidth * 2 / 3) {
                        direction = DIRECTION_NEXT;
                        if (currentPage < pageFactory.frameCount) {
                            currentPage++;
                            pageFactory.drawSecondPreviousFrame(nextBitmap, currentPage);
                            pageFactory.drawPreviousFrame(currentBitmap, currentPage);
                            currentPage--;
                        }
                    } else if (touchX > pageWidth / 3 && touchX < pageWidth * 2 / 3) {
                        direction = DIRECTION_NONE;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (direction == DIRECTION_PREV) {
                        if (currentPage > 1) {
                            moveTouch(touchX, touchY);
                        }
                    } else if (direction == DIRECTION_NEXT) {
                        if (currentPage < pageFactory.frameCount) {
                            moveTouch(touchX, touchY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    settlePage();
                    break;
            }
        }
        return true;
    }

    // Set the page factory for frame generation
    public void setPageFactory(FrameAnimator factory) {
        // Waits for the first pre-draw so onMeasure has created the bitmaps. The listener removes
        // itself and runs once. If the factory is not available, pageFactory stays null and
        // nothing is drawn.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (factory.available) {
                    pageFactory = factory;
                    pageFactory.drawPreviousFrame(currentBitmap, currentPage);
                    postInvalidate();
                }
                return true;
            }
        });
    }
}
