/*
 * Tests WrapUtil's working-key cipher and its readers of the application configuration. All
 * settings reach WrapUtil as system properties: settings() runs once before the tests and points
 * the app root and key folder into a JUnit temporary folder, names the process, and writes a JSON
 * configuration whose database password was encrypted with the working key. clear() removes the
 * same four properties after all tests, so later tests in the JVM do not see them.
 */
package com.huawei.wrap;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WrapUtilTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void settings() throws Exception {
        System.setProperty("APP_ROOT", dir.resolve("app").toString());
        // The key folder is set before the first encryptByWorkingKey call below, so the key the
        // tests decrypt with comes from the temporary folder.
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("PROCESS_NAME", "wraptest");
        // The stored password is encrypted with the same working key the tests use, which is why
        // getAppDBInfo can hand back "s3cret" as "plain".
        String passwd = new String(WrapUtil.encryptByWorkingKey("s3cret".toCharArray()));
        // The process key "wraptest" matches PROCESS_NAME, and the local port is written as a
        // string while the database port is a number.
        String conf = "{\"processes\":{\"wraptest\":{\"local\":{\"ip\":\"127.0.0.1\",\"port\":\"18443\"}}},"
            + "\"databases\":{\"nmsdb\":[{\"dbName\":\"nmsdb\",\"serverName\":\"localhost\",\"port\":5432,"
            + "\"type\":\"h2\",\"user\":\"admin\",\"passwd\":\"" + passwd + "\"}]}}";
        Path confFile = dir.resolve("app_version.json");
        Files.write(confFile, conf.getBytes(StandardCharsets.UTF_8));
        System.setProperty("APP_CONF_FILE", confFile.toString());
    }

    @AfterAll
    static void clear() {
        for (String key : new String[] {"APP_ROOT", "CIPHER_KEY_DIR", "PROCESS_NAME", "APP_CONF_FILE"}) {
            System.clearProperty(key);
        }
    }

    @Test
    void workingKeyRoundTripsCharsAndBytes() throws Exception {
        char[] encrypted = WrapUtil.encryptByWorkingKey("pa55word".toCharArray());
        assertFalse(new String(encrypted).contains("pa55word"));
        assertEquals("pa55word", new String(WrapUtil.decryptByWorkingKey(encrypted)));

        byte[] plain = {1, 2, 3, 4};
        assertArrayEquals(plain, WrapUtil.decryptByWorkingKey(WrapUtil.encryptByWorkingKey(plain)));
    }

    @Test
    void tamperedCipherTextIsRejected() throws Exception {
        char[] encrypted = WrapUtil.encryptByWorkingKey("pa55word".toCharArray());
        // Flips the middle character to another letter; for example, if it is 'A' it becomes 'B',
        // so the text always changes.
        encrypted[encrypted.length / 2] = encrypted[encrypted.length / 2] == 'A' ? 'B' : 'A';
        assertThrows(WrapCipherException.class, () -> WrapUtil.decryptByWorkingKey(encrypted));
    }

    @Test
    void appDbInfoComesFromConfFileWithDecryptedPassword() {
        // The configuration's "port" comes back under "serverPort" as text, and a database name
        // absent from the file yields null.
        Map<String, String> db = WrapUtil.getAppDBInfo("nmsdb");
        assertEquals("localhost", db.get("serverName"));
        assertEquals("5432", db.get("serverPort"));
        assertEquals("admin", db.get("user"));
        assertEquals("s3cret", db.get("plain"));
        assertNull(WrapUtil.getAppDBInfo("otherdb"));
    }

    @Test
    void processAddressesComeFromConfFile() {
        assertEquals(18443, WrapUtil.getProcessLocalPort());
        // no "ir" entry for the process
        assertEquals(-1, WrapUtil.getIRPort());
        assertNull(WrapUtil.getIRAddress());
    }

    @Test
    void imapConfigPathFallsBackToAppRoot() throws Exception {
        String appRoot = dir.resolve("app").toString();
        // With no such file anywhere, the iMAP_Common path under the app root is returned.
        assertEquals(appRoot + "/rtsp/iMAP_Common/conf" + File.separator + "none.cfg",
            WrapUtil.getImapConfigPath("none.cfg"));
        Path cfg = dir.resolve("app/conf/setting.cfg");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, new byte[0]);
        // Once the file exists under app/conf, that folder wins.
        assertEquals(appRoot + "/conf" + File.separator + "setting.cfg", WrapUtil.getImapConfigPath("setting.cfg"));
    }
}
