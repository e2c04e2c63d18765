/*
 * Draws an ImageView's bitmap with rounded corners. onDraw scales the drawable's bitmap to the
 * view's measured size, passes it to makeRoundedBitmap with a fixed 150-dip radius and no squared
 * corners, and draws the result at the view's origin. makeRoundedBitmap paints an opaque rounded
 * mask, optionally fills quadrants to square corners, then draws the source through the mask with
 * SRC_IN.
 */
package com.talnetor.pixel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewRounded extends ImageView {

    public ImageViewRounded(Context context) {
        super(context);
    }

    public ImageViewRounded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewRounded(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns an outWidth x outHeight bitmap showing bmp clipped to a rounded rectangle.
     * radiusInDips times density is the corner radius in pixels, so 150 at density 2 gives 300 px.
     * A true flag squares off that corner. bmp is drawn unscaled at 0,0, so it should already
     * match the output size.
     */
    public static Bitmap makeRoundedBitmap(Context _context, Bitmap bmp,
                                           int radiusInDips, int outWidth, int outHeight,
                                           boolean hasBottomLeftCorner,
                                           boolean hasBottomRightCorner,
                                           boolean hasTopLeftCorner,
                                           boolean hasTopRightCorner) {
        // ARGB_8888 keeps an alpha channel, which the transparent corners and the SRC_IN step rely
        // on.
        Bitmap roundedBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        final float density = _context.getResources().getDisplayMetrics().density;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, outWidth, outHeight);
        final RectF rectF = new RectF(rect);
        final float roundPx = radiusInDips * density;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Only the mask's alpha matters to SRC_IN, so this grey never shows in the output.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);


        //bottom left
        if (hasBottomLeftCorner) {
            // Filling the quadrant under a corner covers its curve with a square one; for a 200 x
            // 100 output this is 0,50 to 100,100.
            Rect blCornerRect = new Rect(0, outHeight / 2, outWidth / 2, outHeight);
            canvas.drawRect(blCornerRect, paint);
        }
        //bottom right
        if (hasBottomRightCorner) {
            Rect brCornerRect = new Rect(outWidth / 2, outHeight / 2, outWidth, outHeight);
            canvas.drawRect(brCornerRect, paint);
        }
        //top left
        if (hasTopLeftCorner) {
            Rect tlCornerRect = new Rect(0, 0, outWidth / 2, outHeight / 2);
            canvas.drawRect(tlCornerRect, paint);
        }
        //top right
        if (hasTopRightCorner) {
            Rect trCornerRect = new Rect(outWidth / 2, 0, outWidth, outHeight / 2);
            canvas.drawRect(trCornerRect, paint);
        }


        // SRC_IN keeps bitmap pixels only where the mask is opaque, so everything outside the
        // shape stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, 0, 0, paint);

        return roundedBitmap;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Expects a BitmapDrawable or no drawable; null passes the cast and is caught below.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        if (drawable == null) {
            return;
        }
        // Before layout the size is zero, and Bitmap.createBitmap rejects a zero width or height.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap fullSizeBitmap = drawable.getBitmap();

        int scaledWidth = getMeasuredWidth();
        int scaledHeight = getMeasuredHeight();


        Bitmap scaledBitmap;
        // A bitmap that already matches the view is used as-is, with no scaled copy.
        if (scaledWidth == fullSizeBitmap.getWidth() && scaledHeight == fullSizeBitmap.getHeight()) {
            scaledBitmap = fullSizeBitmap;
        } else {
            scaledBitmap = Bitmap.createScaledBitmap(fullSizeBitmap, scaledWidth, scaledHeight, true /* filter */);
        }

        // super.onDraw is not called, so ImageView's scale type and image matrix do not apply; a
        // new rounded bitmap is built on every draw.
        canvas.drawBitmap(makeRoundedBitmap(getContext(), scaledBitmap, 150, scaledWidth, scaledHeight, false, false, false, false), 0, 0, null);
    }
}
