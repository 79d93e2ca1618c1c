/*
 * Supplies shared helpers for this source's ad loaders. It checks whether the loader is loaded
 * using the inherited property field. It parses a percentage string into a ratio field, picks a
 * text from that field, and routes show failures to the listener in the form the listener accepts.
 * parseRatio must run before getRatioText for the text to reflect real input; until then the field
 * still holds Double.MIN_VALUE. Each method reads the clock on entry and exit and prints only past
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import com.syvetor.vipgift.StringDecoder;

abstract class AdLoaderBase extends AdLoader {
    private static final double PARSE_FAILED = -2.0;
    private static final double NOT_SET = -1.0;
    private static final double MIN_RATIO = Double.MIN_VALUE;
    /**
     * Starts at MIN_RATIO, and each parseRatio call overwrites it with the scaled value, NOT_SET
     * or PARSE_FAILED.
     */
    private double ratio = MIN_RATIO;

    public AdLoaderBase(Context context, AdSource AdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String appPosId) {
        super(context, AdSource, positionConfigItem, adListener, adWorkerParams, appPosId);
    }

    final boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader counts as loaded only when the inherited property equals 5.
        boolean loaded = property == 5;
        // 计时检查：只在耗时异常大时打印
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874357748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }
    
    /**
     * 将百分比字符串转换为比例：为空时为 -1，解析失败时为 -2。
     */
    final double parseRatio(String ratioStr) {
        long currentTimeMillis = System.currentTimeMillis();
        double result;
        // Null and empty input both map to NOT_SET (-1) without attempting a parse.
        if(ratioStr == null||ratioStr.isEmpty()){
            ratio = NOT_SET;
            result= ratio;
        }else {
            try {
                ratio = Double.parseDouble(ratioStr);
                // Example: "85" parses to 85.0 and is stored as 0.85.
                ratio=ratio/100.0;//百分比换算为比例
            } catch (Exception e) {
                // Any parse exception, for example on "abc", is caught here and leaves -2 in the
                // field instead of propagating.
                ratio = PARSE_FAILED;
                
            }
            result= ratio;
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874357748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    final String getRatioText() {
        long currentTimeMillis = System.currentTimeMillis();
        String text;
        // Branches on the value left by the last parseRatio call; exact double equality holds
        // because the sentinels are assigned from these same constants.
        if(ratio== NOT_SET){
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(ratio == MIN_RATIO){
            if(isLoaded()){
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
            }else {
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }else {
            // Any parsed ratio, and also PARSE_FAILED, takes this branch.
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874357748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
    
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874357748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports that eCPM calculation is supported.
        return true;
    }

    protected void notifyShowFailed(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no listener the failure is dropped. IAdListener2 listeners get the code and message
        // wrapped in ErrorInfo; other listeners get only the bare callback.
        if (null != adListener) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874357748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
