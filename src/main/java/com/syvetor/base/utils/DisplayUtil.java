/*
 * Keeps process-wide screen metrics in static fields and offers conversions and bitmap helpers
 * built on them. init or loadDisplayMetrics must run with a Context first: it fills density,
 * screen size and touch slop from DisplayMetrics and ViewConfiguration, derives scale factors
 * against an 800 by 480 baseline, then reads the real display size by reflection to set offsets
 * and orientation. Until then the dp methods use density 1.0 and the scale methods return their
 * input unchanged. The bitmap part converts drawables, masks a center-cropped background with a
 * mask bitmap, crops to a circle and moves bitmaps to and from Base64 text.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import com.syvetor.vipgift.StringDecoder;

public class DisplayUtil {

    /**
     * Stays 1.0 until loadDisplayMetrics runs, so earlier dp conversions treat one dp as one
     * pixel.
     */
    public static float density = 1.0f;

    public static int densityDpi;

    public static int screenWidth;

    public static int screenHeight;

    public static float scaledDensity;

    /**
     * Default used until ViewConfiguration supplies the scaled slop, and kept if that lookup
     * throws an Error.
     */
    public static int touchSlop = 15;

    public static int baseWidth;
    public static int baseHeight;

    public static int orientation;

    public static final int ORIENTATION_LANDSCAPE = 1;

    public static final int ORIENTATION_PORTRAIT = 2;

    /**
     * Design and window sizes stay -1 until setDesignSize or setWindowSize is called; nothing else
     * in this class sets them.
     */
    private static int designWidth = -1;

    private static int designHeight = -1;

    private static int windowWidth = -1;

    private static int windowHeight = -1;

    /**
     * Screen size divided by the 800 by 480 baseline in loadDisplayMetrics; 1.0 means no scaling.
     */
    private static float widthScale = 1.0f;

    private static float heightScale = 1.0f;

    /**
     * Full display size read by reflection, falling back to screenWidth and screenHeight if that
     * fails; the offsets are the pixels beyond what DisplayMetrics reports.
     */
    private static int realWidth;

    private static int realHeight;
    private static int widthOffset;

    private static int heightOffset;

    private static boolean initialized = false;

    private static Class displayClass;
    private static Method getRealSizeMethod;
    private static Method getSizeMethod;

    /**
     * Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75 is
     * 27.5, giving 28, where dpToPxTruncate gives 27.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static float dpToPxFloat(float dp) {
        return dp * density;
    }

    public static int pxToDp(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    public static int dpToPxTruncate(float dp) {
        return (int) (dp * density);
    }

    public static void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }

    public static void setWindowSize(int width,int height){
        windowHeight = height;
        windowWidth = width;
    }

    public static int getWindowWidth(){
        return windowWidth;
    }

    public static int getWindowHeight(){
        return windowHeight;
    }

    public static int pxToDpTruncate(float px) {
        return (int) (px / density);
    }

    /**
     * Multiplies by designWidth and truncates; with designWidth 1080, a percent of 0.25 gives 270.
     */
    public static int scaleToDesignWidth(float percent) {
        return (int) (designWidth * percent);
    }

    public static int scaleToDesignHeight(float percent) {
        return (int) (designHeight * percent);
    }

    /**
     * A zero ratio, as when the reported width is 0, or a ratio of exactly 1 returns px untouched;
     * otherwise the product is truncated, so with widthScale 2.25, 100 becomes 225.
     */
    public static int scaleWidth(int px) {
        float ratio = widthScale;
        if (ratio == 0.0f || ratio == 1.0f) {
            return px;
        }
        return (int) (px * ratio);
    }

    public static int scaleHeight(int px) {
        float ratio = heightScale;
        if (ratio == 0.0f || ratio == 1.0f) {
            return px;
        }
        return (int) (px * ratio);
    }

    /**
     * Skips all work once a load has succeeded; call loadDisplayMetrics directly to refresh the
     * values after a configuration change.
     */
    public static void init(Context context) {
        if (initialized) {
            return;
        }
        loadDisplayMetrics(context);
    }

    public static void loadDisplayMetrics(Context context) {
        if (context != null && context.getResources() != null) {
            // Set only when resources are available, so a call with a null Context leaves init
            // free to try again.
            initialized = true;
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
            scaledDensity = dm.scaledDensity;
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            densityDpi = dm.densityDpi;

            // Baseline is 800 by 480 in landscape and 480 by 800 in portrait; a 1080 by 1920
            // portrait screen gives widthScale 2.25 and heightScale 2.4.
            boolean isLandscape = screenWidth > screenHeight;
            int baseH = isLandscape ? 480 : 800;
            widthScale = (float) screenWidth / (isLandscape ? 800 : 480);
            heightScale = (float) screenHeight / baseH;

            // An Error from ViewConfiguration is swallowed so the default touchSlop stays in
            // effect and the real-size step still runs.
            try {
                ViewConfiguration configuration = ViewConfiguration.get(context);
                if (configuration != null) {
                    touchSlop = configuration.getScaledTouchSlop();
                }
            } catch (Error e) {
            }
            updateRealScreenSize(context);
        }

    }

    /**
     * Gets the default Display through a system service named by a decoded string, then looks up a
     * decoded class and a method on it that fills a Point, and invokes that method reflectively;
     * the Class is cached in displayClass but the method is resolved on every call.
     */
    private static void updateRealScreenSize(Context context) {
        if (context != null) {
            Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Point point = new Point();
                Method getRealSize = displayClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                getRealSize.invoke(display, point);
                realWidth = point.x;
                realHeight = point.y;
                widthOffset = point.x - screenWidth;
                heightOffset = point.y - screenHeight;
            } catch (Exception e) {
                realWidth = screenWidth;
                realHeight = screenHeight;
                heightOffset = 0;
            }
        }

        // Runs even when context is null, using whatever real size was stored before.
        orientation = computeOrientation();
    }

    /**
     * Reports landscape only when the real width exceeds the DisplayMetrics width, meaning extra
     * pixels sit beside the usable area; it does not compare width with height.
     */
    public static int computeOrientation() {
        if (realWidth > screenWidth) {
            return ORIENTATION_LANDSCAPE;
        }
        return ORIENTATION_PORTRAIT;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    /**
     * Compares the sizes from setDesignSize; false while both are still -1.
     */
    public static boolean isDesignLandscape() {
        return designWidth > designHeight;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    public static int getWidthOffset() {
        return widthOffset;
    }

    public static int getHeightOffset() {
        return heightOffset;
    }

    /**
     * Turns both drawables into bitmaps, taking the backing bitmap directly from a BitmapDrawable,
     * and hands them to maskBitmap; any exception, including one from drawableToBitmap, gives
     * null.
     */
    public static BitmapDrawable maskDrawables(Context context, Drawable backgroundDrawable, Drawable maskDrawable) {
        try {
            Bitmap bgBitmap = null;
            Bitmap maskBitmap = null;
            if (backgroundDrawable != null) {
                if (backgroundDrawable instanceof BitmapDrawable) {
                    bgBitmap = ((BitmapDrawable) backgroundDrawable).getBitmap();
                } else {
                    bgBitmap = drawableToBitmap(backgroundDrawable);
                }
            }
            if (maskDrawable != null) {
                if (maskDrawable instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) maskDrawable).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(maskDrawable);
                }
            }
            return maskBitmap(context, bgBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    public static BitmapDrawable maskBitmapWithDrawable(Context context, Bitmap backgroundBitmap, Drawable maskDrawable) {
        try {
            Bitmap maskBitmap = null;
            if (maskDrawable != null) {
                if (maskDrawable instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) maskDrawable).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(maskDrawable);
                }
            }
            return maskBitmap(context, backgroundBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * When not null, the result has the mask's size: the background is center-cropped to a square,
     * scaled to fill it and drawn, then the mask is drawn over it with DST_IN. Returns null for a
     * null mask, a zero-sized background or any exception; a null background leaves a transparent
     * result.
     */
    public static BitmapDrawable maskBitmap(Context context, Bitmap backgroundBitmap, Bitmap maskBitmap) {
        if (maskBitmap == null) return null;
        try {
            int maskWidth = maskBitmap.getWidth();
            int maskHeight = maskBitmap.getHeight();
            Bitmap background = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas backgroundCanvas = new Canvas(background);
            if (backgroundBitmap != null) {
                //start,保持原始图片裁剪后居中显示
                int width = backgroundBitmap.getWidth();
                int height = backgroundBitmap.getHeight();
                if(width == 0 || height == 0){
                    return null;
                }
                Matrix m = new Matrix();
                int dx = 0;
                int dy = 0;
                float scale = 0; // 缩放
                // The longer side is trimmed evenly to make a square: a 400 by 300 background with
                // a 150 by 150 mask gives dx 50, a 300 by 300 crop and scale 0.5, so a 150 by 150
                // bitmap.
                if (width > height) {
                    dx = (width - height) / 2;
                    scale = maskHeight / (float) height;
                } else {
                    dy = (height - width) / 2;
                    scale = maskWidth / (float) width;
                }
                m.postScale(scale, scale);
                Bitmap newBitmap = Bitmap.createBitmap(backgroundBitmap, dx, dy, width
                        - dx * 2, height - dy * 2, m, true);
                // offsetY pins a shorter image to the mask's bottom edge while offsetX centers a
                // narrower one horizontally; both are 0 when the scaled square already covers the
                // mask.
                int offsetY = Math.max(0, maskHeight - newBitmap.getHeight());
                int offsetX = Math.max(0, (maskWidth - newBitmap.getWidth()) / 2);
                if (newBitmap != null && !newBitmap.isRecycled()) {
                    backgroundCanvas.drawBitmap(newBitmap, offsetX, offsetY, null);
                }
                //end
            }
            Paint paint = new Paint();
            // DST_IN keeps the drawn background only where the mask has alpha, multiplying the
            // background's alpha by the mask's and clearing everything else.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!maskBitmap.isRecycled()) {
                backgroundCanvas.drawBitmap(maskBitmap, 0, 0, paint);
            }
            return new BitmapDrawable(context.getResources(), background);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Non-bitmap drawables are rendered at their intrinsic size; opaque ones use RGB_565 to halve
     * memory, others use ARGB_8888 to keep alpha. Running out of memory returns null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, config);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Crops the centered square of the shorter side and clips it to a circle: for 300 by 200, clip
     * is 50, the source rect spans 50 to 250 by 0 to 200, and the output is 200 by 200 with radius
     * 100.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            // Integer division, so an odd side loses half a pixel from the radius.
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The gray circle only marks coverage; SRC_IN then draws the bitmap with the circle's
        // alpha, so the gray itself never shows.
        canvas.drawCircle(roundPx, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * Compresses to JPEG at quality 100, so any alpha channel is lost, and encodes with
     * Base64.DEFAULT, which inserts line breaks; returns null for a null bitmap or an I/O error.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the bytes are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static void applyThinStroke(TextView tv) {
        setTextStrokeWidth(tv, 1);
    }

    public static void applyMediumStroke(TextView tv) {
        setTextStrokeWidth(tv, 2);
    }

    public static void applyBoldStroke(TextView tv) {
        setTextStrokeWidth(tv, 3);
    }

    public static void applyHeavyStroke(TextView tv) {
        setTextStrokeWidth(tv, 4);
    }

    /**
     * Negative widths are clamped to 0; FILL_AND_STROKE thickens glyphs by stroking their outline
     * at the given pixel width on top of the fill.
     */
    public static void setTextStrokeWidth(TextView tv, int strokeWidth) {
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(strokeWidth);
    }

    /**
     * Rescales a coordinate between resolutions and truncates: 100 at a standard of 480 becomes
     * 225 at 1080.
     */
    public static int scaleByRatio(float oldCoordinate, float standardRes, float curRes) {
        return (int) (oldCoordinate * (curRes / standardRes));
    }

    /**
     * Cubic ease-out: progress 0 gives start, 1 gives end, and 0.5 already covers 87.5 percent of
     * the distance because p cubed is 0.125; progress is not clamped.
     */
    public static float easeOutCubic(float start, float end, float progress) {
        float p = 1 - progress;

        return start + (end - start) * (1 - (p * p * p));
    }
}
