/*
 * A lazily created singleton that holds a Properties map, loaded once from a file in the internal
 * files dir. Reads come from memory. Each put changes the map and rewrites the whole file, and a
 * null value removes the key. A missing or unreadable file leaves the map empty.
 */
package com.syvetor.business.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Debug overrides (read while the debug switch is on), kept in a properties file in the app's files dir.
 */
public class PropertiesStore {
    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile PropertiesStore instance;
    private final Properties properties = new Properties();
    private final File file;

    private PropertiesStore() {
        file = new File(AppHelper.getApplication().getFilesDir(), "debug.properties");
        // FileNotFoundException is an IOException, so a first run with no file starts with an
        // empty map and no error.
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException ignored) {
        }
    }

    public static PropertiesStore getInstance() {
        if (instance == null) {
            synchronized (PropertiesStore.class) {
                if (instance == null) {
                    instance = new PropertiesStore();
                }
            }
        }
        return instance;
    }

    /**
     * Not synchronized here; Properties is a Hashtable and locks each lookup itself.
     */
    public String getProperty(String key, String defValue) {
        return properties.getProperty(key, defValue);
    }

    public synchronized void putProperty(String key, String value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
        // The whole map is written each time. If the write fails, the change stays in memory only.
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getString(String key, String defValue) {
        return getProperty(key, defValue);
    }

    public void putString(String key, String value) {
        putProperty(key, value);
    }
}
