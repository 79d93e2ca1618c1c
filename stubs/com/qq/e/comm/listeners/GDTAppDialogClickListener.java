/* Stand-in for the GDT (Tencent) ad SDK: hears the button pressed in the install-or-open reminder. */
package com.qq.e.comm.listeners;

public interface GDTAppDialogClickListener {
    void onButtonClick(int buttonType);
}
