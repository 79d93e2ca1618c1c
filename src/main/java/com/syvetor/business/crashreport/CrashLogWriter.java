/*
 * Writes tagged log lines asynchronously into a per-date folder on external storage, skipping
 * ignored tags. writeWarning and writeDetail filter by tag and the global switch, and writeWarning
 * also by a level read from extra. Each then formats a line and hands it to writeInfo or
 * writeError. Both of those call appendLog with a fixed decoded label first, then the caller's tag
 * and message. appendLog queues a task on the shared pool that formats and stamps the line, asks
 * prepareLogDir for today's folder (pruning old entries first) and writes through FileUtils.
 */
package com.syvetor.business.crashreport;

import android.os.Environment;

import com.syvetor.base.utils.ServerClock;
import com.syvetor.base.utils.date.DateStyle;
import com.syvetor.base.utils.date.DateUtils;
import com.syvetor.base.utils.FileUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.SwitchStore;

/**
 * 使用单例模式，将日志写入外部存储中按日期划分的目录
 *
 */
public class CrashLogWriter {
    // 这些标签的日志会被忽略
    private static final Set<String> IGNORED_TAGS = new HashSet<>();
    /**
     * writeWarning keeps a line only when its level is at least this value: 500 is written, 499 is
     * dropped.
     */
    public static final int LOG_LEVEL_THRESHOLD = 500;
    // 所有日志共用一个线程池写文件
    private static final Executor LOG_EXECUTOR = Executors.newCachedThreadPool();

    static {
        // Membership is tested against extractTag's result, not against the raw tag that callers
        // pass in.
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private CrashLogWriter() {
    }

    /**
     * The JVM initializes this holder class only on the first getInstance call, so the single
     * instance is created lazily and exactly once, even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final CrashLogWriter INSTANCE = new CrashLogWriter();
    }

    public static CrashLogWriter getInstance() {
        return InstanceHolder.INSTANCE;
    }
	
	//只记录数值不低于LOG_LEVEL_THRESHOLD的日志
	public void writeWarning(String tag, String message, JSONObject extra) {
        // tag must be non-null, since extractTag calls indexOf on it.
        if (IGNORED_TAGS.contains(extractTag(tag))) {
            return;
        }
		// optInt yields 0 when the key is missing or not numeric, so such entries fall below the
		// threshold and are dropped.
		int level = extra.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(level >= LOG_LEVEL_THRESHOLD && SwitchStore.getEnabled()) {
	        writeInfo(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message, level));
        }
	}

    /**
     * Unlike writeWarning there is no level check: only the ignored tags and the global switch
     * gate the write, and the whole extra object is serialized into the line.
     */
    public void writeDetail(String tag, String message, JSONObject extra) {
        if (IGNORED_TAGS.contains(extractTag(tag))) {
            return;
        }
        if(SwitchStore.getEnabled()) {
	        writeError(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message, extra.toString()));
		}
	}
	
    public void writeInfo(String tag, String message) {
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public void writeError(String tag, String message) {
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    /**
     * Returns the text that starts 6 characters after the start marker's position and ends before
     * the first occurrence of the end marker. It returns null when either marker is missing, and
     * substring throws if the end marker occurs earlier than that start point.
     */
    private String extractTag(String tag) {
        String result = null;
        int startIndex = -1;
        startIndex = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(startIndex != -1 && tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1){
            result = tag.substring(startIndex + 6, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Uses the same marker trimming as extractTag but with a 5-character offset, keeping the whole
     * message when either marker is absent, then joins tag and message with a decoded separator.
     */
    private String formatLogLine(String tag, String message) {
        int startIndex = -1;
        startIndex = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if(startIndex != -1 && message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1){
            message = message.substring(startIndex + 5, message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
    }

	/**
	 * Returns at once; the cached pool may run several tasks in parallel, so two calls can reach
	 * the file in either order.
	 */
	private void appendLog(final String tag, final String message, final String tofile) {
        LOG_EXECUTOR.execute(new Runnable() {

            public void run() {
                String formatMessage = formatLogLine(tag, message);
                // The folder date comes from ServerClock while the time stamp below uses the
                // device clock, so around midnight the two can disagree.
                String currentDate = DateUtils.formatDate(new Date(ServerClock.getInstance().getCurrentTimeMillis()), DateStyle.YYYY_MM_DD);
                String logdir = prepareLogDir(currentDate);
                // prepareLogDir returns null only when the root folder cannot be listed; the line
                // is then silently dropped.
                if (null == logdir) {
                    return;
                }
                formatMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatMessage, DateUtils.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                formatMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logdir, sanitizeMessage(formatMessage));

                FileUtils.writeText(formatMessage, tofile,false);

            }
        });
    }

    /**
     * replaceAll treats the first decoded string as a regular expression, not as literal text.
     */
    private String sanitizeMessage(String formatMessage) {
        formatMessage = formatMessage.replaceAll( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatMessage;
    }

    private String prepareLogDir(String currentDate) {
        String sdcardDir = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());

        File dir = new File(sdcardDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File[] files = dir.listFiles();
        if (null == (files)) {
            return null;
        }

        // Sorts oldest first by lastModified; returning only the sign of the long difference
        // avoids the overflow a cast to int could cause.
        Arrays.sort(files, new Comparator<File>() {

            public int compare(File file, File file2) {
                long diff = file.lastModified() - file2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }
        });

        // 删除最旧的条目，只保留最近的maxDay个
        final int maxDay = 3;
        int len = files.length;
        // Pruning runs before today's folder is made: with 5 entries the 2 oldest are deleted, and
        // creating a new date folder can then leave 4.
        if (len > maxDay) {
            int deleleNum = len - maxDay;
            for (int i = 0; i < deleleNum; i++) {
                FileUtils.deleteFileOrDir(files[i].getAbsolutePath());
            }
        }

        File rfiles = new File(sdcardDir + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDate);
        if (!rfiles.exists()) {
            if(rfiles.mkdirs()) {
                return rfiles.getAbsolutePath();
            }
        }
        // The path is returned whether or not mkdirs succeeded, so callers cannot tell a failed
        // creation from success.
        return rfiles.getAbsolutePath();
    }
}
