package com.huawei.vmf.adapter.ifm;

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
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnAddAggrPortMemberReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAesLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTbl;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkRsp;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.TrunkIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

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
 * The interface tasks' jobs on ATM service links, trunk members and port details, whose commands come over the
 * message bus to the start: ATM service links (PVCs) are created on the device's ATM interface and one deleted; a
 * member is added to and removed from a trunk; a port's description and layer 2 switching are set on the device (the
 * trunk, the ATM interface and the port held by the database, as an interface sync stores them). Each fails for a
 * device that can't be reached (NE 2, at 127.0.0.2 with a closed NETCONF port). The device (NE 1, of the stand-in
 * type, whose IFMATM, IFMTRUNK, ETHERNET and IFM translations and features the mediation ships) is the NETCONF device
 * stand-in, reached through the program's device service and NETCONF client factory with the NETCONF parameters set
 * by the program's own command.
 */
@Tag("nemgr_vmf")
class IfmQTaskTest {
    /**
     * Passed with each command code to build the message head; the request itself goes out through
     * CLIENT's proxy.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * Each of these test classes sends from its own client process number: 2451 here, 2261 and
     * 2262 in the others.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2451, (char) 1);

    /**
     * Create and delete both send a service link create request (see serviceLinks); only the
     * command code tells them apart.
     */
    private static final int CREATE_SERVICE_LINK = 11535663;

    private static final int DELETE_SERVICE_LINK = 11535665;

    /**
     * Add and delete likewise share the add-member request type (see member).
     */
    private static final int ADD_AGGREGATION_MEMBER = 11535942;

    private static final int DELETE_AGGREGATION_MEMBER = 11535943;

    /** the tables and interfaces of the rows an interface sync stored, which the jobs modify */
    private static final String[][] ROWS = {{"T_AtmInterface", "Atm0/2/0"}, {"T_Interface", "Atm0/2/0"},
        {"T_Interface", "GigabitEthernet0/1/0"}, {"T_EthernetIf", "GigabitEthernet0/1/0"}};

    private static final int SET_PORT_DETAIL = 11535938;

    /** The device at 127.0.0.2, whose NETCONF port is closed. */
    private static final int UNREACHABLE_DEVICE = 2;

    /** The result of a job whose device failed it. */
    private static final int DEVICE_FAILED = 1107499878;

    /**
     * Stored for NE 1 and NE 2 by start, with every stored member of this trunk removed first.
     */
    private static final String TRUNK = "Eth-Trunk1";

    private static NetconfDevice device;

    private static String password;

    @BeforeAll
    static void start() throws Exception {
        // The app must be running before its command sets the NETCONF parameters and before any
        // message is sent to it.
        VmfApp.start();
        // The NETCONF client factory is given the encrypted password, while the device is started
        // with the plain one.
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        int closedPort;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            closedPort = free.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);

        // the trunks an interface sync stored, without members
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            // Members go before trunks, matched by name only, so Eth-Trunk1 of every device loses
            // its rows and comes back below without members.
            for (String table : new String[] {"T_TrunkMemberIf", "T_TrunkIf"}) {
                try (PreparedStatement sql = db.prepareStatement("delete from " + table + " where ifName = ?")) {
                    sql.setString(1, TRUNK);
                    sql.executeUpdate();
                }
            }
            try (PreparedStatement sql = db.prepareStatement(
                "insert into T_TrunkIf (devID, vrID, ifName) values (?, 0, ?)")) {
                // One statement, re-run with each device's ID; vrID 0 matches the trunk that
                // member() addresses.
                for (int devID : new int[] {1, UNREACHABLE_DEVICE}) {
                    sql.setInt(1, devID);
                    sql.setString(2, TRUNK);
                    sql.executeUpdate();
                }
            }
            // the ATM interface (without PVCs) and the port an interface sync stored, which the jobs modify
            try (PreparedStatement sql = db.prepareStatement(
                "delete from T_AtmPvc where devID in (?, ?) and vrID = 0 and ifName = ?")) {
                sql.setInt(1, 1);
                sql.setInt(2, UNREACHABLE_DEVICE);
                sql.setString(3, "Atm0/2/0");
                sql.executeUpdate();
            }
            // Rows from a run that never reached stop are cleared before the inserts, so each key
            // is inserted once.
            deleteRows(db);
            for (String[] row : ROWS) {
                for (int devID : new int[] {1, UNREACHABLE_DEVICE}) {
                    // Each table gets a row per device, with vrID 0, the value port() uses.
                    try (PreparedStatement sql = db.prepareStatement(
                        "insert into " + row[0] + " (devID, vrID, ifName) values (?, 0, ?)")) {
                        sql.setInt(1, devID);
                        sql.setString(2, row[1]);
                        sql.executeUpdate();
                    }
                }
            }
            // the ATM interface deployed, as the service links' SAP says
            try (PreparedStatement sql = db.prepareStatement(
                "update T_AtmInterface set deployStatus = 1 where devID in (?, ?) and vrID = 0 and ifName = ?")) {
                sql.setInt(1, 1);
                sql.setInt(2, UNREACHABLE_DEVICE);
                sql.setString(3, "Atm0/2/0");
                sql.executeUpdate();
            }
        }
    }

    /** The ATM interface's and the port's rows the test stores for NE 1 and NE 2 taken out (other tests use the port). */
    private static void deleteRows(Connection db) throws Exception {
        // Only the ROWS tables are touched here; trunk and PVC rows stay until start removes them
        // on the next run.
        for (String[] row : ROWS) {
            for (int devID : new int[] {1, UNREACHABLE_DEVICE}) {
                try (PreparedStatement sql = db.prepareStatement(
                    "delete from " + row[0] + " where devID = ? and vrID = 0 and ifName = ?")) {
                    sql.setInt(1, devID);
                    sql.setString(2, row[1]);
                    sql.executeUpdate();
                }
            }
        }
    }

    @AfterAll
    static void stop() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            deleteRows(db);
        }
        device.close();
    }

    /**
     * Every job goes to receiver module 5 with a wait of 30. A non-zero send result fails the test
     * before rsp is read.
     */
    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        // A fresh SSH session per call, closed in finally, so each check sees the device's
        // configuration after the job just sent.
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            password, device.getPort(), "ifm-qtask-test");
        try {
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    /**
     * The FDN-based resource ID of an interface with vrID 0, the value the stored rows use.
     */
    private static QAsnUniResID port(int devID, String ifName) {
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setVrID(0);
        ifm.setIfName(ifName);
        return new InterfaceFdnParser().getUniResID(ifm);
    }

    /** PVCs of VPI 1 and the VCIs on the device's ATM interface, each mapped to VPI 2 and its VCI plus 8. */
    private static QAsnCreateSrvLinkRsp serviceLinks(int cmdCode, int devID, int... vcis) {
        // Example: VCIs 32 and 33 give PVCs 1/32 to 2/40 and 1/33 to 2/41. With no VCIs the table
        // carries only the SAP.
        QAsnSrvFwrdTbl table = new QAsnSrvFwrdTbl();
        AsnUtil.setDefaultAsnValue(table);
        for (int vci : vcis) {
            QAsnAesLink aes = new QAsnAesLink();
            aes.srcVpi = 1;
            aes.srcVci = vci;
            aes.snkVpi = 2;
            aes.snkVci = vci + 8;
            QAsnSrvLink link = new QAsnSrvLink();
            AsnUtil.setDefaultAsnValue(link);
            // Each link's source SAP is the ATM interface itself, the same key as the SAP added
            // below.
            link.srcSapKey = port(devID, "Atm0/2/0");
            link.poAesLink = aes;
            table.linkList.add(link);
        }
        QAsnSAP sap = new QAsnSAP();
        AsnUtil.setDefaultAsnValue(sap);
        sap.ctpKey = port(devID, "Atm0/2/0");
        sap.deployStatus = 1;
        table.sapList.add(sap);
        QAsnCreateSrvLinkReq req = new QAsnCreateSrvLinkReq();
        req.poTaskFlag = "NMLIP_PWE3".getBytes(StandardCharsets.UTF_8);
        req.fwrdTblList.add(table);
        QAsnCreateSrvLinkRsp rsp = new QAsnCreateSrvLinkRsp();
        send(cmdCode, req, rsp);
        return rsp;
    }

    /** The trunk's member GigabitEthernet0/1/1 added or removed. */
    private static QAsnPortResultRsp member(int cmdCode, int devID) {
        // Add and delete both build this request; the trunk key comes from TrunkIfFdnParser, the
        // member's key from InterfaceFdnParser.
        TrunkIf trunk = new TrunkIf();
        trunk.setDevID(devID);
        trunk.setVrID(0);
        trunk.setIfName(TRUNK);
        QAsnPortMemberInfo member = new QAsnPortMemberInfo();
        member.memberPortIndex = port(devID, "GigabitEthernet0/1/1");
        // Weight 1 is what the add test looks for in the device configuration.
        member.weight = 1;
        member.prioriry = 100;
        QAsnAddAggrPortMemberReq req = new QAsnAddAggrPortMemberReq();
        req.portIndex = new TrunkIfFdnParser().getUniResID(trunk);
        req.memberInfoList.add(member);
        QAsnPortResultRsp rsp = new QAsnPortResultRsp();
        send(cmdCode, req, rsp);
        return rsp;
    }

    /** The port's description set and the port made a layer 2 switching port. */
    private static QAsnSetPortDetailInfoRsp portDetail(int devID) {
        QAsnPortDetailInfo detail = new QAsnPortDetailInfo();
        AsnUtil.setDefaultAsnValue(detail);
        detail.portIndex = port(devID, "GigabitEthernet0/1/0");
        detail.operBit = 0x8 | 0x100;
        // These bytes arrive on the device as the port's ifDescr, which the test checks as "to
        // core".
        detail.name = "to core".getBytes(StandardCharsets.UTF_8);
        detail.workMode = 50;
        QAsnSetPortDetailInfoReq req = new QAsnSetPortDetailInfoReq();
        req.portInfoList.add(detail);
        QAsnSetPortDetailInfoRsp rsp = new QAsnSetPortDetailInfoRsp();
        send(SET_PORT_DETAIL, req, rsp);
        return rsp;
    }

    /**
     * VCI 33 stays on the device after this test, and the device lives for the whole class.
     */
    @Test
    void atmServiceLinksAreCreatedOnTheDeviceAndOneDeleted() throws Exception {
        QAsnCreateSrvLinkRsp created = serviceLinks(CREATE_SERVICE_LINK, 1, 32, 33);
        assertEquals(0, created.result.result);
        // The first link's key is the ATM FDN plus FLOWPARA=<VCI>|<VPI>, here 32|1.
        QAsnSrvLink link = (QAsnSrvLink) ((QAsnSrvFwrdTbl) created.srvFwrdTblList.get(0)).linkList.get(0);
        assertEquals(new String(port(1, "Atm0/2/0").strFDN, StandardCharsets.UTF_8) + ",FLOWPARA=32|1",
            new String(link.linkKey.strFDN, StandardCharsets.UTF_8));
        String config = deviceConfig();
        // mapVci 40 is VCI 32 plus 8, as serviceLinks maps it; 33 likewise maps to 41.
        assertTrue(config.contains("<atmInterface><ifName>Atm0/2/0</ifName><atmPvcs><atmPvc><vpi>1</vpi><vci>32</vci>"
            + "<mapVpi>2</mapVpi><mapVci>40</mapVci>"), config);
        assertTrue(config.contains("<vci>33</vci><mapVpi>2</mapVpi><mapVci>41</mapVci>"), config);

        // Deleting VCI 32 alone must leave VCI 33 on the device.
        assertEquals(0, serviceLinks(DELETE_SERVICE_LINK, 1, 32).result.result);
        config = deviceConfig();
        assertFalse(config.contains("<vci>32</vci>"), config);
        assertTrue(config.contains("<vci>33</vci>"), config);

        // The send itself still returns 0; the device's failure comes back in the response's
        // result.
        assertEquals(DEVICE_FAILED, serviceLinks(CREATE_SERVICE_LINK, UNREACHABLE_DEVICE, 34).result.result);
    }

    @Test
    void aggregationMemberIsAddedToTheTrunkAndRemoved() throws Exception {
        assertEquals(0, member(ADD_AGGREGATION_MEMBER, 1).result.result);
        String config = deviceConfig();
        assertTrue(config.contains("<memberIfName>GigabitEthernet0/1/1</memberIfName><weight>1</weight>"), config);

        assertEquals(0, member(DELETE_AGGREGATION_MEMBER, 1).result.result);
        config = deviceConfig();
        // After removal, the member's name appears nowhere in the configuration.
        assertFalse(config.contains("GigabitEthernet0/1/1"), config);

        assertEquals(DEVICE_FAILED, member(ADD_AGGREGATION_MEMBER, UNREACHABLE_DEVICE).result.result);
    }

    @Test
    void portDetailsAreSetOnTheDevice() throws Exception {
        assertEquals(0, portDetail(1).result.result);
        String config = deviceConfig();
        assertTrue(config.contains("<ifName>GigabitEthernet0/1/0</ifName><ifDescr>to core</ifDescr>"), config);
        assertTrue(config.contains("<ethernetIf><ifName>GigabitEthernet0/1/0</ifName><l2Enable>"), config);

        assertEquals(DEVICE_FAILED, portDetail(UNREACHABLE_DEVICE).result.result);
    }
}
