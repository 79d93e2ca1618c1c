/* Stand-in for the GDT (Tencent) ad SDK: the price of a loaded ad. */
package com.qq.e.comm.pi;

public interface AdData {

    int getECPM();

    String getECPMLevel();
}
