/*
 * Wraps a toast's internal Handler using reflection: the static block looks up a field of Toast
 * and a Handler field on that field's type once, when the class loads, and replaceHandler then
 * swaps the Handler held by a given toast for a SafeToastHandler built around it.
 */
package com.syvetor.base.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

/**
 * Toast for Api 25
 */
public class Api25Toast extends Toast {

    private static Field innerObjectField;
    private static Field handlerField;

    static {
        // Lookup failures are swallowed and leave the field null, so replaceHandler then throws
        // inside its own try and only prints the stack trace.
        try {
            innerObjectField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerObjectField.setAccessible(true);
            handlerField = innerObjectField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public Api25Toast(Context context) {
        super(context);
    }

    public static void replaceHandler(Toast toast) {
        try {
            Object inner = innerObjectField.get(toast);
            Handler preHandler = (Handler) handlerField.get(inner);
            // The previous Handler is passed to the wrapper's constructor instead of being
            // discarded.
            handlerField.set(inner, new SafeToastHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
