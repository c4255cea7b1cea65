package com.huawei.nglct.nemgr.e2e;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.beldatra.boot.V8Trans;
import com.huawei.trans.nglct.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.wrap.WrapUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The device service of the nemgr_v8trans app's integrated deployment (014's, webTransStatus 1) holds the NEs of the
 * NE managers' transaction databases, which MCDB lists (nemgr_transDB_&lt;handle&gt;) and 014's TETransDBMgr reads
 * through nemgr_transDB.cfg.xml at first use: the NE manager (a host) keeps its NEs there, which the test writes as it
 * does before the start. An NE of the stand-in NE type (1992) is held as its product and R version.
 */
class NeManagerDevicesTest {
    /** An NE whose version is within 014's R-version ranges (5.76.06.10, V100R006C00). */
    private static final int NE = 1;

    /** An NE of the stand-in NE's own version (5.1), outside those ranges. */
    private static final int NE_OUT_OF_RANGE = 2;

    @TempDir
    static Path dir;

    private static V8Trans app;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        // the install's app conf file: the shipped MCDB entry, its password written under the install's working key
        String conf;
        try (InputStream in = NeManagerDevicesTest.class.getResourceAsStream("/boot/home/app/etc/app_version.json")) {
            conf = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String passwd = new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray()));
        Files.writeString(Files.createDirectories(dir.resolve("home/app/etc")).resolve("app_version.json"),
            conf.replace("\"passwd\": \"\"", "\"passwd\": \"" + passwd + "\""));
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/nemgr_transDB_1?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.execute("CREATE TABLE IF NOT EXISTS T_TransNE (neID BIGINT PRIMARY KEY, phyID BIGINT, "
                + "name VARCHAR(255), type INT, version BIGINT)");
            sql.execute("DELETE FROM T_TransNE");
            record(db, NE, 0x00090063, 0x054C060A, "ne-in-range");
            record(db, NE_OUT_OF_RANGE, 0x00090064, 0x05010000, "ne-out-of-range");
        }
        app = V8Trans.start(dir);
    }

    @AfterAll
    static void stop() {
        if (app != null) {
            app.close();
        }
        System.clearProperty("CIPHER_KEY_DIR");
    }

    /** Writes the NE manager's record of an NE of the stand-in NE type in its transaction database. */
    private static void record(Connection db, int id, long physicalId, long version, String name) throws Exception {
        try (PreparedStatement insert = db.prepareStatement(
            "INSERT INTO T_TransNE (neID, phyID, name, type, version) VALUES (?, ?, ?, ?, ?)")) {
            insert.setLong(1, id);
            insert.setLong(2, physicalId);
            insert.setString(3, name);
            insert.setInt(4, 1992);
            insert.setLong(5, version);
            insert.executeUpdate();
        }
    }

    @Test
    void theNeManagersNeIsHeldAsItsProductAndVersion() {
        DevSysInfo device = TEDeviceCache.getInstance().getDevice(NE);

        assertEquals("ne-in-range", device.getDevName());
        assertEquals("STANDIN_NE", device.getDevProductName());
        assertEquals("V100R006C00", device.getDevProductVersion());
    }

    @Test
    void anNeOfAVersionOutsideTheRangesIsNotHeld() {
        assertNull(TEDeviceCache.getInstance().getDevice(NE_OUT_OF_RANGE));
    }
}
