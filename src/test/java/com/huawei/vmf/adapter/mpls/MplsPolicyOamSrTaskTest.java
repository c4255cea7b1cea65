/*
 * Drives the MPLS task end to end: each test builds request structures, sends them through the
 * client process's message proxy with send, then checks the response and reads back the device's
 * configuration over a fresh NETCONF session and the program's tables over JDBC. The static setup
 * starts the program and one NETCONF device shared by every test, empties the policy, OAM and SR
 * tables, and points NE 1's NETCONF parameters at that device and NE 2's at a port nothing listens
 * on. NE 2 therefore exercises the failure path of each command. Tests that store tunnels, OAMs or
 * TE links remove those rows by name in finally blocks, because start clears neither
 * T_StaticTunnel beyond Tunnel61 nor T_TeLink.
 */
package com.huawei.vmf.adapter.mpls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCreateTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCreateTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnDeleteTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnDeleteTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnQueryTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnQueryTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOamStatus;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabel;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoRsp;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The MPLS task's tunnel policies, MPLS OAM of static tunnels and SR labels (static adjacency SIDs), its commands
 * taken over the message bus, on the device (NE 1, of the stand-in type, whose TNLM, MPLSOAM and SEGR translations
 * the mediation ships) through the program's device service and NETCONF client factory with the NETCONF parameters
 * set by the program's own command; NE 2 is recorded at an address where nothing answers. A tunnel policy is
 * created on the device and in the database (MariaDB, through the shipped mapping), which the query reads, and
 * deleted from both; an OAM configured on a static tunnel deployed to the device (the tunnel stored and put on the
 * device as 133's deploy leaves it; the extended tunnel OAM, which the type's MPLSOAM capabilities list) reaches the
 * device with its settings and is answered with the status the device has for it, also by its FDN, and cleared from
 * the device and the database; an SR label is created on the device and deleted; a static tunnel moved to another
 * outgoing interface is charged its CIR on that interface's TE link.
 */
@Tag("nemgr_vmf")
class MplsPolicyOamSrTaskTest {
    /**
     * The addressee process every command header is built for in send and in the OAM error test.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * The sending process: its proxy carries every request, and start sets the NETCONF parameters
     * under it for NE 1 and NE 2.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2431, (char) 1);

    /**
     * Command codes passed to buildMSGHead; some are written in hex and some in decimal, but all
     * are plain ints and the notation makes no difference.
     */
    private static final int QUERY_TNL_POLICY = 0xB0063B;

    private static final int CREATE_TNL_POLICY = 0xB0063C;

    private static final int DELETE_TNL_POLICY = 0xB0063D;

    private static final int CONFIG_OAM = 11536014;

    private static final int GET_OAM_STATUS = 0xB00736;

    private static final int CLEAR_OAM = 11536019;

    private static final int GET_OAM_STATUS_BY_FDN = 11537003;

    private static final int CREATE_SR_LABEL = 11545963;

    private static final int DELETE_SR_LABEL = 11545965;

    private static final int MODIFY_STATIC_CR_TUNNEL = 11535981;

    /**
     * Every JDBC helper opens its own connection to this local schema with the same credentials,
     * so no connection is shared between tests.
     */
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /**
     * Starts with a space so it can be appended directly to an element name: "<tnlm" + NS + "/>"
     * gives a self-closing root element that carries the namespace attribute.
     */
    private static final String NS = " xmlns=\"http://www.huawei.com/netconf/vrp\"";

    /** The device no NETCONF server answers for. */
    private static final int UNREACHABLE_DEVICE = 2;

    /**
     * Started once in start, shared by all tests, and closed in stop; its port is the one both the
     * program and client() connect to.
     */
    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // These tables are emptied so that rows from earlier runs cannot show up in queries;
        // policyNames, for example, must return exactly ["tp1"].
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr")) {
            try (Statement sql = db.createStatement()) {
                for (String table : new String[] {"T_TunnelPolicy", "T_TpNexthop", "T_TpTunnel", "T_MplsOamTunnelExt",
                    "T_SrStaticAdjSid"}) {
                    sql.execute("DELETE FROM " + table);
                }
            }
            // the static tunnels are TP-OAM's too: only this test's goes
            try (PreparedStatement sql = db.prepareStatement("DELETE FROM T_StaticTunnel WHERE tunnelName = ?")) {
                sql.setString(1, "Tunnel61");
                sql.executeUpdate();
            } catch (java.sql.SQLException noTable) {
                // not made yet: the start makes it
            }
        }
        // Binding port 0 lets the operating system choose a free port, and try-with-resources
        // closes the socket, leaving a known port number that this test no longer listens on.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // NE 1 reaches the stub device on loopback; NE 2 gets another loopback address and the
        // closed port, so its NETCONF connection fails.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);
    }

    @AfterAll
    static void stop() throws Exception {
        // Only the device is closed; the program keeps running, and any rows not removed by a
        // test's finally block stay in the database.
        device.close();
    }

    /**
     * Sends synchronously with a 30 second wait and asserts a return of 0, meaning a reply
     * arrived; the command's own result is written into rsp in place and is left for the caller to
     * check.
     */
    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    /**
     * Opens a new SSH session on each call and passes the password through
     * PlatformCipherTool.encrypt; the caller has to close the returned client, as deviceData and
     * the edit steps do in finally.
     */
    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "mpls-policy-test");
    }

    /** The device's data (running and state) of the feature's root. */
    private static String deviceData(String top) throws Exception {
        // Opening a session per read means each call sees the device's current data; the subtree
        // filter limits the reply to the one root element named by top.
        INetconfClient client = client();
        try {
            return client.get(FilterType.SUBTREE, "<" + top + NS + "/>", null, false).getReply();
        } finally {
            client.close();
        }
    }

    /**
     * Create and delete both build their key here, so both send the same NE and the same UTF-8
     * name bytes.
     */
    private static QAsnTnlPolicyKey policyKey(int devID, String name) {
        QAsnTnlPolicyKey key = new QAsnTnlPolicyKey();
        key.neID = devID;
        key.strTnlPolicyName = name.getBytes(StandardCharsets.UTF_8);
        return key;
    }

    /** A policy selecting CR-LSPs before LSPs, load balanced over 2. */
    private static QAsnCreateTnlPolicyRsp createPolicy(int devID, String name) {
        // The response is returned without being checked, so callers can assert either success or
        // the refusal code for NE 2.
        QAsnTnlPolicy policy = new QAsnTnlPolicy();
        policy.tnlPolicyKey = policyKey(devID, name);
        policy.tnlPolicyAttr.selectSequence = new QAsnTinyIntList();
        policy.tnlPolicyAttr.selectSequence.add(1);
        policy.tnlPolicyAttr.selectSequence.add(2);
        policy.tnlPolicyAttr.loadbalanceNumber = 2;
        QAsnCreateTnlPolicyReq req = new QAsnCreateTnlPolicyReq();
        req.tnlPolicy = policy;
        // An empty task flag is set instead of leaving the field null.
        req.taskFlag = new byte[0];
        QAsnCreateTnlPolicyRsp rsp = new QAsnCreateTnlPolicyRsp();
        send(CREATE_TNL_POLICY, req, rsp);
        return rsp;
    }

    /**
     * Queries by NE only and returns every policy the program holds for it.
     */
    private static QAsnQueryTnlPolicyRsp queryPolicies(int devID) {
        QAsnQueryTnlPolicyReq req = new QAsnQueryTnlPolicyReq();
        req.neID = devID;
        QAsnQueryTnlPolicyRsp rsp = new QAsnQueryTnlPolicyRsp();
        send(QUERY_TNL_POLICY, req, rsp);
        return rsp;
    }

    /**
     * The list elements are cast to QAsnTnlPolicy and their name bytes decoded as UTF-8; toList
     * returns an unmodifiable list that compares equal to List.of.
     */
    private static List<?> policyNames(QAsnQueryTnlPolicyRsp rsp) {
        return rsp.lstTnlPolicy.stream()
            .map(policy -> new String(((QAsnTnlPolicy) policy).tnlPolicyKey.strTnlPolicyName, StandardCharsets.UTF_8))
            .toList();
    }

    @Test
    void aTunnelPolicyIsCreatedReadAndDeletedAndOneOnANeThatDoesntAnswerRefused() throws Exception {
        // Creation must succeed on NE 1 and also appear on the device before the query is checked.
        QAsnCreateTnlPolicyRsp created = createPolicy(1, "tp1");
        assertEquals(0, created.oResult.retCode);
        assertTrue(deviceData("tnlm").contains("<tunnelPolicy><name>tp1</name>"));
        QAsnQueryTnlPolicyRsp found = queryPolicies(1);
        assertEquals(List.of("tp1"), policyNames(found));
        QAsnTnlPolicy policy = (QAsnTnlPolicy) found.lstTnlPolicy.get(0);
        // Only the first two entries of the selection sequence are compared, so the reply may
        // carry more entries after them.
        assertEquals(List.of(1, 2), policy.tnlPolicyAttr.selectSequence.subList(0, 2));
        assertEquals(2, policy.tnlPolicyAttr.loadbalanceNumber);

        QAsnDeleteTnlPolicyReq delete = new QAsnDeleteTnlPolicyReq();
        delete.tnlPolicyKey = policyKey(1, "tp1");
        delete.taskFlag = new byte[0];
        QAsnDeleteTnlPolicyRsp deleted = new QAsnDeleteTnlPolicyRsp();
        send(DELETE_TNL_POLICY, delete, deleted);
        assertEquals(0, deleted.result.retCode);
        // After the delete, the name must be gone from the device and the query for NE 1 must come
        // back empty.
        assertFalse(deviceData("tnlm").contains("tp1"));
        assertTrue(policyNames(queryPolicies(1)).isEmpty());

        // The create on NE 2 is refused with this result code, and the query that follows still
        // succeeds (send asserts 0) but returns no policy, so the refused create left nothing
        // stored.
        assertEquals(1107499878, createPolicy(UNREACHABLE_DEVICE, "tp2").oResult.retCode);
        assertTrue(policyNames(queryPolicies(UNREACHABLE_DEVICE)).isEmpty());
    }

    /**
     * The same key identifies the tunnel in OAM configure, status, query, clear and the modify
     * request: MOC "TUNNEL", plus the parser's FDN with vrID 0 and protocol type 1.
     */
    private static QAsnUniResID tunnelKey(int devID, String name) {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = devID;
        key.strMOC = "TUNNEL".getBytes(StandardCharsets.UTF_8);
        TunnelUniResIDParser parser = new TunnelUniResIDParser(devID, 0, name);
        parser.setProtocolType(1);
        key.strFDN = parser.serialize().getBytes(StandardCharsets.UTF_8);
        return key;
    }

    /** The static tunnel of the NE as 133's deploy stores it: deployed, in the database. */
    private static void storedTunnel(int devID, String name) throws Exception {
        // Every tunnel stored this way gets tunnel ID 61, whatever its name, so Tunnel61, Tunnel62
        // and Tunnel63 all share that ID.
        StaticTunnel tunnel = new StaticTunnel();
        tunnel.setDevID(devID);
        tunnel.setVrID(0);
        tunnel.setTunnelName(name);
        tunnel.setTunnelId(61);
        tunnel.setDeployStatus(1);
        Context stored = new Context();
        // The tunnel is written through the program's own DAO as a create change record merged in
        // a new Context, not by plain SQL.
        stored.addChangeRecord(StaticTunnel.class).addCreate(List.of(tunnel));
        DaoFactory.getInstance().getDefaultVmfDao(stored).merge(false, StaticTunnel.class);
    }

    /** The static tunnel of the NE as 133's deploy leaves it: deployed, on the device and in the database. */
    private static void deployedTunnel(int devID, String name) throws Exception {
        // The row is stored first and the device edited afterwards; the edit goes straight over
        // NETCONF, so the program itself sends nothing to the device for this tunnel.
        storedTunnel(devID, name);
        INetconfClient client = client();
        try {
            client.editConfig(TargetType.RDB, "<mpls" + NS + "><staticTunnel><name>" + name + "</name><tunnelId>61"
                + "</tunnelId></staticTunnel></mpls>", null);
        } finally {
            client.close();
        }
    }

    /** FFD detection every 100 ms in manual mode, active, sending and receiving. */
    private static QAsnConfigOAMInfoReq oamConfig(int devID, String tunnelName) {
        // Defaults are filled in first so every field the setters below skip still has a value
        // when the request is encoded.
        QAsnTunnelOAMInfo oam = new QAsnTunnelOAMInfo();
        AsnUtil.setDefaultAsnValue(oam);
        oam.oOAMKey = tunnelKey(devID, tunnelName);
        oam.iOAMEnable = 1;
        oam.iDectectMode = 1;
        oam.iOvertime = 3;
        oam.iDectectType = 1;
        oam.iFrequency = 5;
        oam.iCVFFDStatus = 1;
        QAsnConfigOAMInfoReq req = new QAsnConfigOAMInfoReq();
        req.lstTunnelOAMInfo.add(oam);
        // The request carries one OAM entry, and the responses that follow are read at index 0.
        req.strTaskFlag = new byte[0];
        return req;
    }

    private static QAsnConfigOAMInfoRsp configOam(int devID, String tunnelName) {
        QAsnConfigOAMInfoRsp rsp = new QAsnConfigOAMInfoRsp();
        send(CONFIG_OAM, oamConfig(devID, tunnelName), rsp);
        return rsp;
    }

    private static QAsnGetOamStatusRsp oamStatus(int devID, String tunnelName) {
        QAsnGetOamStatusReq req = new QAsnGetOamStatusReq();
        // The destination LSR ID is sent empty; there is one key per request, so lstOamStatus
        // holds its status at index 0.
        req.strDestLsrID = new byte[0];
        req.lstTunnelKey.add(tunnelKey(devID, tunnelName));
        QAsnGetOamStatusRsp rsp = new QAsnGetOamStatusRsp();
        send(GET_OAM_STATUS, req, rsp);
        return rsp;
    }

    @Test
    void theOamOfATunnelIsConfiguredAndItsStatusIsTheDevicesAndUnknownForANeThatDoesntAnswer() throws Exception {
        try {
            // The tunnel must be both stored and on the device for the configure to reach the
            // device and for the status read to find it.
            deployedTunnel(1, "Tunnel61");
            QAsnConfigOAMInfoRsp configured = configOam(1, "Tunnel61");
            assertEquals(0, configured.oResult.result);
            // the extended tunnel OAM, which the type's capabilities list, with its settings
            assertTrue(deviceData("mplsoam").contains("<tunnelOamExt><tunnelName>Tunnel61</tunnelName><tunnelId>0"
                + "</tunnelId><ingressLsrId>0.0.0.0</ingressLsrId><serviceType>2</serviceType><oamActiveState>1"
                + "</oamActiveState><sendEnable>true</sendEnable><receiveEnable>true</receiveEnable><detectMode>1"
                + "</detectMode><detectPktType>1</detectPktType><detectFrequence>5</detectFrequence></tunnelOamExt>"));

            // active on the tunnel the device holds: valid
            QAsnGetOamStatusRsp status = oamStatus(1, "Tunnel61");
            assertEquals(0, status.oResult.result);
            assertEquals(1, ((QAsnOamStatus) status.lstOamStatus.get(0)).iDefectStatus);

            // the tunnel gone from the device: a defect
            INetconfClient client = client();
            try {
                client.editConfig(TargetType.RDB, "<mpls" + NS + "><staticTunnel operation=\"delete\"><name>Tunnel61"
                    + "</name></staticTunnel></mpls>", null);
            } finally {
                client.close();
            }
            assertEquals(3, ((QAsnOamStatus) oamStatus(1, "Tunnel61").lstOamStatus.get(0)).iDefectStatus);

            // a device that doesn't answer, on a tunnel the program holds: its status unknown (133's OAM status sync
            // doesn't hand on the poll's errors)
            storedTunnel(UNREACHABLE_DEVICE, "Tunnel62");
            QAsnGetOamStatusRsp unanswered = oamStatus(UNREACHABLE_DEVICE, "Tunnel62");
            assertEquals(0, unanswered.oResult.result);
            assertEquals(-1, ((QAsnOamStatus) unanswered.lstOamStatus.get(0)).iCheckStatus);
            assertEquals(-1, ((QAsnOamStatus) unanswered.lstOamStatus.get(0)).iDefectStatus);
        } finally {
            // Cleanup runs even when an assertion fails; the OAM row is deleted first, then both
            // tunnels, so the next run's start and this test do not find them again.
            deleteRows("T_MplsOamTunnelExt", "Tunnel61");
            deleteRows("T_StaticTunnel", "Tunnel62");
            deleteRows("T_StaticTunnel", "Tunnel61");
        }
    }

    @Test
    void anOamConfiguredOnATunnelTheProgramLacksIsAnsweredAtOnceWithAnError() {
        // the decode's not found (1107499886) escapes the task: the task's error reply (4), not the caller's timeout
        MSGHead head = MSGHeadBuilder.buildMSGHead(CONFIG_OAM, SERVER);
        head.receiverModule = 5;
        assertEquals(4, MsgProxy.getProxyService(CLIENT).sendMessage(head, oamConfig(1, "Tunnel64"),
            new QAsnConfigOAMInfoRsp(), 10), "the reply's error code (-1: none within 10 s)");
    }

    /** Takes the rows of the tunnel's name out of the table (the tunnels and OAMs a test stored). */
    private static void deleteRows(String table, String tunnelName) throws Exception {
        // The table name is concatenated from the constants the tests pass, and the tunnel name is
        // bound as a parameter; a table with no matching row simply deletes nothing.
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE tunnelName = ?")) {
            sql.setString(1, tunnelName);
            sql.executeUpdate();
        }
    }

    /**
     * Reads the stored OAM by the tunnel's FDN key; unlike oamStatus it returns full OAM records,
     * whose status fields the test checks.
     */
    private static QAsnQueryOAMInfoRsp oamStatusByFdn(int devID, String tunnelName) {
        QAsnQueryOAMInfoReq req = new QAsnQueryOAMInfoReq();
        req.lstTunnelOAMKey.add(tunnelKey(devID, tunnelName));
        QAsnQueryOAMInfoRsp rsp = new QAsnQueryOAMInfoRsp();
        send(GET_OAM_STATUS_BY_FDN, req, rsp);
        return rsp;
    }

    /**
     * One key per request, so the per-key results in the response are read at index 0.
     */
    private static QAsnClearOAMInfoRsp clearOam(int devID, String tunnelName) {
        QAsnClearOAMInfoReq req = new QAsnClearOAMInfoReq();
        req.lstTunnelOAMKey.add(tunnelKey(devID, tunnelName));
        req.strTaskFlag = new byte[0];
        QAsnClearOAMInfoRsp rsp = new QAsnClearOAMInfoRsp();
        send(CLEAR_OAM, req, rsp);
        return rsp;
    }

    @Test
    void theOamOfATunnelIsReadByFdnAndClearedFromTheDeviceAndThenNotFound() throws Exception {
        try {
            deployedTunnel(1, "Tunnel63");
            assertEquals(0, configOam(1, "Tunnel63").oResult.result);
            // the OAM the configure stored, active on the tunnel the device holds: available without a defect (its
            // settings in the filter of the device's status)
            QAsnQueryOAMInfoRsp status = oamStatusByFdn(1, "Tunnel63");
            assertEquals(0, status.oResult.result);
            QAsnTunnelOAMInfo found = (QAsnTunnelOAMInfo) status.lstTunnelOAMInfo.get(0);
            // The run and deploy statuses are both 1 and no alarm status is set while the OAM is
            // active on a tunnel the device holds.
            assertEquals(1, found.poIRunStatus);
            assertEquals(1, found.poIDeployStatus);
            assertNull(found.poIAlarmStatus);

            QAsnClearOAMInfoRsp cleared = clearOam(1, "Tunnel63");
            assertEquals(0, cleared.oResult.result);
            // Both the overall result and the single key's own error code must be 0.
            assertEquals(0, ((QAsnTunnelKeyResult) cleared.lstTunnelOAMKey.get(0)).result.errCode);
            assertFalse(deviceData("mplsoam").contains("Tunnel63"));

            // gone from the program too: not found
            QAsnQueryOAMInfoRsp gone = oamStatusByFdn(1, "Tunnel63");
            // Once cleared from the program, the query fails with the same overall code the
            // refused creates get, and its first error entry carries 1107499886, the code the
            // earlier test describes as the decode's not found.
            assertEquals(1107499878, gone.oResult.result);
            assertEquals(1107499886, ((QAsnErrInfo) gone.oResult.errList.get(0)).errCode);
            assertTrue(gone.lstTunnelOAMInfo.isEmpty());
        } finally {
            deleteRows("T_MplsOamTunnelExt", "Tunnel63");
            deleteRows("T_StaticTunnel", "Tunnel63");
        }
    }

    /**
     * Create and delete both send this same request built from the same arguments; the interface
     * key comes from InterfaceFdnParser on an interface with vrID 0, and the operation mask is 1.
     */
    private static QAsnCreateSRLinkageLabelReq label(int devID, String ifName, String remote, int sid) {
        Interface port = new Interface();
        port.setDevID(devID);
        port.setVrID(0);
        port.setIfName(ifName);
        QAsnSRLinkageLabel label = new QAsnSRLinkageLabel();
        label.iNeID = devID;
        label.oInterfaceKey = new InterfaceFdnParser().getUniResID(port);
        label.remoteAddress = remote.getBytes(StandardCharsets.UTF_8);
        label.sidLabel = sid;
        label.poOperMask = 1;
        QAsnCreateSRLinkageLabelReq req = new QAsnCreateSRLinkageLabelReq();
        req.lstSRLinkageLabel.add(label);
        req.strTaskFlag = new byte[0];
        return req;
    }

    @Test
    void anSrLabelIsCreatedAndDeletedAndOneOnANeThatDoesntAnswerRefused() throws Exception {
        QAsnCreateSRLinkageLabelRsp created = new QAsnCreateSRLinkageLabelRsp();
        send(CREATE_SR_LABEL, label(1, "GE0/0/1", "10.1.1.2", 48100), created);
        assertEquals(0, created.oResult.result);
        assertTrue(deviceData("segr").contains("<staticAdjSid><ifName>GE0/0/1</ifName><remoteIpAddr>10.1.1.2"
            + "</remoteIpAddr><adjSid>48100</adjSid>"));

        QAsnCreateSRLinkageLabelRsp deleted = new QAsnCreateSRLinkageLabelRsp();
        // The delete reuses the create's request and response types and differs only in its
        // command code.
        send(DELETE_SR_LABEL, label(1, "GE0/0/1", "10.1.1.2", 48100), deleted);
        assertEquals(0, deleted.oResult.result);
        assertFalse(deviceData("segr").contains("GE0/0/1"));

        QAsnCreateSRLinkageLabelRsp refused = new QAsnCreateSRLinkageLabelRsp();
        // A different SID is used here, so a label left over from NE 1 cannot be confused with
        // this one, which must be refused.
        send(CREATE_SR_LABEL, label(UNREACHABLE_DEVICE, "GE0/0/1", "10.1.1.2", 48101), refused);
        assertEquals(1107499878, refused.oResult.result);
    }

    /** The TE link of NE 1's interface, with the free BC0 bandwidth the program holds for it (null: unknown). */
    private static void storedTeLink(String ifName, Long freeBw) throws Exception {
        // setObject with a null Long stores SQL NULL, which the program reads as an unknown free
        // bandwidth.
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("INSERT INTO T_TeLink (devID, vrID, interfaceName, "
                + "teIfBc0AvailableBw) VALUES (1, 0, ?, ?)")) {
            sql.setString(1, ifName);
            sql.setObject(2, freeBw);
            sql.executeUpdate();
        }
    }

    /**
     * getObject with Long.class returns null for a NULL column, which the final assertNull relies
     * on; the first matching row is the one read.
     */
    private static Long storedFreeBw(String ifName) throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("SELECT teIfBc0AvailableBw FROM T_TeLink WHERE devID = 1 AND "
                + "interfaceName = ?")) {
            sql.setString(1, ifName);
            try (ResultSet row = sql.executeQuery()) {
                row.next();
                return row.getObject(1, Long.class);
            }
        }
    }

    /** The ingress static tunnel's hop moved to another outgoing interface, its CIR kept. */
    private static QAsnModifyStaticCRTnlRsp moveOutgoingIf(int devID, String tunnelName, String ifName, long cir) {
        // The request type is the create one but is sent under the modify code; the tunnel mask 4,
        // hop mask 8 and bandwidth mask 0 together tell the task that only the hop's outgoing
        // interface changes.
        QAsnStaticCRTunnelInfo tunnel = new QAsnStaticCRTunnelInfo();
        AsnUtil.setDefaultAsnValue(tunnel);
        tunnel.oTunnelBase.oTunnelKey = tunnelKey(devID, tunnelName);
        tunnel.oTunnelBase.strTunnelName = tunnelName.getBytes(StandardCharsets.UTF_8);
        // the ingress
        tunnel.oTunnelBase.iPosition = 1;
        tunnel.oTunnelBase.iDeployStatus = 1;
        QAsnBandWidthAttr bandwidth = new QAsnBandWidthAttr();
        AsnUtil.setDefaultAsnValue(bandwidth);
        // The CIR is sent as decimal text, so 100 becomes the bytes of "100".
        bandwidth.iValue = String.valueOf(cir).getBytes(StandardCharsets.UTF_8);
        bandwidth.poOperMask = 0;
        QAsnLspHop hop = new QAsnLspHop();
        AsnUtil.setDefaultAsnValue(hop);
        hop.oTunnelKey = tunnelKey(devID, tunnelName);
        hop.lstBandWidthAttr.add(bandwidth);
        Interface port = new Interface();
        port.setDevID(devID);
        port.setVrID(0);
        port.setIfName(ifName);
        hop.oOutgoingIfKey = new InterfaceFdnParser().getUniResID(port);
        // the outgoing interface changed, in the tunnel's hop
        hop.poOperMask = 8;
        tunnel.lstLspHop.add(hop);
        tunnel.poOperMask = 4;
        QAsnCreateStaticCRTnlReq req = new QAsnCreateStaticCRTnlReq();
        req.lstStaticCRTunnelInfo.add(tunnel);
        req.strTaskFlag = new byte[0];
        QAsnModifyStaticCRTnlRsp rsp = new QAsnModifyStaticCRTnlRsp();
        send(MODIFY_STATIC_CR_TUNNEL, req, rsp);
        return rsp;
    }

    @Test
    void aStaticTunnelMovedOffALinkOfUnknownFreeBandwidthIsChargedItsCirOnTheNewOne() throws Exception {
        try {
            // an ingress of CIR 100 out of GE0/0/2, whose TE link's free bandwidth the program doesn't know
            StaticTunnel tunnel = new StaticTunnel();
            tunnel.setDevID(1);
            tunnel.setVrID(0);
            tunnel.setTunnelName("Tunnel65");
            tunnel.setTunnelId(65);
            tunnel.setDeployStatus(1);
            // An ingress tunnel with an interface bearer and a CIR is what gets charged against a
            // TE link when it moves.
            tunnel.setLsrRole(StaticTunnel.LSR_ROLE_ENUM.INGRESS);
            tunnel.setCir(100L);
            tunnel.setOutBearerType(StaticTunnel.OUT_BEARER_TYPE_ENUM.INTERFACE);
            tunnel.setOutgoingIfName("GE0/0/2");
            Context stored = new Context();
            stored.addChangeRecord(StaticTunnel.class).addCreate(List.of(tunnel));
            DaoFactory.getInstance().getDefaultVmfDao(stored).merge(false, StaticTunnel.class);
            // The old link has an unknown (NULL) free bandwidth and the new link 500, so a move
            // can only charge the new link.
            storedTeLink("GE0/0/2", null);
            storedTeLink("GE0/0/3", 500L);

            assertEquals(0, moveOutgoingIf(1, "Tunnel65", "GE0/0/3", 100).oResult.result);
            // Charged on the new link: 500 free minus the CIR of 100 leaves 400.
            assertEquals(400L, storedFreeBw("GE0/0/3"));
            // nothing refunded to a link whose free bandwidth is unknown
            assertNull(storedFreeBw("GE0/0/2"));
        } finally {
            deleteRows("T_StaticTunnel", "Tunnel65");
            try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
                Statement sql = db.createStatement()) {
                // The TE link rows inserted by the test are removed here because start never
                // clears T_TeLink, and a second run would otherwise insert duplicates.
                sql.executeUpdate("DELETE FROM T_TeLink WHERE devID = 1 AND interfaceName IN ('GE0/0/2', 'GE0/0/3')");
            }
        }
    }
}
