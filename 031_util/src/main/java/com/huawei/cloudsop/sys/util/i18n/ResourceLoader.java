package com.huawei.cloudsop.sys.util.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Properties;

/**
 * Holds the entries of i18n .properties files, read as UTF-8 text.
 */
public final class ResourceLoader {
    private final Properties props = new Properties();

    private ResourceLoader() {
    }

    /**
     * @return a new, empty loader
     */
    public static ResourceLoader createLoader() {
        return new ResourceLoader();
    }

    /**
     * Adds the entries of one properties stream; later entries replace earlier ones with the same key.
     * @param is properties content, UTF-8
     * @throws IOException when the stream cannot be read
     */
    public void load(InputStream is) throws IOException {
        // Reads through a UTF-8 reader. Properties.load(InputStream) would decode as ISO-8859-1
        // and garble non-Latin text. The stream is left open for the caller.
        props.load(new InputStreamReader(is, StandardCharsets.UTF_8));
    }

    public Iterator<String> getKeys() {
        // The name set is a snapshot, so keys added by a later load are missing from an iterator
        // taken earlier.
        return props.stringPropertyNames().iterator();
    }

    public String getString(String key) {
        // Returns null for an unknown key.
        return props.getProperty(key);
    }
}
