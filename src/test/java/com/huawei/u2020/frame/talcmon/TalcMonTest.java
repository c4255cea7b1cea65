/*
 * Checks the extra-info trace records and the rollover of their files. Setup points the log path
 * and app name properties at a temporary directory and enables writing; records reads the JSON
 * lines written under talcmon/extinfo, or an empty list when no file exists yet. One test saves a
 * record, checks its JSON fields, then shows that a save while disabled writes nothing; the other
 * runs the rollover action on a directory of one-byte files.
 */
package com.huawei.u2020.frame.talcmon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.u2020.frame.talcmon.extinfo.OpsStatus;
import com.huawei.u2020.frame.talcmon.extinfo.TalcExtInfo;
import com.huawei.u2020.frame.talcmon.log.config.TalcExtinfoCustomAction;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TalcMonTest {
    @TempDir
    static Path logDir;

    @BeforeAll
    static void enableTalc() {
        System.setProperty("TalcLogPath", logDir.toString());
        System.setProperty("AppName", "h6app");
        System.setProperty("talc_enable", "true");
    }

    @AfterAll
    static void disableTalc() {
        System.clearProperty("TalcLogPath");
        System.clearProperty("AppName");
        System.clearProperty("talc_enable");
    }

    private static List<String> records() throws IOException {
        Path file = logDir.resolve("talcmon").resolve("extinfo").resolve("h6app_talc.dat");
        // An absent file counts as no records, so a run that wrote nothing does not fail on
        // reading.
        return Files.exists(file) ? Files.readAllLines(file, StandardCharsets.UTF_8) : List.of();
    }

    @Test
    void writesExtInfoRecordOnlyWhileEnabled() throws IOException {
        // The trace ID 42 is given as text and comes out as a JSON number.
        TalcExtInfo info = new TalcExtInfo("42", "abc", "7");
        info.setOpsStatus(OpsStatus.FAILURE);
        info.setErrCode("1001");
        info.setLineNum(12);
        TalcExtInfoMgr.getInstance().saveExtInfo(info);

        List<String> lines = records();
        assertEquals(1, lines.size());
        JsonNode json = new ObjectMapper().readTree(lines.get(0));
        assertEquals(42, json.get("traceId").asLong());
        assertEquals(-1, json.get("id").asLong());
        assertEquals("NCE_EXTINFO", json.get("type").asText());
        // Seven key-value entries; index 1 holds the error code and index 6 the line number, as a
        // string.
        assertEquals(7, json.get("extinfo").size());
        assertEquals("errCode", json.get("extinfo").get(1).get("key").asText());
        assertEquals("1001", json.get("extinfo").get(1).get("value").asText());
        assertEquals("12", json.get("extinfo").get(6).get("value").asText());

        // Switched off between calls, the next save must write nothing; the finally turns it back
        // on for the other test.
        System.setProperty("talc_enable", "false");
        try {
            TalcExtInfoMgr.getInstance().saveExtInfo(info);
        } finally {
            System.setProperty("talc_enable", "true");
        }
        assertEquals(1, records().size());
    }

    @Test
    void rolloverKeepsNewestFiles(@TempDir Path dir) throws IOException {
        for (String name : new String[] {"app_talc.dat", "app_talc_20240101000000.dat", "app_talc_20240102000000.dat",
            "app_talc_20240103000000.dat", "app_cbb_20240101000000.log"}) {
            Files.write(dir.resolve(name), new byte[] {1});
        }

        // Keeps two timestamped files with the app_talc prefix and .dat suffix and reports
        // success.
        assertTrue(TalcExtinfoCustomAction.createTalcCustomAction(dir.toString(), 2, "app_talc", ".dat").execute());

        try (Stream<Path> files = Files.list(dir)) {
            Set<String> left = files.map(p -> p.getFileName().toString()).collect(Collectors.toSet());
            // The oldest timestamped file is gone; the current file without a timestamp stays, as
            // does the log file with another prefix and suffix.
            assertEquals(Set.of("app_talc.dat", "app_talc_20240102000000.dat", "app_talc_20240103000000.dat",
                "app_cbb_20240101000000.log"), left);
        }
    }
}
