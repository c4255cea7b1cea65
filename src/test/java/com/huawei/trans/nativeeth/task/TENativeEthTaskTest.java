package com.huawei.trans.nativeeth.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrv;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvPort;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeleteNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeleteNativeEthSrvRpt;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeleteNativeEthSrvRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvDetailReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvDetailRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.trans.nativeeth.asn.QAsnGetVplsVsiPWPGListReq;
import com.huawei.trans.nativeeth.asn.QAsnGetVplsVsiPWPGListRsp;
import com.huawei.trans.nativeeth.asn.QAsnPwPgEntry;
import com.huawei.trans.nativeeth.fdn.TENativeEthSrvFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsVsiFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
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

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the native Ethernet task, whose commands come over the message bus.
 * The VPLS PW protection group query reads the VSI's protection groups and PWs and the VPLS MEGs from the device
 * over NETCONF: a group's work and protect PWs are answered, each with the MEG the device has for it; a VSI the
 * device doesn't have is refused. A native E-Line's detail (11536202) is read from the database as its creation
 * keeps it (the VPWS instance, its ACs and their ports' V-UNI QoS, through the shipped mappings); a service the NE
 * doesn't have is left out of the answer. Its deletion (11536203) deletes an undeployed E-Line's rows and reports it
 * as a reliable event, buffered in the app's database vmfdb (whose password the test writes as the install does) for
 * the platform's message queue; a deployed one on a device that doesn't answer is kept and answered as failed. The
 * device (NE 1, of the stand-in type, whose supported features and L2VPN and MPLS-TP OAM schema translations the
 * mediation ships: one element per VSI with its PWs and protection groups, one per MEG with its PW ME) is the NETCONF
 * device stand-in, reached through the program's device service and NETCONF client factory with the NETCONF
 * parameters set by the program's own command. NE 2 is recorded at an address where nothing answers.
 */
@Tag("nemgr_vmf")
class TENativeEthTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2262, (char) 1);

    private static final int GET_VPLS_PW_APS_PG = 11546370;

    private static final int GET_ELINE_DETAIL = 11536202;

    private static final int DELETE_ELINE = 11536203;

    private static final int DELETE_REPORT = 11536206;

    private static final String DB = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    private static final String VMFDB = "jdbc:mysql://127.0.0.1:3306/vmfdb?useSSL=false";

    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, 2, "127.0.0.2", closedPort);
        clear();

        // VSI vsi1 with PWs 100 (to 10.0.0.2) and 200 (to 10.0.0.3) in protection group 5 (APS 5)
        INetconfClient client = client();
        try {
            client.editConfig(TargetType.RDB, "<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><instance>"
                + "<name>vsi1</name>" + pw(100, "10.0.0.2", 1100) + pw(200, "10.0.0.3", 1200)
                + "<group><name>5</name><apsId>5</apsId><member><pw>100</pw><role>0</role></member>"
                + "<member><pw>200</pw><role>1</role></member></group></instance></l2vpn>", null);
            // the VPLS MEG meg5 of PW 100 to 10.0.0.2
            client.editConfig(TargetType.RDB, "<mplstpoam xmlns=\"http://www.huawei.com/netconf/vrp\"><megs><meg>"
                + "<megName>meg5</megName><meType>2</meType><detectMode>1</detectMode><ccInterval>3</ccInterval><pwMe>"
                + "<vcId>100</vcId><peerIp>10.0.0.2</peerIp><remoteVcId>101</remoteVcId><remotePeerIp>10.0.0.2"
                + "</remotePeerIp><galMode>1</galMode></pwMe></meg></megs></mplstpoam>", null);
        } finally {
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        clear();
    }

    /** The E-Lines and interfaces of NEs 1 and 2, which the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection(DB, "netmgr", "netmgr")) {
            for (String table : new String[] {"T_VpwsInstance", "T_L2vpnAc", "T_SvrQosVuni", "T_Interface"}) {
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID IN (?, ?)")) {
                    sql.setInt(1, 1);
                    sql.setInt(2, 2);
                    sql.executeUpdate();
                }
            }
        }
    }

    private static INetconfClient client() throws Exception {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "nativeeth-test");
    }

    /** A PW of the VSI (Ethernet encapsulation, LDP signalled, control word disabled) with one label both ways. */
    private static String pw(int id, String peer, int label) {
        return "<pw><id>" + id + "</id><peer>" + peer + "</peer><encapsulateType>5</encapsulateType><signalType>1"
            + "</signalType><ctrlWord>1</ctrlWord><transmitLabel>" + label + "</transmitLabel><receiveLabel>" + label
            + "</receiveLabel></pw>";
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnGetVplsVsiPWPGListRsp query(String vsi) {
        VplsInstance inst = new VplsInstance();
        inst.setDevID(1);
        inst.setVrID(0);
        inst.setInstanceName(vsi);
        QAsnGetVplsVsiPWPGListReq req = new QAsnGetVplsVsiPWPGListReq();
        req.vsiKeyList = new QAsnUniResIDList();
        req.vsiKeyList.add(new VplsVsiFdnParser().getUniResID(inst));
        QAsnGetVplsVsiPWPGListRsp rsp = new QAsnGetVplsVsiPWPGListRsp();
        send(GET_VPLS_PW_APS_PG, req, rsp);
        return rsp;
    }

    @Test
    void protectionGroupOfTheVsiIsReadFromTheDevice() {
        QAsnGetVplsVsiPWPGListRsp rsp = query("vsi1");
        assertEquals(0, rsp.result.result);
        assertEquals(1, rsp.vplsVsiPwPgList.size());
        QAsnPwPgEntry group = rsp.vplsVsiPwPgList.get(0).pwPgList.get(0);
        assertEquals(5, group.pgId);
        assertEquals(100, group.poWorkPw.pwIfID);
        assertEquals("10.0.0.2", new String(group.poWorkPw.peerIP, StandardCharsets.UTF_8));
        assertEquals(200, group.poProtectPw.pwIfID);
        assertEquals(1200, group.poProtectPw.trstLbl);
        // the work PW's MEG, the device's; the protect PW has none
        assertEquals("meg5", new String(group.poWorkPw.poTPOam.oIndex.strMegName, StandardCharsets.UTF_8));
        assertEquals(3, group.poWorkPw.poTPOam.poCCCfg.iInterval);
        assertEquals(101, ((QAsnTPOamMeCfg) group.poWorkPw.poTPOam.lstMep.get(0)).poPwCfg.poIRemotePwID);
        assertEquals(null, group.poProtectPw.poTPOam);
    }

    @Test
    void vsiTheDeviceDoesNotHaveIsRefused() {
        assertEquals(1107499878, query("vsi9").result.result);
    }

    @Test
    void undeployedELineIsReadWithItsPortsAndTheirQosAndAnotherLeftOut() throws Exception {
        store(1, "7", 0);
        QAsnGetNativeEthSrvDetailReq req = new QAsnGetNativeEthSrvDetailReq();
        req.srvKeyList.add(eLine(1, "7"));
        // a service the NE doesn't have
        req.srvKeyList.add(eLine(1, "8"));
        QAsnGetNativeEthSrvDetailRsp rsp = new QAsnGetNativeEthSrvDetailRsp();
        send(GET_ELINE_DETAIL, req, rsp);
        assertEquals(0, rsp.result.result);
        assertEquals(1, rsp.srvList.size());
        QAsnNativeEthSrv eline = (QAsnNativeEthSrv) rsp.srvList.get(0);
        assertEquals("eline7", new String(eline.srvName, StandardCharsets.UTF_8));
        assertEquals(1500, eline.attr.mtu);
        // both ports user-side, each with its ingress and egress QoS
        assertEquals(2, eline.uniList.size());
        QAsnNativeEthSrvPort port = (QAsnNativeEthSrvPort) eline.uniList.get(0);
        assertEquals(255, port.poQos.poQosCarIngress.forwardPriority);
        assertEquals(false, port.poQos.poQosCarEgress.bandwidthLimit);
    }

    @Test
    void undeployedELineIsDeletedAndReportedAndOneTheDeviceDoesNotDeleteKept() throws Exception {
        store(1, "5", 0);
        // deployed on NE 2, which doesn't answer
        store(2, "6", 1);
        QAsnDeleteNativeEthSrvReq req = new QAsnDeleteNativeEthSrvReq();
        req.srvKeyList.add(eLine(1, "5"));
        req.srvKeyList.add(eLine(2, "6"));
        QAsnDeleteNativeEthSrvRsp rsp = new QAsnDeleteNativeEthSrvRsp();
        send(DELETE_ELINE, req, rsp);
        assertEquals(1107329312, rsp.result.result);
        assertEquals(1, rsp.failedSrvKeyList.size());
        assertEquals("NE=2,NETH=6", new String(((QAsnUniResID) rsp.failedSrvKeyList.get(0)).strFDN,
            StandardCharsets.UTF_8));
        assertEquals(0, rows(1));
        // the other's instance, ACs and QoS kept
        assertEquals(7, rows(2));
        // the report of the one deleted, the app's last reliable event of its ID
        QAsnDeleteNativeEthSrvRpt rpt = new QAsnDeleteNativeEthSrvRpt();
        try (Connection db = DriverManager.getConnection(VMFDB, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("select Content from tbl_RelEventBuffer_1900_1 where"
                + " EventID = ? order by Serial desc limit 1")) {
            sql.setInt(1, DELETE_REPORT);
            try (ResultSet rs = sql.executeQuery()) {
                assertTrue(rs.next());
                assertTrue(AsnCoder.deserialize(rs.getBytes(1), rpt));
            }
        }
        assertEquals(1, rpt.srvKeyList.size());
        assertEquals("NE=1,NETH=5", new String(((QAsnUniResID) rpt.srvKeyList.get(0)).strFDN,
            StandardCharsets.UTF_8));
    }

    /**
     * Stores native E-Line name of the NE as its creation (11536199) keeps it: the local VPWS instance, an AC on each
     * of its two ports (the NE's interfaces, as the interface sync keeps them) and each port's default ingress and
     * egress V-UNI QoS, in the deploy status given.
     */
    private static void store(int devId, String name, int deployStatus) throws Exception {
        try (Connection db = DriverManager.getConnection(DB, "netmgr", "netmgr")) {
            for (String table : new String[] {"T_VpwsInstance", "T_L2vpnAc", "T_SvrQosVuni", "T_Interface"}) {
                update(db, "delete from " + table + " where devID = ?", devId);
            }
            update(db, "insert into T_VpwsInstance (devID, vrID, instanceName, instanceType, deployStatus,"
                + " description, mtu, serviceMode) values (?, 0, ?, 0, ?, ?, 1500, 1)", devId, name, deployStatus,
                "eline" + name);
            for (String port : new String[] {"GigabitEthernet0/1/0", "GigabitEthernet0/1/1"}) {
                update(db, "insert into T_Interface (devID, vrID, ifName) values (?, 0, ?)", devId, port);
                update(db, "insert into T_L2vpnAc (devID, vrID, instanceName, instanceType, interfaceName) values"
                    + " (?, 0, ?, 0, ?)", devId, name, port);
                for (int direction = 0; direction < 2; direction++) {
                    update(db, "insert into T_SvrQosVuni (devID, vrID, ifName, direction, serviceType, serviceName,"
                        + " deployStatus, bandwidthEnable, qosServiceClass, qosColor) values (?, 0, ?, ?, 0, ?, ?, 0,"
                        + " 255, 255)", devId, port, direction, name, deployStatus);
                }
            }
        }
    }

    private static void update(Connection db, String sql, Object... values) throws Exception {
        try (PreparedStatement statement = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }

    /** The NE's rows of its E-Lines: instances, ACs and V-UNI QoS. */
    private static int rows(int devId) throws Exception {
        try (Connection db = DriverManager.getConnection(DB, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("select (select count(*) from T_VpwsInstance where devID = ?)"
                + " + (select count(*) from T_L2vpnAc where devID = ?) + (select count(*) from T_SvrQosVuni where"
                + " devID = ?)")) {
            for (int i = 1; i <= 3; i++) {
                sql.setInt(i, devId);
            }
            try (ResultSet rs = sql.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    private static QAsnUniResID eLine(int devId, String name) {
        VpwsInstance eline = new VpwsInstance();
        eline.setDevID(devId);
        eline.setVrID(0);
        eline.setInstanceName(name);
        return new TENativeEthSrvFdnParser().getUniResID(eline);
    }
}
