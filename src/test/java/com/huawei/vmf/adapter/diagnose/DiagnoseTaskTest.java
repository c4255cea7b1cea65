/*
 * Exercises the diagnose commands end to end: pings started over the message bus run on the
 * NETCONF device, and their reports arrive as events. Those events reach the Reports handlers,
 * which feed one blocking queue per report type. start builds the environment in order: a loopback
 * HTTP server that answers the event-subscription query so the four report events go to CLIENT,
 * system properties for the process identity and that server, the device and the NE records, a
 * dropped MPLS table, the internal router, and Main. It then sets NETCONF parameters for NE 7 and
 * for NE 8 at a closed port, merges NE 7's LSR ID into the database, and writes a tunnel and L2VPN
 * instances to the device. Tests send requests, check the immediate response, and wait on the
 * queues, mostly through report, which matches by test case ID because other reports may arrive
 * first. stop shuts everything down and clears the properties named in SETTINGS.
 */
package com.huawei.vmf.adapter.diagnose;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;
import com.huawei.commextend.eventmgr.EventTask;
import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_ip_common.QAsnReplyLabel;
import com.huawei.network.qasn.m_q_ip_common.QAsnReplyLabelList;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnContinuePingKeyPair;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingResultInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSetTestInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnAddContinuePingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnAddContinuePingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnContinuePingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetCurPingResultReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetCurPingResultRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL3vpnPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnLspPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPwe3PwPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartVrfFrrPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartVrfFrrPingRsp;
import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnLSPPingConfOtherInfo;
import com.huawei.vmf.adapter.common.fdn.service.L3vpnUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.VplsPwUniResIDParser;
import com.huawei.vmf.adapter.diagnose.task.DiagnoseTask;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;
import com.huawei.vmf.adapter.framework.trapadmin.NoFaultTrapConfiguration;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.ToIntFunction;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The diagnose part's activator in the start registers the diagnose task and the no-reply fault
 * listener. Commands come over the message bus; a test's result is reported as an event, which the
 * main controller's subscriptions (a loopback HTTP server here) route to a subscribing process. The
 * NEs' LSR IDs come from the MPLS part's service, which reads them from the MPLS settings the device
 * sync stored in the database.
 * A started ping runs on the device (NE 7, of the stand-in type, whose diagnose schema translation
 * and feature the mediation ships: the NETCONF device stand-in, reached with the NETCONF parameters
 * set by the program's own command), whose result is reported. The device holds RSVP-TE tunnel Tunnel1, VPWS
 * instance vpws1 with PW 100 of type 4 to 10.0.0.2 and VSI vsi1 with PW 200 to 10.0.0.3: the LSP, PW and VPLS pings
 * of these are answered on it, a PW ping of a PW it lacks is not. NE 8 is recorded at 127.0.0.2, whose NETCONF port
 * is closed.
 */
class DiagnoseTaskTest {
    /**
     * System property names that stop clears, so later classes in the same JVM do not inherit this
     * class's process identity or paths; the list covers the six that start sets, plus others.
     */
    private static final String[] SETTINGS = {"ProcID", "ProcHandle", "roa.rest.host",
        "roa.rest.port", "ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "CIPHER_KEY_DIR", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    /**
     * The diagnose process: start passes its ID and handle to Main through ProcID and ProcHandle,
     * and every command is addressed to it.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 2160, (char) 1);

    /**
     * The sending process, and also the subscriber the controller's reply names, so reports come
     * back to it.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2161, (char) 1);

    private static final int HANDLER_ID = 9;

    /**
     * Event ID of the L3VPN ping report; the three below serve the continue, LSP and PW ping
     * reports, and each appears both in the subscription reply and in one annotation.
     */
    private static final int L3VPN_PING_REPORT = 65728;

    private static final int CONTINUE_PING_REPORT = 69891;

    private static final int LSP_PING_REPORT = 65730;

    private static final int PW_PING_REPORT = 65726;

    /**
     * Fault ID whose group is looked up in the default no-fault trap configuration.
     */
    private static final int CONTINUE_PING_FAULT = 153620585;

    /**
     * The queues are static and unbounded, filled by the event handlers and drained by the tests,
     * and never cleared between tests.
     */
    private static final BlockingQueue<QAsnL3vpnPingRpt> PING_REPORTS = new LinkedBlockingQueue<>();

    private static final BlockingQueue<QAsnContinuePingRpt> CONTINUE_PING_REPORTS = new LinkedBlockingQueue<>();

    private static final BlockingQueue<QAsnLspPingRpt> LSP_PING_REPORTS = new LinkedBlockingQueue<>();

    private static final BlockingQueue<QAsnPwe3PwPingRpt> PW_PING_REPORTS = new LinkedBlockingQueue<>();

    /**
     * Static, so one directory serves the whole class: cipher keys, Main's home and the router's
     * files all go under it.
     */
    @TempDir
    static Path dir;

    private static HttpServer controller;

    private static Main main;

    /**
     * Internal router started before Main and stopped in stop.
     */
    private static HttpsServer router;

    private static NetconfDevice device;

    /** The subscriber's handlers of the diagnose reports. */
    public static class Reports {
        /**
         * Each handler only enqueues its report; the tests do all the matching.
         */
        @EventTask(eventID = L3VPN_PING_REPORT, handlerID = HANDLER_ID)
        public void onL3vpnPing(QAsnL3vpnPingRpt rpt) {
            PING_REPORTS.add(rpt);
        }

        @EventTask(eventID = CONTINUE_PING_REPORT, handlerID = HANDLER_ID)
        public void onContinuePing(QAsnContinuePingRpt rpt) {
            CONTINUE_PING_REPORTS.add(rpt);
        }

        @EventTask(eventID = LSP_PING_REPORT, handlerID = HANDLER_ID)
        public void onLspPing(QAsnLspPingRpt rpt) {
            LSP_PING_REPORTS.add(rpt);
        }

        @EventTask(eventID = PW_PING_REPORT, handlerID = HANDLER_ID)
        public void onPwPing(QAsnPwe3PwPingRpt rpt) {
            PW_PING_REPORTS.add(rpt);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system choose a free port, which start reads back for roa.rest.port.
        controller = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers every subscription query with four subscriptions, one per report event, each
        // naming CLIENT's process ID, handle 1 and HANDLER_ID, e.g.
        // {"iEventID":65728,"iProcID":2161,"iProcHandle":1,"iHandlerID":9,"iModule":0,"iPriority":0}.
        controller.createContext("/rest/mc/v1/subscibeevent/query", ex -> {
            StringBuilder events = new StringBuilder();
            for (int event : new int[] {L3VPN_PING_REPORT, CONTINUE_PING_REPORT, LSP_PING_REPORT, PW_PING_REPORT}) {
                // Adds a comma only before the second and later elements, because the builder is
                // empty only on the first pass.
                events.append(events.length() == 0 ? "" : ",").append("{\"iEventID\":").append(event)
                    .append(",\"iProcID\":").append((int) CLIENT.getProcID()).append(",\"iProcHandle\":1,")
                    .append("\"iHandlerID\":").append(HANDLER_ID).append(",\"iModule\":0,\"iPriority\":0}");
            }
            byte[] reply = ("{\"ProcessEvent\":[" + events + "]}").getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, which is what the body write sends.
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        controller.start();
        // Set before Main starts, so Main runs as SERVER and asks this controller for
        // subscriptions.
        System.setProperty("ProcID", String.valueOf((int) SERVER.getProcID()));
        System.setProperty("ProcHandle", String.valueOf((int) SERVER.getProcHandle()));
        System.setProperty("roa.rest.host", "127.0.0.1");
        System.setProperty("roa.rest.port", String.valueOf(controller.getAddress().getPort()));
        System.setProperty("ds.AllowSystemExit", "true");
        // Keeps the cipher keys inside the temporary directory.
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // NE 7 is recorded at the device's loopback address; NE 8 is recorded at a second loopback
        // address, where nothing will accept its NETCONF connection.
        VmfDevice.record(7, "127.0.0.1");
        VmfDevice.record(8, "127.0.0.2");
        // Registers the handlers under CLIENT, the process the subscription reply names.
        EventUtil.getEventUtil(CLIENT).registerEvent(Reports.class);

        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); Statement sql = db.createStatement()) {
            // Drops the table together with any rows an earlier run left; the merge further down
            // writes NE 7's row after Main has started.
            sql.execute("DROP TABLE IF EXISTS T_MplsCommonCfg");
        }

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 again lets the system choose a free HTTP port.
        settings.setProperty("http.port", "0");
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        main = Main.start(settings);
        // Sent as the program's own command, after Main has started, pointing NE 7 at the device's
        // port.
        VmfDevice.setNetconf(CLIENT, SERVER, 7, "127.0.0.1", device.getPort());
        int closedPort;
        // Binding port 0 finds a free port; try-with-resources closes the socket at once, so
        // nothing listens on the port recorded for NE 8.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            closedPort = free.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, SERVER, 8, "127.0.0.2", closedPort);

        // the MPLS settings the device sync stored: NE 7's LSR ID
        MplsCommonCfg mpls = new MplsCommonCfg();
        mpls.setDevID(7);
        mpls.setVrID(0);
        mpls.setMplsLsrID("10.0.0.7");
        Context synced = new Context();
        synced.addChangeRecord(MplsCommonCfg.class).addCreate(mpls);
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, MplsCommonCfg.class);

        // Logs in with the encrypted password, the same form DhcpSnpTaskTest uses.
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "diagnose-test");
        try {
            // Tunnel1 is the tunnel the LSP ping names; the L2VPN text holds VSI vsi1 with PW 200
            // and VPWS vpws1 with PW 100 of type 4, while PW 101 is left absent for the failing PW
            // ping.
            client.editConfig(TargetType.RDB, "<mpls xmlns=\"http://www.huawei.com/netconf/vrp\"><tunnel>"
                + "<name>Tunnel1</name></tunnel></mpls>", null);
            client.editConfig(TargetType.RDB, "<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><instance>"
                + "<name>vsi1</name><pw><id>200</id><peer>10.0.0.3</peer></pw></instance><vpws><name>vpws1</name>"
                + "<pw><role>1</role><id>100</id><type>4</type><peer>10.0.0.2</peer></pw></vpws></l2vpn>", null);
        } finally {
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        // main is null if start failed before Main.start returned.
        if (main != null) {
            main.stop();
        }
        // Removes the task manager registered for SERVER.
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        controller.stop(0);
        router.stop(0);
        device.close();
        // Clears every name in SETTINGS, whether start set it or not.
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /**
     * Returns the transport code instead of asserting it, with a timeout of 20; callers assert
     * both this code and the response's result.
     */
    private static int send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        return MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 20);
    }

    /**
     * Serializes the FDN of the named VRF on the given NE.
     */
    private static String vrf(int devID, String vrfName) {
        L3vpnUniResIDParser parser = new L3vpnUniResIDParser();
        parser.setDevID(devID);
        parser.setVrfName(vrfName);
        return parser.serialize();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The report of that test case (each may come twice: reliably and not). */
    private static <T> T report(BlockingQueue<T> reports, ToIntFunction<T> testCase, int testCaseID)
        throws InterruptedException {
        // Each poll waits up to 30 seconds and discards reports of other cases, such as duplicates
        // left by an earlier test; the loop returns null only once a poll times out, so the total
        // wait can exceed 30 seconds while unrelated reports keep arriving.
        for (T rpt = reports.poll(30, TimeUnit.SECONDS); null != rpt; rpt = reports.poll(30, TimeUnit.SECONDS)) {
            if (testCase.applyAsInt(rpt) == testCaseID) {
                return rpt;
            }
        }
        return null;
    }

    /** A PW ping of three packets from NE 7 to the peer, of the PW the FDN names. */
    private static QAsnStartPwe3PwPingRsp pwPing(String fdn, String peer) {
        QAsnStartPwe3PwPingReq req = new QAsnStartPwe3PwPingReq();
        req.pwPingConf.pwKey.neID = 7;
        req.pwPingConf.pwKey.strFDN = bytes(fdn);
        req.pwPingConf.pwKey.strMOC = bytes("PW");
        req.pwPingConf.pingParam.sourceIp = bytes("");
        req.pwPingConf.pingParam.destination = bytes(peer);
        req.pwPingConf.pingParam.destMask = bytes("255.255.255.255");
        req.pwPingConf.pingParam.echoRequest = 3;
        req.pwPingConf.pingParam.sendDistant = 1000;
        req.pwPingConf.pingParam.replyTimeOut = 2000;
        req.pwPingConf.pingParam.sendMessagelen = 100;
        // Both PW ping tests use session s5 and tell their reports apart only by test case ID.
        req.sessionID = bytes("s5");
        QAsnStartPwe3PwPingRsp rsp = new QAsnStartPwe3PwPingRsp();
        // A start that is refused fails here, before any report is awaited.
        assertEquals(0, send(DiagnoseTask.QCMD_START_PWE3_PW_PING, req, rsp));
        assertTrue(rsp.result.isSuccess);
        return rsp;
    }

    @Test
    void startedPingIsAnsweredAndItsResultReported() throws Exception {
        QAsnStartL3vpnPingReq req = new QAsnStartL3vpnPingReq();
        req.vrfKey.neID = 7;
        req.vrfKey.strFDN = bytes(vrf(7, "vpn1"));
        req.vrfKey.strMOC = bytes("VRF");
        req.param.sourceIp = bytes("10.1.1.1");
        req.param.destination = bytes("127.0.0.1");
        req.param.destMask = bytes("255.255.255.255");
        req.param.echoRequest = 3;
        req.param.sendDistant = 1000;
        req.param.replyTimeOut = 2000;
        req.param.sendMessagelen = 100;
        req.param.ttl = 255;
        req.sessionID = bytes("s1");
        QAsnStartL3vpnPingRsp rsp = new QAsnStartL3vpnPingRsp();
        assertEquals(0, send(DiagnoseTask.QCMD_START_L3VPN_PING, req, rsp));
        assertTrue(rsp.result.isSuccess);
        // The positive ID is what identifies this case's report below.
        assertTrue(rsp.testCaseID > 0);

        // Takes the first L3VPN report without filtering; this is the only test that starts an
        // L3VPN ping.
        QAsnL3vpnPingRpt rpt = PING_REPORTS.poll(30, TimeUnit.SECONDS);
        assertNotNull(rpt);
        assertEquals(rsp.testCaseID, rpt.testCaseID);
        assertEquals("s1", new String(rpt.sessionID, StandardCharsets.UTF_8));
        // The OID is NE 7's LSR ID, a comma, and then the case ID: case 5 would give the LSR ID
        // followed by ",5".
        assertEquals("10.0.0.7," + rsp.testCaseID, new String(rpt.testCaseOID, StandardCharsets.UTF_8));
        // finished is an int in this report type, whereas it is a boolean in the LSP and PW
        // reports.
        assertEquals(1, rpt.finished);
        assertTrue(rpt.result.isSuccess);
        assertEquals(3, rpt.statistic.txNum);
        assertEquals(3, rpt.statistic.rxNum);
        assertEquals(3, rpt.pingList.size());
    }

    @Test
    void lspPingOverATunnelTheDeviceHoldsReportsItsPacketsReceived() throws Exception {
        QAsnStartLspPingReq req = new QAsnStartLspPingReq();
        req.oTunnelKey.neID = 7;
        // Serializes the FDN of Tunnel1 on NE 7 and virtual router 0, the tunnel start wrote to
        // the device.
        req.oTunnelKey.strFDN = bytes(new TunnelUniResIDParser(7, 0, "Tunnel1").serialize());
        req.oTunnelKey.strMOC = bytes("TUNNEL");
        req.param.sourceIp = bytes("");
        req.param.destination = bytes("10.0.0.2");
        req.param.destMask = bytes("255.255.255.255");
        req.param.echoRequest = 3;
        req.param.sendDistant = 1000;
        req.param.replyTimeOut = 2000;
        req.param.sendMessagelen = 100;
        req.param.ttl = 255;
        req.sessionID = bytes("s4");
        QAsnStartLspPingRsp rsp = new QAsnStartLspPingRsp();
        assertEquals(0, send(DiagnoseTask.QCMD_START_LSP_PING, req, rsp));
        assertTrue(rsp.result.isSuccess);

        QAsnLspPingRpt rpt = report(LSP_PING_REPORTS, r -> r.testCaseID, rsp.testCaseID);
        assertNotNull(rpt);
        assertTrue(rpt.finished);
        assertTrue(rpt.result.isSuccess);
        assertEquals(3, rpt.statistic.txNum);
        assertEquals(3, rpt.statistic.rxNum);
        assertEquals(3, rpt.pingList.size());
    }

    @Test
    void pwPingReportsThePacketsOfAVpwsPwTheDeviceHoldsReceivedAndOfOneItLacksLost() throws Exception {
        // PW 100 of type 4 matches the VPWS PW that start wrote, so all three packets come back.
        QAsnStartPwe3PwPingRsp held = pwPing(new PwUniResIDParser(7, 0, 100L, 4, null, null).serialize(), "10.0.0.2");
        QAsnPwe3PwPingRpt rpt = report(PW_PING_REPORTS, r -> r.testCaseID, held.testCaseID);
        assertNotNull(rpt);
        assertTrue(rpt.finished);
        assertTrue(rpt.result.isSuccess);
        assertEquals(3, rpt.pwPingResult.pingStatistic.txNum);
        assertEquals(3, rpt.pwPingResult.pingStatistic.rxNum);

        // PW 101 is not on the device: the case still finishes, but it fails with three packets
        // sent and none received.
        QAsnStartPwe3PwPingRsp lacked = pwPing(new PwUniResIDParser(7, 0, 101L, 4, null, null).serialize(), "10.0.0.2");
        rpt = report(PW_PING_REPORTS, r -> r.testCaseID, lacked.testCaseID);
        assertNotNull(rpt);
        assertTrue(rpt.finished);
        assertFalse(rpt.result.isSuccess);
        assertEquals(3, rpt.pwPingResult.pingStatistic.txNum);
        assertEquals(0, rpt.pwPingResult.pingStatistic.rxNum);
    }

    @Test
    void vplsPingOfAVsiPwIsStartedOnTheDeviceAndReported() throws Exception {
        // PW 200 to its peer in vsi1 matches the VSI that start wrote to the device.
        QAsnStartPwe3PwPingRsp rsp = pwPing(new VplsPwUniResIDParser(7, 0, 200L, "10.0.0.3", "vsi1").serialize(),
            "10.0.0.3");
        QAsnPwe3PwPingRpt rpt = report(PW_PING_REPORTS, r -> r.testCaseID, rsp.testCaseID);
        assertNotNull(rpt);
        assertEquals(3, rpt.pwPingResult.pingStatistic.txNum);
        assertEquals(3, rpt.pwPingResult.pingStatistic.rxNum);
        assertEquals(3, rpt.pwPingResult.pingList.size());
    }

    @Test
    void frrPingToAnInvalidAddressIsRefused() {
        QAsnStartVrfFrrPingReq req = new QAsnStartVrfFrrPingReq();
        req.vpnFrrKey.neID = 7;
        req.vpnFrrKey.strFDN = bytes("NE=7");
        req.vpnFrrKey.strMOC = bytes("VRF");
        // The destination has only three octets; the command is delivered (send returns 0) but
        // refused in its result.
        req.param.destIP = bytes("10.2.2");
        req.param.mask = bytes("255.255.255.0");
        req.param.messageAmount = bytes("3");
        req.sessionID = bytes("s2");
        QAsnStartVrfFrrPingRsp rsp = new QAsnStartVrfFrrPingRsp();
        assertEquals(0, send(DiagnoseTask.QCMD_START_VRF_FRR_PING, req, rsp));
        assertFalse(rsp.result.isSuccess);
        assertEquals(44276, rsp.result.retCode);
    }

    @Test
    void lspPingWithAGapInItsReplyLabelsIsRefused() {
        QAsnStartLspPingReq req = new QAsnStartLspPingReq();
        req.oTunnelKey.neID = 7;
        // The FDN is empty; the refusal checked below comes from the labels.
        req.oTunnelKey.strFDN = bytes("");
        req.oTunnelKey.strMOC = bytes("TUNNEL");
        req.param.sourceIp = bytes("");
        req.param.destination = bytes("10.2.2.2");
        req.param.destMask = bytes("255.255.255.255");
        req.sessionID = bytes("s3");
        req.poLspPingConfInfo = new QAsnLSPPingConfOtherInfo();
        req.poLspPingConfInfo.poiLspAddressType = 4;
        req.poLspPingConfInfo.poReplyLabelList = new QAsnReplyLabelList();
        // simple labels at TTL 0 and 2: TTL 1 is missing
        req.poLspPingConfInfo.poReplyLabelList.add(label(16, 0, 0));
        req.poLspPingConfInfo.poReplyLabelList.add(label(17, 0, 2));
        // A third label, of type 2 at TTL 3, after the two simple labels.
        req.poLspPingConfInfo.poReplyLabelList.add(label(300, 2, 3));
        QAsnStartLspPingRsp rsp = new QAsnStartLspPingRsp();
        assertEquals(0, send(DiagnoseTask.QCMD_START_LSP_PING, req, rsp));
        assertFalse(rsp.result.isSuccess);
        assertEquals(1107499878, rsp.result.retCode);
        // A test case ID is still assigned, even though the start is refused.
        assertTrue(rsp.testCaseID > 0);
    }

    /**
     * The label fields are BigIntegers, so plain ints are wrapped.
     */
    private static QAsnReplyLabel label(int value, int type, int ttl) {
        QAsnReplyLabel label = new QAsnReplyLabel();
        label.labelValue = BigInteger.valueOf(value);
        label.labelType = BigInteger.valueOf(type);
        label.ttl = BigInteger.valueOf(ttl);
        return label;
    }

    /** A continue ping of suite 21 to the destination, three packets, started now (case status 2). */
    private static QAsnSetTestInfo continuePing(int neID, int caseID, String destination) {
        QAsnSetTestInfo test = new QAsnSetTestInfo();
        test.neID = neID;
        test.iSuiteResID = 21;
        test.iCaseResID = caseID;
        test.destIp = bytes(destination);
        test.destMask = bytes("255.255.255.255");
        test.strCaseName = bytes("ping " + caseID);
        test.testObjFdn.neID = neID;
        // The test object is the NE itself, named as "NE=" followed by its ID.
        test.testObjFdn.strFDN = bytes("NE=" + neID);
        test.testObjFdn.strMOC = bytes("NE");
        test.packetCount = 3;
        test.interval = 1;
        test.packetSize = 100;
        test.replyTimeOut = 2000;
        test.iFrequency = 60;
        test.failPercent = 100;
        test.iCaseStatus = 2;
        return test;
    }

    /**
     * Uses the same suite 21 as continuePing, so a key with a matching NE and case addresses a
     * test that was added.
     */
    private static QAsnContinuePingKeyPair pingKey(int neID, int caseID) {
        QAsnContinuePingKeyPair key = new QAsnContinuePingKeyPair();
        key.neID = neID;
        key.iSuiteResID = 21;
        key.iCaseResID = caseID;
        return key;
    }

    @Test
    void continuePingRunsOnTheDeviceWhichAnswersItsCurrentResult() throws Exception {
        QAsnAddContinuePingReq req = new QAsnAddContinuePingReq();
        // Three tests: NE 7 to a host the device answers, NE 7 to one it cannot reach, and NE 8,
        // whose NETCONF port is closed; the results come back in request order.
        req.lstTestInfo.add(continuePing(7, 22, "127.0.0.1"));
        req.lstTestInfo.add(continuePing(7, 23, "10.9.9.9"));
        req.lstTestInfo.add(continuePing(8, 24, "127.0.0.1"));
        QAsnAddContinuePingRsp rsp = new QAsnAddContinuePingRsp();
        assertEquals(0, send(DiagnoseTask.QCMD_ADD_CONTINUE_PING, req, rsp));
        assertTrue(((QAsnSetTestInfo) rsp.lstTestInfo.get(0)).poResult.isSuccess);
        assertTrue(((QAsnSetTestInfo) rsp.lstTestInfo.get(1)).poResult.isSuccess);
        // NE 8 doesn't answer
        assertFalse(((QAsnSetTestInfo) rsp.lstTestInfo.get(2)).poResult.isSuccess);
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "diagnose-test");
        try {
            String running = client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
            // Case 22 appears on the device as its testName.
            assertTrue(running.contains("<testName>22</testName>") && running.contains("<startType>1</startType>"),
                running);
        } finally {
            client.close();
        }

        QAsnGetCurPingResultReq query = new QAsnGetCurPingResultReq();
        query.continuePingList.add(pingKey(7, 22));
        query.continuePingList.add(pingKey(7, 23));
        // Case 25 was never added, so the device holds no such test.
        query.continuePingList.add(pingKey(7, 25));
        QAsnGetCurPingResultRsp results = new QAsnGetCurPingResultRsp();
        assertEquals(0, send(DiagnoseTask.QCMD_GET_CUR_PING_RESULT, query, results));
        QAsnPingResultInfo answered = (QAsnPingResultInfo) results.lstPingResult.get(0);
        assertTrue(answered.poResult.isSuccess);
        // iResult is 0 for the answered test and 1 for the lost one.
        assertEquals(0, answered.iResult);
        assertEquals("127.0.0.1", new String(answered.postrDestIp, StandardCharsets.UTF_8));
        assertTrue(answered.iExecTime > 0);
        // the device reaches no other host: its packets are lost
        QAsnPingResultInfo lost = (QAsnPingResultInfo) results.lstPingResult.get(1);
        assertTrue(lost.poResult.isSuccess);
        assertEquals(1, lost.iResult);
        // a test the device doesn't hold
        QAsnPingResultInfo lacked = (QAsnPingResultInfo) results.lstPingResult.get(2);
        assertFalse(lacked.poResult.isSuccess);
        assertEquals(1107525652, lacked.poResult.retCode);
    }

    @Test
    void continuePingFaultIsReportedAsItsResults() throws Exception {
        // Takes the first group configured for the fault ID and passes the fault straight to its
        // listener, so no device is involved.
        FaultGroup group = NoFaultTrapConfiguration.getDefaultConfiguration().getFaultGroupByFaultID(CONTINUE_PING_FAULT)
            .iterator().next();
        AsnForwardFaultRptStrc fault = new AsnForwardFaultRptStrc();
        fault.sFaultID = BigInteger.valueOf(CONTINUE_PING_FAULT);
        fault.strFdn = bytes("NE=7");
        // Two comma-separated entries; only the one starting "IP=_diagEx." yields a result, as the
        // single result below shows, with suite 12, case 34, VRF vpn1, execution time 1700000000
        // and result 1 read from its space-separated fields, while the NE comes from "NE=7".
        fault.strPara = bytes("IP=_diagEx.12 34 10.2.2.2 vpn1 x 1700000000 1,IP=other 1 2 3 4 5 6,");
        group.getListener().handle(Collections.singletonList(fault));

        // Waits at most 10 seconds, which is shorter than report's wait.
        QAsnContinuePingRpt rpt = CONTINUE_PING_REPORTS.poll(10, TimeUnit.SECONDS);
        assertNotNull(rpt);
        assertEquals(1, rpt.lstPingResult.size());
        QAsnPingResultInfo result = (QAsnPingResultInfo) rpt.lstPingResult.get(0);
        assertEquals(7, result.neID);
        assertEquals(12, result.iSuiteResID);
        assertEquals(34, result.iCaseResID);
        assertEquals("vpn1", new String(result.postrVrfName, StandardCharsets.UTF_8));
        assertEquals(1700000000, result.iExecTime);
        assertEquals(1, result.iResult);
    }
}
