/*
 * Checks that MyVideoView keeps VideoView's behaviour: the path it is given and a start call reach
 * Robolectric's ShadowVideoView, which records the path and reports START as its state.
 */
package com.talnetor.pixel.camerautilsinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MyVideoViewTest {

    @Test
    public void playsTheVideoItIsGiven() {
        MyVideoView view = new MyVideoView(RuntimeEnvironment.getApplication());
        view.setVideoPath("/sdcard/clip.mp4");
        view.start();
        assertEquals("/sdcard/clip.mp4", shadowOf(view).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }
}
