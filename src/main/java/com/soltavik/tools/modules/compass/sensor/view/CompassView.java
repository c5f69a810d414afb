/*
 * Wraps a CompassDrawer in a custom view and invalidates it about every 16 ms while the view is
 * attached to a window. init reads the display metrics once to flag a tall screen, and onMeasure
 * uses that flag to pick the requested width. onSizeChanged passes dimensions to the drawer, and
 * getSensorValue gives callers the drawer's SensorValue.
 */
package com.soltavik.tools.modules.compass.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.soltavik.tools.modules.compass.sensor.drawer.CompassDrawer;
import com.soltavik.tools.modules.compass.sensor.model.SensorValue;

public class CompassView extends View
{
    /**
     * Created without a Looper, so it posts to the thread that builds the view.
     */
    private final Handler handler = new Handler();
    private final Runnable refreshTask = new Runnable() {
        public void run() {
            //force a redraw
            invalidate();

            // Removing pending copies first means a repost never leaves two refresh tasks queued.
            handler.removeCallbacks(this);
            // 16 ms between redraws is roughly 60 frames per second, twice the accelerometer
            // view's rate.
            handler.postDelayed(this, 16);
        }
    };

    private CompassDrawer drawer;
    private boolean tallScreen;
	
    public CompassView(Context context) {
		super(context);
		init(context);
	}
	
	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public CompassView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

    public SensorValue getSensorValue(){
        return this.drawer.getSensorValue();
    }

    private void init(Context context) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Height over width above 1.4 marks a tall screen. For example, 720 by 1280 gives about
        // 1.78, so it is tall, while 1200 by 1600 gives about 1.33, so it is not.
        tallScreen = (((float)metrics.heightPixels)/metrics.widthPixels) > 1.4f;

        this.drawer = new CompassDrawer(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first post runs at once, and from then on the task reschedules itself.
        handler.post(refreshTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this removal the loop would keep invalidating after the view leaves the window.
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
        int widthSize  = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With widthSize 600, desired width is 600 on a tall screen and 480 otherwise, and desired
        // height is 516 either way. The modes below may override both.
        final float ratioW = tallScreen ? 1.0f : 0.8f;
        int desiredWidth =  (int)(widthSize * ratioW);
        int desiredHeight = (int)(widthSize * 0.86f);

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
        this.drawer.setSize(w, h, oldw, oldh);
	}
}
