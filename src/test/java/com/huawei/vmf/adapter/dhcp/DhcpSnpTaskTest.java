/*
 * Drives the DHCP snooping and relay commands end to end over the message bus, then checks both
 * the device's running configuration and what the get and query commands read back. start boots
 * the application, starts the NETCONF device with the shared credentials, empties the tables for
 * NEs 1 and 82, and registers NE 1's NETCONF parameters at the device's port; stop closes the
 * device and clears the tables again. Each test builds its request structures with entry or by
 * hand and sends them through send, which fails the test unless the bus itself returns 0. It then
 * inspects the response result, the XML text from deviceConfig, and the read-back. The tests share
 * one device and one database, so each uses its own interface name, which keeps them independent
 * of run order.
 */
package com.huawei.vmf.adapter.dhcp;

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
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddress;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnoopingInfo;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnpList;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetDhcpSnpReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetDhcpSnpRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyDhcpRelayReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyDhcpRelayRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnQueryDhcpRelayReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnQueryDhcpRelayRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetDhcpSnpReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetDhcpSnpRsp;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the DHCP snooping task; its commands come over the
 * message bus. A set goes to the device over NETCONF (edit-config of the candidate, then commit) and
 * is then kept in the database (MariaDB, through the shipped mappings), which the get reads back.
 * The device (NE 1, of the stand-in type, whose DHCP and interface schema translations and features the
 * mediation ships) is the NETCONF device stand-in, reached through the program's device service and NETCONF
 * client factory with the NETCONF parameters set by the program's own command: each snooping port, static bind
 * entry, relay and relay server is an element of its own. NE 82 is of a type the mediation ships nothing for. A
 * relay set on an interface goes to the device the same way and into the relay tables, which the relay query reads.
 */
@Tag("nemgr_vmf")
class DhcpSnpTaskTest {
    /**
     * Process the commands are addressed to; send builds every message head for it.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * Process the commands are sent from; setNetconf is also invoked as this process.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2231, (char) 1);

    /**
     * Command code for the snooping set; the get, the relay modify and the relay query use the
     * three codes below, and send places each one into the message head.
     */
    private static final int SET_DHCP_SNP = 11537792;

    private static final int GET_DHCP_SNP = 11537793;

    private static final int MODIFY_DHCP_RELAY = 11537790;

    private static final int QUERY_DHCP_RELAY = 11537791;

    /** The device of a type without mediation data, so without a DHCP protocol adapter. */
    private static final int DEVICE_WITHOUT_ADAPTER = 82;

    /**
     * One device shared by all tests: started once in start and closed in stop.
     */
    private static NetconfDevice device;

    /**
     * The device password in the encrypted form that getNetconfClientBySSH is given in client().
     */
    private static String password;

    @BeforeAll
    static void start() throws Exception {
        // Order matters: the application starts first, then the device; setNetconf runs last
        // because it needs the device's port.
        VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Removes rows an earlier run left, so a get cannot read stale snooping data for NE 1 or
        // NE 82.
        clearTables();
        // Points NE 1's NETCONF parameters at the loopback interface and the port the device
        // picked when it started.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        // Clears again after the tests, so the database is left without this class's rows.
        clearTables();
    }

    /** The DHCP snooping and relay settings and the interfaces of NEs 1 and 82, which the tests store. */
    private static void clearTables() throws SQLException {
        // One connection serves all five deletes and is closed by try-with-resources even if a
        // delete throws.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            for (String table : new String[] {"T_DhcpSnpInterface", "T_DhcpSnpIfStaticBindTbl", "T_DhcpRelayIfCfg",
                "T_DhcpRelayServerAddr", "T_Interface"}) {
                // The table name is concatenated because identifiers cannot be bound parameters;
                // only the two device IDs are bound, so rows of other NEs survive.
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID IN (?, ?)")) {
                    sql.setInt(1, 1);
                    sql.setInt(2, DEVICE_WITHOUT_ADAPTER);
                    sql.executeUpdate();
                }
            }
        }
    }

    /**
     * Opens a new SSH session on each call; the caller must close it, as deviceConfig does in its
     * finally block.
     */
    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "dhcp-test");
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = client();
        try {
            // Reads the whole running configuration as one text (subtree filter, no filter
            // content); the tests match exact substrings of it, so the element order and spacing
            // of the device's output matter.
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    /**
     * Builds a list with one device and one port; the same shape serves set and get, and get
     * callers pass -1 and an empty IP so that only the device ID and port name carry values.
     */
    private static QAsnDhcpSnpList entry(int devID, String ifName, int snpEnable, int maxUsers, String ip, int vlan) {
        QAsnDhcpSnoopingInfo info = new QAsnDhcpSnoopingInfo();
        info.dhcpSnpInterface.strIfName = ifName.getBytes(StandardCharsets.UTF_8);
        info.dhcpSnpInterface.iSnpEnable = snpEnable;
        info.dhcpSnpInterface.iMaxUserNum = maxUsers;
        // The bind entry reuses the port name's byte array, so both parts always name the same
        // port.
        info.ifStaticBindTbl.strIfName = info.dhcpSnpInterface.strIfName;
        info.ifStaticBindTbl.strIpAddr = ip.getBytes(StandardCharsets.UTF_8);
        info.ifStaticBindTbl.iVlanID = vlan;
        info.ifStaticBindTbl.iCeID = vlan;
        QAsnDhcpSnp snp = new QAsnDhcpSnp();
        snp.iDevID = devID;
        snp.lstDhcpSnoopingInfo.add(info);
        QAsnDhcpSnpList list = new QAsnDhcpSnpList();
        list.add(snp);
        return list;
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        // Asserts only the transport return code, with a timeout of 30; the command's own outcome
        // lands in rsp, and the callers check it.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    /**
     * Returns the response unchecked, so the failure test can inspect its error list.
     */
    private static QAsnSetDhcpSnpRsp set(QAsnDhcpSnpList entries) {
        QAsnSetDhcpSnpReq req = new QAsnSetDhcpSnpReq();
        req.lstDhcpSnp = entries;
        QAsnSetDhcpSnpRsp rsp = new QAsnSetDhcpSnpRsp();
        send(SET_DHCP_SNP, req, rsp);
        return rsp;
    }

    /** The snooping info stored for the entry's port. */
    private static QAsnDhcpSnoopingInfo get(QAsnDhcpSnpList entries) {
        QAsnGetDhcpSnpReq req = new QAsnGetDhcpSnpReq();
        req.lstDhcpSnp = entries;
        QAsnGetDhcpSnpRsp rsp = new QAsnGetDhcpSnpRsp();
        send(GET_DHCP_SNP, req, rsp);
        assertEquals(0, rsp.oresult.result);
        // Takes the first port of the first device; the failure test depends on the response still
        // holding one entry, with an empty name, when nothing is stored.
        return (QAsnDhcpSnoopingInfo) ((QAsnDhcpSnp) rsp.lstDhcpSnp.get(0)).lstDhcpSnoopingInfo.get(0);
    }

    @Test
    void snoopingSetOnTheDeviceIsReadBack() throws Exception {
        assertEquals(0, set(entry(1, "GE0/2/1", 1, 100, "10.1.1.2", 10)).oresult.result);
        String config = deviceConfig();
        // snpEnable 1 appears as enable true; the maximum user count is not in this element, yet
        // the get below still returns 100.
        assertTrue(config.contains("<port><name>GE0/2/1</name><enable>true</enable></port>"), config);
        assertTrue(config.contains("<static-bind><name>GE0/2/1</name><ip>10.1.1.2</ip></static-bind>"), config);

        // Only the device ID and port name are given, so every other value below comes from what
        // the set stored.
        QAsnDhcpSnoopingInfo stored = get(entry(1, "GE0/2/1", -1, -1, "", -1));
        assertEquals("GE0/2/1", new String(stored.dhcpSnpInterface.strIfName, StandardCharsets.UTF_8));
        assertEquals(1, stored.dhcpSnpInterface.iSnpEnable);
        assertEquals(100, stored.dhcpSnpInterface.iMaxUserNum);
        assertEquals("10.1.1.2", new String(stored.ifStaticBindTbl.strIpAddr, StandardCharsets.UTF_8));
        assertEquals(10, stored.ifStaticBindTbl.iVlanID);
    }

    @Test
    void aDeviceWithoutDhcpAdapterFailsTheSetAndNothingIsStored() throws Exception {
        QAsnSetDhcpSnpRsp rsp = set(entry(DEVICE_WITHOUT_ADAPTER, "GE0/3/1", 1, 50, "10.2.2.2", 20));
        // The overall result and the per-object code checked below are distinct values.
        assertEquals(1107499878, rsp.oresult.result);
        QAsnErrInfo error = (QAsnErrInfo) rsp.oresult.errList.get(0);
        // The failing object is named by its device, so for NE 82 the name is "NE=82".
        assertEquals("NE=" + DEVICE_WITHOUT_ADAPTER, new String(error.objName, StandardCharsets.UTF_8));
        // the mediation has no adapter file for the device's type
        assertEquals(1107499871, error.errCode);
        // A failed set returns no entries, and the port never reaches the device's configuration.
        assertTrue(rsp.lstDhcpSnp.isEmpty());
        assertFalse(deviceConfig().contains("GE0/3/1"));

        QAsnDhcpSnoopingInfo stored = get(entry(DEVICE_WITHOUT_ADAPTER, "GE0/3/1", -1, -1, "", -1));
        // An empty port name in the read-back shows that no snooping row was written for NE 82.
        assertEquals("", new String(stored.dhcpSnpInterface.strIfName, StandardCharsets.UTF_8));
    }

    @Test
    void relayModifiedOnTheDeviceIsReadBack() throws Exception {
        // the device's interface, as the interface sync keeps it
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); Statement sql = db.createStatement()) {
            // Deleting before inserting leaves exactly one row whatever an earlier run left
            // behind; clearTables removes it at the end.
            sql.executeUpdate("delete from T_Interface where devID = 1 and ifName = 'GigabitEthernet0/2/2'");
            sql.executeUpdate("insert into T_Interface (devID, vrID, ifName) values (1, 0, 'GigabitEthernet0/2/2')");
        }
        Interface ifm = new Interface();
        ifm.setDevID(1);
        ifm.setVrID(0);
        ifm.setIfName("GigabitEthernet0/2/2");
        // The same key is used for the modify and the query, so both address the interface row
        // inserted above.
        QAsnUniResID port = new InterfaceFdnParser().getUniResID(ifm);
        QAsnDhcpAddress server = new QAsnDhcpAddress();
        server.strIpAddress = "10.9.9.9".getBytes(StandardCharsets.UTF_8);
        server.iDhcpOptionCode = -1;
        server.strDhcpText = new byte[0];
        server.poOperMask = 1;
        QAsnSAP sap = new QAsnSAP();
        // Fills the SAP's fields with default values before the few this test needs are
        // overwritten.
        AsnUtil.setDefaultAsnValue(sap);
        sap.ctpKey = port;
        sap.poOperMask = 8192;
        sap.poDhcpRelay = new QAsnDhcpRelay();
        sap.poDhcpRelay.enableState = 1;
        // Combines two mask bits: 1 | 2 evaluates to 3.
        sap.poDhcpRelay.poOperMask = 1 | 2;
        sap.poDhcpRelay.serverAddrList.add(server);
        QAsnModifyDhcpRelayReq modify = new QAsnModifyDhcpRelayReq();
        modify.olstDhcpRelayInfo.add(sap);
        QAsnModifyDhcpRelayRsp modified = new QAsnModifyDhcpRelayRsp();
        send(MODIFY_DHCP_RELAY, modify, modified);
        // Relay responses carry their outcome in result rather than in oresult, as the snooping
        // ones do.
        assertEquals(0, modified.result.result);
        String config = deviceConfig();
        // The relay element lists the interface name and then its server's IP, with no other
        // content between them.
        assertTrue(config.contains("<relay><name>GigabitEthernet0/2/2</name><server><ip>10.9.9.9</ip></server>"
            + "</relay>"), config);

        QAsnQueryDhcpRelayReq query = new QAsnQueryDhcpRelayReq();
        query.portIndexList.add(port);
        QAsnQueryDhcpRelayRsp rsp = new QAsnQueryDhcpRelayRsp();
        // Reads the relay back by the same port key, after the modify has already been checked on
        // the device.
        send(QUERY_DHCP_RELAY, query, rsp);
        assertEquals(0, rsp.result.result);
        QAsnDhcpRelay relay = ((QAsnSAP) rsp.dhcpRelayInfoList.get(0)).poDhcpRelay;
        assertEquals(1, relay.enableState);
        assertEquals("10.9.9.9", new String(((QAsnDhcpAddress) relay.serverAddrList.get(0)).strIpAddress,
            StandardCharsets.UTF_8));
    }
}
