/*
 * Loads a file into a Properties set, but only when a supplied name matcher accepts the file's
 * name. Read failures are logged rather than thrown.
 */
package com.huawei.u2020.frame.error.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FileOperUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileOperUtil
            .class);

    private FileOperUtil() {

    }

    public static Properties loadFile(File file,
            FileNameMatcher fileNameMatcher) {
        Properties properties = new Properties();
        // A rejected name gives an empty Properties rather than null, so the result can always be
        // read directly.
        if (!fileNameMatcher.match(file.getName())) {
            return properties;
        }
        // The canonical path resolves relative segments before opening, and
        // Files.newBufferedReader decodes as UTF-8. Try-with-resources closes the reader.
        try (BufferedReader inputStream = Files.newBufferedReader(Paths.get(file
                .getCanonicalPath()));) {
            properties.load(inputStream);
        } catch (IOException e) {
            LOGGER.error("load file {} exception:{}", file.getName(), e
                    .toString());
        }
        return properties;
    }
}
