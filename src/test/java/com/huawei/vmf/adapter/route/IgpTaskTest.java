/*
 * Integration tests that send IS-IS and OSPF route commands over the message bus, then check both
 * the replies and the running configuration of a NETCONF test device. The start registers NE 1 at
 * the device and NE 2 at a freed port on 127.0.0.2. It loads IS-IS peer and OSPF neighbour state
 * into the device, stores OSPF process 10 for both NEs directly in the database, and configures
 * that process on the device. Tests share the bus, the device and the database; clear and
 * clearIsis delete rows by NE and by instance or process range, so runs and tests don't see one
 * another's data.
 */
package com.huawei.vmf.adapter.route;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisCtp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisNbr;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtp;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnCreateIsisProcessReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnCreateIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisProcessByNeReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisNetEntity;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetIsisSessionReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetIsisSessionRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetOspfSessionReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetOspfSessionRsp;
import com.huawei.network.qasn.m_q_ip_ospf_op.QAsnGetOspfProcessByNeReq;
import com.huawei.network.qasn.m_q_ip_ospf_op.QAsnGetOspfProcessByNeRsp;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCtpIsisRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSite;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIsisSitesReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIsisSitesRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetCtpIsisRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetCtpIsisRouteInfoRsp;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.fdn.IsSiteFdnParser;
import com.huawei.vmf.adapter.fservice.route.fdn.OspfSiteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The route task's IS-IS and OSPF jobs on the stand-in device (NE 1, of the stand-in type, whose ISISCOMM and OSPFV2
 * schema translations the mediation ships) over NETCONF, the program started as the converted tests start it: an
 * IS-IS process is created on the device and read back by NE from the database, its peer session (a router at the
 * far end of GigabitEthernet0/1/0, state the device holds) comes up once the device holds the process's circuit
 * there; an OSPF process is read by NE from the database, its session query answers its interface on the port as
 * the device holds it. NE 2 (127.0.0.2, its NETCONF port closed) doesn't answer:
 * its IS-IS process isn't created, its OSPF session query answers no sessions. IS-IS instance 8 of NE 1, on the
 * device and stored, takes circuits on two ports in one request; instances 9 and 10 are deleted in one request.
 */
@Tag("nemgr_vmf")
class IgpTaskTest {
    /**
     * Process every request is addressed to; send builds each message head for it.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * Process the requests leave from; the NETCONF parameters of NEs 1 and 2 are also set through
     * it.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2411, (char) 1);

    /**
     * Command code sent by createIsisProcess; the following codes are each sent by the helper or
     * test that names the same query.
     */
    private static final int CREATE_ISIS_PROCESS = 11536163;

    private static final int GET_ISIS_PROCESS_BY_NE = 11536167;

    private static final int GET_ISIS_SESSION = 11535876;

    private static final int GET_OSPF_PROCESS_BY_NE = 11536456;

    private static final int GET_OSPF_SESSION = 11535875;

    private static final int DELETE_ISIS_SITES = 11545876;

    /**
     * Sent only by the two-port circuit test, whose request sets IS-IS route information on ports.
     */
    private static final int SET_MTN_TO_ISIS = 11546213;

    /** The device at 127.0.0.2, whose NETCONF port is closed. */
    private static final int UNREACHABLE_DEVICE = 2;

    /**
     * The port that every helper key, the OSPF neighbour state and the OSPF configuration name in
     * full; the IS-IS peer state names the same port in its short form GE0/1/0.
     */
    private static final String PORT = "GigabitEthernet0/1/0";

    /**
     * Started once in start and closed in stop; NE 1 and every helper client connect to its port.
     */
    private static NetconfDevice device;

    /**
     * Encrypted with PlatformCipherTool and passed to getNetconfClientBySSH in place of the plain
     * password.
     */
    private static String password;

    @BeforeAll
    static void start() throws Exception {
        // The application runs before the NETCONF parameters are set and before any command is
        // sent.
        VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // the routers at the far end of the port: an IS-IS peer of instance 7, an OSPF neighbour of process 10
        device.addState("<isiscomm xmlns=\"http://www.huawei.com/netconf/vrp\"><isSite><instanceId>7</instanceId>"
            + "<isDispPeer><interfaceName>GE0/1/0</interfaceName><hostName>PE-2</hostName><circuitId>PE-2.01"
            + "</circuitId></isDispPeer></isSite></isiscomm>");
        device.addState("<ospfv2 xmlns=\"http://www.huawei.com/netconf/vrp\"><ospfSite><processId>10</processId>"
            + "<neighbor><ifName>" + PORT + "</ifName><nbrRouterId>2.2.2.2</nbrRouterId><nbrIpAddr>10.0.0.2"
            + "</nbrIpAddr></neighbor></ospfSite></ospfv2>");
        // NE 1 points at the test device on the loopback address.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        int closedPort;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            closedPort = free.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);
        // what an earlier run left of this test's IS-IS instance and OSPF process
        clear();
        // Inserted straight into the table rather than through a sync, so both NEs have process 10
        // stored before any test runs.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            // OSPF process 10 of both NEs, as their sync stores it
            try (PreparedStatement site = db.prepareStatement("INSERT INTO T_OspfSite (devID, vrID, processId, vrfName)"
                + " VALUES (?, 0, ?, ?)")) {
                // NE 2 gets the row too, so its OSPF session query finds the process and fails
                // only at the device.
                for (int devID : new int[] {1, UNREACHABLE_DEVICE}) {
                    site.setInt(1, devID);
                    site.setLong(2, 10);
                    site.setString(3, "_public_");
                    site.executeUpdate();
                }
            }
        }
        // NE 1's OSPF process 10 with the port in its area 0.0.0.0
        INetconfClient client = client();
        try {
            client.editConfig(TargetType.RDB, "<ospfv2 xmlns=\"http://www.huawei.com/netconf/vrp\"><ospfSite>"
                + "<processId>10</processId><vrfName>_public_</vrfName><area><areaId>0.0.0.0</areaId><areaInterface>"
                + "<ifName>" + PORT + "</ifName><configCost>10</configCost></areaInterface></area></ospfSite></ospfv2>",
                null);
        } finally {
            // Closed in finally so a failed edit doesn't leave the SSH session open.
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        // The device is closed before the rows are deleted; clear only touches the database.
        device.close();
        clear();
    }

    /** This test's IS-IS instances 7 to 10 and OSPF process 10 of NEs 1 and 2, which the start and the tests store. */
    private static void clear() throws Exception {
        // Starting at 7 covers instances 7 to 10, every IS-IS instance any test here creates.
        clearIsis(7);
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            for (String table : new String[] {"T_OspfSite"}) {
                // Only process 10 rows of NEs 1 and 2 go, so other OSPF processes in the shared
                // table stay.
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table
                    + " WHERE devID IN (?, ?) AND processId = ?")) {
                    sql.setInt(1, 1);
                    sql.setInt(2, UNREACHABLE_DEVICE);
                    sql.setLong(3, 10);
                    sql.executeUpdate();
                }
            }
        }
    }

    /** This test's stored IS-IS instances of NEs 1 and 2 from the first one to 10. */
    private static void clearIsis(long first) throws Exception {
        // Deletes from every IS-IS table by NE and the closed instance range from first to 10:
        // clearIsis(8) removes 8, 9 and 10 and keeps instance 7 of the creation test.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            for (String table : new String[] {"T_IsSite", "T_IsCircuit", "T_IsNetEntity", "T_IsSiteMT",
                "T_IsLeakRouteLevel1ToLevel2", "T_IsLeakRouteLevel2ToLevel1", "T_IsDefaultRoute", "T_IsFilterImport",
                "T_IsCircMt"}) {
                // Table names come from the fixed list; the IDs and the range bounds are bound as
                // parameters.
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table
                    + " WHERE devID IN (?, ?) AND instanceId BETWEEN ? AND ?")) {
                    sql.setInt(1, 1);
                    sql.setInt(2, UNREACHABLE_DEVICE);
                    sql.setLong(3, first);
                    sql.setLong(4, 10);
                    sql.executeUpdate();
                }
            }
        }
    }

    /**
     * Opens a new SSH NETCONF session on each call; each caller closes it.
     */
    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "igp-test");
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        // Tests search the returned text with contains, so their assertions depend on the exact
        // element order and spacing of the device's XML.
        INetconfClient client = client();
        try {
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        // Asserts only that the send returned 0 within the timeout of 30; callers check each
        // command's own result in the response.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Key of the port on VR 0 of the given NE, so the circuit of NE 2's creation request and its
     * OSPF session query carry NE 2's port.
     */
    private static QAsnUniResID port(int devID) {
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setVrID(0);
        ifm.setIfName(PORT);
        return new InterfaceFdnParser().getUniResID(ifm);
    }

    /** Creates IS-IS instance 7 of the public VPN on the NE with a NET and a circuit on the port. */
    private static QAsnCreateIsisProcessRsp createIsisProcess(int devID) {
        IsSite site = new IsSite();
        site.setDevID(devID);
        site.setVrID(0);
        site.setInstanceId(7L);
        QAsnIsisInstance instance = new QAsnIsisInstance();
        // The key, the site and instID all give instance 7, which lies in the range that clear
        // removes.
        instance.isisInstKey = new IsSiteFdnParser().getUniResID(site);
        instance.vrfName = bytes("_public_");
        instance.instID = 7;
        instance.nodeLevel = 3;
        instance.costStyle = 2;
        instance.routerID = bytes("1.1.1.1");
        instance.poOperMask = 1;
        QAsnIsisNetEntity net = new QAsnIsisNetEntity();
        // The NET that the creation test later finds verbatim in the device configuration.
        net.net_2 = bytes("49.0001.0000.0000.0001.00");
        instance.netEntityList.add(net);
        QAsnIsisCtp circuit = new QAsnIsisCtp();
        // The one circuit is on the port of the same NE; once it is on the device, the session
        // query finds the peer there.
        circuit.l3vpnCtpKey = port(devID);
        circuit.poOperMask = 1;
        instance.isisCtpList.add(circuit);
        QAsnCreateIsisProcessReq req = new QAsnCreateIsisProcessReq();
        req.isisList.add(instance);
        QAsnCreateIsisProcessRsp rsp = new QAsnCreateIsisProcessRsp();
        send(CREATE_ISIS_PROCESS, req, rsp);
        return rsp;
    }

    /**
     * Always asks about NE 1's port and asserts a 0 result, so callers only inspect the neighbour
     * lists.
     */
    private static QAsnGetIsisSessionRsp isisSession() {
        QAsnGetIsisSessionReq req = new QAsnGetIsisSessionReq();
        req.ctpKeyList.add(port(1));
        QAsnGetIsisSessionRsp rsp = new QAsnGetIsisSessionRsp();
        send(GET_ISIS_SESSION, req, rsp);
        assertEquals(0, rsp.result.result);
        return rsp;
    }

    /** The OSPF sessions of process 10 of the NE on the port. */
    private static QAsnGetOspfSessionRsp ospfSession(int devID) {
        // Process 10 of VR 0 matches the row start inserts for both NEs.
        OspfSite site = new OspfSite();
        site.setDevID(devID);
        site.setVrID(0);
        site.setProcessId(10L);
        QAsnGetOspfSessionReq req = new QAsnGetOspfSessionReq();
        req.ospfInterface.ospfInstKey = new OspfSiteFdnParser().getUniResID(site);
        req.ospfInterface.ctpKeyList.add(port(devID));
        QAsnGetOspfSessionRsp rsp = new QAsnGetOspfSessionRsp();
        send(GET_OSPF_SESSION, req, rsp);
        return rsp;
    }

    /**
     * The steps depend on their order: the session query before the creation finds no circuit, and
     * the same query after it finds the peer loaded in start.
     */
    @Test
    void isisProcessIsCreatedOnTheDeviceReadByNeAndItsPeerComesUp() throws Exception {
        // the device holds no circuit on the port yet: no session
        assertEquals(0, isisSession().isisNbrList.size());

        assertEquals(0, createIsisProcess(1).result.result);
        String config = deviceConfig();
        assertTrue(config.contains("<isSite><instanceId>7</instanceId><vpnName>_public_</vpnName>"), config);
        assertTrue(config.contains("<isNetEntity><netEntity>49.0001.0000.0000.0001.00</netEntity></isNetEntity>"),
            config);
        assertTrue(config.contains("<isCircuit><ifName>" + PORT + "</ifName>"), config);

        // Expects exactly one process for NE 1, so the other IS-IS tests delete their instances
        // from 8 up in finally.
        QAsnGetIsisProcessByNeReq byNe = new QAsnGetIsisProcessByNeReq();
        byNe.neIDList.add(1);
        QAsnGetIsisProcessRsp processes = new QAsnGetIsisProcessRsp();
        send(GET_ISIS_PROCESS_BY_NE, byNe, processes);
        assertEquals(0, processes.result.result);
        assertEquals(1, processes.isisList.size());
        assertEquals(7, ((QAsnIsisInstance) processes.isisList.get(0)).instID);

        // the circuit on the port: the peer there is up
        QAsnGetIsisSessionRsp session = isisSession();
        // One circuit entry on the port, holding the single peer that the start's IS-IS state adds
        // under instance 7.
        assertEquals(1, session.isisNbrList.size());
        QAsnIsisCtp circuit = (QAsnIsisCtp) session.isisNbrList.get(0);
        assertEquals(1, circuit.isisNbrList.size());
        QAsnIsisNbr peer = (QAsnIsisNbr) circuit.isisNbrList.get(0);
        assertEquals("7", new String(peer.neighbour, StandardCharsets.UTF_8));
        // up
        assertEquals(3, peer.state);

        // NE 2 doesn't answer
        assertEquals(1107499878, createIsisProcess(UNREACHABLE_DEVICE).result.result);
    }

    /** IS-IS instances of the public VPN of NE 1 on the device and stored, as its sync stores them. */
    private static void isisInstances(long... instanceIds) throws Exception {
        // Writes each instance to T_IsSite and puts all of them on the device in one edit, so the
        // database and the device agree before a command runs; the other IS-IS tables get no rows
        // for them.
        StringBuilder sites = new StringBuilder();
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr");
            PreparedStatement site = db.prepareStatement("INSERT INTO T_IsSite (devID, vrID, instanceId, vpnName)"
                + " VALUES (1, 0, ?, '_public_')")) {
            for (long instanceId : instanceIds) {
                site.setLong(1, instanceId);
                site.executeUpdate();
                sites.append("<isSite><instanceId>").append(instanceId).append("</instanceId><vpnName>_public_")
                    .append("</vpnName></isSite>");
            }
        }
        INetconfClient client = client();
        try {
            client.editConfig(TargetType.RDB, "<isiscomm xmlns=\"http://www.huawei.com/netconf/vrp\">" + sites
                + "</isiscomm>", null);
        } finally {
            client.close();
        }
    }

    /**
     * Instance 8 is put in place first, so both circuits refer to an instance present on the
     * device and in the database.
     */
    @Test
    void circuitsOfOneInstanceOnTwoPortsAreAllAdded() throws Exception {
        isisInstances(8);
        QAsnSetCtpIsisRouteInfoReq req = new QAsnSetCtpIsisRouteInfoReq();
        // Each port gets its own entry carrying a route info of instance 8 at level 3 with cost 10
        // on both levels; both entries go into one request, and both circuits must reach the
        // device.
        for (String ifName : new String[] {"GigabitEthernet0/2/0", "GigabitEthernet0/2/1"}) {
            Interface ifm = new Interface();
            ifm.setDevID(1);
            ifm.setVrID(0);
            ifm.setIfName(ifName);
            QAsnISISRouteInfo info = new QAsnISISRouteInfo();
            info.iISISID = BigInteger.valueOf(8);
            info.iISISLevel = BigInteger.valueOf(3);
            info.iISISIfCostLevel1 = BigInteger.TEN;
            info.iISISIfCostLevel2 = BigInteger.TEN;
            info.poOperMask = 1;
            QAsnCtpIsisRouteInfo ctp = new QAsnCtpIsisRouteInfo();
            ctp.portIndex = new InterfaceFdnParser().getUniResID(ifm);
            ctp.lstIsIsRouteInfo.add(info);
            req.lstCtpIsisRouteInfo.add(ctp);
        }
        QAsnSetCtpIsisRouteInfoRsp rsp = new QAsnSetCtpIsisRouteInfoRsp();
        // The finally deletes instance 8 even when a check fails, so the by-NE IS-IS query still
        // sees only instance 7.
        try {
            send(SET_MTN_TO_ISIS, req, rsp);
            assertEquals(0, rsp.result.result);
            String config = deviceConfig();
            assertTrue(config.contains("<isCircuit><ifName>GigabitEthernet0/2/0</ifName>"), config);
            assertTrue(config.contains("<isCircuit><ifName>GigabitEthernet0/2/1</ifName>"), config);
        } finally {
            // NE 1's IS-IS processes, as the by-NE query reads them, are those of the other test alone
            clearIsis(8);
        }
    }

    /**
     * Two instances are stored and configured together, then removed in a single request.
     */
    @Test
    void isisInstancesDeletedInOneRequestAreAllDeleted() throws Exception {
        isisInstances(9, 10);
        QAsnDeleteIsisSitesReq req = new QAsnDeleteIsisSitesReq();
        for (int instanceId : new int[] {9, 10}) {
            IsSite site = new IsSite();
            site.setDevID(1);
            site.setVrID(0);
            // The loop variable is an int, cast to the long that setInstanceId takes.
            site.setInstanceId((long) instanceId);
            QAsnIsisSite asn = new QAsnIsisSite();
            asn.isisKey = new IsSiteFdnParser().getUniResID(site);
            asn.neId = 1;
            asn.instanceId = instanceId;
            asn.trafficEngLevel = 0;
            req.isisSiteList.add(asn);
        }
        QAsnDeleteIsisSitesRsp rsp = new QAsnDeleteIsisSitesRsp();
        try {
            send(DELETE_ISIS_SITES, req, rsp);
            assertEquals(0, rsp.result.result);
            String config = deviceConfig();
            // Each instance's site element must be gone from the configuration, not just the first
            // one.
            assertFalse(config.contains("<isSite><instanceId>9</instanceId>"), config);
            assertFalse(config.contains("<isSite><instanceId>10</instanceId>"), config);
        } finally {
            // Clearing from 8 also removes 9 and 10 from every IS-IS table, and leaves instance 7
            // of the creation test.
            clearIsis(8);
        }
    }

    /**
     * Relies only on the row inserted in start and on the device configuration, so it is
     * independent of the IS-IS tests.
     */
    @Test
    void ospfProcessIsReadByNeAndItsSessionsFromTheDevice() {
        QAsnGetOspfProcessByNeReq byNe = new QAsnGetOspfProcessByNeReq();
        byNe.lstNEID.add(1);
        QAsnGetOspfProcessByNeRsp processes = new QAsnGetOspfProcessByNeRsp();
        send(GET_OSPF_PROCESS_BY_NE, byNe, processes);
        assertEquals(0, processes.result.result);
        assertEquals(1, processes.ospfList.size());
        assertEquals(10, ((QAsnOspfInstance) processes.ospfList.get(0)).instID);

        // the process's interface on the port, as the device holds it
        QAsnGetOspfSessionRsp session = ospfSession(1);
        assertEquals(0, session.result.result);
        assertEquals(1, session.ospfNbrList.size());
        // 10 is the port cost configured in start's area 0.0.0.0.
        assertEquals(10, ((QAsnOspfCtp) session.ospfNbrList.get(0)).cost);

        // NE 2 doesn't answer: no sessions
        QAsnGetOspfSessionRsp unanswered = ospfSession(UNREACHABLE_DEVICE);
        // NE 2's connection is refused, yet the result is 0 with an empty list, unlike IS-IS
        // creation on NE 2, which returns an error code.
        assertEquals(0, unanswered.result.result);
        assertEquals(0, unanswered.ospfNbrList.size());
    }
}
