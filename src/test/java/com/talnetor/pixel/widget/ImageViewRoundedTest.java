/*
 * Checks ImageViewRounded's drawing in native graphics mode, so real pixels can be read. A 10×10
 * red bitmap in a 100×100 view fills the centre with red while opposite corners stay transparent.
 * An empty view draws nothing. makeRoundedBitmap with a single true flag leaves only one corner
 * square.
 */
package com.talnetor.pixel.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup.LayoutParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewRoundedTest {

    private static Bitmap solid(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    /**
     * Attaches the view at 100×100 and idles the main looper, so queued work such as layout has
     * run before the view is drawn. A null image skips setImageBitmap, which leaves the view
     * without one.
     */
    private static Bitmap drawn(Bitmap image) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewRounded view = new ImageViewRounded(activity);
        if (image != null) view.setImageBitmap(image);
        activity.setContentView(view, new LayoutParams(100, 100));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    @Test
    public void drawsTheImageStretchedWithRoundedCorners() {
        Bitmap out = drawn(solid(10));
        assertEquals(Color.RED, out.getPixel(50, 50));
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(0, Color.alpha(out.getPixel(99, 99)));
    }

    @Test
    public void drawsNothingWithoutAnImage() {
        assertEquals(0, Color.alpha(drawn(null).getPixel(50, 50)));
    }

    @Test
    public void aCornerFlagSquaresOffThatCornerOnly() {
        // Of the four flags only the last is true, and of the four corners only the top-right
        // pixel (99, 0) stays red. The last flag therefore squares off the top-right corner.
        Bitmap out = ImageViewRounded.makeRoundedBitmap(RuntimeEnvironment.getApplication(),
                solid(100), 20, 100, 100, false, false, false, true);
        assertEquals(Color.RED, out.getPixel(99, 0));
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(0, Color.alpha(out.getPixel(0, 99)));
        assertEquals(0, Color.alpha(out.getPixel(99, 99)));
    }
}
