package com.huawei.vmf.adapter.dhcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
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
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import net.quarania.fstru.FStruct;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the DHCP snooping task; its commands come over the
 * message bus. A set goes to the device over NETCONF (edit-config of the candidate, then commit) and
 * is then kept in the database (MariaDB, through the shipped mappings), which the get reads back.
 * The device (NE 1, of the stand-in type, whose DHCP and interface schema translations and features the
 * mediation ships) is the NETCONF device stand-in, reached through the program's device service and NETCONF
 * client factory with the NETCONF parameters set by the program's own command: each snooping port, static bind
 * entry, relay and relay server is an element of its own. NE 2 is of a type the mediation ships nothing for. A
 * relay set on an interface goes to the device the same way and into the relay tables, which the relay query reads.
 */
class DhcpSnpTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2231, (char) 1);

    private static final int SET_DHCP_SNP = 11537792;

    private static final int GET_DHCP_SNP = 11537793;

    private static final int MODIFY_DHCP_RELAY = 11537790;

    private static final int QUERY_DHCP_RELAY = 11537791;

    /** The device of a type without mediation data, so without a DHCP protocol adapter. */
    private static final int DEVICE_WITHOUT_ADAPTER = 2;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static String password;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer router;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        System.setProperty("ds.AllowSystemExit", "true");
        clearTables();
        VmfDevice.record(1, "127.0.0.1");
        recordDeviceOfAnotherType(DEVICE_WITHOUT_ADAPTER, "127.0.0.2");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        main = Main.start(settings);
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        router.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        device.close();
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static void clearTables() throws SQLException {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_DhcpSnpInterface, T_DhcpSnpIfStaticBindTbl, T_DhcpRelayIfCfg,"
                + " T_DhcpRelayServerAddr");
        }
    }

    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "dhcp-test");
    }

    /** The NE manager's records of a device of type PE8000 V100R001C00, for which the mediation ships nothing. */
    private static void recordDeviceOfAnotherType(int devId, String ip) {
        DevTypeInfo type = new DevTypeInfo();
        type.setDevTypeID(8000);
        type.setDevVersionID(1);
        type.setDevTypeName("PE8000");
        type.setDevSysOID("1.3.6.1.4.1.1.8000");
        DevSysInfo other = new DevSysInfo();
        other.setDevID(devId);
        other.setDevName("PE-" + devId);
        other.setDevIP(ip);
        other.setDevTypeID(8000);
        other.setDevVersionID(1);
        other.setDevProductName("PE8000");
        other.setDevProductVersion("V100R001C00");
        other.setRealProductVersion("V100R001C00");
        other.setDevSysOID("1.3.6.1.4.1.1.8000");
        other.setCharset("UTF-8");
        try (SessionFactory db = new Configuration().configure("boot/home/app/nemgr/nemgr_vmf/conf/vmfdb.cfg.xml")
            .buildSessionFactory(); Session session = db.openSession()) {
            session.beginTransaction();
            session.saveOrUpdate(type);
            session.saveOrUpdate(other);
            session.getTransaction().commit();
        }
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

    private static QAsnDhcpSnpList entry(int devID, String ifName, int snpEnable, int maxUsers, String ip, int vlan) {
        QAsnDhcpSnoopingInfo info = new QAsnDhcpSnoopingInfo();
        info.dhcpSnpInterface.strIfName = ifName.getBytes(StandardCharsets.UTF_8);
        info.dhcpSnpInterface.iSnpEnable = snpEnable;
        info.dhcpSnpInterface.iMaxUserNum = maxUsers;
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
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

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
        return (QAsnDhcpSnoopingInfo) ((QAsnDhcpSnp) rsp.lstDhcpSnp.get(0)).lstDhcpSnoopingInfo.get(0);
    }

    @Test
    void snoopingSetOnTheDeviceIsReadBack() throws Exception {
        assertEquals(0, set(entry(1, "GE0/2/1", 1, 100, "10.1.1.2", 10)).oresult.result);
        String config = deviceConfig();
        assertTrue(config.contains("<port><name>GE0/2/1</name><enable>true</enable></port>"), config);
        assertTrue(config.contains("<static-bind><name>GE0/2/1</name><ip>10.1.1.2</ip></static-bind>"), config);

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
        assertEquals(1107499878, rsp.oresult.result);
        QAsnErrInfo error = (QAsnErrInfo) rsp.oresult.errList.get(0);
        assertEquals("NE=2", new String(error.objName, StandardCharsets.UTF_8));
        // the mediation has no adapter file for the device's type
        assertEquals(1107499871, error.errCode);
        assertTrue(rsp.lstDhcpSnp.isEmpty());
        assertFalse(deviceConfig().contains("GE0/3/1"));

        QAsnDhcpSnoopingInfo stored = get(entry(DEVICE_WITHOUT_ADAPTER, "GE0/3/1", -1, -1, "", -1));
        assertEquals("", new String(stored.dhcpSnpInterface.strIfName, StandardCharsets.UTF_8));
    }

    @Test
    void relayModifiedOnTheDeviceIsReadBack() throws Exception {
        // the device's interface, as the interface sync keeps it
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_Interface where devID = 1 and ifName = 'GigabitEthernet0/2/2'");
            sql.executeUpdate("insert into T_Interface (devID, vrID, ifName) values (1, 0, 'GigabitEthernet0/2/2')");
        }
        Interface ifm = new Interface();
        ifm.setDevID(1);
        ifm.setVrID(0);
        ifm.setIfName("GigabitEthernet0/2/2");
        QAsnUniResID port = new InterfaceFdnParser().getUniResID(ifm);
        QAsnDhcpAddress server = new QAsnDhcpAddress();
        server.strIpAddress = "10.9.9.9".getBytes(StandardCharsets.UTF_8);
        server.iDhcpOptionCode = -1;
        server.strDhcpText = new byte[0];
        server.poOperMask = 1;
        QAsnSAP sap = new QAsnSAP();
        AsnUtil.setDefaultAsnValue(sap);
        sap.ctpKey = port;
        sap.poOperMask = 8192;
        sap.poDhcpRelay = new QAsnDhcpRelay();
        sap.poDhcpRelay.enableState = 1;
        sap.poDhcpRelay.poOperMask = 1 | 2;
        sap.poDhcpRelay.serverAddrList.add(server);
        QAsnModifyDhcpRelayReq modify = new QAsnModifyDhcpRelayReq();
        modify.olstDhcpRelayInfo.add(sap);
        QAsnModifyDhcpRelayRsp modified = new QAsnModifyDhcpRelayRsp();
        send(MODIFY_DHCP_RELAY, modify, modified);
        assertEquals(0, modified.result.result);
        String config = deviceConfig();
        assertTrue(config.contains("<relay><name>GigabitEthernet0/2/2</name><server><ip>10.9.9.9</ip></server>"
            + "</relay>"), config);

        QAsnQueryDhcpRelayReq query = new QAsnQueryDhcpRelayReq();
        query.portIndexList.add(port);
        QAsnQueryDhcpRelayRsp rsp = new QAsnQueryDhcpRelayRsp();
        send(QUERY_DHCP_RELAY, query, rsp);
        assertEquals(0, rsp.result.result);
        QAsnDhcpRelay relay = ((QAsnSAP) rsp.dhcpRelayInfoList.get(0)).poDhcpRelay;
        assertEquals(1, relay.enableState);
        assertEquals("10.9.9.9", new String(((QAsnDhcpAddress) relay.serverAddrList.get(0)).strIpAddress,
            StandardCharsets.UTF_8));
    }
}
