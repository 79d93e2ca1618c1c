/*
 * Draws a bitmap in place of a run of text. The bitmap is scaled to a fixed pixel height, and its
 * width follows the bitmap's aspect ratio. A Builder creates the span, works out the scaled width
 * once, and lets the caller add a top offset and a trailing margin. getSize then reports the
 * reserved width, and draw paints the bitmap into that space.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class BitmapSpan extends ReplacementSpan {
    private Bitmap bitmap;
    private RectF mRectF = new RectF();
    private Rect mRect = new Rect();

    private int height;
    private int width;
    private int topOffset;

    private int endMargin;


    /**
     * 构造器
     */
    private BitmapSpan() {

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the scaled bitmap width plus the trailing margin. fm is left untouched, so the
        // line height comes from the surrounding text.
        return width + endMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The destination box is measured from the line's top, not its baseline, and is shifted
        // down by topOffset.
        mRectF.set(x, top + topOffset, x + width, top + topOffset + height);
        // The whole source bitmap is used and scaled into the destination box.
        mRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, mRect, mRectF, paint);
    }

    public static class Builder {
        private BitmapSpan span;

        private Builder(BitmapSpan span) {
            this.span = span;
        }

        public Builder(Context context, int resId, int height) {
            this(new BitmapSpan());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            span.bitmap = bitmap;
            span.height = height;
            int width = bitmap.getWidth();
            int heightBitmap = bitmap.getHeight();
            // Integer math keeps the aspect ratio: height 40 with a 120x60 bitmap gives 40*120/60
            // = 80, and a 100x70 bitmap at height 30 gives 3000/70 = 42 after truncation.
            span.width = height * width / heightBitmap;
        }

        public Builder(Bitmap bitmap, int height) {
            this(new BitmapSpan());
            span.bitmap = bitmap;
            span.height = height;
            int width = bitmap.getWidth();
            int heightBitmap = bitmap.getHeight();
            span.width = height * width / heightBitmap;
        }

        public Builder setTopOffset(int topOffset) {
            span.topOffset = topOffset;
            return this;
        }

        public Builder setEndMargin(int margin) {
            span.endMargin = margin;
            return this;
        }

        public BitmapSpan build() {
            return span;
        }
    }
}
