/*
 * Checks the lifecycle of an unsynced item in CNESyncStateMgr against the relevent database. start
 * writes the database entry with an encrypted password into a temporary app conf and drops
 * tbl_nesyncstate so each run begins empty. It also sets up a TaskDispatcherMgr for process 3500/1
 * from a one-entry task config and registers CNESyncStateTask on it. The test stores an item and
 * reads it back by plain JDBC, then queries process 3500 for NE 21 over the bus as process 3501.
 * Finally it removes the NE and checks that the table is empty and the NE no longer counts as
 * unsynced.
 */
package com.huawei.commextend.nesyncstatemgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.huawei.commextend.nesyncstatemgr.asn.AsnUnSyncItem;
import com.huawei.commextend.nesyncstatemgr.asn.AsnUnSyncNE;
import com.huawei.commextend.nesyncstatemgr.asn.QAsnGetNESyncStateReq;
import com.huawei.commextend.nesyncstatemgr.asn.QAsnGetNESyncStateRsp;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.wrap.WrapUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The NE sync-state manager of a process keeps the items not yet synchronized per NE in the process's
 * database (MariaDB; database relevent, user netmgr/netmgr on 127.0.0.1:3306, made by .ci/run), and
 * the process answers sync-state queries with them through CNESyncStateTask on its dispatcher, as
 * the adapter framework's activator registers it.
 */
class CNESyncStateMgrTest {
    /**
     * stop clears all three properties, including dbName, which names the database for the
     * manager.
     */
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "APP_CONF_FILE", "dbName"};

    private static final String DB = "relevent";

    /**
     * The test's own JDBC URL, used outside the pools, with TLS turned off.
     */
    private static final String JDBC = "jdbc:mysql://127.0.0.1:3306/" + DB + "?useSSL=false";

    private static final ProcessInfo PROC = new ProcessInfo((char) 3500, (char) 1);

    /**
     * The command code of the sync-state query sent to PROC.
     */
    private static final int QUERY = 0xb00dce;

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        String passwd = new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray()));
        Path conf = dir.resolve("app_version.json");
        Files.write(conf, ("{\"databases\":{\"" + DB + "\":[{\"dbName\":\"" + DB + "\",\"serverName\":\"127.0.0.1\","
            + "\"port\":3306,\"type\":\"mysql\",\"user\":\"netmgr\",\"passwd\":\"" + passwd + "\"}]}}")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty("APP_CONF_FILE", conf.toString());
        System.setProperty("dbName", DB);
        try (Connection conn = DriverManager.getConnection(JDBC, "netmgr", "netmgr");
            Statement stmt = conn.createStatement()) {
            // With the table dropped, rows() sees only this run's data; addUnSyncItem is then
            // expected to create the table, because rows() reads it right afterwards.
            stmt.execute("DROP TABLE IF EXISTS tbl_nesyncstate");
        }
        Path taskConfig = dir.resolve("taskmgr.xml");
        // One task manager, id 3, named SyncTask, running a single thread.
        Files.write(taskConfig, "<TaskMgrs><TaskMgr id=\"3\" name=\"SyncTask\" threadnum=\"1\"/></TaskMgrs>"
            .getBytes(StandardCharsets.UTF_8));
        TaskDispatcherMgr dispatcher = TaskDispatcherMgr.getInstance(PROC);
        dispatcher.init(taskConfig.toString());
        dispatcher.registerTask(CNESyncStateTask.class);
    }

    @AfterAll
    static void stop() {
        // Drops the dispatcher set up for PROC in start, before the properties are cleared.
        TaskDispatcherMgr.removeTaskMgr(PROC);
        for (String key : SETTINGS) {
            System.clearProperty(key);
        }
    }

    /**
     * Formats each row as neid/item/reason, for example 21/4/1, in the order the database returns
     * the rows.
     */
    private static List<String> rows() throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection conn = DriverManager.getConnection(JDBC, "netmgr", "netmgr");
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT c_neid, c_unsyncitem, c_reason FROM tbl_nesyncstate")) {
            while (rs.next()) {
                rows.add(rs.getInt(1) + "/" + rs.getInt(2) + "/" + rs.getInt(3));
            }
        }
        return rows;
    }

    @Test
    void unsyncedItemsAreStoredAnsweredAndRemoved() throws Exception {
        CNESyncStateMgr mgr = CNESyncStateMgr.getInstance();
        // NE 21, item 4, reason 1; the row must be visible to a separate connection as soon as the
        // call returns.
        mgr.addUnSyncItem(21, 4, 1);
        assertEquals(List.of("21/4/1"), rows());

        QAsnGetNESyncStateReq req = new QAsnGetNESyncStateReq();
        req.neIDList.add(BigInteger.valueOf(21));
        QAsnGetNESyncStateRsp rsp = new QAsnGetNESyncStateRsp();
        // Sent from 3501/1 with 10 as the time argument; the result must be 0 before rsp is read.
        assertEquals(0, MsgProxy.getProxyService(new ProcessInfo((char) 3501, (char) 1))
            .sendMessage(MSGHeadBuilder.buildMSGHead(QUERY, PROC), req, rsp, 10));
        AsnUnSyncNE ne = rsp.unSyncNEList.get(0);
        AsnUnSyncItem item = ne.cfgItemList.get(0);
        // The first unsynced NE and its first item must carry back the stored triple 21, 4, 1.
        assertEquals(List.of(21, 4, 1), List.of(ne.neID.intValue(), item.cfgItem.intValue(), item.reason.intValue()));

        // The mark serial is read immediately before the removal, so the remove uses NE 21's
        // current serial.
        mgr.removeUnSyncNE(21, mgr.aquireMarkSerial(21));
        assertEquals(List.of(), rows());
        assertFalse(mgr.isNEUnSync(21));
    }
}
