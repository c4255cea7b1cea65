/*
 * Checks that both connection pools take their settings from a JSON app conf written to a
 * temporary directory and hand out connections to the right schema. start encrypts the password
 * under the working key in CIPHER_KEY_DIR, writes one entry per database and points APP_CONF_FILE
 * at the file, all before any pool is used. stop closes the DBPool data source and clears both
 * properties.
 */
package com.huawei.commextend.dbpool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.wrap.WrapUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The connection pools: DBPool for the main controller's database MCDB, DBPoolByName for a database by
 * name, both set up from the app conf file's database entries (MariaDB on 127.0.0.1:3306, user
 * netmgr/netmgr, databases MCDB and relevent made by .ci/run).
 */
class DBPoolTest {
    /**
     * stop clears each of these so later test classes in the same JVM do not inherit them.
     */
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "APP_CONF_FILE"};

    @TempDir
    static Path dir;

    /**
     * Builds one JSON member keyed by database name: entry("MCDB", p) gives
     * "MCDB":[{"dbName":"MCDB",...,"passwd":"p"}]. passwd is inserted without JSON escaping.
     */
    private static String entry(String db, String passwd) {
        return "\"" + db + "\":[{\"dbName\":\"" + db + "\",\"serverName\":\"127.0.0.1\",\"port\":3306,"
            + "\"type\":\"mysql\",\"user\":\"netmgr\",\"passwd\":\"" + passwd + "\"}]";
    }

    @BeforeAll
    static void start() throws Exception {
        // Set before the encryption below, so the password is encrypted with a key kept under the
        // temporary directory.
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        String passwd = new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray()));
        Path conf = dir.resolve("app_version.json");
        Files.write(conf, ("{\"databases\":{" + entry("MCDB", passwd) + "," + entry("relevent", passwd) + "}}")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty("APP_CONF_FILE", conf.toString());
    }

    @AfterAll
    static void stop() {
        // Closes the MCDB pool before the properties it was built from are cleared.
        DBPool.getInstance().closeDataSource();
        for (String key : SETTINGS) {
            System.clearProperty(key);
        }
    }

    /**
     * Takes ownership of conn: the try-with-resources closes it after reading SELECT DATABASE(),
     * which yields the name of the connection's current schema.
     */
    private static String database(Connection conn) throws SQLException {
        try (Connection c = conn; Statement stmt = c.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT DATABASE()")) {
            // SELECT DATABASE() always yields exactly one row, so the result of next() is not
            // checked.
            rs.next();
            return rs.getString(1);
        }
    }

    @Test
    void poolsConnectToTheirDatabase() throws SQLException {
        assertEquals("MCDB", database(DBPool.getInstance().getConnection()));
        // tableName prefixes the table with the given database name and a dot.
        assertEquals("MCDB.p_AllocDevID", DBConfiguration.getInstance().tableName("MCDB", "p_AllocDevID"));
        assertEquals("relevent", database(DBPoolByName.getInstance("relevent").getConnection()));
    }
}
