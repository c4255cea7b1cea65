package com.huawei.trans.devicemgr.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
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
 * An NE the device manager keeps (T_DevSysInfo) logs in again: the communication process posts the bus event 8208
 * (NE login resumed), 085's handler turns it into the login-state event NE_LOGIN_STATUS_EVENT of 038's event
 * manager, and the trans device manager's handler (registered by its activator, asynchronous through the event
 * client of an integrated deployment) refreshes the NE's state on the clients (command 2109466 to process 3003).
 */
class NELoginStatusEventTest {
    /**
     * Includes names this class never sets; clearing a property that was never set does nothing.
     */
    private static final String[] SETTINGS = {"deploymentMode", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    /**
     * A subscription as JSON for process 1900 handle 1; %d takes the event ID. Formatting it with
     * 1 and with LOGIN_RESUME gives the two subscriptions the controller serves.
     */
    private static final String SUBSCRIPTION = "{\"iEventID\":%d,\"iProcID\":1900,\"iProcHandle\":1,"
        + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}";

    private static final int LOGIN_RESUME = 8208;

    private static final int REFRESH_NODE_STATE = 2109466;

    /**
     * Filled on the bus thread and drained by the test with a timeout. It is unbounded, so add
     * always returns true.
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
        // The start-up properties the test adjusts before handing them to Main.start; port 0 lets
        // the system pick a free port.
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        // Started before the program, so the subscriptions are being served by the time the
        // program starts.
        controller = MainControllerStandIn.start(String.format(SUBSCRIPTION, 1), String.format(SUBSCRIPTION,
            LOGIN_RESUME));
        main = Main.start(settings);
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            // Emptied first so NE 7 is the only NE the device manager finds.
            sql.executeUpdate("delete from T_DevSysInfo");
            sql.executeUpdate("insert into T_DevSysInfo (devID, devPhyID, devName, devIP, devTypeID, devVersionID,"
                + " devProductName, devProductVersion, operStatus)"
                + " values (7, 9007, 'ne-north', '127.0.0.1', 1992, 0, 'OSN 1800', 'V100R019C00', 1)");
        }
        MsgProxy.getProxyService(new ProcessInfo((char) 3003, (char) 1)).addMessageListener(REFRESH_NODE_STATE,
            new ILiteReceiver() {
                @Override
                public boolean receiveMessage(MSGPacketExt msg) {
                    return CLIENT.add(msg);
                }

                // Nothing to do on timeout; a missing refresh shows up as the poll returning null.
                @Override
                public void timeout(int cmdCode, Character cmdHandle) {
                }
            });
    }

    @AfterAll
    static void stop() {
        // Null when Main.start threw, so the guard keeps the rest of the cleanup running.
        if (main != null) {
            main.stop();
        }
        // A delay of 0 stops the server without waiting for open exchanges.
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void loginStateEventReachesTheHandlerThatRefreshesTheClients() throws Exception {
        AsnNEIDList nes = new AsnNEIDList();
        nes.add(BigInteger.valueOf(7));
        // The event carries an NE ID list holding only NE 7, the NE seeded in the start; 0 is the
        // success status the post must return.
        assertEquals(0, EventUtil.getEventUtil(new ProcessInfo((char) 2252, (char) 1), true)
            .postEvent(LOGIN_RESUME, nes));

        // Waits up to 15 seconds for the asynchronous hop; null means no refresh arrived at all.
        MSGPacketExt msg = CLIENT.poll(15, TimeUnit.SECONDS);
        assertNotNull(msg, "no node state refresh reached the clients");
        MapIfFreshNodeStatNtf ntf = new MapIfFreshNodeStatNtf();
        // The message payload is decoded as the notification list; its first entry must be NE 7.
        ntf.deserialize(new FStruDecoder(msg.getData()));
        MapIfFreshNodeStatReq node = ntf.get(0);
        assertEquals(7, node.devID.intValue());
        // 0: logged in
        assertEquals(BigInteger.ZERO, node.nodeStatus.loginState);
    }
}
