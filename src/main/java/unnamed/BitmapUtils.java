/*
 * Draws bitmaps and drawables onto a Canvas in tiled, fit-centre, stretched and centre-crop
 * layouts. It also builds new bitmaps (badge and overlay composites, rounded corners,
 * scale-and-crop, plain scaling), decodes image files with power-of-two sampling and EXIF
 * rotation, and turns content or document URIs into file paths. All methods are static and share
 * no mutable state, and those that move or clip a caller's canvas wrap the change in save and
 * restore so it comes back unchanged. drawDrawableScaled dispatches by mode to drawTiled,
 * drawBitmapFitCenter and drawBitmapStretched, and drawTiled itself falls back to stretching.
 * decodeBitmapWithOrientation chains readExifRotation, decodeSampledBitmap and rotateBitmap, while
 * getRealPath leads into resolveUriPath, the authority checks and getDataColumn.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {
	/**
	 * Tag for scaleBitmap's Log.i calls; its text comes from StringDecoder and is used as is.
	 */
	private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Fills the rectangle from (l, t) to (r, br); r and br are right and bottom coordinates, not
	 * sizes. When the bitmap fits inside it in both directions it is repeated through a REPEAT
	 * shader; when it is larger in either direction it is scaled to the rectangle by
	 * drawBitmapStretched instead. The caller's paint is lent for the draw and gets its previous
	 * shader back afterwards.
	 */
	public static void drawTiled(Canvas c, Bitmap b, int l, int t, int r, int br,
			Paint paint) {
		// startTime feeds the elapsed-time check at the end; the same pattern closes every method
		// and prints only when the elapsed milliseconds exceed the fixed threshold.
		long startTime = System.currentTimeMillis();
		if ((b.getWidth() <= r - l) && (b.getHeight() <= br - t)) {
			// The rectangle starts at 0,0 because the canvas is translated to (l, t) below, so the
			// shader pattern begins at the target's top-left corner rather than at the canvas
			// origin.
			Rect t1 = new Rect(0, 0, r - l, br - t);
			//先设置 BitmapShader，模拟出图像重复平铺的效果
			BitmapShader shader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			//获取原来的 Shader
			Shader oldShader = paint.getShader();
			//设置新的 Shader
			paint.setShader(shader);
			//移动图片
			c.save();
			c.translate(l, t);
			//绘制矩形
			c.drawRect(t1, paint);
			//重新设置原来的Shader
			paint.setShader(oldShader);
			// restore undoes only the translate; the shader was already put back on the paint,
			// which the canvas state does not cover.
			c.restore();
		} else
			drawBitmapStretched(c, b, l, t, r, br, paint);

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357174L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Draws the bitmap centred in the rectangle from (left, top) to (width, height); despite their
	 * names, width and height are used as the right and bottom edges. A bitmap that fits is
	 * centred at its own size and never enlarged, while a larger one is shrunk by one factor on
	 * both axes so it fits completely, leaving empty bands on one axis.
	 */
	public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int width, int height, Paint paint) {
		long startTime = System.currentTimeMillis();

		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();

		int destinationWidth = width - left;
		int destinationHeight = height - top;

		canvas.save();

		if (bitmapWidth <= destinationWidth && bitmapHeight <= destinationHeight) {
			canvas.translate(left + (destinationWidth - bitmapWidth) / 2, top + (destinationHeight - bitmapHeight) / 2);
		} else if (destinationWidth * bitmapHeight > destinationHeight * bitmapWidth) {
			// Reached when the cross-multiplied test finds the destination relatively wider than
			// the bitmap, so height limits the scale and the bitmap is centred horizontally;
			// cross-multiplying compares aspect ratios without dividing.
			float scale = destinationHeight / (float) bitmapHeight;
			// The offset is computed from the scaled size and applied before canvas.scale, so it
			// is in destination pixels and only the bitmap drawn at 0,0 is scaled.
			canvas.translate(left + (destinationWidth - (int) (bitmapWidth * scale)) / 2, top + (destinationHeight - (int) (bitmapHeight * scale)) / 2);
			canvas.scale(scale, scale);
		} else {
			// Example: a 100 by 100 destination and a 400 by 200 bitmap give 100*200 = 20000,
			// which is not greater than 100*400 = 40000, so width limits: scale 100/400 = 0.25,
			// drawn size 100 by 50, shifted down by (100 - 50)/2 = 25.
			float scale = destinationWidth / (float) bitmapWidth;
			canvas.translate(left + (destinationWidth - (int) (bitmapWidth * scale)) / 2, top + (destinationHeight - (int) (bitmapHeight * scale)) / 2);
			canvas.scale(scale, scale);
		}

		canvas.drawBitmap(bitmap, (float) 0, (float) 0, paint);
		canvas.restore();

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357174L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Scales the bitmap independently on each axis so it exactly fills the rectangle from (left,
	 * top) to (width, height), the last two acting as right and bottom edges; aspect ratio is not
	 * kept. Example: a 50 by 50 bitmap into 10,10 to 110,60 gets xScale (110-10)/50 = 2 and yScale
	 * (60-10)/50 = 1.
	 */
	public static void drawBitmapStretched(Canvas canvas,
			Bitmap bitmap, int left, int top,
			int width, int height,
			Paint paint) {
		long startTime = System.currentTimeMillis();
		float xScale = (float) (width - left) / (float) bitmap.getWidth();
		float yScale = (float) (height - top) / (float) bitmap.getHeight();
		canvas.save();
		// Translate comes before scale so the offset stays in canvas pixels; in the other order
		// the offset itself would be multiplied by the scale factors.
		canvas.translate(left, top);
		canvas.scale(xScale, yScale);
		canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
		canvas.restore();

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357174L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes into outMatrix a transform that maps an image of imageWidth by imageHeight onto the
	 * rectangle left, top, right, bottom, enlarged by one percent; setTranslate replaces whatever
	 * outMatrix held before.
	 */
	public static void setScaleMatrix(Matrix outMatrix,
			int imageWidth, int imageHeight,
			int left, int top, int right, int bottom) {
		long startTime = System.currentTimeMillis();
		outMatrix.setTranslate(left, top);
		//Scale to 101% of the target size
		outMatrix.preScale((float) ((right - left) * 1.01 / imageWidth), (float) ((bottom - top) * 1.01 / imageHeight));

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357174L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Mode values accepted by drawDrawableScaled; any other value draws nothing for a bitmap
	 * drawable.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_FIT_CENTER = 1;
	public static final int MODE_STRETCH = 2;


	/**
	 * Draws a drawable into the rectangle from (left, top) to (width, height), the last two acting
	 * as right and bottom edges. Bitmap drawables go to the layout routine chosen by mode,
	 * nine-patches stretch through their own bounds, and any other Drawable type is not drawn.
	 */
	public static void drawDrawableScaled(Canvas canvas, Drawable imgDrawable, int mode, int left, int top, int width, int height, Paint paint) {
		long startTime = System.currentTimeMillis();
		if (imgDrawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) imgDrawable).getBitmap();

			// A null or recycled bitmap is skipped, since Canvas throws when asked to draw a
			// recycled bitmap.
			if (bitmap != null && !bitmap.isRecycled()) {
				switch (mode) {
					case MODE_TILE:
						drawTiled(canvas, bitmap, left, top, width, height, paint);
						break;
					case MODE_FIT_CENTER:
						drawBitmapFitCenter(canvas, bitmap, left, top, width, height, paint);
						break;
					case MODE_STRETCH:
						drawBitmapStretched(canvas, bitmap, left, top, width, height, paint);
						break;
				}
			}
		} else if (imgDrawable instanceof NinePatchDrawable) {
			// setBounds changes the drawable itself, so these bounds stay on the instance after
			// this call and affect later draws of it elsewhere.
			imgDrawable.setBounds(left, top, width, height);
			imgDrawable.draw(canvas);
		}

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357174L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Scales the bitmap by one factor so it covers the whole rectangle left, top, right, bottom,
	 * centres it and clips what overflows; a null bitmap draws nothing. Unlike
	 * drawBitmapFitCenter, small bitmaps are enlarged too.
	 */
	public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
		long startTime = System.currentTimeMillis();

		if (bitmap == null) {

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357174L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return;
		}

		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();

		int destinationWidth = right - left;
		int destinationHeight = bottom - top;

		canvas.save();
		// The clip sits inside the save/restore pair, so it limits only this bitmap and not the
		// caller's later drawing.
		canvas.clipRect(left, top, right, bottom);

		// True when the destination is relatively narrower than the bitmap, so height sets the
		// scale and the sides overflow. Example: a 100 by 100 destination and a 200 by 100 bitmap
		// give 10000 < 20000, scale 1 and an x offset of (100 - 200)/2 = -50, cropping 50 pixels
		// from each side.
		if (destinationWidth * bitmapHeight < destinationHeight * bitmapWidth) {
			float scale = destinationHeight / (float) bitmapHeight;
			canvas.translate(left + (destinationWidth - (int) (bitmapWidth * scale)) / 2, top + (destinationHeight - (int) (bitmapHeight * scale)) / 2);
			canvas.scale(scale, scale);
		} else {
			float scale = destinationWidth / (float) bitmapWidth;
			canvas.translate(left + (destinationWidth - (int) (bitmapWidth * scale)) / 2, top + (destinationHeight - (int) (bitmapHeight * scale)) / 2);
			canvas.scale(scale, scale);
		}

		canvas.drawBitmap(bitmap, (float) 0, (float) 0, paint);
		canvas.restore();

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357174L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Renders mainDrawable into a new ARGB bitmap at its intrinsic size and draws badgeDrawable at
	 * its own intrinsic size in the top-right corner, inset by DensityUtils2.dp2px(5.0F) pixels
	 * from the right edge and from the top. The result is wrapped in a BitmapDrawable whose target
	 * density is set from the context's display metrics.
	 */
	@SuppressWarnings("deprecation")
	public static Drawable composeBadge(Context context, Drawable mainDrawable, Drawable badgeDrawable) {
		long startTime = System.currentTimeMillis();
		// The local named width holds the intrinsic height and height holds the intrinsic width;
		// createBitmap and setBounds take height first, so the bitmap is intrinsic width by
		// intrinsic height. A drawable without an intrinsic size reports -1, which createBitmap
		// rejects with an IllegalArgumentException.
		int width = mainDrawable.getIntrinsicHeight();
		int height = mainDrawable.getIntrinsicWidth();

		Bitmap out = Bitmap.createBitmap(height,width,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);

		int badgeHeight = badgeDrawable.getIntrinsicHeight();
		int badgeWidth = badgeDrawable.getIntrinsicWidth();

		mainDrawable.setBounds(0, 0, height, width);
		mainDrawable.draw(canvas);

		canvas.save();
		// Example: a 100-pixel-wide main drawable, a 20-pixel-wide badge and an inset of 10 pixels
		// put the badge's left edge at 100 - 20 - 10 = 70.
		canvas.translate(height - badgeWidth - DensityUtils2.dp2px(5.0F),DensityUtils2.dp2px(5.0F));
		badgeDrawable.setBounds(0, 0, badgeWidth, badgeHeight);
		badgeDrawable.draw(canvas);
		canvas.restore();

		BitmapDrawable composite = new BitmapDrawable(out);
		composite.setTargetDensity(context.getResources().getDisplayMetrics());

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357174L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return composite;
	}

	/**
	 * Like composeBadge, but the second drawable is drawn from the top-left corner with no
	 * translation, so it covers the main drawable from 0,0 and any part beyond the main drawable's
	 * size is cut off.
	 */
	@SuppressWarnings("deprecation")
	public static Drawable composeDrawables(Context context, Drawable mainDrawable, Drawable drawable) {
		long startTime = System.currentTimeMillis();
		// The names are swapped as in composeBadge; the bitmap is still the main drawable's
		// intrinsic width by height.
		int width = mainDrawable.getIntrinsicHeight();
		int height = mainDrawable.getIntrinsicWidth();

		Bitmap out = Bitmap.createBitmap(height,width,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);

		int canvasHeight = drawable.getIntrinsicHeight();
		int canvasWidth = drawable.getIntrinsicWidth();

		mainDrawable.setBounds(0, 0, height, width);
		mainDrawable.draw(canvas);

		drawable.setBounds(0, 0, canvasWidth, canvasHeight);
		drawable.draw(canvas);
		BitmapDrawable composite = new BitmapDrawable(out);
		composite.setTargetDensity(context.getResources().getDisplayMetrics());

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357174L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return composite;
	}

	/**
	 * Returns a new bitmap of the same size holding the input's pixels inside a rounded rectangle
	 * with corner radius radius, transparent outside; a null input gives null.
	 */
	public static Bitmap toRoundedCorners(final Bitmap bitmap, final float radius) {
		long startTime = System.currentTimeMillis();

		if (bitmap == null) {

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357174L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return null;
		}

		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);

		// Clears the new bitmap to fully transparent so the area outside the rounded rectangle
		// keeps alpha 0 after the SRC_IN pass.
		canvas.drawARGB(0, 0, 0, 0);
		// This colour only forms the mask; SRC_IN keeps the bitmap's colour, so only the opaque
		// alpha matters.
		paint.setColor(0xFF424242);

		canvas.drawRoundRect(rectF, radius, radius, paint);
		// With SRC_IN the bitmap shows only where the mask already has alpha, trimming its
		// corners; drawing the bitmap before the mask would not crop it.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357174L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return output;
	}

	/**
	 * Crops the source to the target aspect ratio and draws it into a
	 * bitmap of the given size with rounded corners.
	 */
	public static Bitmap toRoundedBitmap(final Bitmap bitmap, final float radius, int imageWidth, int imageHeight) {
		long startTime = System.currentTimeMillis();

		if (bitmap == null) {

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return bitmap;
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Rect rect = new Rect(0, 0, width, height);

		// When sizes differ, s becomes the ratio that makes the source cover the target: the
		// height ratio sx is kept unless it leaves the width short. The source rectangle is then
		// trimmed equally on each side to the target's aspect ratio before drawBitmap scales it.
		if (width != imageWidth || height != imageHeight) {
			float sx = (float) imageHeight / (float) height;
			float sy = (float) imageWidth / (float) width;
			float s;

			if ((sx * width) < imageWidth) {
				s = sy;
			} else
				s = sx;
			float scaledWidth = s * width;
			float scaledHeight = s * height;

			if ((scaledWidth - imageWidth) > 0 || (scaledHeight - imageHeight) > 0) {
				// w0 is the count of source pixels along x beyond what the target width needs at
				// scale s. Example: a 400 by 200 source and a 100 by 100 target give sx 0.5 and sy
				// 0.25, so s = 0.5, w0 = 400 - 100/0.5 = 200 and left = 100, while h0 = 0, so the
				// centre 200 by 200 square is drawn into 100 by 100.
				float w0 = (float) width - (float) imageWidth / s;
				// The cast binds before the division, so (int) w0 / 2 truncates w0 and then
				// divides as integers.
				int left = (w0 > 0) ? (int) w0 / 2 : 0;
				float h0 = (float) height - (float) imageHeight / s;
				int top = (h0 > 0) ? (int) h0 / 2 : 0;
				rect.set(left, top, width - left, height - top);
			}
		}
		// From here the output is a new imageWidth by imageHeight bitmap, masked the same way as
		// in toRoundedCorners.
		Bitmap output = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect desRect = new Rect(0, 0, output.getWidth(), output.getHeight());
		final RectF rectF = new RectF(desRect);

		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xFF424242);

		canvas.drawRoundRect(rectF, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Drawing from rect to desRect scales and crops in one step; rect is the whole bitmap when
		// the sizes already match.
		canvas.drawBitmap(bitmap, rect, desRect, paint);

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return output;
	}

	// Scales the bitmap to cover w x h, then crops the centre part
	public static Bitmap scaleAndCrop(Bitmap bitmap, int w, int h) {
		long startTime = System.currentTimeMillis();

		if (bitmap == null) {

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return bitmap;
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// A null bitmap or one already at w by h is returned as the same object, so callers should
		// not recycle the input while still using the result.
		if (width == w && height == h) {

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return bitmap;
		}
		Matrix m = new Matrix();
		float sx = (float) h / (float) height;
		float sy = (float) w / (float) width;
		float s;

		// Picks the ratio that makes the scaled bitmap cover w by h on both axes, as in
		// toRoundedBitmap.
		if ((sx * width) < w) {
			s = sy;
		} else
			s = sx;

		float scaledWidth = s * width;
		float scaledHeight = s * height;
		m.postScale(s, s);
		if ((scaledWidth - w) > 0 || (scaledHeight - h) > 0) {
			// The whole bitmap is scaled with filtering into b1, then a w by h window is cut from
			// its centre. Example: 400 by 200 to 100 by 100 gives s = 0.5, b1 of 200 by 100,
			// startX = 50 and startY = 0.
			Bitmap b1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
			float w0 = scaledWidth - w;
			int startX = (w0 > 0) ? (int) w0 / 2 : 0;
			float h0 = scaledHeight - h;
			int startY = (h0 > 0) ? (int) h0 / 2 : 0;
			Bitmap b2 = Bitmap.createBitmap(b1, startX, startY, w, h);				

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return b2;
		} else {
			// Since s covers both axes, reaching here means the scaled size equals w by h, so no
			// crop is needed.
			Bitmap bScaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return bScaled;
		}
	}

	/**
	 * Decodes an image file with the largest power-of-two sample size that keeps both decoded
	 * dimensions at or above screenWidth by screenHeight. Returns null when the file cannot be
	 * opened or read; a file the decoder cannot parse also yields null from decodeStream.
	 */
	public static Bitmap decodeSampledBitmap(String photoPath, int screenWidth, int screenHeight) {
		long startTime = System.currentTimeMillis();

		File sourceFile = new File(photoPath);
		try {
			BitmapFactory.Options optionSize = new BitmapFactory.Options();
			// The first pass fills only outWidth and outHeight without allocating pixels, so the
			// sample size can be chosen before the full decode.
			optionSize.inJustDecodeBounds = true;
			int rawWidth;
			int rawHeight;
			// Each pass opens its own stream because the bounds pass consumes the first;
			// try-with-resources closes both even when decoding throws.
			try (FileInputStream boundsStream = new FileInputStream(sourceFile)) {
				BitmapFactory.decodeStream(boundsStream,null,optionSize);
			}

			rawWidth = optionSize.outWidth;
			rawHeight = optionSize.outHeight;
			int inSampleSize = 1;

			// The size doubles while one more halving would still stay at or above both targets.
			// Example: a 4000 by 3000 image and a 1000 by 700 target go from 1 to 2 (2000 ≥ 1000,
			// 1500 ≥ 700) and from 2 to 4 (1000 ≥ 1000, 750 ≥ 700), then stop because 500 < 1000,
			// decoding at about 1000 by 750.
			while (rawWidth / inSampleSize /2 >= screenWidth && rawHeight / inSampleSize /2 >= screenHeight) {
				inSampleSize *= 2;
			}

			BitmapFactory.Options optionSample = new BitmapFactory.Options();
			optionSample.inSampleSize = inSampleSize;

			Bitmap b;
			try (FileInputStream sampleStream = new FileInputStream(sourceFile)) {
				b = BitmapFactory.decodeStream(sampleStream, null, optionSample);
			}

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return b;

		} catch (IOException e) {
			e.printStackTrace();

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return null;
		}
	}

	/**
	 * Decodes a sampled bitmap and rotates it by the angle from its EXIF orientation. Any
	 * exception while reading, decoding or rotating, including a null decode result meeting a
	 * non-zero rotation, ends in null.
	 */
	public static Bitmap decodeBitmapWithOrientation(String path, int width, int height) {
		long startTime = System.currentTimeMillis();

		try {
			// The rotation is read before decoding; a rotation of 0 returns the decoded bitmap
			// unchanged, which may itself be null.
			int rotation = readExifRotation(path);

			Bitmap b = decodeSampledBitmap(path, width, height);

			if (rotation == 0) {

				long useTime = System.currentTimeMillis() - startTime;
				if (useTime > 1678874357175L) {
					System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return b;
			} else {
				Bitmap out = rotateBitmap(rotation, b);

				long useTime = System.currentTimeMillis() - startTime;
				if (useTime > 1678874357175L) {
					System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return out;
			}
		} catch (Exception e) {
			e.printStackTrace();

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return null;
		}
	}

	/**
	 * Maps the EXIF orientation to degrees for rotateBitmap: the three rotate constants give 90,
	 * 180 or 270, and every other value, including the default 1 used when the tag is missing and
	 * mirrored orientations, gives 0. A file ExifInterface cannot open also gives 0 after the
	 * stack trace is printed.
	 */
	public static int readExifRotation(String filepath) {
		long startTime = System.currentTimeMillis();

		ExifInterface imageExif;
		int rotation = 0;

		try {
			imageExif = new ExifInterface(filepath);
			int orientation = imageExif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Logs the chosen rotation on every call, including after a failed read.
		Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return rotation;
	}

	/**
	 * Returns the bitmap rotated about its origin by rotation degrees; createBitmap with a matrix
	 * filters and sizes the result to the rotated bounds, so 90 and 270 swap width and height. A
	 * null bitmap throws NullPointerException.
	 */
	public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
		long startTime = System.currentTimeMillis();

		Matrix matrix = new Matrix();
		matrix.postRotate(rotation);
		Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return bmp;
	}

	/**
	 * Returns a file path for a URI. From KitKat on it defers to resolveUriPath; on older
	 * versions, URIs whose text after the first ten characters begins with the decoded prefix give
	 * null, and the rest go through a ContentResolver query.
	 */
	public static String getRealPath(Context ctx, Uri uri) {
		long startTime = System.currentTimeMillis();
		final boolean afterKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (afterKitkat) {
			String path = resolveUriPath(ctx,uri);

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return path;
		} else {
			if (uri != null) {
				final String uriString = uri.toString();
				if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

					long useTime = System.currentTimeMillis() - startTime;
					if (useTime > 1678874357175L) {
						System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}

					return null;
				}
			}
			final String[] projection = {};
			String result = null;
			ContentResolver resolver = ctx.getContentResolver();
			Cursor cursor = resolver.query(uri, projection, null, null, null);
			// query may return null, which leaves result null.
			if (cursor != null) {
				cursor.moveToFirst();
				int idx = cursor.getColumnIndex(projection[0]);
				result = cursor.getString(idx);
				cursor.close();
			}

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return result;
		}
	}

	public static String resolveUriPath(final Context context, final Uri uri) {
		long startTime = System.currentTimeMillis();
		// afterKitkat is tested first in the condition below, and && short-circuits, so
		// DocumentsContract, which exists only from KitKat, is never touched on older devices.
		final boolean afterKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		// DocumentProvider
		if (afterKitkat && DocumentsContract.isDocumentUri(context, uri)) {
			// External-storage documents become a path under the external storage directory,
			// numeric-id documents are looked up under a content base URI, and media documents are
			// looked up by id in the image, video or audio table. An external-storage document of
			// another type falls through to the final null.
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				// split[0] selects the storage type and split[1] is the rest, so an id without the
				// separator makes split[1] throw ArrayIndexOutOfBoundsException.
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					String tempStr = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];

					long useTime = System.currentTimeMillis() - startTime;
					if (useTime > 1678874357175L) {
						System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}

					return tempStr;
				}
			}
			else if (isNumericIdDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);
				// Long.valueOf throws NumberFormatException when the id is not a plain number;
				// nothing here catches it.
				final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
				String tempStr = getDataColumn(context, contentUri, null, null);

				long useTime = System.currentTimeMillis() - startTime;
				if (useTime > 1678874357175L) {
					System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return tempStr;
			}
			else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];
				Uri contentUri = null;
				// The type prefix picks the MediaStore table; the rest of the id becomes the
				// single selection argument for getDataColumn.
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
				final String[] selectionArgs = new String[] { split[1] };
				String tempStr = getDataColumn(context, contentUri, selection, selectionArgs);

				long useTime = System.currentTimeMillis() - startTime;
				if (useTime > 1678874357175L) {
					System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return tempStr;
			}
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

			if (isLastSegmentPathUri(uri)) {

				long useTime = System.currentTimeMillis() - startTime;
				if (useTime > 1678874357175L) {
					System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				// For these URIs the last path segment itself is returned as the path, with no
				// query.
				return uri.getLastPathSegment();
			}
			String tempStr = getDataColumn(context, uri, null, null);

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return tempStr;
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// For this scheme the URI's path is returned directly.
			return uri.getPath();
		}

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return null;
	}

	/**
	 * @param uri
	 *            The Uri to query.
	 * @param selection
	 *            (Optional) Filter used in the query.
	 * @param selectionArgs
	 *            (Optional) Selection arguments used in the query.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		long startTime = System.currentTimeMillis();

		Cursor cursor = null;
		final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
		final String[] projection = {};

		String tempStr = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			// Only the first row is read; no rows or a null cursor leave tempStr null.
			if (cursor != null && cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws IllegalArgumentException when the column is
				// missing; the finally block still closes the cursor before it propagates.
				final int column_index = cursor.getColumnIndexOrThrow(column);

				tempStr = cursor.getString(column_index);
			}
		} finally {
			if (cursor != null)
				cursor.close();

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		return tempStr;
	}

	/**
	 * @param uri
	 *                The Uri to check.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		long startTime = System.currentTimeMillis();

		// Calling equals on the decoded constant means a URI with no authority gives false rather
		// than throwing; the three checks below compare the same way.
		boolean isLolipop = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return isLolipop;
	}

	/**
	 * @param uri
	 *                The Uri to check.
	 */
	public static boolean isNumericIdDocument(Uri uri) {
		long startTime = System.currentTimeMillis();

		boolean isLollipop = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return isLollipop;
	}

	/**
	 * @param uri
	 *                The Uri to check.
	 */
	public static boolean isMediaDocument(Uri uri) {
		long startTime = System.currentTimeMillis();

		boolean isLollipop = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return isLollipop;
	}

	/**
	 * @param uri
	 *                The Uri to check.
	 * @return Whether the Uri's last path segment is used as its path.
	 */
	public static boolean isLastSegmentPathUri(Uri uri) {
		long startTime = System.currentTimeMillis();

		boolean isLollipop = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return isLollipop;
	}

	/**
	 * Encodes the bitmap as PNG into a byte array; PNG is lossless, so the quality 100 has no
	 * effect. Any exception, including the NullPointerException from a null bitmap, is printed and
	 * leaves the result null.
	 */
	public static byte[] bitmapToPngBytes(Bitmap mBitmap) {
		long startTime = System.currentTimeMillis();

		ByteArrayOutputStream bos = null;
		byte[] bytes = null;
		try {
			bos = new ByteArrayOutputStream();
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
			bytes = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		return bytes;
	}

	/**
	 * Scales the bitmap to the given size; returns null if scaling fails.
	 */
	public static Bitmap scaleBitmap(Bitmap source, int newWidth, int newHeight) {
		Bitmap bitmap = null;
		long startTime = System.currentTimeMillis();
		if (source == null) {
			Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1678874357175L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}

		// Equal sizes return the source object itself; otherwise createScaledBitmap filters while
		// scaling. Out-of-memory and other failures, such as a zero or negative size, are logged
		// and leave bitmap null.
		if (newWidth != source.getWidth() || newHeight != source.getHeight()) {
			try {
				bitmap = Bitmap.createScaledBitmap(source, newWidth,
						newHeight, true);
			} catch (OutOfMemoryError e) {
				Log.i(logTag, StringDecoder.decode(new byte[]{},
						new byte[]{}));
			} catch (Exception e) {
				Log.i(logTag, StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		} else {
			bitmap = source;
		}

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return bitmap;
	}

	/**
	 * Scales both sides by scaleValue, truncating toward zero, then delegates to scaleBitmap.
	 * Example: 101 by 50 at 0.5 gives 50 by 25, and a factor of 1 returns the same object. A null
	 * bitmap throws NullPointerException here because getWidth runs before scaleBitmap's null
	 * check.
	 */
	public static Bitmap scaleBitmapByFactor(Bitmap addBit, float scaleValue) {
		long startTime = System.currentTimeMillis();

		Bitmap tempBit = BitmapUtils.scaleBitmap(addBit,
				(int) (addBit.getWidth() * scaleValue),
				(int) (addBit.getHeight() * scaleValue));

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1678874357175L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return tempBit;
	}
}
