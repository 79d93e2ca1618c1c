/*
 * Builds a text report of this process's memory use and offers a helper that hides the soft
 * keyboard. The constructor keeps the ActivityManager and an array holding this process id, and
 * looks up by reflection a method taking an int array. getProcessMemoryInfo invokes that method
 * with the array and takes the first Debug.MemoryInfo. getMemoryInfoReport appends that object's
 * fields, then Runtime heap figures and native heap figures. A failed lookup or call yields a null
 * report rather than an exception.
 */
package com.syvetor.business.crashreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryUtil {
	private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] processIds = null;

    /**
     * Every exception is swallowed; memoryInfoMethod then stays null and later reports are null.
     */
    public MemoryUtil(final Context context){
        try{
            activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            processIds = new int[]{android.os.Process.myPid()};
            final Class<?> memoryInfoClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getDeclaredMethod finds only a method declared on that class itself with exactly one
            // int[] parameter.
            memoryInfoMethod = memoryInfoClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});
        }catch(Exception e){
            
        }
    }

    private Debug.MemoryInfo getProcessMemoryInfo(){
        try{
            if(memoryInfoMethod != null){
                // The method is invoked on activityManager; a target of the wrong type or a failed
                // call throws into the catch and yields null.
                final Debug.MemoryInfo[] memInfoArr = (Debug.MemoryInfo[])memoryInfoMethod.invoke(activityManager, new Object[]{processIds});
                // An empty result array also yields null.
                if (memInfoArr.length > 0 ) {
                    return memInfoArr[0];
                }
            }
        }catch(Exception e){
        }
        return null;
    }

    /**
     * Returns null when no memory info is available, so callers must check for it.
     */
    public String getMemoryInfoReport(){
        String memoryInfoReport = null;
        final Debug.MemoryInfo memInfo = getProcessMemoryInfo();
        if(memInfo != null){
            memoryInfoReport = StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{})
                                   + memInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                                   + memInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{})
                                   + memInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                                   + memInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                                   + memInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Total and free memory are read in two separate calls, so their difference is only an
            // approximate used figure.
            final long totalMemory = Runtime.getRuntime().totalMemory();
            final long freeMemory = Runtime.getRuntime().freeMemory();
            // Dividing by 1024 twice gives megabytes: 8388608 bytes becomes 8.0.
            memoryInfoReport += StringDecoder.decode(new byte[]{}, new byte[]{}) + (((float)totalMemory)/1024f/1024f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoReport += StringDecoder.decode(new byte[]{}, new byte[]{}) + (((float)(totalMemory - freeMemory))/1024f/1024f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Free memory is divided only once, so it is in kilobytes: 524288 bytes becomes 512.0.
            memoryInfoReport += StringDecoder.decode(new byte[]{}, new byte[]{}) + (((float)freeMemory)/1024f) + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Shifting right by 10 divides bytes by 1024: 2097152 becomes 2048.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;

            memoryInfoReport += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + nativeHeapAllocatedSize + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + nativeHeapFreeSize + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return memoryInfoReport;
    }

    /**
     * Makes at most 4 attempts, since tryCount is pre-incremented to 1 through 4 and the loop
     * stops at 5. Each attempt calls an IBinder-taking method with the decor view's window token,
     * then clears a declared field to null. It returns only after that field is set. A null
     * manager or any thrown exception, including a method or field not found, moves on to the next
     * attempt.
     */
    public static void hideKeyboard(final Activity activity){
        if(activity == null)return;
        int tryCount = 0;
        while(++tryCount != 5){
            try{
                final InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(inputMethodManager != null){
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{IBinder.class});
                    if(method != null)
                        method.invoke(inputMethodManager, activity.getWindow().getDecorView().getWindowToken());
                    final Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(field != null){
                        field.setAccessible(true);
                        field.set(inputMethodManager, null);
                        return;
                    }
                }
            }catch(Exception e){
            }
        }
    }
}
