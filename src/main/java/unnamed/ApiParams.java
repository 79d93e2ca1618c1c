/*
 * Holds seven string constants, each produced by a StringDecoder.decode call, inside the nested
 * Params interface.
 */
package unnamed;

/**
 * 接口参数配置
 */
interface ApiParams {

    /**
     * Interface fields are implicitly public, static and final, so each decode call runs once,
     * when Params is first initialized.
     */
    interface Params {
        String keyAlpha = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyBeta = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyGamma = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyDelta = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEpsilon = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyZeta = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEta = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
