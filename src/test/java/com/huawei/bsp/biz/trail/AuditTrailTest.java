/*
 * Writes audit records through AuditLog and reads back the last line of the service trail file to
 * check field names and truncation. Setup sets the share dir and process name before calling
 * AuditLog.init, and builds the expected file path from the same values. Both tests append to one
 * file, so each reads only the newest line.
 */
package com.huawei.bsp.biz.trail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Operation trail: records go as JSON lines to {share dir}/{process}/auditquery/{service}_trail.log.
 */
class AuditTrailTest {
    @TempDir
    static Path shareDir;

    private static Path trailFile;

    @BeforeAll
    static void init() {
        // read once when AuditLog loads
        System.setProperty("_APP_SHARE_DIR", shareDir.toString());
        // The process name becomes the first directory under the share dir, and the service name
        // the file's prefix.
        System.setProperty("PROCESS_NAME", "trailproc");
        AuditLog.init("trailsvc");
        trailFile = shareDir.resolve("trailproc").resolve("auditquery").resolve("trailsvc_trail.log");
    }

    @AfterAll
    static void clear() {
        System.clearProperty("_APP_SHARE_DIR");
        System.clearProperty("PROCESS_NAME");
    }

    private static JsonNode lastRecord() throws Exception {
        List<String> lines = Files.readAllLines(trailFile, StandardCharsets.UTF_8);
        String last = lines.get(lines.size() - 1);
        // A line may carry a prefix before the JSON object, so parsing starts at the first '{'.
        return new ObjectMapper().readTree(last.substring(last.indexOf('{')));
    }

    @Test
    void recordIsWrittenToServiceTrailFile() throws Exception {
        AuditLog.record("u1", "alice", "10.0.0.9", "create ne", AuditItem.LogSeverity.MINOR, "d1", "domain",
            "OPERATION", "NE-1", AuditItem.AuditResult.SUCCESS, "ok", "web");

        JsonNode rec = lastRecord();
        // Fields use short keys: the second argument, "alice", appears as un, the operation as op,
        // the result as res and the last argument as src.
        assertEquals("alice", rec.get("un").asText());
        assertEquals("create ne", rec.get("op").asText());
        assertEquals("SUCCESS", rec.get("res").asText());
        assertEquals("web", rec.get("src").asText());
    }

    @Test
    void longFieldsAreCutTo1024Characters() throws Exception {
        AuditItem item = new AuditItem();
        item.userName = "bob";
        item.detail = "d".repeat(3000);
        item.result = AuditItem.AuditResult.FAILURE;

        AuditLog.record(item);

        JsonNode rec = lastRecord();
        String detail = rec.get("dtl").asText();
        // The result keeps 1024 characters including the trailing "...", i.e. 1021 'd' characters
        // of the 3000 plus the marker.
        assertEquals(1024, detail.length());
        assertTrue(detail.endsWith("d..."));
        // A source never set on the item is written as an empty string, not left out.
        assertEquals("", rec.get("src").asText());
    }
}
