/*
 * Appends single lines to a named file under the application's external files directory, with the
 * disk work done as an IO background task so callers return before the write happens. Instances
 * come from Logger.createFileLogger, because the constructor is package-private. The application
 * Context is looked up through ServiceLocator at write time, not at construction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telmeno.core.base.services.IModuleSceneAdService;

import java.io.File;

public class FileLogger {
    /**
     * The limit is 256 × 1024 × 1024 = 268,435,456 bytes; a file above it is deleted before the
     * next append.
     */
    private static final long MAX_FILE_SIZE;
    private static final String DEFAULT_NAME;
    private final String fileName;

    /**
     * A null or empty name is replaced by a decoded default name.
     */
    FileLogger(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }

    }

    /**
     * Returns once the task is queued. Failures reach only onFail, which ignores them, so callers
     * get no signal that a line was lost.
     */
    public void appendLine(final String line) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long taskStartTime = System.currentTimeMillis();
                Context application = com.telmeno.core.base.services.ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
                // Without an application Context there is no directory to resolve, so the line is
                // dropped without any output.
                if (application == null) {
                    long elapsed = System.currentTimeMillis() - taskStartTime;
                    if (elapsed > 1678874356922L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return null;
                } else {
                    File file = new File(application.getExternalFilesDir(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})), fileName);
                    long size = com.telmeno.core.base.utils.CoreFileUtils.getLength(file);
                    // Once the file has grown past MAX_FILE_SIZE it is removed and the append
                    // below recreates it, so earlier lines are lost rather than kept elsewhere.
                    if (file.exists() && size > FileLogger.MAX_FILE_SIZE) {
                        com.telmeno.core.base.utils.CoreFileUtils.delete(file.getPath());
                    }

                    // Appends rather than overwrites, and adds a newline so each call ends its own
                    // line; a line that already contains newlines spans several.
                    FileIOUtils.writeFileFromString(file, line + "\n", true);
                    long elapsed = System.currentTimeMillis() - taskStartTime;
                    if (elapsed > 1678874356922L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return null;
                }
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onCancel() {
                long callbackStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFail(Throwable throwable) {
                long callbackStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1678874356922L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356922L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    static {
        MAX_FILE_SIZE = 256L * 1024L * 1024L;
        DEFAULT_NAME = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
