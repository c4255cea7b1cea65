package com.huawei.trans.devicemgr.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.commextend.frameutil.asn.AsnNEInst;
import com.huawei.commextend.frameutil.asn.QAsnQueryNEListReq;
import com.huawei.commextend.frameutil.asn.QAsnQueryNEListRsp;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.asn.ne.AsnGetNEAttribReq;
import com.huawei.trans.asn.ne.AsnGetNEAttribRsp;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The trans device manager's activator in the start (integrated deployment) registers its tasks with the command
 * dispatcher: the NE list query over the message bus answers the NEs the device manager keeps (T_DevSysInfo); a
 * read of the attributes of an NE it does not keep is refused.
 */
class QueryNEListTaskTest {
    /**
     * Each name is cleared in stop, whether it was set here or not.
     */
    private static final String[] SETTINGS = {"deploymentMode", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    /**
     * SERVER is the target of every built header, and its task manager is removed at teardown.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * CLIENT's proxy service sends both requests.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    private static final int QUERY_NE_LIST = 11534343;

    private static final int GET_NE_ATTRIBUTES = 0x203010;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("deploymentMode", "integrated");
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0, when bound, means any free port.
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            // Both tables are emptied so the single insert below is the whole list the query test
            // expects.
            sql.executeUpdate("delete from T_DevSysInfo");
            sql.executeUpdate("delete from T_CommuNE");
            // devID 7, devName and devIP are the values the list test reads back as neID, neName
            // and neAddr.
            sql.executeUpdate("insert into T_DevSysInfo (devID, devPhyID, devName, devIP, devTypeID, devVersionID,"
                + " devProductName, devProductVersion, operStatus)"
                + " values (7, 9007, 'ne-north', '10.0.0.7', 1992, 0, 'OSN 1800', 'V100R019C00', 1)");
        }
    }

    @AfterAll
    static void stop() {
        // main stays null if Main.start threw, so it is stopped only when it was assigned.
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        // Dropping the dispatcher's entry for SERVER leaves no task manager registered for that
        // process after the class ends.
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void neListIsAnsweredOverTheBus() {
        MSGHead head = MSGHeadBuilder.buildMSGHead(QUERY_NE_LIST, SERVER);
        head.receiverModule = 5;
        QAsnQueryNEListReq req = new QAsnQueryNEListReq();
        req.userID = BigInteger.ONE;
        QAsnQueryNEListRsp rsp = new QAsnQueryNEListRsp();
        // A return of 0 means the exchange itself succeeded; the business outcome is in
        // rsp.errCode.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));

        assertEquals(BigInteger.ZERO, rsp.errCode);
        assertEquals(1, rsp.nelist.size());
        AsnNEInst ne = rsp.nelist.get(0);
        assertEquals(7, ne.neID.intValue());
        assertEquals("ne-north", new String(ne.neName, StandardCharsets.UTF_8));
        assertEquals("10.0.0.7", new String(ne.neAddr, StandardCharsets.UTF_8));
    }

    @Test
    void attributesOfAnNeNotKeptAreRefused() {
        MSGHead head = MSGHeadBuilder.buildMSGHead(GET_NE_ATTRIBUTES, SERVER);
        head.receiverModule = 5;
        AsnGetNEAttribReq req = new AsnGetNEAttribReq();
        req.userID = BigInteger.ONE;
        // Only devID 7 is inserted, so NE 8 has no row.
        req.id = BigInteger.valueOf(8);
        AsnGetNEAttribRsp rsp = new AsnGetNEAttribRsp();
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));

        // The transport still returns 0 above; the refusal shows only in result.isSuccess.
        assertFalse(rsp.result.isSuccess);
    }
}
