/* Stand-in for the GDT (Tencent) ad SDK: the size asked for an express ad (the placeholder wraps its content). */
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
