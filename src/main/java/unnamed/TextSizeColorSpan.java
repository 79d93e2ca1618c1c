/*
 * Draws a range of text in its own color and size, centered vertically between the line's top and
 * bottom. getSize and draw both get their paint from createTextPaint, so the width used for layout
 * matches what is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 修改文字颜色和字号
 */
public class TextSizeColorSpan extends ReplacementSpan {
    private int color;
    private float textSize;

    /**
     * 构造函数
     * @param color 文字颜色
     * @param textSize 文字大小
     */
    public TextSizeColorSpan(int color,float textSize) {
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence therealtext = text.subSequence(start, end);

        TextPaint tp2 = createTextPaint(paint);

        // Only the width is reported; fm is left untouched, so the line height still comes from
        // the surrounding text.
        return (int) tp2.measureText(therealtext.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence therealtext = text.subSequence(start, end);

        TextPaint tp2 = createTextPaint(paint);
        // The baseline shifts so the text's middle sits at the line's middle, using integer
        // division. For example, top 0, bottom 40, y 30, ascent −20 and descent 5 give 30 − ((5 +
        // 60 − 20)/2 − 40/2) = 30 − (22 − 20) = 28.
        Paint.FontMetricsInt fi2 = tp2.getFontMetricsInt();
        // 将 text 用新画笔 TestPaint 绘制到 canvas 上，垂直居中于 top 与 bottom 之间
        canvas.drawText(therealtext.toString(),
                x,
                y - ((fi2.descent + y + y + fi2.ascent) / 2 - (bottom + top) / 2),
                tp2);
    }

    private TextPaint createTextPaint(Paint paint) {
        // The incoming paint is copied, so its typeface and other settings carry over while the
        // caller's paint stays unchanged.
        TextPaint tp2 = new TextPaint(paint);
        tp2.setTextSize(textSize);
        tp2.setColor(color);
        return tp2;
    }
}
