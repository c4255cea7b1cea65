/*
 * Boots the application in integrated mode against a local database seeded with one device, then
 * drives its device manager from outside in two ways. One test sends an NE info request for device
 * 7 over the message bus and reads the domain IDs out of the reply's extra attributes. The other
 * fires an NE communication change event and waits for the node state refresh, which a bus
 * listener registered in setup pushes into a shared queue. Setup must finish, including the seeded
 * rows and the listener, before either test runs.
 */
package com.huawei.trans.trans_devicemgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.uflight.event.client.MapEvent;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruDecoder;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The trans device manager's activator in the start (integrated deployment) registers its VRP NE-domain tasks with
 * the command dispatcher (task manager 5) and its NE event handlers with 038's event manager.
 */
class TransDeviceMgrActivatorTest {
    /**
     * Every system property name cleared after all tests; it covers the two this class sets itself
     * as well as the others listed, so none of them carries over into later test classes.
     */
    private static final String[] SETTINGS = {"deploymentMode", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    /**
     * Process address the requests go to; its task manager entry is removed in teardown.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * Command code of the NE info request sent in the first test.
     */
    private static final int GET_DOMAIN_IDS = 11545880;

    /**
     * Command code the bus listener subscribes to; the node state refresh arrives under it.
     */
    private static final int REFRESH_NODE_STATE = 2109466;

    /**
     * Hand-off between the listener's thread and the test thread; unbounded, so add never refuses
     * a message and receiveMessage always reports it as taken.
     */
    private static final BlockingQueue<MSGPacketExt> CLIENT = new LinkedBlockingQueue<>();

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
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        // Clears every device row, not just device 7, so the seeded NE is the only one in the
        // table when the tests query it.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_DevSysInfo");
            sql.executeUpdate("insert into T_DevSysInfo (devID, devPhyID, devName, devIP, devTypeID, devVersionID,"
                + " devProductName, devProductVersion, operStatus)"
                + " values (7, 589831, 'vrp-east', '127.0.0.1', 1992, 0, 'OSN 9800', 'V100R019C00', 1)");
            sql.executeUpdate("delete from T_NEAttr where devID = 7");
            // domain IDs 10 and 20 as the NE reports them: 4 hex digits each
            sql.executeUpdate("insert into T_NEAttr (devID, name, value) values (7, 'domainidList', '000A0014')");
        }
        // Registered after the application is up, on the process address the refresh is sent to;
        // each matching packet lands in CLIENT for the second test to poll.
        MsgProxy.getProxyService(new ProcessInfo((char) 3003, (char) 1)).addMessageListener(REFRESH_NODE_STATE,
            new ILiteReceiver() {
                @Override
                public boolean receiveMessage(MSGPacketExt msg) {
                    return CLIENT.add(msg);
                }

                // A timeout needs no handling, since a missing refresh shows up as an empty poll
                // in the test.
                @Override
                public void timeout(int cmdCode, Character cmdHandle) {
                }
            });
    }

    @AfterAll
    static void stop() {
        // Main.start may have thrown in setup, leaving main unset.
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void vrpNeDomainIdsAreAnsweredOverTheBus() {
        MSGHead head = MSGHeadBuilder.buildMSGHead(GET_DOMAIN_IDS, SERVER);
        head.receiverModule = 5;
        QAsnGetNEInfoReq req = new QAsnGetNEInfoReq();
        req.neList = new QAsnNEIDList();
        req.neList.add(7);
        QAsnGetNEInfoRsp rsp = new QAsnGetNEInfoRsp();
        // A return of 0 means the exchange succeeded, so the checks below read a reply that has
        // been filled in.
        assertEquals(0, MsgProxy.getProxyService(new ProcessInfo((char) 2252, (char) 1)).sendMessage(head, req,
            rsp, 30));

        assertEquals(0, rsp.result.result);
        QAsnNEInfo ne = (QAsnNEInfo) rsp.neInfoList.get(0);
        assertEquals(7, ne.neID);
        QAsnNameAndValueString ids = (QAsnNameAndValueString) ne.exAttribList.get(0);
        // The name comes back all lower case although the row stores it as domainidList.
        assertEquals("domainidlist", new String(ids.name, StandardCharsets.UTF_8));
        // The stored 000A and 0014 come back as decimal 10 and 20, joined by a comma in stored
        // order.
        assertEquals("10,20", new String(ids.value, StandardCharsets.UTF_8));
    }

    @Test
    void gneTurnedNeEventReachesTheHandlerThatRefreshesTheClients() throws Exception {
        MapEvent event = new MapEvent("com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_NECOMMU_CHANGE_TOPIC",
            7);
        event.setObject("gnetype", 0);
        TEServiceManager.getInstance().getService(NemgrEventManagerIF.class).sendAsyncEvent(event);

        // Delivery goes asynchronously through the event manager, so the test waits up to 15
        // seconds instead of reading the queue at once.
        MSGPacketExt msg = CLIENT.poll(15, TimeUnit.SECONDS);
        assertNotNull(msg, "no node state refresh reached the clients");
        MapIfFreshNodeStatNtf ntf = new MapIfFreshNodeStatNtf();
        // The packet's raw data is decoded into the notification structure; its first entry is the
        // node the refresh is about.
        ntf.deserialize(new FStruDecoder(msg.getData()));
        MapIfFreshNodeStatReq node = ntf.get(0);
        assertEquals(7, node.devID.intValue());
        // a GNE turned NE is shown logged in and communicating
        assertEquals(BigInteger.ONE, node.nodeStatus.loginState);
        assertEquals(BigInteger.ONE, node.nodeStatus.commuState);
    }
}
