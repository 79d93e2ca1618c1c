/*
 * Resolves an identifier once per process. It looks for a line beginning with the given name in a
 * text file under external storage. If no value is found there, it takes the Android ID from
 * DeviceInfo and appends it to that file as a new name entry. The result is kept in one static
 * volatile field, so later calls with any name return that first value without touching the file.
 * Double-checked locking on the class object means concurrent first callers read and write the
 * file only once.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileValueStore {
    /**
     * A single value is shared by all names. Once it is non-null, getValue returns it at once, so
     * a second name never gets a lookup of its own.
     */
    private static volatile String cachedValue = null;
    /**
     * Delimiter between name and value on each line. String.split treats it as a regular
     * expression, not a literal.
     */
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Absolute path made from the external storage root plus three decoded segments. getValue
     * creates its parent directories on demand.
     */
    private static final String filePath = Environment.getExternalStorageDirectory().toString()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getValue(Context context, String name) {
        long j = System.currentTimeMillis();
        // The unlocked check keeps the common path free of locking. The second check inside the
        // lock stops two threads that both saw null from doing the lookup twice.
        if (cachedValue == null) {
            synchronized (FileValueStore.class) {
                try {
                    if (cachedValue == null) {
                        File file = new File(filePath);
                        if (!file.exists()) {
                            // If createNewFile fails, the error is ignored. The FileReader below
                            // then throws, and its empty catch leaves cachedValue null, so the
                            // fallback still runs.
                            file.getParentFile().mkdirs();
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                            }
                        }
                        // Any Exception from opening or reading ends in the empty catch, so an
                        // unreadable file behaves like a file with no matching line.
                        try {
                            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                            try {
                                // a line starting with the name holds the value after the separator
                                while (true) {
                                    // Reading does not stop at the first match, so the last
                                    // matching line with a value wins. For example, lines
                                    // "a<sep>1" then "a<sep>2" leave "2". Because the match is on
                                    // a prefix, name "id" also matches a line written for "id2".
                                    String line = bufferedReader.readLine();
                                    if (line == null) {
                                        break;
                                    } else if (line.startsWith(name)) {
                                        String[] split = line.split(separator);
                                        // A matching line without the separator splits into one
                                        // element and is skipped.
                                        if (split.length >= 2) {
                                            cachedValue = split[1];
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                // Closes the reader before rethrowing and attaches any close
                                // failure as suppressed, as try-with-resources would.
                                try {
                                    bufferedReader.close();
                                } catch (Throwable closeError) {
                                    th.addSuppressed(closeError);
                                }
                                long elapsed = System.currentTimeMillis() - j;
                                if (elapsed > 1678874356918L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                throw th;
                            }
                            bufferedReader.close();
                        } catch (Exception e2) {
                        }
                        // TextUtils.isEmpty treats null and "" alike, so the fallback runs
                        // whenever no usable value was read.
                        if (TextUtils.isEmpty(cachedValue)) {
                            // The fallback is cached before the write is attempted, so the process
                            // keeps it even if appending fails.
                            cachedValue = DeviceInfo.getAndroidId(context);
                            try {
                                // Opens the file in append mode. The leading newline makes the
                                // entry start on its own line even if the file lacks a final
                                // newline. In an empty file this leaves a blank first line, which
                                // splits into one element and yields no value.
                                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));
                                try {
                                    bufferedWriter.newLine();
                                    bufferedWriter.write(name + separator + cachedValue);
                                    bufferedWriter.flush();
                                } catch (Throwable th2) {
                                    try {
                                        bufferedWriter.close();
                                    } catch (Throwable closeError) {
                                        th2.addSuppressed(closeError);
                                    }
                                    long elapsed = System.currentTimeMillis() - j;
                                    if (elapsed > 1678874356918L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    throw th2;
                                }
                                bufferedWriter.close();
                            } catch (Exception e3) {
                            }
                        }
                    }
                } catch (Throwable th22) {
                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1678874356918L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th22;
                }
            }
        }
        // Reads the volatile field once into a local, so the value returned is the one that was
        // read.
        String value = cachedValue;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1678874356918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
