/*
 * Builds display text for Android TextViews: wrapping text to a pixel width, cleaning and checking
 * strings against patterns from StringDecoder, styling spans for size, color and strikethrough,
 * and formatting prices and large counts. setWrappedText runs its input through cleanText before
 * measuring with the view's Paint. Both price formatters round with BigDecimal and then pass the
 * result to trimTrailingZero. The span helpers each return a new builder or string and do not
 * touch any view. No state is kept between calls.
 */
package com.syvetor.base.utils;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    public static void setWrappedText(TextView textView, String content) {
        setWrappedText(textView, content, 0);
    }

    // Breaks the cleaned text into lines that fit the given width; a width of 0 measures the view first.
    public static void setWrappedText(TextView textView, String content, int width) {
        // Wrapping works on the cleaned text, but both early paths below show the raw content
        // instead.
        String cleaned = cleanText(content);
        Paint paint = textView.getPaint();
        if (width == 0) {
            textView.setText(content);
            // With UNSPECIFIED on both axes the view reports its natural width for the raw content
            // on one line. Subtracting the padding leaves the width available for text.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(spec, spec);
            width = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        int maxWidth = width;
        // A view with no measurable room, for example one whose padding uses up its measured
        // width, gets the text unwrapped rather than wrapped to zero width.
        if (maxWidth <= 0) {
            textView.setText(content);
            return;
        }

        // Carriage returns are removed first so that CRLF input splits into the same lines as LF
        // input.
        String[] lines = cleaned.replaceAll("\r", "").split("\n");
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (paint.measureText(line) <= maxWidth) {
                builder.append(line);
            } else {
                float totalWidth = 0;
                // Greedy per-character wrapping. With maxWidth 100 and 30-pixel characters, three
                // characters fit (90); the fourth would reach 120, so a newline goes in and i is
                // stepped back so that the same character starts the next line.
                for (int i = 0; i != line.length(); i++) {
                    char ch = line.charAt(i);
                    float wch = paint.measureText(String.valueOf(ch));
                    // The totalWidth > 0 guard places a single character wider than maxWidth alone
                    // on its line. Without it the step-back would retry that character forever.
                    if (wch + totalWidth > maxWidth && totalWidth > 0) {
                        builder.append("\n");
                        totalWidth = 0;
                        --i;
                    } else {
                        builder.append(ch);
                        totalWidth += wch;
                    }
                }
            }
            builder.append("\n");
        }
        // Each source line received a trailing newline. The last one is dropped unless the cleaned
        // text itself ended with a newline.
        if (!cleaned.endsWith("\n")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        textView.setText(builder.toString());
    }


    public static String cleanText(String source) {
        // Four regex replacements run in sequence, each on the output of the one before, so their
        // order decides the result. Patterns and replacements both come from StringDecoder.
        String text = source.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Every match of a final decoded pattern is removed, then surrounding whitespace is
        // trimmed.
        text = p.matcher(text).replaceAll("").trim();
        return text;
    }

    public static boolean matchesFormat(String input) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher match = pattern.matcher(input);
        // matches() requires the whole input to fit the pattern, not just a substring of it.
        return match.matches();
    }


    public static String trimTrailingZero(double value) {
        String str = String.valueOf(value);
        // When the text ends with the decoded suffix, the int cast drops any fraction and clamps
        // to the int range. The integer part is returned as the text.
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) value);
        }
        return str;
    }

    public static SpannableStringBuilder applyAbsoluteSize(CharSequence str, int absoluteSize) {
        SpannableStringBuilder spanned = new SpannableStringBuilder();

        SpannableString spannableString1 = SpannableString.valueOf(str);
        spanned.append(spannableString1);

        // Empty and one-character input is returned with no span. Sizes given to
        // AbsoluteSizeSpan(int) are in pixels.
        if (spanned.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(absoluteSize);
            spanned.setSpan(absoluteSizeSpan1, 0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }

    public static SpannableStringBuilder applyTwoAbsoluteSizes(CharSequence str1, int absoluteSize1, CharSequence str2, int absoluteSize2) {
        SpannableStringBuilder spanned = new SpannableStringBuilder();

        SpannableString spannableString1 = SpannableString.valueOf(str1);
        SpannableString spannableString2 = SpannableString.valueOf(str2);
        spanned.append(spannableString1).append(spannableString2);

        // The first size covers str1 and the second covers everything after it. Both spans are
        // skipped when the combined length is one or less.
        if (spanned.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(absoluteSize1);
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(absoluteSize2);
            spanned.setSpan(absoluteSizeSpan1, 0, str1.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(absoluteSizeSpan2, str1.length(), spanned.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }

    public static SpannableStringBuilder applyTwoColors(CharSequence str, int index, int color1, int color2) {
        SpannableStringBuilder spanned = SpannableStringBuilder.valueOf(str);

        if (str.length() > 1) {
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);

            // Given "12.5" and index 2, "12" gets color1 and ".5" gets color2. index must lie
            // within 0..length for setSpan to accept both ranges.
            spanned.setSpan(foregroundColorSpan1, 0, index,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(foregroundColorSpan2, index, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }

    public static CharSequence applyStrikethrough(CharSequence str1, CharSequence str2) {
        // str1 and str2 are joined into one string, and only the str2 part is struck through. A
        // plain String comes back when the combined length is one or less.
        str2 = "" + str1 + str2;
        if (str2.length() > 1) {
            SpannableString spanned = new SpannableString(str2);

            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            spanned.setSpan(strikethroughSpan, str1.length(),
                    str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str2 = spanned;
        }
        return str2;
    }


    public static CharSequence formatNonNegativePrice(double price) {
        // Written as !(price > 0) so that negatives, zero and NaN all become 0. For example, -5
        // formats like 0.
        if (!(price > 0)) {
            price = 0;
        }
        BigDecimal bigDecimal = new BigDecimal(price);
        // The BigDecimal holds the double's exact binary value, and setScale rounds that value
        // half-up to two decimals. For example, 3.14159 becomes 3.14 before trimTrailingZero runs.
        double value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return trimTrailingZero(value);
    }

    public static CharSequence formatPrice(double price) {
        BigDecimal bigDecimal = new BigDecimal(price);
        double value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return trimTrailingZero(value);
    }

    public static String formatLargeCount(String quantity) {
        String count = "";
        try {
            int num = Integer.parseInt(quantity);
            // For 2,500,000 the decoded format receives 2.5. For 15,000 the next branch passes
            // 1.5. Values below 10,000, negatives included, are returned as the original string.
            if (num >= 1000000) {
                count = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 1000000.0);
            } else if (num >= 10000) {
                count = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 10000.0);
            } else {
                count = quantity;
            }
        } catch (Exception e) {
            // Unparseable input, such as non-digits or values outside the int range, logs the
            // stack trace and returns an empty string.
            e.printStackTrace();
        }
        return count;
    }

    public static String formatTenThousand(String quantity) {
        String count = "";
        try {
            int num = Integer.parseInt(quantity);
            if (num >= 10000) {
                // Only the ten-thousand threshold applies here. For example, 250,000 passes 25.0
                // to the decoded format.
                count = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 10000.0);
            } else {
                count = quantity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
