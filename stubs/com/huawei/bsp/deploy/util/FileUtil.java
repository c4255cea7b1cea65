// Stand-in for the platform's file helpers (outside code): plain java.io file access.
package com.huawei.bsp.deploy.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FileUtil {
    private FileUtil() {
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static File getFile(File parent, String child) {
        return new File(parent, child);
    }

    public static FileInputStream getFileInputStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * True when the path is an existing, readable regular file.
     *
     * @param file file
     * @return readable
     */
    public static boolean checkReadFile(File file) {
        return file != null && file.isFile() && file.canRead();
    }

    /**
     * Loads a properties file; a missing or unreadable file gives empty properties.
     *
     * @param file file
     * @return properties
     */
    public static Properties loadProperties(File file) {
        Properties props = new Properties();
        if (checkReadFile(file)) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                props.clear();
            }
        }
        return props;
    }
}
