package com.telmeno.core.base;

import android.app.Activity;

/** Base of the core's own screens. */
public class BaseActivity extends Activity {
}
