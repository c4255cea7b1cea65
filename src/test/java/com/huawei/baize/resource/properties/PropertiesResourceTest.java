/*
 * Tests the properties helpers on files in a JUnit temporary directory and on two nested
 * ListResourceBundle classes: UTF-8 loading and key lookup, merging a folder's matching files,
 * comma-split values, a write and load round trip with Chinese text, bundle fallback to a parent,
 * and locale parsing.
 */
package com.huawei.baize.resource.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.huawei.baize.resource.properties.international.I18nPropertiesHelper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PropertiesResourceTest {
    @TempDir
    Path dir;

    private Path write(String name, String text) throws IOException {
        Path file = dir.resolve(name);
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    void i18nHelperLoadsUtf8FileAndLooksUpKeys() throws Exception {
        Path file = write("msg.properties", "title=设备管理\nok=OK\n");
        I18nPropertiesHelper helper = new I18nPropertiesHelper();

        Object loader = helper.loadFile(file);

        assertEquals("设备管理", helper.getValueByKey(loader, "title"));
        // A key absent from the file gives null.
        assertNull(helper.getValueByKey(loader, "missing"));
    }

    @Test
    void loadDirMergesMatchingFilesAndSplitsValues() throws IOException {
        write("a.properties", "hosts=h1,h2,,\nname=a\n");
        write("b.properties", "port=8080\n");
        write("c.txt", "name=c\n");

        // Only names matching the regex are merged, so name=c in c.txt never overrides name=a from
        // a.properties.
        Properties props = PropertiesUtils.loadDir(dir, ".*\\.properties");

        assertEquals("8080", PropertiesUtils.getValue(props, "port"));
        assertEquals("a", PropertiesUtils.getValue(props, "name"));
        // h1,h2,, splits on commas, and the empty pieces are dropped.
        assertEquals(Arrays.asList("h1", "h2"), PropertiesUtils.getValues(props, "hosts"));
        // An absent key still gives a list, holding one empty string.
        assertEquals(Arrays.asList(""), PropertiesUtils.getValues(props, "absent"));
    }

    @Test
    void writeThenLoadKeepsNonLatinText() throws IOException {
        Path file = dir.resolve("sub/out.properties");
        // The sub folder does not exist yet, so write must create the parent folder itself.
        PropertiesUtils.write(Map.of("k", "值"), file);

        assertEquals(Map.of("k", "值"), PropertiesUtils.loadToMap(file));
    }

    @Test
    void resourceBundleFallsBackToParentAndDefaults() {
        ResourceBundleHandler handler = ResourceBundleHandler.getBundle(Messages.class.getName(), Locale.CHINESE);

        // greet comes from Messages_zh and bye from the parent Messages, because ResourceBundle
        // chains a locale bundle to its base bundle.
        assertEquals(Map.of("greet", "你好", "bye", "bye"), handler.getKeyValuePairs());
        // A key in neither bundle returns the given default.
        assertEquals("x", handler.getValue("none", "x"));
    }

    @Test
    void localeIsMatchedOnlyInUnderscoreForm() {
        assertEquals(Locale.CHINA, LocaleUtils.getLocale("zh_CN"));
        // The hyphen form is not parsed and falls back to the default locale.
        assertEquals(Locale.getDefault(), LocaleUtils.getLocale("zh-CN"));
    }

    /** Base bundle, found by ResourceBundle through this nested class name. */
    public static class Messages extends ListResourceBundle {
        @Override
        protected Object[][] getContents() {
            return new Object[][] {{"greet", "hello"}, {"bye", "bye"}};
        }
    }

    /** Chinese bundle overriding one key. */
    public static class Messages_zh extends ListResourceBundle {
        @Override
        protected Object[][] getContents() {
            return new Object[][] {{"greet", "你好"}};
        }
    }
}
