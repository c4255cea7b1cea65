// Stand-in for the platform's JSON file reader (outside code): returns a file's text (UTF-8), and a node of a
// JSON text through Jackson.
package com.huawei.bsp.deploy.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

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
     * @return file content, empty when the file cannot be read
     */
    public static String getJsonString(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The value of a top-level field of a JSON object text.
     *
     * @param key field name
     * @param json JSON text
     * @return the field's node, null when the text is no JSON object or has no such field
     */
    public static JsonNode getJsonObject(String key, String json) {
        try {
            return new ObjectMapper().readTree(json).get(key);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
