package com.huawei.nglct.cbb.log.t2kinterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.nglct.db.TECommonDaoService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 060's database mode in the start: the MCDB entry of the app conf file (the shipped app/etc/app_version.json's,
 * MariaDB on 127.0.0.1:3306; its password is written at install under the install's working key, as AppInstall
 * does) makes TEDBConnMgr tell its callers to take the MySQL forms of their statements, which they run on the
 * MCDB connection 060 gives them (TECommonDaoService).
 */
@Tag("nemgr_vmf")
class TEDBConnMgrTest {
    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
    }

    @Test
    void callersRunTheMySqlFormOnMcdb() throws Exception {
        // The connection 060 hands out is closed by the try block when the test ends.
        try (Connection conn = TECommonDaoService.getMCDBConn()) {
            // Both answers follow from the MCDB entry of the conf file: the MySQL-family flag and
            // the MYSQL type.
            assertTrue(TEDBConnMgr.getInstance().isMySqlGaussDB());
            assertEquals(TEDBConnMgr.MYSQL, TEDBConnMgr.getInstance().getDBType());
            assertEquals("MCDB", conn.getCatalog());
            // the NE managers' databases, as 149's health check looks them up in this mode: the NE transport
            // process's on this server
            try (PreparedStatement stmt = conn.prepareStatement(
                "select schema_name from information_schema.schemata where schema_name like ?")) {
                // In LIKE, "_" matches any one character and "%" any run, so this pattern is
                // looser than the literal prefix.
                stmt.setString(1, "nemgr_transDB%");
                try (ResultSet rs = stmt.executeQuery()) {
                    assertTrue(rs.next());
                    assertEquals("nemgr_transDB_1", rs.getString(1));
                    // Exactly one NE manager database must exist, the one asserted above.
                    assertFalse(rs.next());
                }
            }
        }
    }
}
