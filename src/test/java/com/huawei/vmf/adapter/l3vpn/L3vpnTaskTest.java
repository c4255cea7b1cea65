/*
 * Tests the L3VPN task end to end. start() boots the application and a NETCONF device and empties
 * the L3VPN tables. It then points NE 1 at the device and NE 2 at a port nothing listens on, and
 * stores vpn1 and vpn2 with IPv4 down while setting vpn1 up on the device. Each test builds a
 * request whose keys come from key(), sends it through send(), checks the answer, and then checks
 * the effect in the device configuration via deviceConfig() or in the database via
 * storedVrfStatus(). client() needs the static device and password that start() sets, so no helper
 * works before start() has run.
 */
package com.huawei.vmf.adapter.l3vpn;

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
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VpnSap;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVmTunnel;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMvpnVmTunnelCfg;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnCreateL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnCreateL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeleteL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeleteL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnStatusFromDevReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnStatusFromDevRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVmTunnelByVrfReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVmTunnelByVrfRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfRsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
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
 * The L3VPN task, registered with the command dispatcher by the part's activator in the start, takes its
 * commands over the message bus. The run status query reads the VRFs' states from the device over NETCONF,
 * answers with them and keeps them in the database (MariaDB, through the shipped mapping). A VRF created (and
 * deployed) is configured on the device and stored, answered by the VRF query, and deleted from both. The VRFs
 * live on the NETCONF device stand-in (NE 1, of the stand-in type, whose supported features, capabilities and
 * L3VPN schema translation the mediation ships: one VRF element per VRF with its name and its address families'
 * states), reached through the program's device service and NETCONF client factory with the NETCONF parameters
 * set by the program's own command; NE 2 is recorded at an address where nothing answers.
 */
@Tag("nemgr_vmf")
class L3vpnTaskTest {
    /**
     * The process the requests are addressed to; send() passes it to buildMSGHead.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * The process whose proxy sends every request; start() also passes it to setNetconf for both
     * NEs.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2241, (char) 1);

    /**
     * Command codes of the task, one per operation tested; each is sent with its matching request
     * and response types.
     */
    private static final int GET_L3VPN_STATUS_FROM_DEV = 11536194;

    private static final int CREATE_L3VPN_FOR_5G = 11546005;

    private static final int GET_VRF = 11535868;

    private static final int DELETE_L3VPN = 11535861;

    private static final int GET_VM_TUNNEL_BY_VRF = 11545861;

    private static final int QRY_RUN_STATUS = 11545871;

    private static final int DEPLOY_VPN_SAP = 11537680;

    /**
     * Local database the task stores into; the tests connect to it directly to seed, read and
     * clean rows, with TLS turned off for the local connection.
     */
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The device no NETCONF server answers for. */
    private static final int UNREACHABLE_DEVICE = 2;

    /**
     * Set in start(); its port is given to setNetconf for NE 1 and to client(), and stop() closes
     * it.
     */
    private static NetconfDevice device;

    /**
     * client() hands this encrypted form of the device password to the client factory, while the
     * device itself is started with the plain VmfDevice.PASSWORD.
     */
    private static String password;

    @BeforeAll
    static void start() throws Exception {
        // The DAO merge, setNetconf and message sends below all go through the running
        // application, so it is started first.
        VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            // Empties the interface and VNI-to-VRF tables as well, so rows from earlier runs
            // cannot join the stored VRFs; for example, no stored interface of vpn1 remains for
            // the SAP deploy test. stop() cleans only the first two tables.
            for (String table : new String[] {"T_L3vpnInstance", "T_L3vpnVpnInstAF", "T_L3vpnIf", "T_Nvo3Vni2Vrf"}) {
                sql.execute("DELETE FROM " + table);
            }
        }
        int closedPort;
        // Port 0 binds a free ephemeral port; the socket closes at the end of the try, so NE 2 is
        // given a port with no listener and any connection to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Registers NE 1 at the loopback port of the device started above, so the task's NETCONF
        // calls for NE 1 reach it.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);

        // the VRFs the device sync stored, IPv4 down; the device has vpn1 up
        Context synced = new Context();
        // Both VRFs are stored deployed (deployStatus 1) on VR 0, each with one IPv4 row whose
        // status is DOWN.
        synced.addChangeRecord(L3vpnInstance.class).addCreate(List.of(vrf(1, "vpn1"), vrf(UNREACHABLE_DEVICE, "vpn2")));
        synced.addChangeRecord(VpnInstAF.class).addCreate(List.of(ipv4(1, "vpn1"), ipv4(UNREACHABLE_DEVICE, "vpn2")));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, L3vpnInstance.class, VpnInstAF.class);
        // Sets vpn1 up on the device while the database still holds it DOWN, so a status of 1 that
        // later appears in the database can only have come from the device.
        INetconfClient client = client();
        try {
            client.editConfig(TargetType.RDB, "<l3vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><l3vpnInstance>"
                + "<vrfName>vpn1</vrfName><vpnInstAF><afType>1</afType><vrfStatus>1</vrfStatus></vpnInstAF>"
                + "</l3vpnInstance></l3vpn>", null);
        } finally {
            // Closed in finally so the SSH session is released even when editConfig throws.
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        // Removes only the rows start() stored. vpn-created is deleted by its own test, and the
        // vpn3 and mvpn1 tests clean up after themselves.
        device.close();
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            for (String table : new String[] {"T_L3vpnInstance", "T_L3vpnVpnInstAF"}) {
                sql.executeUpdate("DELETE FROM " + table + " WHERE devID IN (1, 2) AND vrfName IN ('vpn1', 'vpn2')");
            }
        }
    }

    /**
     * Opens a new SSH NETCONF client to the device on every call; each caller must close it.
     */
    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "l3vpn-test");
    }

    /**
     * Builds the VRF row on VR 0 marked deployed. The same object feeds key(), so a key names
     * exactly the row stored for that device and name.
     */
    private static L3vpnInstance vrf(int devID, String name) {
        L3vpnInstance vrf = new L3vpnInstance();
        vrf.setDevID(devID);
        vrf.setVrID(0);
        vrf.setVrfName(name);
        vrf.setDeployStatus(1);
        return vrf;
    }

    /**
     * One IPv4 unicast address-family row with status DOWN for the given VRF.
     */
    private static VpnInstAF ipv4(int devID, String name) {
        VpnInstAF af = new VpnInstAF();
        af.setDevID(devID);
        af.setVrID(0);
        af.setVrfName(name);
        af.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
        af.setVrfStatus(VpnInstAF.VRF_STATUS_ENUM.DOWN);
        return af;
    }

    /**
     * Resource key the task looks VRFs up by: neID is the device ID and the FDN comes from the row
     * that vrf() builds. Both are UTF-8 bytes, and the object class is VRF.
     */
    private static QAsnUniResID key(int devID, String name) {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = devID;
        key.strFDN = new L3vpnInstanceFdnParser().getFdn(vrf(devID, name)).getBytes(StandardCharsets.UTF_8);
        key.strMOC = "VRF".getBytes(StandardCharsets.UTF_8);
        return key;
    }

    /**
     * Sends one request and waits for the answer, which sendMessage writes into rsp. Asserting a 0
     * return fails the test on a transport failure before any field of rsp is read; receiverModule
     * 5 is the module the task listens on.
     */
    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    /**
     * Run status query for a single VRF, answered per VRF in l3vpnList.
     */
    private static QAsnGetL3vpnStatusFromDevRsp queryRunStatus(int devID, String name) {
        QAsnGetL3vpnStatusFromDevReq req = new QAsnGetL3vpnStatusFromDevReq();
        req.l3vpnKeyList.add(key(devID, name));
        QAsnGetL3vpnStatusFromDevRsp rsp = new QAsnGetL3vpnStatusFromDevRsp();
        send(GET_L3VPN_STATUS_FROM_DEV, req, rsp);
        return rsp;
    }

    /**
     * VRF query for a single key; an unknown key is answered with an empty l3vpnList, as the
     * create-and-delete test expects after the delete.
     */
    private static QAsnGetVrfRsp queryVrf(int devID, String name) {
        QAsnGetVrfReq req = new QAsnGetVrfReq();
        req.l3vpnKeyList.add(key(devID, name));
        QAsnGetVrfRsp rsp = new QAsnGetVrfRsp();
        send(GET_VRF, req, rsp);
        return rsp;
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = client();
        try {
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    /**
     * Matches by name only, across devices and families. vpn1 and vpn2 each have a single IPv4
     * row, so the first row read is that row.
     */
    private static int storedVrfStatus(String name) throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("SELECT vrfStatus FROM T_L3vpnVpnInstAF WHERE vrfName=?")) {
            sql.setString(1, name);
            try (ResultSet row = sql.executeQuery()) {
                row.next();
                return row.getInt(1);
            }
        }
    }

    /**
     * vpn1 is stored DOWN but up on NE 1. The answer carries running status 1, and the stored row
     * is updated to 1 from the device's value.
     */
    @Test
    void runStatusReadFromTheDeviceIsAnsweredAndStored() throws Exception {
        QAsnGetL3vpnStatusFromDevRsp rsp = queryRunStatus(1, "vpn1");
        assertEquals(0, rsp.result.result);
        assertEquals(1, rsp.l3vpnList.size());
        assertEquals(1, ((QAsnRoutingInstance) rsp.l3vpnList.get(0)).runningStatus);
        assertEquals(1, storedVrfStatus("vpn1"));
    }

    /**
     * The send itself succeeds (send asserts 0), but the VRF's own operation result fails because
     * NE 2's port has no listener. vpn2 keeps its stored DOWN value, read back as 0.
     */
    @Test
    void anUnreachableDeviceFailsTheVrfAndKeepsTheStoredStatus() throws Exception {
        QAsnGetL3vpnStatusFromDevRsp rsp = queryRunStatus(UNREACHABLE_DEVICE, "vpn2");
        assertFalse(((QAsnRoutingInstance) rsp.l3vpnList.get(0)).poOperResult.isSuccess);
        assertEquals(0, storedVrfStatus("vpn2"));
    }

    @Test
    void anL3vpnCreatedOnTheDeviceIsAnsweredAndDeletedFromIt() throws Exception {
        // The VRF to create on NE 1, with route distinguisher 100:1; its key is derived like the
        // stored rows' keys.
        QAsnRoutingInstance vrf = new QAsnRoutingInstance();
        vrf.l3vpnKey = key(1, "vpn-created");
        vrf.vrfName = "vpn-created".getBytes(StandardCharsets.UTF_8);
        vrf.vrfRD = "100:1".getBytes(StandardCharsets.UTF_8);
        vrf.description = new byte[0];
        QAsnCreateL3vpnReq create = new QAsnCreateL3vpnReq();
        create.vrfList.add(vrf);
        QAsnCreateL3vpnRsp created = new QAsnCreateL3vpnRsp();
        send(CREATE_L3VPN_FOR_5G, create, created);
        assertEquals(0, created.result.result);
        // The created VRF must appear as a VRF element in the device configuration, not just in
        // the answer.
        assertTrue(deviceConfig().contains("<vrfName>vpn-created</vrfName>"));

        QAsnGetVrfRsp found = queryVrf(1, "vpn-created");
        assertEquals(0, found.result.result);
        assertEquals("vpn-created", new String(((QAsnRoutingInstance) found.l3vpnList.get(0)).vrfName,
            StandardCharsets.UTF_8));

        // Deleting by the same key must remove the VRF from the device configuration and from what
        // the VRF query answers.
        QAsnDeleteL3vpnReq delete = new QAsnDeleteL3vpnReq();
        delete.l3vpnKeyList.add(key(1, "vpn-created"));
        QAsnDeleteL3vpnRsp deleted = new QAsnDeleteL3vpnRsp();
        send(DELETE_L3VPN, delete, deleted);
        assertEquals(0, deleted.result.result);
        assertFalse(deviceConfig().contains("vpn-created"));
        assertTrue(queryVrf(1, "vpn-created").l3vpnList.isEmpty());
    }

    /** A VRF's two VM tunnel binds (as a sync stores them: IPv4 unicast, each its own tunnel) are both answered. */
    @Test
    void theVmTunnelsBoundToAVrfAreAnsweredFromTheDatabase() throws Exception {
        // Inserts two bind rows for mvpn1 on NE 1 directly: tunnel indexes 11 and 12 with tunnel
        // names Tunnel11 and Tunnel12, address family 0. They are deleted in the finally even if
        // an assertion fails.
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement bind = db.prepareStatement("INSERT INTO T_L3vpnMvpnVmtnlBind (devID, vrID, vrfName,"
                + " addressFamily, vmTnlIfIndex, biTeTnlIfIndex) VALUES (1, 0, 'mvpn1', 0, ?, ?)")) {
            for (int index : new int[] {11, 12}) {
                bind.setInt(1, index);
                bind.setString(2, "Tunnel" + index);
                bind.executeUpdate();
            }
            try {
                QAsnGetVmTunnelByVrfReq req = new QAsnGetVmTunnelByVrfReq();
                req.vrfKeyList.add(key(1, "mvpn1"));
                QAsnGetVmTunnelByVrfRsp rsp = new QAsnGetVmTunnelByVrfRsp();
                send(GET_VM_TUNNEL_BY_VRF, req, rsp);
                assertEquals(0, rsp.oResult.result);
                // Both binds must come back in the first config entry of the answer.
                QAsnMvpnVmTunnelCfg cfg = (QAsnMvpnVmTunnelCfg) rsp.mVpnVmTunnelCfgList.get(0);
                // Sorted because the order the rows are read in is not fixed; only the set {11,
                // 12} is checked.
                assertEquals(List.of(11, 12), cfg.mVpnVmTunnelList.stream()
                    .map(tunnel -> ((QAsnMultiCastVmTunnel) tunnel).ifNumber.intValue()).sorted().toList());
            } finally {
                try (Statement sql = db.createStatement()) {
                    sql.executeUpdate("DELETE FROM T_L3vpnMvpnVmtnlBind WHERE devID = 1 AND vrfName = 'mvpn1'");
                }
            }
        }
    }

    /** A VRF stored as not deployed (no interface bound) is answered undeployed, though the device has it up. */
    @Test
    void aVrfStoredAsNotDeployedIsAnsweredUndeployedByTheRunStatusQuery() throws Exception {
        // vpn3 is stored with deployStatus 0 and an IPv4 row, then set up on NE 1, so the device
        // state and the stored deploy state disagree.
        L3vpnInstance notDeployed = vrf(1, "vpn3");
        notDeployed.setDeployStatus(0);
        Context stored = new Context();
        stored.addChangeRecord(L3vpnInstance.class).addCreate(List.of(notDeployed));
        stored.addChangeRecord(VpnInstAF.class).addCreate(List.of(ipv4(1, "vpn3")));
        DaoFactory.getInstance().getDefaultVmfDao(stored).merge(false, L3vpnInstance.class, VpnInstAF.class);
        INetconfClient client = client();
        try {
            client.editConfig(TargetType.RDB, "<l3vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><l3vpnInstance>"
                + "<vrfName>vpn3</vrfName><vpnInstAF><afType>1</afType><vrfStatus>1</vrfStatus></vpnInstAF>"
                + "</l3vpnInstance></l3vpn>", null);
            QAsnQryRunStatusReq req = new QAsnQryRunStatusReq();
            req.keyList.add(key(1, "vpn3"));
            QAsnQryRunStatusRsp rsp = new QAsnQryRunStatusRsp();
            send(QRY_RUN_STATUS, req, rsp);
            assertEquals(0, rsp.oResult.result);
            // The stored undeployed state wins over the device's up state: the total status is
            // answered as -1.
            assertEquals(-1, ((QAsnObjRunStatus) rsp.statusList.get(0)).totalStatus);
        } finally {
            // Removes vpn3 from the device with the same client before closing it, then deletes
            // its rows from both tables, so other tests still see only vpn1 and vpn2.
            client.editConfig(TargetType.RDB, "<l3vpn xmlns=\"http://www.huawei.com/netconf/vrp\">"
                + "<l3vpnInstance operation=\"delete\"><vrfName>vpn3</vrfName></l3vpnInstance></l3vpn>", null);
            client.close();
            try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
                Statement sql = db.createStatement()) {
                for (String table : new String[] {"T_L3vpnInstance", "T_L3vpnVpnInstAF"}) {
                    sql.executeUpdate("DELETE FROM " + table + " WHERE devID = 1 AND vrfName = 'vpn3'");
                }
            }
        }
    }

    /** A SAP whose interface no stored interface of the (deployed) VRF holds is left out, and the deploy answered. */
    @Test
    void aSapOfAnInterfaceNotInTheVrfIsLeftOutOfItsDeploy() {
        // An interface on NE 1 that start() left no stored row for, since it emptied the interface
        // table, so the SAP matches no interface of vpn1.
        Interface port = new Interface();
        port.setDevID(1);
        port.setVrID(0);
        port.setIfName("GigabitEthernet0/1/0");
        QAsnSAP sap = new QAsnSAP();
        // The SAP's termination-point key is derived from the interface by the interface FDN
        // parser.
        sap.ctpKey = new InterfaceFdnParser().getUniResID(port);
        sap.description = new byte[0];
        QAsnL3VpnSap vpnSaps = new QAsnL3VpnSap();
        vpnSaps.l3vpnKey = key(1, "vpn1");
        vpnSaps.vpnSapList.add(sap);
        QAsnDeployVpnSapReq req = new QAsnDeployVpnSapReq();
        req.sapList.add(vpnSaps);
        QAsnDeployVpnSapRsp rsp = new QAsnDeployVpnSapRsp();
        send(DEPLOY_VPN_SAP, req, rsp);
        // Only the overall result is checked: leaving the SAP out does not fail the deploy.
        assertEquals(0, rsp.result.result);
    }
}
