/*
 * Loads property bundles from a temp app directory through ResourceMgr.addAppProperties, then
 * looks messages up by locale. Top-level i18n files serve general messages, and files in i18n/ui
 * come back through getAppUIProperties. A second test formats epoch milliseconds in the New York
 * zone with offset and DST flag shown.
 */
package com.huawei.cloudsop.sys.util.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.cloudsop.sys.util.time.DateTimeFormatConfig;
import com.huawei.cloudsop.sys.util.time.EpochMillisFormatter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * i18n resources loaded from an application folder, and time formatting.
 */
class SysUtilTest {
    /**
     * An instance TempDir, so each test gets a fresh directory.
     */
    @TempDir
    Path appDir;

    @Test
    void appResourcesAreFoundByLocale() throws Exception {
        Path i18n = Files.createDirectories(appDir.resolve("i18n").resolve("ui"));
        // Bundle files are named base_language_COUNTRY; each locale holds the same key, so the
        // lookup locale picks the text.
        Files.write(appDir.resolve("i18n").resolve("demo_en_US.properties"),
            "demo.greet=Hello {0}\n".getBytes(StandardCharsets.UTF_8));
        Files.write(appDir.resolve("i18n").resolve("demo_zh_CN.properties"),
            "demo.greet=\u4f60\u597d {0}\n".getBytes(StandardCharsets.UTF_8));
        Files.write(i18n.resolve("demo_en_US.properties"), "demo.title=Network\n".getBytes(StandardCharsets.UTF_8));

        ResourceMgr.addAppProperties(appDir.toString(), "demoapp");

        // {0} in the pattern is replaced by the first argument.
        assertEquals("Hello Bob", I18nUtil.getMessage("demo.greet", new Object[] {"Bob"}, Locale.US));
        assertEquals("\u4f60\u597d Bob", I18nUtil.getMessage("demo.greet", new Object[] {"Bob"}, Locale.CHINA));
        // A missing key comes back wrapped in '!' marks, while findStringNoSigned returns the bare
        // key.
        assertEquals("!demo.none!", ResourceMgr.findString("demo.none", Locale.US));
        assertEquals("demo.none", ResourceMgr.findStringNoSigned("demo.none", Locale.US));
        assertEquals("Network", ResourceMgr.getAppUIProperties("demoapp", Locale.US).getProperty("demo.title"));
    }

    @Test
    void timeIsFormattedWithOffsetAndDstFlag() {
        DateTimeFormatConfig config = new DateTimeFormatConfig.Builder().timeZone(TimeZone.getTimeZone("America/New_York"))
            .locale(Locale.US).showTimeZone(true).showDST(true).showDstOffset(true).build();
        EpochMillisFormatter formatter = EpochMillisFormatter.fromCustomConfig(config);

        // 2021-07-01T12:00:00Z is summer time, 2021-01-01T12:00:00Z is not
        assertEquals("2021-07-01 08:00:00 -04:00 DST", formatter.format(1625140800000L));
        // Winter offset is -05:00, so 12:00 UTC shows as 07:00. No DST suffix is printed outside
        // summer time.
        assertEquals("2021-01-01 07:00:00 -05:00", formatter.format(1609502400000L));
    }
}
