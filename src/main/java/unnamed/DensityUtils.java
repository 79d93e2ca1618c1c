/*
 * Thin wrappers that forward dp and px conversion to DensityUtils2 and return its result
 * unchanged, each timing the call and printing the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class DensityUtils {

    /**
     * 将dp值转换为px值
     *
     * @param dpValue dp值
     * @return 转换后的px值
     */
    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        // Rounding and the screen density used are decided by DensityUtils2; this method only
        // forwards the value.
        int result = DensityUtils2.dp2px(dpValue);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357175L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将px值转换为dp值
     *
     * @param pxValue px值
     * @return 转换后的dp值
     */
    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        // Same forwarding as dpToPx, in the opposite direction.
        int result = DensityUtils2.px2dp(pxValue);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357175L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
