// Stand-in for the platform's trace-collection (TALC) settings (outside code): each key is read
// from a system property of the same name, then from the properties file named by the system
// property "talc.config.file" or the environment variable TALC_CONFIG_FILE, then the caller's
// default. Tracing is on only when "talc_enable" is "true".
package com.huawei.talc.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class TalcConfigure {
    public static final String CONFIG_FILE_PROP = "talc.config.file";

    public static final String CONFIG_FILE_ENV = "TALC_CONFIG_FILE";

    public static final String ENABLE_KEY = "talc_enable";

    private static final TalcConfigure INSTANCE = new TalcConfigure();

    private final Properties fileProps = new Properties();

    protected TalcConfigure() {
        String file = System.getProperty(CONFIG_FILE_PROP, System.getenv(CONFIG_FILE_ENV));
        if (file != null && !file.isEmpty()) {
            Path path = Paths.get(file);
            if (Files.isRegularFile(path)) {
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    fileProps.load(reader);
                } catch (IOException e) {
                    System.err.println("TalcConfigure: cannot read " + path + ": " + e.getMessage());
                }
            }
        }
    }

    public static TalcConfigure getInstance() {
        return INSTANCE;
    }

    public String getProprty(String key, String defaultValue) {
        String value = System.getProperty(key);
        if (value == null) {
            value = fileProps.getProperty(key);
        }
        return value == null ? defaultValue : value.trim();
    }

    public boolean isTalcEnable() {
        return Boolean.parseBoolean(getProprty(ENABLE_KEY, "false"));
    }
}
