package com.telmeno.core.base.beans.ali;

/** An Alipay login that went through. */
public class AliLoginResult {
}
