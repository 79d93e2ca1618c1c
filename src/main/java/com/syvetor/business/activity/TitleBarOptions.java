/*
 * Carries the title text for BaseTitleBarActivity's bar.
 */
package com.syvetor.business.activity;

/**
 * 标题栏设置，为空时用页面的 label
 */
public class TitleBarOptions {
    public CharSequence title;
}
