package com.huawei.vmf.adapter.tpoam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.FtpServiceStandIn;
import com.beldatra.boot.UnitedDeviceManagerStandIn;
import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3Mep;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnCreateL2L3MepReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnCreateL2L3MepRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOAMStandardInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnResOamType;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMipCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDeleteTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDeleteTPOamRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNESupportOAMStandardReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNESupportOAMStandardRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetResOamTypeReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetResOamTypeRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamStatusReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamStatusRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnQueryTPOamServiceInfoReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnQueryTPOamServiceInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnleReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnleRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticCRReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticCRRsp;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.PwswUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.VplsPwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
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
 * answers; NE 3 is of a type without end-to-end capabilities. The start is stand-alone, as shipped; NE 1's full sync
 * (125's, the data uploaded over SFTP to the platform's (S)FTP service) stores its MPLS-TP OAM and MPLS settings. A
 * PW's TP-OAM is modified and deleted with its MEG; 133's static tunnels are created undeployed, queried and deleted,
 * and deployed to the device; TP-OAMs on a static tunnel (a TE ME), on a switched PW (a VLL MIP on the device's VPWS
 * switch instance) and an L2 MEP (an IP ME) reach the device through its MPLS-TP OAM translation and are kept; an NE
 * is found by its LSR ID; the NE's OAM standard is its global settings as the device has them, and Y.1731 is
 * reported for its type.
 */
@Tag("nemgr_vmf")
class TpoamTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int MODIFY_TPOAM = 11536300;

    private static final int GET_TPOAM_INFO = 11536261;

    private static final int GET_RES_OAM_TYPE = 11536520;

    private static final int GET_IF_BIND_SRV = 11537756;

    private static final int DELETE_TPOAM = 11536301;

    private static final int GET_NE_OAM_TYPE = 11536519;

    private static final int GET_NE_SUPPORT_OAM_STANDARD = 11536636;

    private static final int GET_TPOAM_STATUS = 11536271;

    private static final int CREATE_L2L3_MEP = 11537055;

    private static final int QUERY_TPOAM_RES_INFO = 11537330;

    private static final int CREATE_STATIC_CR_TUNNEL = 0xB0066B;

    private static final int QUERY_STATIC_CR_TUNNEL = 0xB00669;

    private static final int DELETE_TUNNEL = 0xB00672;

    private static final int DEPLOY_TUNNEL = 0xB00680;

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** VPWS PW 100 of type 4 (to 10.0.0.2 on the device), VPWS PW 101 and VPLS PW 200 to 10.0.0.3 of VSI vsi1. */
    private static String vpwsPw;

    private static String otherVpwsPw;

    private static String vplsPw;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static FtpServiceStandIn ftp;

    private static HttpServer bus;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        clear();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // the platform's bus, as far as it is asked which process manages an NE: this program (1900/1) for each
        bus = HttpServer.create(new InetSocketAddress(Configuration.getInstance().getSetting("MDPIP"),
            Integer.parseInt(Configuration.getInstance().getSetting("MDPPort"))), 0);
        bus.createContext("/mrb/v1/ne/", ex -> {
            byte[] processes = "[{\"procID\":1900,\"procHandle\":1,\"procName\":\"nemgr_vmf\"}]"
                .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, processes.length);
            ex.getResponseBody().write(processes);
            ex.close();
        });
        bus.start();
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, 2, "127.0.0.2", closedPort);
        // the FDNs as the program writes them (its parsers read the app's settings, given by the start)
        vpwsPw = new PwUniResIDParser(1, 0, 100L, 4, null, null).serialize();
        otherVpwsPw = new PwUniResIDParser(1, 0, 101L, 4, null, null).serialize();
        vplsPw = new VplsPwUniResIDParser(1, 0, 200L, "10.0.0.3", "vsi1").serialize();

        // VSI vsi1 on GE0/0/1 with PW 200 to 10.0.0.3 (Ethernet, VC type 5); VPWS instance vpws1 on GE0/0/2 with
        // its primary PW 100 to 10.0.0.2 and backup PW 101 to 10.0.0.3, of type 4; VPWS switch instance sw1 switching
        // PW 300 to 10.0.0.4 and PW 301 to 10.0.0.5; the LSR ID 10.0.0.1; the MPLS-TP OAM
        // global settings (Y.1731, the OAM standard 1) and MEG meg9 of PW 100, its ME valid with a loss of
        // continuity (state 1, defect 3)
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "tpoam-test");
        try {
            client.editConfig(TargetType.RDB, "<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><instance>"
                + "<name>vsi1</name><ac><interfaceName>GE0/0/1</interfaceName></ac><pw><id>200</id>"
                + "<peer>10.0.0.3</peer><encapsulateType>5</encapsulateType></pw></instance><vpws><name>vpws1</name>"
                + "<ac><interfaceName>GE0/0/2</interfaceName></ac><pw><role>1</role><id>100</id><type>4</type><peer>10.0.0.2"
                + "</peer></pw><pw><role>2</role><id>101</id><type>4</type><peer>10.0.0.3</peer></pw></vpws>"
                + "<vpwsSwitch><name>sw1</name><pw><role>0</role><id>300</id><type>4</type><peer>10.0.0.4</peer></pw>"
                + "<pw><role>4</role><id>301</id><type>4</type><peer>10.0.0.5</peer></pw></vpwsSwitch></l2vpn>", null);
            client.editConfig(TargetType.RDB, "<mpls xmlns=\"http://www.huawei.com/netconf/vrp\"><mplsGlobal>"
                + "<lsrId>10.0.0.1</lsrId></mplsGlobal></mpls>", null);
            client.editConfig(TargetType.RDB, "<mplstpoam xmlns=\"http://www.huawei.com/netconf/vrp\"><global>"
                + "<protocolState>2</protocolState><oamStandard>1</oamStandard></global><megs><meg><megName>meg9"
                + "</megName><meType>1</meType><pwMe><vcId>100</vcId><vcType>4</vcType><peerIp>10.0.0.2</peerIp>"
                + "<meState>1</meState><localDefectType>3</localDefectType></pwMe></meg></megs></mplstpoam>", null);
        } finally {
            client.close();
        }
        // NE 1's full sync, its data uploaded to the platform's (S)FTP service (its account's folder of the app's
        // sync data; SFTP the mode the platform's settings give)
        ftp = FtpServiceStandIn.start(dir.resolve("sftp/netmgr"), "ftpuser", "Ftp-pass1");
        Files.createDirectories(dir.resolve("sftp/netmgr/nemgr_vmf/syncRsp"));
        // the platform's united device manager, told the NE's used IPs when the sync has stored its data
        UnitedDeviceManagerStandIn.start();
        BlockingQueue<Integer> synced = new LinkedBlockingQueue<>();
        Activator.getService(ISyncService.class).manualSyncDevice(1, List.of("mplstpoam", "mpls"),
            (neID, progress, errorCode, detail) -> {
                if (progress == 100) {
                    synced.add(errorCode);
                }
            });
        assertEquals(0, synced.poll(60, TimeUnit.SECONDS));
    }

    @AfterAll
    static void stop() throws Exception {
        bus.stop(0);
        ftp.close();
        device.close();
        clear();
    }

    /** The OAMs, tunnels (their interfaces too) and MPLS settings of NEs 1 and 2 the sync and the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr")) {
            for (String table : new String[] {"T_TpoamMeg", "T_TpoamPwMe", "T_TpoamTeMe", "T_TpoamVllMipMe",
                "T_TpoamIpMe", "T_TpoamGlobal", "T_StaticTunnel", "T_MplsCommonCfg", "T_Interface"}) {
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID IN (?, ?)")) {
                    sql.setInt(1, 1);
                    sql.setInt(2, 2);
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

    /** The device's running configuration under a top element, as its NETCONF get answers it. */
    private static String deviceConfig(String top) throws Exception {
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "tpoam-test");
        try {
            return client.get(FilterType.SUBTREE, "<" + top + " xmlns=\"http://www.huawei.com/netconf/vrp\"/>", null,
                false).getReply();
        } finally {
            client.close();
        }
    }

    private static int rows(String table, String megName) throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr"); PreparedStatement sql =
            db.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE megName=?")) {
            sql.setString(1, megName);
            try (ResultSet row = sql.executeQuery()) {
                row.next();
                return row.getInt(1);
            }
        }
    }

    private static QAsnModifyTPOamRsp modify(int operType, String fdn, String megName, int mepId) {
        QAsnTPOamInfo oam = new QAsnTPOamInfo();
        oam.iDeployStatus = 0;
        oam.poOperType = operType;
        oam.oKey.oResKey = pwKey(fdn);
        oam.oMeg.oIndex.neID = 1;
        oam.oMeg.oIndex.strMegName = megName.getBytes(StandardCharsets.UTF_8);
        QAsnTPOamMeCfg mep = new QAsnTPOamMeCfg();
        mep.iMepId = mepId;
        mep.iRmepId = mepId + 1;
        mep.iDirection = 1;
        oam.oMeg.lstMep.add(mep);
        QAsnModifyTPOamReq req = new QAsnModifyTPOamReq();
        req.lstTPOamInfo.add(oam);
        QAsnModifyTPOamRsp rsp = new QAsnModifyTPOamRsp();
        send(MODIFY_TPOAM, req, rsp);
        return rsp;
    }

    @Test
    void aPwTpOamIsModifiedAndDeletedWithItsMegAndAModifyToAMegInUseIsRefused() throws Exception {
        assertEquals(0, modify(1, otherVpwsPw, "meg4", 31).result.result);
        assertEquals(0, modify(3, otherVpwsPw, "meg4", 41).result.result);
        assertEquals(41, ((QAsnTPOamMeCfg) query(otherVpwsPw).oMeg.lstMep.get(0)).iMepId);

        assertEquals(0, modify(2, otherVpwsPw, "meg4", 41).result.result);
        assertEquals(0, rows("T_TpoamMeg", "meg4"));
        assertEquals(0, rows("T_TpoamPwMe", "meg4"));

        // a modify creates the MEG anew, and meg1 is the TP-OAM of another PW
        assertEquals(1107499878, modify(3, otherVpwsPw, "meg1", 41).result.result);
    }

    @Test
    void theRunAndAlarmStatesOfAPwTpOamAreTheDevices() {
        QAsnTPOamInfo oam = new QAsnTPOamInfo();
        oam.iDeployStatus = 1;
        oam.oKey.oResKey = pwKey(vpwsPw);
        oam.oKey.iSeviceType = 1;
        oam.oMeg.oIndex.neID = 1;
        oam.oMeg.oIndex.strMegName = "meg9".getBytes(StandardCharsets.UTF_8);
        QAsnGetTPOamStatusReq req = new QAsnGetTPOamStatusReq();
        req.lstTPOamInfo.add(oam);
        QAsnGetTPOamStatusRsp rsp = new QAsnGetTPOamStatusRsp();
        send(GET_TPOAM_STATUS, req, rsp);
        assertEquals(0, rsp.result.result);
        QAsnTPOamInfo status = (QAsnTPOamInfo) rsp.lstTPOamInfo.get(0);
        assertEquals(1, status.oMeg.poIRunStatus);
        assertEquals(3, status.oMeg.poIAlarmStatus);
    }

    private static QAsnUniResID tunnelKey(int devID, String name) {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = devID;
        key.strMOC = "TUNNEL".getBytes(StandardCharsets.UTF_8);
        TunnelUniResIDParser parser = new TunnelUniResIDParser(devID, 0, name);
        parser.setProtocolType(1);
        key.strFDN = parser.serialize().getBytes(StandardCharsets.UTF_8);
        return key;
    }

    /** 133's static (CR) tunnel of the NE, created undeployed. */
    private static QAsnCreateStaticCRTnlRsp createTunnel(int devID, String name) {
        QAsnStaticCRTunnelInfo tunnel = new QAsnStaticCRTunnelInfo();
        AsnUtil.setDefaultAsnValue(tunnel);
        tunnel.oTunnelBase.oTunnelKey.neID = devID;
        tunnel.oTunnelBase.oTunnelKey.strMOC = "TUNNEL".getBytes(StandardCharsets.UTF_8);
        tunnel.oTunnelBase.strTunnelName = name.getBytes(StandardCharsets.UTF_8);
        tunnel.oTunnelBase.iTunnelID = 10;
        tunnel.oTunnelBase.strIngressLsrID = "10.0.0.1".getBytes(StandardCharsets.UTF_8);
        tunnel.oTunnelBase.strEgressLsrID = "10.0.0.9".getBytes(StandardCharsets.UTF_8);
        tunnel.oTunnelBase.iDeployStatus = 0;
        tunnel.oTunnelBase.poDirection = 1;
        QAsnCreateStaticCRTnlReq req = new QAsnCreateStaticCRTnlReq();
        req.lstStaticCRTunnelInfo.add(tunnel);
        QAsnCreateStaticCRTnlRsp rsp = new QAsnCreateStaticCRTnlRsp();
        send(CREATE_STATIC_CR_TUNNEL, req, rsp);
        return rsp;
    }

    private static QAsnQueryStaticCRRsp queryTunnel(String name) {
        QAsnQueryStaticCRReq req = new QAsnQueryStaticCRReq();
        req.lstLspHopKey.add(tunnelKey(1, name));
        req.isQueryBandWidth = 0;
        req.isQueryLspRunningStatus = 0;
        QAsnQueryStaticCRRsp rsp = new QAsnQueryStaticCRRsp();
        send(QUERY_STATIC_CR_TUNNEL, req, rsp);
        return rsp;
    }

    private static QAsnDeleteTunnleRsp deleteTunnel(String name) {
        QAsnDeleteTunnleReq req = new QAsnDeleteTunnleReq();
        req.lstTunnelKey.add(tunnelKey(1, name));
        QAsnDeleteTunnleRsp rsp = new QAsnDeleteTunnleRsp();
        send(DELETE_TUNNEL, req, rsp);
        return rsp;
    }

    private static QAsnDeployTunnelRsp deployTunnel(int devID, String... names) {
        QAsnDeployTunnelReq req = new QAsnDeployTunnelReq();
        for (String name : names) {
            req.lstTunnelKey.add(tunnelKey(devID, name));
        }
        QAsnDeployTunnelRsp rsp = new QAsnDeployTunnelRsp();
        send(DEPLOY_TUNNEL, req, rsp);
        return rsp;
    }

    @Test
    void aStaticTunnelIsCreatedUndeployedQueriedAndDeletedAndNeitherTwiceNorAnotherIsFound() {
        assertEquals(0, createTunnel(1, "Tunnel20").oResult.result);
        QAsnQueryStaticCRRsp found = queryTunnel("Tunnel20");
        assertEquals(0, found.oResult.result);
        assertEquals("Tunnel20", new String(((QAsnStaticCRTunnelInfo) found.lstStaticCRTunnel.get(0)).oTunnelBase
            .strTunnelName, StandardCharsets.UTF_8));

        assertEquals(1107499878, createTunnel(1, "Tunnel20").oResult.result);
        QAsnQueryStaticCRRsp none = queryTunnel("Tunnel21");
        assertEquals(1107498866, none.oResult.result);
        assertEquals(0, none.lstStaticCRTunnel.size());

        // deleted (never deployed, so the device isn't asked); deleted again, no tunnel is found to delete
        QAsnDeleteTunnleRsp deleted = deleteTunnel("Tunnel20");
        assertEquals(0, deleted.oResult.result);
        assertEquals(1, deleted.lstFail.size());
        assertEquals(1107498866, queryTunnel("Tunnel20").oResult.result);
        QAsnDeleteTunnleRsp again = deleteTunnel("Tunnel20");
        assertEquals(0, again.oResult.result);
        assertEquals(0, again.lstFail.size());
    }

    private static QAsnModifyTPOamRsp createDeployed(QAsnUniResID key, int serviceType, String megName,
        QAsnTPOamMipCfg mip) {
        QAsnTPOamInfo oam = new QAsnTPOamInfo();
        oam.iDeployStatus = 1;
        oam.poOperType = 1;
        oam.oKey.oResKey = key;
        oam.oKey.iSeviceType = serviceType;
        oam.oMeg.oIndex.neID = key.neID;
        oam.oMeg.oIndex.strMegName = megName.getBytes(StandardCharsets.UTF_8);
        if (null == mip) {
            QAsnTPOamMeCfg mep = new QAsnTPOamMeCfg();
            mep.iMepId = 51;
            mep.iRmepId = 52;
            mep.iDirection = 1;
            oam.oMeg.lstMep.add(mep);
        } else {
            oam.oMeg.lstMip.add(mip);
        }
        QAsnModifyTPOamReq req = new QAsnModifyTPOamReq();
        req.lstTPOamInfo.add(oam);
        QAsnModifyTPOamRsp rsp = new QAsnModifyTPOamRsp();
        send(MODIFY_TPOAM, req, rsp);
        return rsp;
    }

    @Test
    void aTpOamOnAStaticTunnelIsDeployedQueriedAndDeletedAndOnOneOfANeThatDoesntAnswerRefused() throws Exception {
        assertEquals(0, createTunnel(1, "Tunnel10").oResult.result);
        assertEquals(0, deployTunnel(1, "Tunnel10").oResult.result);
        assertTrue(deviceConfig("mpls").contains("<staticTunnel><name>Tunnel10</name><tunnelId>10</tunnelId>"));
        assertEquals(0, createDeployed(tunnelKey(1, "Tunnel10"), 2, "meg10", null).result.result);
        assertTrue(deviceConfig("mplstpoam").contains("<megName>meg10</megName><meType>5</meType><teMe><tunnelName>"
            + "Tunnel10</tunnelName><mepId>51</mepId><remoteMepId>52</remoteMepId>"));

        QAsnGetTPOamInfoReq queryReq = new QAsnGetTPOamInfoReq();
        QAsnTPOamResKey key = new QAsnTPOamResKey();
        key.oResKey = tunnelKey(1, "Tunnel10");
        queryReq.lstServiceKey.add(key);
        QAsnGetTPOamInfoRsp found = new QAsnGetTPOamInfoRsp();
        send(GET_TPOAM_INFO, queryReq, found);
        QAsnTPOamInfo stored = (QAsnTPOamInfo) found.lstTPOamInfo.get(0);
        assertEquals("meg10", new String(stored.oMeg.oIndex.strMegName, StandardCharsets.UTF_8));
        assertEquals(51, ((QAsnTPOamMeCfg) stored.oMeg.lstMep.get(0)).iMepId);

        QAsnDeleteTPOamReq delete = new QAsnDeleteTPOamReq();
        delete.lstKey = new QAsnUniResIDList();
        delete.lstKey.add(tunnelKey(1, "Tunnel10"));
        QAsnDeleteTPOamRsp deleted = new QAsnDeleteTPOamRsp();
        send(DELETE_TPOAM, delete, deleted);
        assertEquals(0, deleted.result.result);
        assertFalse(deviceConfig("mplstpoam").contains("meg10"));
        assertEquals(0, rows("T_TpoamMeg", "meg10"));
        assertEquals(0, rows("T_TpoamTeMe", "meg10"));

        assertEquals(0, createTunnel(2, "Tunnel12").oResult.result);
        assertEquals(1107499878, deployTunnel(2, "Tunnel12").oResult.result);
        assertEquals(1107499878, createDeployed(tunnelKey(2, "Tunnel12"), 2, "meg12", null).result.result);
    }

    @Test
    void deployingTunnelsSendsTheUndeployedTpOamOfOneThoughTheOthersIsAlreadyDeployed() throws Exception {
        // Tunnel31 deployed with its TP-OAM meg31; Tunnel30 created with its TP-OAM meg30, both undeployed
        assertEquals(0, createTunnel(1, "Tunnel31").oResult.result);
        assertEquals(0, deployTunnel(1, "Tunnel31").oResult.result);
        assertEquals(0, createDeployed(tunnelKey(1, "Tunnel31"), 2, "meg31", null).result.result);
        assertEquals(0, createTunnel(1, "Tunnel30").oResult.result);
        QAsnTPOamInfo oam = new QAsnTPOamInfo();
        oam.iDeployStatus = 0;
        oam.poOperType = 1;
        oam.oKey.oResKey = tunnelKey(1, "Tunnel30");
        oam.oKey.iSeviceType = 2;
        oam.oMeg.oIndex.neID = 1;
        oam.oMeg.oIndex.strMegName = "meg30".getBytes(StandardCharsets.UTF_8);
        QAsnTPOamMeCfg mep = new QAsnTPOamMeCfg();
        mep.iMepId = 53;
        mep.iRmepId = 54;
        mep.iDirection = 1;
        oam.oMeg.lstMep.add(mep);
        QAsnModifyTPOamReq req = new QAsnModifyTPOamReq();
        req.lstTPOamInfo.add(oam);
        QAsnModifyTPOamRsp created = new QAsnModifyTPOamRsp();
        send(MODIFY_TPOAM, req, created);
        assertEquals(0, created.result.result);

        // both tunnels deployed at once: meg30 goes to the device with its tunnel and stays stored
        assertEquals(0, deployTunnel(1, "Tunnel30", "Tunnel31").oResult.result);
        assertTrue(deviceConfig("mplstpoam").contains("<megName>meg30</megName><meType>5</meType><teMe><tunnelName>"
            + "Tunnel30</tunnelName><mepId>53</mepId><remoteMepId>54</remoteMepId>"));
        assertEquals(1, rows("T_TpoamMeg", "meg30"));
        assertEquals(1, rows("T_TpoamTeMe", "meg30"));
    }

    @Test
    void aVllMipOnASwitchedPwReachesTheDeviceAndOneOnANeThatDoesntAnswerIsRefused() throws Exception {
        PwswUniResIDParser pwsw = new PwswUniResIDParser();
        pwsw.setDevID(1);
        pwsw.setLeftPwID(300L);
        pwsw.setLeftPeerIP("10.0.0.4");
        pwsw.setRightPwID(301L);
        pwsw.setRightPeerIP("10.0.0.5");
        pwsw.setPwType(4);
        QAsnUniResID key = new QAsnUniResID();
        key.neID = 1;
        key.strMOC = "PWSW".getBytes(StandardCharsets.UTF_8);
        key.strFDN = pwsw.serialize().getBytes(StandardCharsets.UTF_8);
        QAsnTPOamMipCfg mip = new QAsnTPOamMipCfg();
        mip.iMipId = 61;
        mip.poIMipType = 7;
        assertEquals(0, createDeployed(key, 7, "meg6", mip).result.result);
        assertTrue(deviceConfig("mplstpoam").contains("<megName>meg6</megName><meType>8</meType><vllMipMe>"
            + "<instanceName>sw1</instanceName><mipId>61</mipId></vllMipMe>"));
        assertEquals(1, rows("T_TpoamVllMipMe", "meg6"));

        pwsw.setDevID(2);
        key.neID = 2;
        key.strFDN = pwsw.serialize().getBytes(StandardCharsets.UTF_8);
        assertEquals(1107499878, createDeployed(key, 7, "meg7", mip).result.result);
    }

    private static QAsnQueryTPOamServiceInfoRsp neByLsrId(String lsrId) {
        QAsnQueryTPOamServiceInfoReq req = new QAsnQueryTPOamServiceInfoReq();
        AsnUtil.setDefaultAsnValue(req);
        req.oServiceRes.strLsrID = lsrId.getBytes(StandardCharsets.UTF_8);
        QAsnQueryTPOamServiceInfoRsp rsp = new QAsnQueryTPOamServiceInfoRsp();
        send(QUERY_TPOAM_RES_INFO, req, rsp);
        return rsp;
    }

    @Test
    void anL2L3MepReachesTheDeviceAndItsNeIsFoundByItsLsrId() throws Exception {
        // an L2 MEP on GE0/0/3 of NE 1
        QAsnL2L3Mep mep = new QAsnL2L3Mep();
        AsnUtil.setDefaultAsnValue(mep);
        mep.base.neID = 1;
        mep.base.mepid = 71;
        mep.base.mepType = 1;
        mep.vuni = port(1, "GE0/0/3");
        mep.mepIp.address = "10.1.1.1".getBytes(StandardCharsets.UTF_8);
        mep.mipMac = "00-11-22-33-44-55".getBytes(StandardCharsets.UTF_8);
        QAsnCreateL2L3MepReq req = new QAsnCreateL2L3MepReq();
        req.lstMep.add(mep);
        QAsnCreateL2L3MepRsp rsp = new QAsnCreateL2L3MepRsp();
        send(CREATE_L2L3_MEP, req, rsp);
        assertEquals(0, rsp.result.result);
        assertTrue(deviceConfig("mplstpoam").contains("<megName>MEG_71</megName><meType>10</meType><ipMe><mepId>71"
            + "</mepId><sourceIp>10.1.1.1</sourceIp><ifName>GE0/0/3</ifName><gatewayMac>0011-2233-4455</gatewayMac>"
            + "<type>1</type></ipMe>"));
        assertEquals(1, rows("T_TpoamIpMe", "MEG_71"));

        // NE 1's LSR ID, as the device's MPLS sync stored it
        QAsnQueryTPOamServiceInfoRsp found = neByLsrId("10.0.0.1");
        assertEquals(0, found.oResult.result);
        assertEquals(1, found.oResID.neID);
        // an LSR ID of no NE the program has: no NE answered
        assertEquals(-1, neByLsrId("10.0.0.99").oResID.neID);

        mep.base.neID = 2;
        mep.vuni = port(2, "GE0/0/3");
        QAsnCreateL2L3MepRsp failed = new QAsnCreateL2L3MepRsp();
        send(CREATE_L2L3_MEP, req, failed);
        assertEquals(1107499878, failed.result.result);
    }

    @Test
    void theNesOamStandardIsTheDevicesAndY1731IsReportedForItsType() {
        QAsnGetNEOamTypeReq req = new QAsnGetNEOamTypeReq();
        req.neIDList.add(1);
        req.neIDList.add(2);
        QAsnGetNEOamTypeRsp rsp = new QAsnGetNEOamTypeRsp();
        send(GET_NE_OAM_TYPE, req, rsp);
        // Y.1731 for NE 1, as its sync stored the device's settings; NE 2's were never read
        assertEquals(1, rsp.neTypeList.size());
        assertEquals(1, rsp.neTypeList.get(0).neID);
        assertEquals(2, rsp.neTypeList.get(0).iOamType);
        assertEquals(603980383, rsp.oResult.result);

        // Y.1731 (2) from NE 1's type's end-to-end OAM character; none for NE 3, of a type without one
        QAsnGetNESupportOAMStandardReq standards = new QAsnGetNESupportOAMStandardReq();
        standards.neIDList.add(1);
        standards.neIDList.add(3);
        QAsnGetNESupportOAMStandardRsp supported = new QAsnGetNESupportOAMStandardRsp();
        send(GET_NE_SUPPORT_OAM_STANDARD, standards, supported);
        assertEquals(0, supported.result.result);
        QAsnNEOAMStandardInfo ne1 = (QAsnNEOAMStandardInfo) supported.neSuppotOAMStandardList.get(0);
        assertEquals(1, ne1.neID);
        assertEquals(1, ne1.supportOamStandardList.size());
        assertEquals(2, ne1.supportOamStandardList.get(0));
        QAsnNEOAMStandardInfo ne3 = (QAsnNEOAMStandardInfo) supported.neSuppotOAMStandardList.get(1);
        assertEquals(3, ne3.neID);
        assertTrue(ne3.supportOamStandardList.isEmpty());
    }
}
