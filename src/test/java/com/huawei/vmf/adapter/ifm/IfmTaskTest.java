package com.huawei.vmf.adapter.ifm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimit;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitMaxEntry;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetPtpMacLimitReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetPtpMacLimitRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetPtpMacLimitReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetPtpMacLimitRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPv6LstByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnResIfIPv6;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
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
import java.sql.Statement;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the interface tasks, whose commands come over the message bus. The run
 * status query lists the interfaces' states read from the device over NETCONF; a MAC limit set goes to the device,
 * is read back from it into the database (MariaDB, through the shipped mapping) and answered by the MAC limit query;
 * a device that can't be reached fails the set and nothing is stored. The IPv6 address query answers each
 * interface's stored addresses (the interfaces and addresses an IFM sync stores: MariaDB, through the shipped
 * mappings), leaving out link-local ones. The device (NE 1, of the stand-in type, whose interface and MAC schema
 * translations and features the mediation ships) is the NETCONF device stand-in, reached through the program's
 * device service and NETCONF client factory with the NETCONF parameters set by the program's own command: one
 * element per interface with its name and state, one per limit with its interface, VLANs, maximum and rate (a limit
 * is set with the device's create action); NE 2's NETCONF port is closed.
 */
@Tag("nemgr_vmf")
class IfmTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2261, (char) 1);

    private static final int QUERY_RUN_STATUS = 11545869;

    private static final int QUERY_MAC_LIMIT = 11537916;

    private static final int SET_MAC_LIMIT = 11537917;

    private static final int QUERY_IPV6_ADDRESSES = 11537136;

    /** The device at 127.0.0.2, whose NETCONF port is closed. */
    private static final int UNREACHABLE_DEVICE = 2;

    private static NetconfDevice device;

    private static String password;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // the device's action that creates a VLAN range's MAC limit
        device.addAction("vlanLimitCreate", "vlanLimit");
        clear();
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        int closedPort;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            closedPort = free.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);

        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            password, device.getPort(), "ifm-test");
        try {
            client.editConfig(TargetType.RDB, "<ifm xmlns=\"http://www.huawei.com/netconf/vrp\"><interfaces><interface>"
                + "<ifName>GigabitEthernet0/1/0</ifName><ifOperStatus>1</ifOperStatus></interface><interface>"
                + "<ifName>GigabitEthernet0/1/1</ifName><ifOperStatus>0</ifOperStatus></interface></interfaces></ifm>",
                null);
        } finally {
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        clear();
    }

    /** The MAC limits, interfaces and IPv6 addresses of NEs 1 and 2, which the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            for (String table : new String[] {"T_IfVlanMacLimit", "T_Interface", "T_Ipv6Address"}) {
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID IN (?, ?)")) {
                    sql.setInt(1, 1);
                    sql.setInt(2, UNREACHABLE_DEVICE);
                    sql.executeUpdate();
                }
            }
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnUniResID port(int devID, String ifName) {
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setVrID(0);
        ifm.setIfName(ifName);
        return new InterfaceFdnParser().getUniResID(ifm);
    }

    /** A MAC limit of VLANs 10 to 20 created on the port. */
    private static QAsnSetPtpMacLimitRsp setMacLimit(QAsnUniResID port) {
        return setMacLimit(port, 1, 100);
    }

    /** A MAC limit of VLANs 10 to 20 on the port, created (operation 1) or its maximum modified (3, mask 1). */
    private static QAsnSetPtpMacLimitRsp setMacLimit(QAsnUniResID port, int operType, int maximum) {
        QAsnPtpMacLimitMaxEntry entry = new QAsnPtpMacLimitMaxEntry();
        entry.iMaxEntryCount = BigInteger.valueOf(maximum);
        entry.iRate = BigInteger.valueOf(5);
        entry.iOperType = BigInteger.valueOf(operType);
        entry.poOperMask = BigInteger.ONE;
        entry.poVlanIDList = new QAsnTinyIntList();
        entry.poVlanIDList.add(10);
        entry.poVlanIDList.add(20);
        QAsnPtpMacLimit limit = new QAsnPtpMacLimit();
        limit.uniResID = port;
        limit.maxEntryCfgList.add(entry);
        QAsnSetPtpMacLimitReq req = new QAsnSetPtpMacLimitReq();
        req.ptpMacLimitList.add(limit);
        QAsnSetPtpMacLimitRsp rsp = new QAsnSetPtpMacLimitRsp();
        send(SET_MAC_LIMIT, req, rsp);
        return rsp;
    }

    private static QAsnPtpMacLimit queryMacLimit(QAsnUniResID port) {
        QAsnGetPtpMacLimitReq req = new QAsnGetPtpMacLimitReq();
        req.uniResIDList.add(port);
        QAsnGetPtpMacLimitRsp rsp = new QAsnGetPtpMacLimitRsp();
        send(QUERY_MAC_LIMIT, req, rsp);
        assertEquals(0, rsp.oResult.result);
        return (QAsnPtpMacLimit) rsp.ptpMacLimitList.get(0);
    }

    @Test
    void interfacesStatesAreListedFromTheDevice() {
        QAsnQryRunStatusReq req = new QAsnQryRunStatusReq();
        req.keyList.add(port(1, "GigabitEthernet0/1/0"));
        req.keyList.add(port(1, "GigabitEthernet0/1/1"));
        QAsnQryRunStatusRsp rsp = new QAsnQryRunStatusRsp();
        send(QUERY_RUN_STATUS, req, rsp);
        assertEquals(0, rsp.oResult.result);
        assertEquals(2, rsp.statusList.size());
        QAsnObjRunStatus first = (QAsnObjRunStatus) rsp.statusList.get(0);
        QAsnObjRunStatus second = (QAsnObjRunStatus) rsp.statusList.get(1);
        assertEquals(new String(port(1, "GigabitEthernet0/1/0").strFDN, StandardCharsets.UTF_8),
            new String(first.objKey.strFDN, StandardCharsets.UTF_8));
        assertEquals(1, first.totalStatus);
        assertEquals(0, second.totalStatus);
    }

    @Test
    void macLimitSetOnTheDeviceIsReadBackAndStored() {
        QAsnUniResID port = port(1, "GigabitEthernet0/1/0");
        assertEquals(0, setMacLimit(port).oResult.result);

        QAsnPtpMacLimit stored = queryMacLimit(port);
        QAsnPtpMacLimitMaxEntry entry = (QAsnPtpMacLimitMaxEntry) stored.maxEntryCfgList.get(0);
        assertEquals(100, entry.iMaxEntryCount.intValue());
        assertEquals(5, entry.iRate.intValue());
        assertEquals(11, entry.poVlanIDList.size());
    }

    @Test
    void macLimitModifiedOnTheDeviceIsStoredWithItsNewMaximum() {
        // another port than the set's, so the limits stored don't depend on the tests' order
        QAsnUniResID port = port(1, "GigabitEthernet0/1/1");
        assertEquals(0, setMacLimit(port).oResult.result);

        QAsnSetPtpMacLimitRsp rsp = setMacLimit(port, 3, 200);
        assertEquals(0, rsp.oResult.result);
        assertTrue(((QAsnPtpMacLimit) rsp.ptpMacLimitList.get(0)).poResult.isSuccess, "the modify's result");
        QAsnPtpMacLimitMaxEntry stored = (QAsnPtpMacLimitMaxEntry) queryMacLimit(port).maxEntryCfgList.get(0);
        assertEquals(200, stored.iMaxEntryCount.intValue());
    }

    @Test
    void macLimitSetOnAnUnreachableDeviceFailsAndIsNotStored() {
        QAsnUniResID port = port(UNREACHABLE_DEVICE, "GigabitEthernet0/1/0");
        assertEquals(1107499878, setMacLimit(port).oResult.result);

        assertEquals(0, queryMacLimit(port).maxEntryCfgList.size());
    }

    @Test
    void ipv6AddressesAreListedPerInterfaceLeavingOutLinkLocalOnes() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_Interface where devID = 1 and ifName like 'GigabitEthernet0/3/%'");
            sql.executeUpdate("insert into T_Interface (devID, vrID, ifName) values (1, 0, 'GigabitEthernet0/3/0'),"
                + " (1, 0, 'GigabitEthernet0/3/1')");
            sql.executeUpdate("delete from T_Ipv6Address where devID = 1");
            sql.executeUpdate("insert into T_Ipv6Address (devID, vrID, ifName, ipAddr, addrPrefixLen, addrType6) values"
                + " (1, 0, 'GigabitEthernet0/3/0', '2001:0DB8:0000:0000:0000:0000:0000:0001', 64, 0),"
                + " (1, 0, 'GigabitEthernet0/3/1', 'FE80:0000:0000:0000:0000:0000:0000:0001', 64, 1)");
        }
        QAsnGetIfPrimaryIPLstByDevIDReq req = new QAsnGetIfPrimaryIPLstByDevIDReq();
        req.iDevID = 1;
        QAsnGetIfPrimaryIPv6LstByDevIDRsp rsp = new QAsnGetIfPrimaryIPv6LstByDevIDRsp();
        send(QUERY_IPV6_ADDRESSES, req, rsp);
        assertEquals(1, rsp.lstIfIP.size());
        QAsnResIfIPv6 address = (QAsnResIfIPv6) rsp.lstIfIP.get(0);
        assertEquals("2001:0DB8:0000:0000:0000:0000:0000:0001",
            new String(address.strIPv6Addr, StandardCharsets.UTF_8));
        assertEquals(64, address.iIPv6AddrPfxLength.intValue());

        // a device with no stored interfaces has none
        req.iDevID = UNREACHABLE_DEVICE;
        rsp = new QAsnGetIfPrimaryIPv6LstByDevIDRsp();
        send(QUERY_IPV6_ADDRESSES, req, rsp);
        assertEquals(0, rsp.lstIfIP.size());
    }
}
