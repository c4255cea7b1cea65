package com.huawei.vmf.adapter.tpoam;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnResOamType;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetResOamTypeReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetResOamTypeRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamRsp;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.VplsPwUniResIDParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the TP-OAM task, whose commands come over the message bus. A
 * TP-OAM of a PW created undeployed goes into the database (MariaDB, through the shipped mapping): its MEG and
 * its MEP, which the query by the PW's key reads back; creating the same MEG again is refused. The PW's VC ID, type
 * and peer are the device's: a VPWS PW's through the program's VPWS PW parser extension, a VPLS PW's through its
 * VPLS service, both reading the device's L2VPN data. The resource OAM type query answers Y.1731 for a PW with a
 * TP-OAM and no OAM for the others, and refuses a VPWS PW the device lacks; 129's interface query answers the VSI
 * and the VPWS instance an interface is bound to (failing for a device that doesn't answer). The device (NE 1, of
 * the stand-in type) is the NETCONF device stand-in, reached through the program's device service and NETCONF client
 * factory with the NETCONF parameters set by the program's own command; NE 2 is recorded at an address where nothing
 * answers.
 */
class TpoamTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int MODIFY_TPOAM = 11536300;

    private static final int GET_TPOAM_INFO = 11536261;

    private static final int GET_RES_OAM_TYPE = 11536520;

    private static final int GET_IF_BIND_SRV = 11537756;

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** VPWS PW 100 of type 4 (to 10.0.0.2 on the device), VPWS PW 101 and VPLS PW 200 to 10.0.0.3 of VSI vsi1. */
    private static String vpwsPw;

    private static String otherVpwsPw;

    private static String vplsPw;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer router;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_TpoamMeg, T_TpoamPwMe");
        }
        VmfDevice.record(1, "127.0.0.1");
        VmfDevice.record(2, "127.0.0.2");
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        main = Main.start(settings);
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, 2, "127.0.0.2", closedPort);
        // the FDNs as the program writes them (its parsers read the app's settings, given by the start)
        vpwsPw = new PwUniResIDParser(1, 0, 100L, 4, null, null).serialize();
        otherVpwsPw = new PwUniResIDParser(1, 0, 101L, 4, null, null).serialize();
        vplsPw = new VplsPwUniResIDParser(1, 0, 200L, "10.0.0.3", "vsi1").serialize();

        // VSI vsi1 on GE0/0/1 with PW 200 to 10.0.0.3 (Ethernet, VC type 5); VPWS instance vpws1 on GE0/0/2 with
        // its primary PW 100 to 10.0.0.2 and backup PW 101 to 10.0.0.3, of type 4
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "tpoam-test");
        try {
            client.editConfig(TargetType.RDB, "<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><instance>"
                + "<name>vsi1</name><ac><interfaceName>GE0/0/1</interfaceName></ac><pw><id>200</id>"
                + "<peer>10.0.0.3</peer><encapsulateType>5</encapsulateType></pw></instance><vpws><name>vpws1</name>"
                + "<ac><interfaceName>GE0/0/2</interfaceName></ac><pw><role>1</role><id>100</id><type>4</type><peer>10.0.0.2"
                + "</peer></pw><pw><role>2</role><id>101</id><type>4</type><peer>10.0.0.3</peer></pw></vpws></l2vpn>", null);
        } finally {
            client.close();
        }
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

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnUniResID pwKey(String fdn) {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = 1;
        key.strMOC = "PW".getBytes(StandardCharsets.UTF_8);
        key.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
        return key;
    }

    private static QAsnModifyTPOamRsp create(String fdn, String megName) {
        QAsnTPOamInfo oam = new QAsnTPOamInfo();
        oam.iDeployStatus = 0;
        oam.poOperType = 1;
        oam.oKey.oResKey = pwKey(fdn);
        oam.oMeg.oIndex.neID = 1;
        oam.oMeg.oIndex.strMegName = megName.getBytes(StandardCharsets.UTF_8);
        QAsnTPOamMeCfg mep = new QAsnTPOamMeCfg();
        mep.iMepId = 11;
        mep.iRmepId = 12;
        mep.iDirection = 1;
        oam.oMeg.lstMep.add(mep);
        QAsnModifyTPOamReq req = new QAsnModifyTPOamReq();
        req.lstTPOamInfo.add(oam);
        QAsnModifyTPOamRsp rsp = new QAsnModifyTPOamRsp();
        send(MODIFY_TPOAM, req, rsp);
        return rsp;
    }

    private static QAsnTPOamInfo query(String fdn) {
        QAsnGetTPOamInfoReq query = new QAsnGetTPOamInfoReq();
        QAsnTPOamResKey key = new QAsnTPOamResKey();
        key.oResKey = pwKey(fdn);
        query.lstServiceKey.add(key);
        QAsnGetTPOamInfoRsp found = new QAsnGetTPOamInfoRsp();
        send(GET_TPOAM_INFO, query, found);
        assertEquals(0, found.oResult.result);
        return (QAsnTPOamInfo) found.lstTPOamInfo.get(0);
    }

    /** The stored PW ME of the MEG: its VC ID, type and peer. */
    private static String storedPw(String megName) throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr"); PreparedStatement sql =
            db.prepareStatement("SELECT pwVcId, pwVcType, pwPeerIp FROM T_TpoamPwMe WHERE megName=?")) {
            sql.setString(1, megName);
            try (ResultSet row = sql.executeQuery()) {
                row.next();
                return row.getLong(1) + " " + row.getInt(2) + " " + row.getString(3);
            }
        }
    }

    private static QAsnUniResID port(int devID, String ifName) {
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setVrID(0);
        ifm.setIfName(ifName);
        return new InterfaceFdnParser().getUniResID(ifm);
    }

    @Test
    void tpOamOfAVpwsAndAVplsPwIsStoredWithTheDevicesPwAndQueriedByThePwKey() throws Exception {
        assertEquals(0, create(vpwsPw, "meg1").result.result);
        assertEquals("100 4 10.0.0.2", storedPw("meg1"));
        QAsnTPOamInfo stored = query(vpwsPw);
        assertEquals("meg1", new String(stored.oMeg.oIndex.strMegName, StandardCharsets.UTF_8));
        QAsnTPOamMeCfg mep = (QAsnTPOamMeCfg) stored.oMeg.lstMep.get(0);
        assertEquals(11, mep.iMepId);
        assertEquals(12, mep.iRmepId);

        assertEquals(0, create(vplsPw, "meg2").result.result);
        assertEquals("200 5 10.0.0.3", storedPw("meg2"));
        assertEquals("meg2", new String(query(vplsPw).oMeg.oIndex.strMegName, StandardCharsets.UTF_8));

        // the same MEG again: refused as existing
        assertEquals(1107499878, create(vpwsPw, "meg1").result.result);
    }

    private static QAsnGetResOamTypeRsp oamTypes(String... fdns) {
        QAsnGetResOamTypeReq req = new QAsnGetResOamTypeReq();
        for (String fdn : fdns) {
            QAsnTPOamResKey key = new QAsnTPOamResKey();
            key.oResKey = pwKey(fdn);
            req.lstKey.add(key);
        }
        QAsnGetResOamTypeRsp rsp = new QAsnGetResOamTypeRsp();
        send(GET_RES_OAM_TYPE, req, rsp);
        return rsp;
    }

    @Test
    void oamTypeOfAPwWithATpOamIsY1731AndOfTheOthersNoneAndAPwTheDeviceLacksIsRefused() {
        create(vplsPw, "meg3");
        QAsnGetResOamTypeRsp rsp = oamTypes(vplsPw, otherVpwsPw);
        assertEquals(0, rsp.oResult.result);
        assertEquals(2, ((QAsnResOamType) rsp.lstResOamType.get(0)).iOamType);
        assertEquals(3, ((QAsnResOamType) rsp.lstResOamType.get(1)).iOamType);

        // VPWS PW 102: the device has none, so it has no peer to look its Y.1711 binding up by
        QAsnGetResOamTypeRsp refused = oamTypes(vplsPw, new PwUniResIDParser(1, 0, 102L, 4, null, null).serialize());
        assertEquals(1107498879, refused.oResult.result);
        assertEquals(-1, ((QAsnResOamType) refused.lstResOamType.get(0)).iOamType);
    }

    @Test
    void servicesBoundToInterfacesAreTheDevicesAndAnUnreachableDeviceFailsTheQuery() {
        QAsnGetIfBindSrvReq req = new QAsnGetIfBindSrvReq();
        req.lstSapKey.add(port(1, "GE0/0/1"));
        req.lstSapKey.add(port(1, "GE0/0/2"));
        QAsnGetIfBindSrvRsp rsp = new QAsnGetIfBindSrvRsp();
        send(GET_IF_BIND_SRV, req, rsp);
        assertEquals(0, rsp.result.result);
        assertEquals(2, rsp.lstSuccessIfInfo.size());
        for (Object info : rsp.lstSuccessIfInfo) {
            QAsnInterfaceSrvInfo srv = (QAsnInterfaceSrvInfo) info;
            String ifName = new InterfaceFdnParser().getIndexMo(srv.sapKey).getIfName();
            assertEquals("GE0/0/1".equals(ifName) ? "vsi1" : "vpws1",
                new String(srv.poServiceName, StandardCharsets.UTF_8));
        }

        QAsnGetIfBindSrvReq unreachable = new QAsnGetIfBindSrvReq();
        unreachable.lstSapKey.add(port(2, "GE0/0/1"));
        QAsnGetIfBindSrvRsp failed = new QAsnGetIfBindSrvRsp();
        send(GET_IF_BIND_SRV, unreachable, failed);
        assertEquals(1107495873, failed.result.result);
    }
}
