/*
 * Checks H2UserManager end to end. Each test creates an H2 file database under a temporary
 * APP_ROOT with password OLD and writes a jdbcConfig.xml that holds OLD encrypted with the working
 * key. It then runs the manager in a child JVM, feeds it typed answers and checks which password
 * the database accepts afterwards. Each test sets db before calling opens, because opens reads it.
 */
package com.huawei.h2manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * H2UserManager run as its own JVM under a pseudo-terminal (script), as it reads passwords from the console,
 * on a query cache database in 009's URL form whose password jdbcConfig.xml holds.
 */
class H2UserManagerTest {

    /**
     * OLD is the password the database is created with and that jdbcConfig.xml holds encrypted;
     * NEW is the one the tool is asked to set.
     */
    private static final String OLD = "Old1Pass@word12345";

    private static final String NEW = "New2Pass@word67890";

    @TempDir
    Path tmp;

    /**
     * JDBC URL of the test database, assigned at the start of each test and read by opens.
     */
    private String db;

    /**
     * Starts H2UserManager with the argument nemgr_vmf inside script -qec so that it reads from a
     * pseudo-terminal, and returns the child's exit status. tmpDir names both the output file
     * (tmpDir.out) and a separate APP_TMP_DIR, so a lock file left by one run stays out of another
     * run's directory.
     */
    private int run(String tmpDir, String answers) throws Exception {
        String cmd = System.getProperty("java.home") + "/bin/java -cp '" + System.getProperty("java.class.path")
            + "' com.huawei.h2manager.H2UserManager nemgr_vmf";
        // The last argument to script, /dev/null, is where its typescript goes; stderr is merged
        // into the same output file.
        ProcessBuilder pb = new ProcessBuilder("script", "-qec", cmd, "/dev/null").redirectErrorStream(true)
            .redirectOutput(tmp.resolve(tmpDir + ".out").toFile());
        pb.environment().put("APP_ROOT", tmp.resolve("app").toString());
        pb.environment().put("APP_TMP_DIR", Files.createDirectories(tmp.resolve(tmpDir)).toString());
        pb.environment().put("APP_LOG_DIR", tmp.toString());
        // The child gets the test JVM's own CIPHER_KEY_DIR, the same environment in which
        // encryptByWorkingKey runs below.
        pb.environment().put("CIPHER_KEY_DIR", SystemUtil.getenv("CIPHER_KEY_DIR"));
        Process process = pb.start();
        // Every answer is written up front, one per line, and the method then blocks until the
        // child exits.
        process.getOutputStream().write(answers.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().flush();
        return process.waitFor();
    }

    /**
     * Returns true only if user dbuser can connect with this password; any SQLException, a wrong
     * password included, gives false.
     */
    private boolean opens(String password) {
        try (Connection conn = DriverManager.getConnection(db, "dbuser", password)) {
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    @Test
    void changesPasswordAndRefusesWrongCurrentOne() throws Exception {
        Path app = tmp.resolve("app");
        db = "jdbc:h2:file:" + app + "/var/oss_tmp/nemgr/nemgr_vmf/data/qat/vmf_cache_db_null";
        try (Connection conn = DriverManager.getConnection(db, "dbuser", OLD)) {
            // The table gives the database some content before its password is changed.
            conn.createStatement().execute("CREATE TABLE T_CACHE(ID INT)");
        }
        Path etc = Files.createDirectories(app.resolve("etc/oss_cfg/nemgr/nemgr_vmf"));
        // Config in the shape the manager reads: a user param and a password param of type
        // encrypt.
        Files.write(etc.resolve("jdbcConfig.xml"), ("<config>\n<param name=\"user\">dbuser</param>\n"
            + "<param name=\"password\" type=\"encrypt\">"
            + new String(ExternalUtil.encryptByWorkingKey(OLD.toCharArray(), "AES/CBC/NoPadding"))
            + "</param>\n</config>\n").getBytes(StandardCharsets.UTF_8));

        // three wrong current passwords lock the login (exit 260, seen as 260 & 0xff)
        assertEquals(260 & 0xff, run("wrong", "Wrong1\nWrong2\nWrong3\n"));
        // The lock file is created in that run's APP_TMP_DIR, and the database still opens with
        // OLD, so nothing was changed.
        assertTrue(new File(tmp.toFile(), "wrong/lock.inf").exists());
        assertTrue(opens(OLD));

        // Four answer lines, OLD twice and then NEW twice; a successful change exits with 0.
        assertEquals(0, run("right", OLD + "\n" + OLD + "\n" + NEW + "\n" + NEW + "\n"));
        assertTrue(opens(NEW));
        assertFalse(opens(OLD));
    }

    @Test
    void keepsTheWholeOfALongJdbcConfigWhenChangingPassword() throws Exception {
        Path app = tmp.resolve("app");
        db = "jdbc:h2:file:" + app + "/var/oss_tmp/nemgr/nemgr_vmf/data/qat/vmf_cache_db_null";
        // Opening and closing once creates the database file with password OLD.
        DriverManager.getConnection(db, "dbuser", OLD).close();
        Path etc = Files.createDirectories(app.resolve("etc/oss_cfg/nemgr/nemgr_vmf"));
        Path config = etc.resolve("jdbcConfig.xml");
        // The 300 pad lines are 37 bytes each, adding 11100 bytes, and the last param after them
        // must still be in the rewritten file.
        Files.write(config, ("<config>\n<param name=\"password\" type=\"encrypt\">"
            + new String(ExternalUtil.encryptByWorkingKey(OLD.toCharArray(), "AES/CBC/NoPadding"))
            + "</param>\n" + "<param name=\"pad\">0123456789</param>\n".repeat(300)
            + "<param name=\"last\">kept</param>\n</config>\n").getBytes(StandardCharsets.UTF_8));

        assertEquals(0, run("long", OLD + "\n" + OLD + "\n" + NEW + "\n" + NEW + "\n"));
        assertTrue(opens(NEW));
        assertTrue(Files.readString(config).contains("<param name=\"last\">kept</param>"),
            "end of jdbcConfig.xml lost");
    }
}
