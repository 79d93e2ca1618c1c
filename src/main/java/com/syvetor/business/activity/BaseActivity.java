package com.syvetor.business.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.StatusBarUtils2;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedTranslateBar()) {
            StatusBarUtils2.fitStatusBar(this);
        }
    }

    /**
     * 是否让布局延伸到透明的状态栏下
     */
    protected boolean isNeedTranslateBar() {
        return false;
    }
}
