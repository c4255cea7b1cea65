package com.huawei.nglct.cbb.log.t2kinterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.wrap.WrapUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 060's database mode in the start: the MCDB entry of the shipped app conf file (app/etc/app_version.json,
 * MariaDB on 127.0.0.1:3306; its password is written at install under the install's working key, as the test
 * does) makes TEDBConnMgr tell its callers to take the MySQL forms of their statements, which they run on the
 * MCDB connection 060 gives them (TECommonDaoService).
 */
class TEDBConnMgrTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port", "CIPHER_KEY_DIR"};

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        String conf;
        try (InputStream in = TEDBConnMgrTest.class.getResourceAsStream("/boot/home/app/etc/app_version.json")) {
            conf = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String passwd = new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray()));
        Files.writeString(Files.createDirectories(dir.resolve("home/app/etc")).resolve("app_version.json"),
            conf.replace("\"passwd\": \"\"", "\"passwd\": \"" + passwd + "\""));
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void callersRunTheMySqlFormOnMcdb() throws Exception {
        try (Connection conn = TECommonDaoService.getMCDBConn()) {
            assertTrue(TEDBConnMgr.getInstance().isMySqlGaussDB());
            assertEquals(TEDBConnMgr.MYSQL, TEDBConnMgr.getInstance().getDBType());
            assertEquals("MCDB", conn.getCatalog());
            // the NE managers' databases, as 149's health check looks them up in this mode: the NE transport
            // process's on this server
            try (PreparedStatement stmt = conn.prepareStatement(
                "select schema_name from information_schema.schemata where schema_name like ?")) {
                stmt.setString(1, "nemgr_transDB%");
                try (ResultSet rs = stmt.executeQuery()) {
                    assertTrue(rs.next());
                    assertEquals("nemgr_transDB_1", rs.getString(1));
                    assertFalse(rs.next());
                }
            }
        }
    }
}
