/*
 * Wraps an AccelerometerDrawer in a custom view and redraws it about every 33 ms while the view is
 * attached to a window. Construction checks the screen once to decide whether it is tall, and that
 * flag sets the width the view asks for in onMeasure. New sizes go to the drawer through
 * onSizeChanged, and callers reach the drawer's SensorValue through getSensorValue.
 */
package com.soltavik.tools.modules.compass.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.soltavik.tools.modules.compass.sensor.drawer.AccelerometerDrawer;
import com.soltavik.tools.modules.compass.sensor.model.SensorValue;

public class AccelerometerView extends View {
    /**
     * A Handler built without a Looper binds to the thread that constructs the view, so
     * refreshTask runs on that thread.
     */
    private final Handler handler = new Handler();
    private final Runnable refreshTask = new Runnable() {
        public void run() {
            //force a redraw
            invalidate();

            // Dropping any queued copy before reposting keeps at most one pending refresh, even if
            // the task was also posted from onAttachedToWindow.
            handler.removeCallbacks(this);
            // A 33 ms gap between invalidations gives roughly 30 redraws per second.
            handler.postDelayed(this, 33);
        }
    };
    private AccelerometerDrawer drawer;
    private boolean tallScreen;

    public AccelerometerView(Context context) {
        super(context);
        init(context);
    }

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccelerometerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Computed once, in pixels. For 1080 by 1920 the ratio is about 1.78, which is above 1.4,
        // so the screen counts as tall.
        tallScreen = (((float) metrics.heightPixels) / metrics.widthPixels) > 1.4f;

        this.drawer = new AccelerometerDrawer(context);
    }

    public SensorValue getSensorValue() {
        return this.drawer.getSensorValue();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the loop, which keeps posting itself until onDetachedFromWindow removes it.
        handler.post(refreshTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback ends the loop, so a detached view is no longer invalidated.
        handler.removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawer.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The desired size comes from the offered width only. With widthSize 1000 a tall screen
        // asks for 1000 by 860, any other screen for 800 by 860. heightSize matters only in
        // EXACTLY or AT_MOST mode.
        final float ratioW = tallScreen ? 1.0f : 0.8f;
        int desiredWidth = (int) (widthSize * ratioW);
        int desiredHeight = (int) (widthSize * 0.86f);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawer gets both the new and the old dimensions here, and draw in onDraw then paints
        // at that size.
        this.drawer.setSize(w, h, oldw, oldh);
    }
}
