/*
 * Checks with Robolectric that the launcher activity shows the layout's widgets. It resolves
 * whichever activity answers the launcher intent for this package and drives it through setup. It
 * then finds the rounded image and checks that its parent is a CustomRelativeLayout whose second
 * child is a MyVideoView. Last, it renders the image offscreen, which is why native graphics mode
 * is on, and checks two pixels.
 */
package com.talnetor.pixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

import com.talnetor.pixel.camerautilsinfo.MyVideoView;
import com.talnetor.pixel.widget.CustomRelativeLayout;
import com.talnetor.pixel.widget.ImageViewRounded;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void theLauncherShowsTheWidgetsFromTheLayout() throws Exception {
        // Resolving the launcher intent through the package manager, rather than naming a class,
        // also checks that the manifest declares a launcher activity for this package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.talnetor.pixel");
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), launcher).setup().get();

        ImageViewRounded image = activity.findViewById(R.id.image);
        ViewGroup layout = (ViewGroup) image.getParent();
        assertTrue(layout instanceof CustomRelativeLayout);
        assertTrue(layout.getChildAt(1) instanceof MyVideoView);

        // The image is drawn into a bitmap of its laid-out size. Its centre must be opaque
        // 0x1E88E5, and pixel (0, 0) must have zero alpha where the rounded corner clips it.
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(out));
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), out.getPixel(out.getWidth() / 2,
                out.getHeight() / 2));
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
    }
}
