/*
 * Starts the program once for the whole class as bus process 4027 and checks the commands and
 * outgoing messages that only this process handles. A local HTTP server plays the bus router:
 * every message the program sends out is reduced to "code receiver" and queued in ROUTED, and
 * tests drain that queue looking for one code. Other tests post FStruct-encoded commands to the
 * program's own message endpoint and decode the reply into the matching response type. The start
 * order matters: the router must be listening before imap.cfg is written with its port, and the
 * controller must answer before Main.start runs.
 */
package com.beldatra.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.imap.common.asn1.common.check.AsnSyncIndex;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRpt;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptStrc;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;
import com.huawei.core.alarm.intersender.service.IAlarmSendService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnResIfIP;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnFdnSupoortFun;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnQuerySupportFunReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnQuerySupportFunRsp;
import com.huawei.vmf.qat.security.support.AuthorityCheckMgr;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The second program, nemgr_v8trans (bus process 4027), from its own start (appName=nemgr_v8trans: the shipped
 * nemgr_v8trans.properties over netmgr.properties), with the six parts that only it runs: commands to process
 * 4027 as the bus router forwards them reach 035's AlarmTask and 012's smart-ping task, 035's sender forwards a
 * raised alarm to the fault server through the router, 104's token filter keeps the token of a VMT address, and 011's
 * right check asks the bus for the NE transport process that would decide it.
 */
class V8TransTest {
    /**
     * System properties that stop clears after the class, so later test classes in the same JVM do
     * not inherit them; names that were never set are cleared harmlessly.
     */
    private static final String[] SETTINGS = {"appName", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    /**
     * Command codes sent in the X-Cmd-Code header; each must equal the code the program dispatches
     * on for the request type posted with it.
     */
    private static final int QUERY_SUPPORT_ALARM_FUNC = 11537903;

    private static final int START_L3VPN_PING = 11537616;

    private static final int QUERY_IF_IP_ADDRESSES = 11536364;

    /**
     * Static, so one directory serves the whole class and holds the home the program reads its bus
     * settings from.
     */
    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    /** The bus router: the messages the program sends to processes it doesn't host ("cmd receiver"). */
    private static HttpServer router;

    /**
     * Filled by the router's handler thread and read by the tests; offer drops a message once 100
     * are waiting, so a test looking for a late message needs the earlier ones to have been
     * drained.
     */
    private static final BlockingQueue<String> ROUTED = new ArrayBlockingQueue<>(100);

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    /**
     * Runs once before all tests; every test shares the one started program and the one router.
     */
    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        System.setProperty("appName", "nemgr_v8trans");
        // Port 0 takes a free loopback port, which is read back below and written into the bus
        // settings.
        router = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        router.createContext("/mrb/v1/message", ex -> {
            // Stores, for example, "4534 56" for command 4534 to process 56; a missing header
            // becomes the text "null".
            ROUTED.offer(ex.getRequestHeaders().getFirst("X-Cmd-Code") + " "
                + ex.getRequestHeaders().getFirst("X-Receiver-ProcID"));
            // A length of -1 sends the 200 with no body, so the program's send counts as
            // delivered.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        router.start();
        // the bus client's settings in the home, with the router's port
        Path conf = Files.createDirectories(dir.resolve("home/app/conf"));
        // MDPTrustPort carries the router's port, so the bus client's outgoing messages reach the
        // router above.
        Files.writeString(conf.resolve("imap.cfg"), "SSLMode=0\nMDPTrustPort=" + router.getAddress().getPort()
            + "\nMDPSSLPort=8191\n");
        // The controller's event reply names process 4027 with handle 1, the identity
        // startsAsProcess4027 checks and post addresses.
        controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":4027,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 lets the program pick a free port; main.getPort() gives it to post and get.
        settings.setProperty("http.port", "0");
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() throws Exception {
        // main stays null if Main.start threw, and the check keeps stop from hiding that first
        // failure.
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        router.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /** Posts a command to this process (4027/1) as the bus router forwards it. */
    private static HttpResponse<byte[]> post(int cmdCode, FStruct req) throws Exception {
        // Serializes the request into the byte form the program decodes from the body.
        FStruEncoder enc = new FStruEncoder();
        req.serialize(enc);
        // The headers present the call as a forward from process 2101 to 4027 handle 1; the reply
        // body is the encoded response, which the caller decodes.
        return HTTP.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort() + "/rest/mrb/v1/message"))
            .header("X-Cmd-Code", String.valueOf(cmdCode))
            .header("X-Sender-ProcID", "2101").header("X-Sender-ProcHandle", "1")
            .header("X-Receiver-ProcID", "4027").header("X-Receiver-ProcHandle", "1")
            .POST(HttpRequest.BodyPublishers.ofByteArray(enc.toByteArray())).build(),
            HttpResponse.BodyHandlers.ofByteArray());
    }

    /**
     * Plain GET to the program's own HTTP port, with the body read as text.
     */
    private static HttpResponse<String> get(String path) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort() + path)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void startsAsProcess4027() {
        // ProcID is set by the program from the controller's event, not by this class.
        assertEquals("4027", System.getProperty("ProcID"));
        assertEquals("nemgr_v8trans", System.getProperty("appName"));
    }

    @Test
    void alarmSupportQueryIsAnsweredPerFdnByAlarmTask() throws Exception {
        QAsnQuerySupportFunReq req = new QAsnQuerySupportFunReq();
        // One request carries a single function id and a list of FDNs; the reply is expected to
        // hold one entry per FDN, in the order sent.
        req.funcID = BigInteger.valueOf(3);
        // Two FDNs, so the second reply entry can be checked against "NE=2" to show the order is
        // kept.
        for (String fdn : new String[] {"NE=1", "NE=2"}) {
            QAsnUniResID id = new QAsnUniResID();
            id.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
            id.strMOC = "NE".getBytes(StandardCharsets.UTF_8);
            req.fdnList.add(id);
        }
        HttpResponse<byte[]> reply = post(QUERY_SUPPORT_ALARM_FUNC, req);
        assertEquals(200, reply.statusCode());
        QAsnQuerySupportFunRsp rsp = new QAsnQuerySupportFunRsp();
        rsp.deserialize(new FStruDecoder(reply.body()));
        assertEquals(0, rsp.result.result);
        assertEquals(2, rsp.supportFunList.size());
        // Entries come back as Object, so each is cast to the per-FDN result type.
        QAsnFdnSupoortFun second = (QAsnFdnSupoortFun) rsp.supportFunList.get(1);
        assertEquals("NE=2", new String(second.fdn, StandardCharsets.UTF_8));
        assertEquals(BigInteger.valueOf(3), second.funcID);
        assertEquals(BigInteger.ZERO, second.iSupport);
    }

    @Test
    void raisedAlarmIsForwardedToTheFaultServer() throws Exception {
        // The sender is looked up by interface name in the service registry that the program's
        // start filled.
        IAlarmSendService sender = (IAlarmSendService) TEServiceManager.getInstance()
            .getService(IAlarmSendService.class.getName());
        // a raised alarm report as 035's alarm data converts it
        AsnOtherToSvrFaultRpt alarm = new AsnOtherToSvrFaultRpt();
        AsnOtherToSvrFaultRptStrc root = alarm.rootAlarm;
        // Chained assignment gives all three fields the same BigInteger; it is immutable, so
        // sharing it is harmless.
        root.lDevSerialNo = root.lNodeType = root.lAlarmGroupID = BigInteger.ONE;
        root.cFaultClass = root.cFaultLevel = root.cFaultFunction = BigInteger.ONE;
        root.sFaultID = root.sReasonID = BigInteger.valueOf(13563);
        root.cFaultFlag = BigInteger.ZERO;
        AsniFMSDateTimeStrc time = root.faultDateTm;
        time.sYear = BigInteger.valueOf(2026);
        time.cMonth = time.cDay = BigInteger.ONE;
        time.cHour = time.cMinute = time.cSecond = BigInteger.ZERO;
        root.strFdn = "NE=1".getBytes(StandardCharsets.UTF_8);
        root.strPara = root.strDetail = root.strDevIP = new byte[0];
        root.syncIndex = new AsnSyncIndex();
        root.syncIndex.lIndex = BigInteger.ZERO;
        // Error code 0 only means the alarm entered the send buffer; the forward happens later,
        // hence the polling below.
        assertEquals(0, sender.AddAlarmToSendBuffer(alarm).getErrcode());
        // command 4534 to the fault server's process ('8'), among the other messages to the platform
        String routed;
        // Skips other routed messages until one with code 4534 appears; if none comes within 20
        // seconds, poll returns null, the loop ends and the assertion fails on null.
        do {
            routed = ROUTED.poll(20, TimeUnit.SECONDS);
        } while (routed != null && !routed.startsWith("4534 "));
        assertEquals("4534 56", routed);
    }

    @Test
    void smartPingStartIsTakenBy012() throws Exception {
        QAsnStartL3vpnPingReq req = new QAsnStartL3vpnPingReq();
        // The FDN names a VRF under NE=1; the empty MOC and session id are accepted as they are.
        req.vrfKey.strFDN = "NE=1,VRF=|vpn-a".getBytes(StandardCharsets.UTF_8);
        req.vrfKey.strMOC = new byte[0];
        req.sessionID = new byte[0];
        req.param.sourceIp = "10.0.0.1".getBytes(StandardCharsets.UTF_8);
        req.param.destination = "10.0.0.2".getBytes(StandardCharsets.UTF_8);
        req.param.destMask = "255.255.255.255".getBytes(StandardCharsets.UTF_8);
        // 77 is expected back unchanged as testCaseID, which shows the handling task used the
        // given id.
        req.poVrID = 77;
        HttpResponse<byte[]> reply = post(START_L3VPN_PING, req);
        assertEquals(200, reply.statusCode());
        QAsnStartL3vpnPingRsp rsp = new QAsnStartL3vpnPingRsp();
        rsp.deserialize(new FStruDecoder(reply.body()));
        // 012's task takes the given id as the test case's
        assertEquals(77, rsp.testCaseID);
        assertTrue(rsp.result.isSuccess);
    }

    /** Runs the statements on the DAO's database (tempdb). */
    private static void sql(String... statements) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            for (String statement : statements) {
                // Each statement runs on its own in the given order on one connection, so the
                // deletes run before the inserts.
                sql.executeUpdate(statement);
            }
        }
    }

    @Test
    void everyIpv4AddressOfAnInterfaceIsListedBy012() throws Exception {
        // Rows for device 41 are deleted first so leftovers from an earlier aborted run cannot
        // change the result; one interface gets two addresses, with addrType 1 and 2, expected
        // back as iIsPrimary 1 and 0.
        sql("delete from T_Interface where devID = 41", "delete from T_Ipv4Address where devID = 41",
            "insert into T_Interface (devID, vrID, ifName, ifIndex) values (41, 0, 'GigabitEthernet0/1/0', 5)",
            "insert into T_Ipv4Address (devID, vrID, ifName, ipAddr, addrType, subnetMask) values"
                + " (41, 0, 'GigabitEthernet0/1/0', '10.1.1.1', 1, '255.255.255.0'),"
                + " (41, 0, 'GigabitEthernet0/1/0', '10.2.2.2', 2, '255.255.255.0')");
        try {
            QAsnGetIfPrimaryIPLstByDevIDReq req = new QAsnGetIfPrimaryIPLstByDevIDReq();
            req.iDevID = 41;
            HttpResponse<byte[]> reply = post(QUERY_IF_IP_ADDRESSES, req);
            assertEquals(200, reply.statusCode());
            QAsnGetIfPrimaryIPLstByDevIDRsp rsp = new QAsnGetIfPrimaryIPLstByDevIDRsp();
            rsp.deserialize(new FStruDecoder(reply.body()));
            // the primary address and the secondary one, each with its own flag
            Set<String> addresses = new HashSet<>();
            // A set is compared because the reply order of the two addresses is not fixed.
            for (Object entry : rsp.lstIfIP) {
                QAsnResIfIP address = (QAsnResIfIP) entry;
                addresses.add(new String(address.strIPAddr, StandardCharsets.UTF_8) + " " + address.iIsPrimary);
            }
            assertEquals(Set.of("10.1.1.1 1", "10.2.2.2 0"), addresses);
        } finally {
            // Runs even when an assertion fails, so device 41's rows do not stay in the shared
            // database.
            sql("delete from T_Interface where devID = 41", "delete from T_Ipv4Address where devID = 41");
        }
    }

    @Test
    void rightCheckAsksForTheNeManagerOnTheBusAndIsRefusedWithoutOne() throws Exception {
        // 011's authority check (as the /vmt pages' right check calls it) goes the integrated deployment's web-trans
        // way: the NE transport process that would check the right is asked of the main controller's proxy (3001),
        // which names none here, so the right is refused
        assertFalse(AuthorityCheckMgr.getInstance().getAuthorityCheck().checkUserOperation(1, 4, 1, 1, 100));
        String routed;
        // Same drain as for the alarm: other routed messages are skipped, and after 20 quiet
        // seconds routed is null and the assertion fails.
        do {
            routed = ROUTED.poll(20, TimeUnit.SECONDS);
        } while (routed != null && !routed.startsWith("2256902 "));
        assertEquals("2256902 3001", routed);
    }

    @Test
    void tokenOfAVmtAddressIsKeptInACookie() throws Exception {
        // The token is given only in the query string of a /vmt address.
        HttpResponse<String> page = get("/vmt/authority.do?token=t0k3n");
        // orElse("") lets a missing cookie fail the assertion with the empty value shown, instead
        // of throwing.
        String cookie = page.headers().allValues("Set-Cookie").stream().filter(c -> c.startsWith("token="))
            .findFirst().orElse("");
        assertTrue(cookie.startsWith("token=t0k3n"), cookie);
        // The cookie must also carry HttpOnly, not just the token's value.
        assertTrue(cookie.contains("HttpOnly"), cookie);
        // no token in the address or a cookie: refused
        assertEquals(404, get("/vmt/authority.do").statusCode());
    }
}
