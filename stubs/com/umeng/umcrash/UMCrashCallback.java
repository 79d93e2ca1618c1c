package com.umeng.umcrash;

/** Stand-in for the Umeng crash SDK: the callback whose text goes with a crash report (the stand-in never asks for it). */
public interface UMCrashCallback {

    String onCallback();
}
