/*
 * Replaces a run of text with the same text drawn inside a rounded rectangle, at the span's own
 * text size and colour. The rectangle is filled, outlined or filled with a horizontal gradient,
 * depending on which of the three mode setters ran last. The Builder sets the rectangle height up
 * front and the rest through chained setters. getSize measures the text at the span's size to
 * reserve width, and draw repeats that measurement to place the rectangle and then the text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private RectF bounds; // 文本背景矩形区域
    private int textColor; // 文字颜色
    private int textSize; // 文字大小

    private int horizontalPadding; // 水平内边距
    private int rectHeight; // 矩形高度
    private int verticalOffset; // 垂直偏移
    private int cornerRadius; // 圆角半径

    /**
     * Added only to the width reported by getSize, not to the drawn rectangle, so it leaves empty
     * space after the background.
     */
    private int extraWidth; // 额外宽度

    // 填充模式
    private final int MODE_FILL = 1;
    // 描边模式
    private final int MODE_STROKE = 2;
    // 渐变填充模式
    private final int MODE_GRADIENT = 3;
    /**
     * The last of setFillColor, setStrokeStyle or setGradient wins; setStrokeStyle reuses
     * fillColor as the outline colour.
     */
    private int mode = MODE_FILL;

    private int fillColor; // 填充颜色
    private float strokeWidth; // 线宽

    private int gradientStart = -1; // 渐变起始颜色
    private int gradientEnd = -1; // 渐变结束颜色

    /**
     * Starts with white fill and white text; text size, padding, offset and radius stay 0 until
     * the Builder sets them.
     */
    private RoundedBackgroundSpan() {
        bounds = new RectF();
        textColor = Color.WHITE;
        fillColor = Color.WHITE;
    }

    /**
     * 填充模式，将使用给定的背景色填充
     *
     * @param color 待填充的背景色
     */
    private void setFillColor(int color) {
        this.fillColor = color;
        this.mode = MODE_FILL;
    }

    /**
     * 描边模式，将使用给定的描边色和线宽描边
     *
     * @param color       描边颜色
     * @param strokeWidth 描边宽度
     */
    private void setStrokeStyle(int color, float strokeWidth) {
        this.fillColor = color;
        this.strokeWidth = strokeWidth;
        this.mode = MODE_STROKE;
    }

    /**
     * 渐变模式，将使用给定的渐变色渐变
     * @param startColor 开始颜色
     * @param endColor   结束颜色
     * */
    private void setGradient(int startColor, int endColor) {
        this.gradientStart = startColor;
        this.gradientEnd = endColor;
        this.mode = MODE_GRADIENT;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) { // 计算绘制区域的宽度

        // The caller's text size is saved and restored, so measuring at the span's size does not
        // change the paint for the rest of the line.
        float tmp = paint.getTextSize();
        paint.setTextSize(this.textSize);

        // 计算背景矩形宽度 = 文本宽度 + 左右内边距
        int width = (int) paint.measureText(text, start, end) + horizontalPadding * 2 + extraWidth;

        paint.setTextSize(tmp);

        // For text measuring 50 px, padding 8 and extra width 4, the span reserves 50 + 16 + 4 =
        // 70.
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setTextSize(this.textSize);
        // Right edge is x plus text width plus padding on both sides, which matches getSize
        // without extraWidth; the text width is truncated to int before x is added.
        float right = (int) paint.measureText(text, start, end) + x + horizontalPadding * 2;

        switch (mode) {
            case MODE_STROKE:
                paint.setColor(fillColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                break;

            case MODE_GRADIENT:
                // The gradient runs left to right across the background box, from x to right, with
                // colours clamped past either end.
                paint.setShader(new LinearGradient(x, top, right, bottom, gradientStart, gradientEnd, Shader.TileMode.CLAMP));
                paint.setStyle(Paint.Style.FILL);
                break;

            default:
                paint.setColor(fillColor);
                paint.setStyle(Paint.Style.FILL);
                break;
        }

        bounds.set(x, top + verticalOffset,
                right,
                top + verticalOffset + rectHeight);
        // Corners use cornerRadius on both axes; stroke mode outlines this box, and the other
        // modes fill it.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // The shader must be cleared before the text is drawn, otherwise gradient mode would paint
        // the glyphs with the gradient instead of textColor.
        paint.setShader(null);

        // 绘制文字，居中显示
        paint.setColor(textColor);
        // FILL_AND_STROKE with a 0.1 px stroke thickens the glyphs slightly and replaces any
        // stroke width left over from outline mode.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Worked example of the baseline computed next: top 0, offset 0 and rectHeight 40 give a
        // centre of 20 (rectHeight / 2 is integer division); with ascent -28 and descent 8, (8 -
        // 28) / 2 = -10, so the baseline lands at 30.
        paint.setStrokeWidth(0.1f);

        // 绘制位置是文字基线，因此需要进行一些计算
        float baseY = top + verticalOffset + rectHeight / 2 - (paint.descent() + paint.ascent()) / 2.0f;

        // 绘制在背景内，带水平内边距偏移
        canvas.drawText(text, start, end, x + horizontalPadding, baseY, paint);

        // 恢复原来的颜色
        paint.setColor(color);
    }

    public static class Builder {
        private RoundedBackgroundSpan span;

        private Builder(RoundedBackgroundSpan span) {
            this.span = span;
        }

        public Builder(int rectHeight) {
            this(new RoundedBackgroundSpan());
            span.rectHeight = rectHeight;
        }

        public Builder setTextColor(int color) {
            span.textColor = color;
            return this;
        }

        public Builder setTextSize(int size) {
            span.textSize = size;
            return this;
        }

        public Builder setHorizontalPadding(int padding) {
            span.horizontalPadding = padding;
            return this;
        }

        public Builder setVerticalOffset(int offset) {
            span.verticalOffset = offset;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            span.cornerRadius = radius;
            return this;
        }

        public Builder setExtraWidth(int extra) {
            span.extraWidth = extra;
            return this;
        }

        /**
         * 填充模式，将使用给定的背景色填充
         *
         * @param color 待填充的背景色
         * @return 对象本身
         */
        public Builder setFillColor(int color) {
            span.setFillColor(color);
            return this;
        }

        /**
         * 描边模式，将使用给定的描边色和线宽描边
         *
         * @param color       描边颜色
         * @param strokeWidth 描边宽度
         * @return 对象本身
         */
        public Builder setStrokeStyle(int color, float strokeWidth) {
            span.setStrokeStyle(color, strokeWidth);
            return this;
        }

        /**
         * 渐变模式，将使用给定的渐变色渐变
         * @param startColor 开始颜色
         * @param endColor   结束颜色
         * @return 对象本身
         * */
        public Builder setGradient(int startColor, int endColor) {
            span.setGradient(startColor, endColor);
            return this;
        }

        /**
         * Returns the same span object each time, so later setter calls on this Builder still
         * change a span that was already built.
         */
        public RoundedBackgroundSpan build() {
            return span;
        }
    }
}
