/*
 * Turns a RelativeLayout against the device's physical rotation. Each constructor builds an
 * OrientationEventListener whose callback snaps the sensor angle to 0, 90, 180 or 270, stores it
 * in the shared rotation field and applies its negative as the view's rotation. The listener is
 * enabled in onAttachedToWindow and disabled in onDetachedFromWindow, so sensor callbacks only
 * arrive while the view is in a window.
 */
package com.talnetor.pixel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.OrientationEventListener;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {

    private OrientationEventListener orientationListener;
    /**
     * Last snapped angle in degrees (0, 90, 180 or 270), starting at 0; it keeps its value through
     * callbacks that match no bucket.
     */
    private int rotation;

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor no listener is built and the field stays null, which is why the
        // attach and detach hooks check isInEditMode first.
        if (!isInEditMode()) orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // An unknown orientation, for example with the device lying flat, keeps the last
                // rotation.
                if(orientation == ORIENTATION_UNKNOWN){
                    return;
                }

                // From 40 up to 320 only three bands set a value; the gaps 40-49, 130-139, 220-229
                // and 310-319 match no branch and keep the previous angle, so small wobbles near a
                // boundary do not switch it. For example 100 gives 90, while 135 leaves the old
                // angle.
                if(orientation < 320 && orientation >= 40){

                    if(orientation >= 50 && orientation < 130){
                        rotation = 90;
                    }else if (orientation >= 140 && orientation < 220){
                        rotation = 180;
                    }else if(orientation >= 230 && orientation < 310){
                        rotation = 270;
                    }
                }else{
                    // Below 40 or from 320 up, near the natural orientation, the angle snaps to 0.
                    rotation = 0;
                }
                Log.v("Switch888888888", "Orientation:"+ orientation);
                // The negative turns the layout opposite to the device, so a stored 270 becomes a
                // view rotation of -270 degrees.
                setRotation(-rotation);
            }
        };
    }

    public CustomRelativeLayout(Context context) {
        super(context);

        // Same snapping as the attribute constructor, but the listener is built even in edit mode.
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if(orientation == ORIENTATION_UNKNOWN){
                    return;
                }

                if(orientation < 320 && orientation >= 40){

                    if(orientation >= 50 && orientation < 130){
                        rotation = 90;
                    }else if (orientation >= 140 && orientation < 220){
                        rotation = 180;
                    }else if(orientation >= 230 && orientation < 310){
                        rotation = 270;
                    }
                }else{
                    rotation = 0;
                }
                Log.v("Switch888888888", "Orientation:"+ orientation);
                setRotation(-rotation);
            }
        };
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }

                if (orientation < 320 && orientation >= 40) {

                    if (orientation >= 50 && orientation < 130) {
                        rotation = 90;
                    } else if (orientation >= 140 && orientation < 220) {
                        rotation = 180;
                    } else if (orientation >= 230 && orientation < 310) {
                        rotation = 270;
                    }
                } else {
                    rotation = 0;
                }
                Log.v("Switch888888888", "Orientation:" + orientation);
                setRotation(-rotation);

            }
        };
    }

    /**
     * Enable the ability to track changes in device orientation
     */
    @Override
    protected void onAttachedToWindow() {
        if (!isInEditMode()) orientationListener.enable();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops sensor callbacks while detached, behind the same edit-mode guard as enable.
        if (!isInEditMode()) orientationListener.disable();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
