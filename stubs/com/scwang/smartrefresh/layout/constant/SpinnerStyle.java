// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: Translate headers move with the content, FixedBehind ones
// stay behind it and are uncovered as it moves; Scale is only read by the app.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind
}
