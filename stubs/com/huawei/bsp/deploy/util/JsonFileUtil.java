// Stand-in for the platform's JSON file reader (outside code): returns a file's text (UTF-8).
package com.huawei.bsp.deploy.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class JsonFileUtil {
    private JsonFileUtil() {
    }

    /**
     * Reads the whole file as text.
     *
     * @param path file path
     * @return file content
     * @throws IOException when the file cannot be read
     */
    public static String getJsonString(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
