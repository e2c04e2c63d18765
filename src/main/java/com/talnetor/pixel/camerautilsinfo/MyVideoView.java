/*
 * Adds no behaviour to VideoView; each of its three constructors passes its arguments to the
 * matching VideoView constructor, so it works from XML or code.
 */
package com.talnetor.pixel.camerautilsinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {

    public MyVideoView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context) {
        super(context);
    }
}
