package com.telmeno.core.base.utils.toast;

/** {@link ToastUtils} under the name some callers use. */
public class ToastHelper extends ToastUtils {
}
