package com.huawei.nglct.nemgr.e2e;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.beldatra.boot.FtpServiceStandIn;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.UnitedDeviceManagerStandIn;
import com.beldatra.boot.V8Trans;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ipoam.QAsnQueryMPReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnQueryMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVBReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVBRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVLanReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVLanRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVLanReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVLanRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanCreateInfo;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValue;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfo;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWaveIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnWaveFreqInfo;
import com.huawei.nglct.acmscope.TENEAcmScopeBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.jni.asncommu.TEJniDispatchAsnMsg;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.nedomain.asn.AsnOTNCtrlDomainNeAttrs;
import com.huawei.nglct.nedomain.asn.AsnSetOTNCtrlDomainNEsReq;
import com.huawei.nglct.nedomain.asn.AsnSetOTNCtrlDomainNEsRsp;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnFrequencyData;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnSetLaserSpectrumReq;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnSetLaserSpectrumRsp;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.asn.e2e.pla.AsnPTNCreatePhyLinkAggrReq;
import com.huawei.trans.asn.e2e.pla.AsnPTNCreatePhyLinkAggrRsp;
import com.huawei.trans.asn.e2e.pla.AsnPTNPhyLinkAggr;
import com.huawei.trans.asn.e2e.pla.AsnPTNPlaMemberInfo;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLaserswitchStateRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnSetLaserswitchStateReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnMacContent;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetMacContentReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetMacContentRsp;
import com.huawei.trans.nglct.devicecache.TEDeviceCache;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;
import com.huawei.vmf.adapter.asn.common.AsSyncOneDevRsp;
import com.huawei.vmf.adapter.asn.common.AsnDevAndFeatureInfo;
import com.huawei.vmf.adapter.asn.common.AsnDevSyncFeatureListReq;
import com.huawei.vmf.adapter.asn.common.AsnFeatureInfo;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

import java.math.BigInteger;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The NE-manager jobs that work on an NE's boards and ports, in the nemgr_v8trans start, on an NE of the stand-in NE
 * type created by the program: 073's laser state set and read, 076's PM and SM TTI reads and 076's DCC rate query
 * (11546101) and 064's board spectrum set (11538196) (commands to process 4027) and 060's OTN control domain set
 * (2181970), 086's port service (as the start registers it), 045's Ethernet XC creation (104), 045's bridge and VLAN
 * creation and VLAN deletion (113, 118, 120), 045's MAC capacity set of a virtual bridge's port (2105525), 045's
 * Ethernet service OAM MP query (132), 057's PLA group creation (2179775) and 064's wavelength set (11546109), as the
 * native side hands them through 060's JNI dispatch, and 086's NE boards servlet, 045's EVPL creation (2108699) and
 * read (2108702), 050's EXC time-slot path apply (2106112), 050's board report (2105999), 051's WRED configuration
 * (2189901), 051's ELAN split-horizon group creation (2106412), 051's IMA trunk binding of VC12 paths (2189107), 051's
 * LAG valid-port list (2106254), 051's ELAN service query (2190001), 052's OSPF TE link query (2142011), 057's IF 1+1
 * protection group creation (2555927), 052's ASON SDH trail query (2190019), 057's long-haul frequency scan result
 * (2560031), 057's antenna add (2560011), 058's VLAN query (2560021, its VB created by 2560022), 057's hop alarm query
 * (2560041), 060's NE ID change (2560071) and 060's ACM scope query (2560111) on 053's NE explorer page (/weblct pages,
 * with the platform's token).
 * The board (stand-in board type 2830, two OTN ports, its description in the stand-in NE type's package) is the one
 * the NE's inventory sync (11544900, DEVM) stored, as its NETCONF device uploaded it over SFTP to the platform's (S)FTP
 * service, a sync the program reports a success; the NE answers from what it was set.
 */
@Tag("nemgr_v8trans")
class BoardJobsTest {
    /** The NE transport process, which the main controller names the NE's owner. */
    private static final ProcessInfo TRANSPORT = new ProcessInfo((char) 0x0FB9, (char) 1);

    /** The NE's ID, that of its record in the NE manager's transaction database (V8Trans's). */
    private static final int NE_ID = 33;

    private static final int PHYSICAL_NEID = 0x00090073;

    /** the physical ID of the second NE (the EVPL read of an NE gone off line), which no other class's NE has */
    private static final int OTHER_PHYSICAL_NEID = 0x00090077;

    private static final int VERSION = 0x05010000;

    /** The NE manager's version of the NE: STANDIN_NE V100R006C00 in 014's device service. */
    private static final int RECORDED_VERSION = 0x054C060A;

    private static final String DB = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The clients' process, which the program tells of a sync's progress and result (11544900) */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 3003, (char) 0);

    /** what the program told the clients of the NE's sync */
    private static final BlockingQueue<AsSyncOneDevRsp> SYNC_REPORTS = new LinkedBlockingQueue<>();

    private static final int SLOT = 3;

    /** 064's result of an attribute the port's board type doesn't support */
    private static final int NOT_SUPPORTED = 1090595041;

    /** 057's result of a PLA creation that finds no description of its sub-function (none for an unknown NE) */
    private static final int NO_DESCRIPTION = 1090593060;

    /** the sent PM TTI (076's overhead query: an EMS attribute of an OTN TTP, FB type 750) */
    private static final int PM_SENT_TTI = 10006041;

    /** the SM sent TTI (076's SM overhead query; 270382 the expected, 270383 the received) */
    private static final int SM_SENT_TTI = 270381;

    @TempDir
    static Path dir;

    private static V8Trans app;

    private static NeStandIn ne;

    private static NetconfDevice device;

    private static FtpServiceStandIn ftp;

    private static QxNe qxNe;

    private static int neId;

    @BeforeAll
    static void start() throws Exception {
        // the NE's NETCONF device, holding its chassis, board (slot 3, type 2830) and two ports
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        device.addState("<devm xmlns=\"http://www.huawei.com/netconf/vrp\"><chassis><entIndex>1</entIndex>"
            + "<chassisID>0</chassisID><chassisType>1</chassisType></chassis><board><entIndex>2</entIndex>"
            + "<chassisID>0</chassisID><slotID>3</slotID><boardType>2830</boardType><name>SOTU</name>"
            + "<operStatus>3</operStatus></board>" + port(1) + port(2) + "</devm>");
        qxNe = new QxNe(PHYSICAL_NEID, VERSION, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml"));
        qxNe.carry(device);
        ne = new NeStandIn(qxNe);
        app = V8Trans.start();
        deleteRows();
        // the platform's (S)FTP service, where the NE uploads its inventory
        ftp = FtpServiceStandIn.start(dir.resolve("sftp/netmgr"), "ftpuser", "Ftp-pass1");
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-boards", NE_ID);
        // the NE transport process, the NE's owner, which keeps the NE database's MOs on the NE (062's web-trans
        // path) and its NE record as its NE login fills it
        NeTransStandIn transport = new NeTransStandIn(TRANSPORT);
        transport.addNe(neId, ne.getPort());
        transport.record(neId, PHYSICAL_NEID, "ne-boards", 1992, RECORDED_VERSION);
        sync();
        try (Connection db = DriverManager.getConnection(DB, "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            // port 1's service type (path 1), as the NE's configuration would be kept: ODU2 (514), its ODU's grade
            sql.executeUpdate("insert into T_OTNPathAttr (devID, subrackID, slotID, subSlotID, portID, pathID,"
                + " pathObjType, name, value) values (" + neId + ", 0, 3, 255, 1, 1, '', 'W32PORT_ATTR_ST_SERVICETYPE',"
                + " '514')");
        }
    }

    private static String port(int port) {
        return "<port><name>OTU-3-" + port + "</name><entIndex>" + (3 + port) + "</entIndex><chassisID>0</chassisID>"
            + "<slotID>3</slotID><subSlotID>255</subSlotID><parentRelPosition>" + port + "</parentRelPosition></port>";
    }

    /**
     * The NE's NETCONF parameters set (11537984), then its inventory synced (11544900, feature devm): the program
     * tells the clients the sync ended in success, its ports are stored and the NE's sync record holds no failed
     * feature.
     */
    private static void sync() throws Exception {
        VmfDevice.setNetconf(CLIENT, V8Trans.SERVER, neId, TEDeviceCache.getInstance().getDevice(neId).getDevIP(),
            device.getPort());

        // the platform's united device manager, which takes the IPs an NE uses after its full sync
        UnitedDeviceManagerStandIn.start();
        MsgProxy.getProxyService(CLIENT).addMessageListener(11544900, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                AsSyncOneDevRsp report = new AsSyncOneDevRsp();
                return AsnCoder.deserialize(msg.getData(), report) && SYNC_REPORTS.add(report);
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
        AsnDevAndFeatureInfo ne = new AsnDevAndFeatureInfo();
        ne.iDevID = BigInteger.valueOf(neId);
        AsnFeatureInfo devm = new AsnFeatureInfo();
        devm.iFeatureID = "devm".getBytes(StandardCharsets.UTF_8);
        ne.oFeatureInfoList.add(devm);
        AsnDevSyncFeatureListReq sync = new AsnDevSyncFeatureListReq();
        sync.userId = BigInteger.ONE;
        sync.oDevFeatureList.add(ne);
        AsnSingleReturn started = new AsnSingleReturn();
        V8Trans.send(11544900, 5, sync, started);
        assertTrue(started.isSuccess);
        AsSyncOneDevRsp report;
        do {
            report = SYNC_REPORTS.poll(60, TimeUnit.SECONDS);
            if (report == null) {
                fail("the sync didn't end");
            }
        } while (report.neID.intValue() != neId || report.progress.intValue() != 100);
        assertTrue(report.result.isSuccess, "sync: " + report.result.retCode);
        try (Connection db = DriverManager.getConnection(DB, "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            try (ResultSet ports = sql.executeQuery("select count(*) from T_Port where devID = " + neId)) {
                assertTrue(ports.next());
                assertEquals(2, ports.getInt(1));
            }
            // the NE's sync record (its VRP data): no feature failed
            try (ResultSet node = sql.executeQuery("select processFailFeatureLst from DataSyncSNNode where neID = "
                + neId + " and platformType = 'VRP'")) {
                assertTrue(node.next());
                assertNull(node.getString(1));
            }
        }
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
        ftp.close();
        device.close();
        deleteRows();
    }

    /** The NE's chassis, board, port and port attribute rows. */
    private static void deleteRows() throws Exception {
        try (Connection db = DriverManager.getConnection(DB, "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            for (String table : new String[] {"T_InvChassis", "T_InvBoard", "T_Port", "T_OTNPathAttr"}) {
                sql.executeUpdate("delete from " + table + " where devID = " + NE_ID);
            }
        }
    }

    private static AsnGetLaserswitchStateRsp laser(int command, int port, int state) {
        AsnLaserswitchState laser = new AsnLaserswitchState();
        laser.neID = BigInteger.valueOf(neId);
        laser.slotID = BigInteger.valueOf(SLOT);
        laser.portID = BigInteger.valueOf(port);
        laser.pathID = BigInteger.ZERO;
        laser.state = BigInteger.valueOf(state);
        AsnSetLaserswitchStateReq req = new AsnSetLaserswitchStateReq();
        req.userID = BigInteger.ONE;
        req.missionID = BigInteger.ZERO;
        req.laserswitchStateList.add(laser);
        AsnGetLaserswitchStateRsp rsp = new AsnGetLaserswitchStateRsp();
        V8Trans.send(command, 5, req, rsp);
        return rsp;
    }

    @Test
    void aPortsLaserIsSwitchedOffOnTheNeAndReadBackWithItsSlot() {
        AsnLaserswitchState set = laser(0x202B25, 1, 0).laserswitchStateList.get(0);
        assertTrue(set.result.isSuccess);
        assertEquals(List.of(neId, SLOT, 1), List.of(set.neID.intValue(), set.slotID.intValue(),
            set.portID.intValue()));

        // the slot's ports (port 0) read from the NE: port 1 answers the state it was set
        AsnGetLaserswitchStateRsp read = laser(0x202B2E, 0, 1);
        assertTrue(read.result.isSuccess);
        AsnLaserswitchState port1 = read.laserswitchStateList.stream()
            .filter(it -> it.portID.intValue() == 1).findFirst().get();
        assertTrue(port1.result.isSuccess);
        assertEquals(0, port1.state.intValue());
    }

    @Test
    void aLaserOnAPortTheBoardTypeLacksIsRefused() {
        AsnLaserswitchState set = laser(0x202B25, 5, 0).laserswitchStateList.get(0);
        assertFalse(set.result.isSuccess);
        assertEquals(NOT_SUPPORTED, set.result.retCode.intValue());
    }

    private static QAsnGetTTPInfoRsp tti(int ne, int slot, int attr) {
        QAsnTTPIndex index = new QAsnTTPIndex();
        index.neID = ne;
        index.slotID = slot;
        index.portID = (3 << 16) + 1;
        index.fbTpye = 750;
        QAsnGetTTPInfoReq req = new QAsnGetTTPInfoReq();
        req.userID = 1;
        req.ttpIndexList.add(index);
        req.attrList.add(attr);
        QAsnGetTTPInfoRsp rsp = new QAsnGetTTPInfoRsp();
        V8Trans.send(2621496, 5, req, rsp);
        return rsp;
    }

    @Test
    void aPortsSentTtiIsReadFromTheNe() {
        // the trace's source, sink and operator fields (in hex): "SRC-3-1", "SNK-3-1", "operator"
        qxNe.hold("NSCMD_CFG_GET_ST_OTNTTI", Map.of("slotid", "3", "subCardId", "255", "port", "1", "path", "1",
            "ST_SRC_FLAG", "5352432d332d31", "ST_SINK_FLAG", "534e4b2d332d31", "ST_USER_FLAG", "6f70657261746f72"));
        QAsnGetTTPInfoRsp rsp = tti(neId, SLOT, PM_SENT_TTI);
        assertTrue(rsp.result.isSuccess);
        QAsnTTPAttrValue tti = (QAsnTTPAttrValue) ((QAsnTTPInfo) rsp.ttpInfoList.get(0)).attribList.get(0);
        assertEquals(PM_SENT_TTI, tti.attrId);
        assertTrue(tti.errCode.isSuccess);
        assertTrue(new String(tti.attrValue).startsWith("53 52 43 2D 33 2D 31 00"), new String(tti.attrValue));
    }

    @Test
    void aPortsSmTtisAreReadFromTheNe() {
        // the port's ODU2 (path 1, grade 2) at the SM level (8): sent, expected and received source and sink fields
        Map<String, String> odu = Map.of("slotid", "3", "subCardId", "255", "port", "1", "path", "1", "grade", "2",
            "level", "8");
        String[][] ttis = {{"ST", "534d2d3031", "534d2d3032"}, {"SR", "534d2d3033", "534d2d3034"},
            {"R", "534d2d3035", "534d2d3036"}};
        for (String[] tti : ttis) {
            Map<String, String> record = new HashMap<>(odu);
            record.put(tti[0] + "_SRC_FLAG", tti[1]);
            record.put(tti[0] + "_SINK_FLAG", tti[2]);
            record.put(tti[0] + "_USER_FLAG", "");
            qxNe.hold("NSCMD_CFG_GET_" + tti[0] + "_OTNTTI", record);
        }
        QAsnGetTTPInfoRsp rsp = tti(neId, SLOT, SM_SENT_TTI);
        assertTrue(rsp.result.isSuccess);
        Map<Integer, String> values = new HashMap<>();
        for (Object it : ((QAsnTTPInfo) rsp.ttpInfoList.get(0)).attribList) {
            values.put(((QAsnTTPAttrValue) it).attrId, new String(((QAsnTTPAttrValue) it).attrValue));
        }
        // the sent and expected source and sink fields padded to 30 hex digits each (076), the received ones as read
        assertEquals(Map.of(SM_SENT_TTI, "534D2D3031" + "0".repeat(20) + "534D2D3032" + "0".repeat(20),
            SM_SENT_TTI + 1, "534D2D3033" + "0".repeat(20) + "534D2D3034" + "0".repeat(20),
            SM_SENT_TTI + 2, "534D2D3035534D2D3036"), values);
    }

    @Test
    void anSmTtiReadOfAnNeTheProgramLacksFails() {
        // no NE type, so no description of the SM overhead sub-function
        QAsnGetTTPInfoRsp rsp = tti(999, SLOT, SM_SENT_TTI);
        assertFalse(rsp.result.isSuccess);
        assertEquals(0, rsp.ttpInfoList.size());
    }

    @Test
    void aTtiReadInASlotWithoutBoardFails() {
        QAsnGetTTPInfoRsp rsp = tti(neId, SLOT + 1, PM_SENT_TTI);
        assertFalse(rsp.result.isSuccess);
        assertEquals(0, rsp.ttpInfoList.size());
    }

    @Test
    void thePortServiceAnswersTheBoardsPortsAndNoneForAnEmptySlot() {
        IPortService ports = TEServiceManager.getInstance().getService(IPortService.class);
        assertEquals(List.of(1, 2), ports.getEnablePortListBySlot(neId, 0, SLOT).getResultObj().stream()
            .map(TETransPort::getPortid).sorted().collect(Collectors.toList()));
        assertTrue(ports.getEnablePortListBySlot(neId, 0, SLOT + 1).getResultObj().isEmpty());
    }

    private static QAsnCreateEthXCRsp createEthXc(int slot) {
        QAsnEthXCInfo xc = new QAsnEthXCInfo();
        xc.xcIndex.neID = neId;
        xc.xcIndex.slotID = slot;
        xc.xcIndex.xcType = 1;
        xc.xcAttr.direction = 1;
        xc.xcAttr.isActive = 1;
        xc.xcAttr.srcEndTP.portID = 1;
        xc.xcAttr.srcEndTP.vlanID = 100;
        xc.xcAttr.snkEndTP.portID = 2;
        xc.xcAttr.snkEndTP.vlanID = 200;
        QAsnCreateEthXCReq req = new QAsnCreateEthXCReq();
        req.xcInfoList.add(xc);
        JniAsnDataType data = new JniAsnDataType();
        data.setFuncID(104);
        data.setDataReq(TECommUtil.encode(req));
        TEJniDispatchAsnMsg.dispatch(data);
        QAsnCreateEthXCRsp rsp = new QAsnCreateEthXCRsp();
        TECommUtil.decode(data.getDataRsp(), rsp);
        return rsp;
    }

    @Test
    void anEthernetXcCreatedOnTheBoardIsKeptByTheNe() throws Exception {
        QAsnCreateEthXCRsp rsp = createEthXc(SLOT);
        assertEquals(0, rsp.result.result, String.valueOf(rsp));
        int linkId = ((QAsnEthXCInfo) rsp.xcInfoList.get(0)).xcIndex.xcID;

        // the NE's VLAN switch links of the slot, read from it
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_ETHN_GET_VLANSWITCHLINK");
        get.getInput().setPartValue("slotid", String.valueOf(SLOT));
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        Output link = get.getOutput(0);
        assertEquals(List.of(String.valueOf(linkId), "1", "100", "2", "200"), List.of(link.getPartValue("linkID"),
            link.getPartValue("srcPort"), link.getPartValue("srcVlan"), link.getPartValue("snkPort"),
            link.getPartValue("snkVlan")));
    }

    @Test
    void anEthernetXcInASlotWithoutBoardIsRefused() {
        QAsnCreateEthXCRsp rsp = createEthXc(SLOT + 1);
        assertEquals(1090650122, rsp.result.result);
        assertTrue(rsp.xcInfoList.isEmpty());
        assertEquals(1090646021, ((QAsnErrInfo) rsp.result.errList.get(0)).errCode);
    }

    /** A sub-function on 053's NE explorer page (with the platform's token), its input one row of these params. */
    private static String explorer(int sfid, int ne, String params) throws Exception {
        String input = "<datainterface><bussiness-params><row-params>" + params
            + "</row-params></bussiness-params></datainterface>";
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:"
            + app.main.getPort() + "/weblct/neExlorerServlet?sfid=" + sfid + "&neid=" + ne + "&inputdata="
            + URLEncoder.encode(input, StandardCharsets.UTF_8)))
            .header("token", MainControllerStandIn.issueToken(TERightCheckMgr.CMDID_SS_QUERY_SYSMONI)).build(),
            HttpResponse.BodyHandlers.ofString()).body();
    }

    /** 045's EVPL read of a board (2108702) on the NE explorer page: from the NE, or (fromNE 0) the last read kept */
    private static String evpls(int ne, int fromNe) throws Exception {
        return explorer(2108702, ne, "<param name=\"neID\" value=\"" + ne + "\"/><param name=\"slotID\" value=\""
            + SLOT + "\"/><param name=\"fromNE\" value=\"" + fromNe + "\"/>");
    }

    /**
     * 045's EVPL read (2108702, served by `service.TEEVPLMgmt`) answers a board's links from the NE, and a later read
     * of the same NE and slot with fromNE 0 from the links it kept. Mend: the kept links were not emptied when the
     * read turned to another NE's board, so after that read failed (its NE off line) the kept read of that board
     * answered the first NE's links.
     */
    @Test
    void aFailedEvplReadOfAnotherNesBoardLeavesNoLinksOfTheFirstNeToServeAsItsOwn() throws Exception {
        qxNe.hold("NSCMD_ETHN_GET_VLANSWITCHLINK", Map.of("slotid", "3", "linkID", "41", "srcPort", "1",
            "srcVlan", "300", "snkPort", "2", "snkVlan", "400"));
        qxNe.hold("NSCMD_ETHN_GET_PORT_TYPE", Map.of("slotid", "3", "port", "1", "PE_TYPE", "1"));
        String first = evpls(neId, 1);
        assertTrue(first.contains("<error-message errorcode=\"0\"") && first.contains("value=\"300\""), first);
        // the NE's link goes again, so that the other jobs of the slot don't read it as theirs
        Operation del = TECreateObjectFactory.getOperation(neId, "NSCMD_ETHN_DEL_VLANSWITCHLINK");
        del.getInput().setPartValue("slotid", "3");
        del.getInput().setPartValue("linkID", "41");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(del)), 10).retCode);

        // a second NE of the type, gone off line after its creation (once the program sees its link down)
        NeStandIn other = new NeStandIn(new QxNe(OTHER_PHYSICAL_NEID, VERSION, "public"));
        int otherId = V8Trans.createNe(other, OTHER_PHYSICAL_NEID, VERSION, "ne-boards-2");
        other.close();
        long end = System.currentTimeMillis() + 10000;
        while (TEQxCommuMgr.instance().getNECommuInfo(otherId).getConnectState() == 1
            && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        String failed = evpls(otherId, 1);
        assertFalse(failed.contains("<error-message errorcode=\"0\""), failed);

        String kept = evpls(otherId, 0);
        assertTrue(kept.contains("<error-message errorcode=\"0\""), kept);
        assertFalse(kept.contains("<row-params"), kept);
    }

    /**
     * 050's EXC apply (sub-function 2106112 on the NE explorer page, served by `wdm.exc.TEEXCApplyBean`) sets a port
     * path's time-slot path on the NE (NSCMD_CFG_SET_TSPATH), the time slots packed 2 bytes each. Mend: in auto mode
     * (count 0) the bean packs into a 2-byte buffer, and a list of several slots ("1-3") overran it, so the array
     * copy threw and nothing was sent; now the buffer takes the first slot.
     */
    @Test
    void aTimeSlotPathInAutoModeWithSeveralSlotsIsSetOnTheNe() throws Exception {
        String applied = explorer(2106112, neId, "<param name=\"sinkSlot\" value=\"" + SLOT
            + "\"/><param name=\"sinkPort\" value=\"1\"/><param name=\"sinkPath\" value=\"1\"/>"
            + "<param name=\"timeSlotDirction\" value=\"1\"/><param name=\"timeSlotNum\" value=\"0\"/>"
            + "<param name=\"timeSlotList\" value=\"1-3\"/>");
        assertTrue(applied.contains("<error-message errorcode=\"0\""), applied);

        // the port path's time-slot path, read from the NE: count 0 and the 2-byte list holding slot 1
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_TSPATH");
        get.getInput().setPartValue("sinkSlot", String.valueOf(SLOT));
        get.getInput().setPartValue("sinkPort", "1");
        get.getInput().setPartValue("sinkPath", "1");
        get.getInput().setPartValue("timeSlotDirction", "1");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        Output path = get.getOutput(0);
        assertEquals("0", path.getFault(0).getCode());
        assertEquals(List.of("3", "1", "1", "0", "\u0000\u0001"), List.of(path.getPartValue("sinkSlot"),
            path.getPartValue("sinkPort"), path.getPartValue("sinkPath"), path.getPartValue("timeSlotNum"),
            path.getPartValue("timeSlotList")));
    }

    /**
     * 050's board report (sub-function 2105999, served by `reportform.TENEQueryBoardReportBean`) on the NE explorer
     * page, asked for one board by its slot: the board's versions and data read from the NE, and whether it is in
     * position (the NE's physical boards). Mend: a request for one slot left the physical board list empty, so the
     * board was reported not in position (boardStatus 0).
     */
    @Test
    void aBoardReportOfTheBoardsSlotAnswersTheBoardInPosition() throws Exception {
        String info = "[Board Properties]\nBoardType=SOTU\nBarCode=0123456789\nDescription=stand-in OTU";
        qxNe.hold("NSCMD_CFG_GET_BD_VER", Map.of("slotID", "3", "softVerHighBit", "5", "softVerLowBit", "3"));
        qxNe.hold("NSCMD_CFG_GET_BD_VERINFO", Map.of("slotID", "3", "bdVersionStr", "BIOS     Version :1.10\r\n"));
        qxNe.hold("NSCMD_CFG_GET_BDINFO_EX", Map.of("slotID", "3", "bagNum", "0", "bagTotal", "1",
            "dataLength", String.valueOf(info.length()), "bdDetailInfo", info));
        String report = explorer(2105999, neId, "<param name=\"slotID\" value=\"" + SLOT + "\"/>");

        assertTrue(report.contains("<error-message errorcode=\"0\"") && report.contains("value=\"5.03\"")
            && report.contains("value=\"SOTU\""), report);
        assertTrue(report.contains("name=\"boardStatus\" value=\"1\""), report);
    }

    @Test
    void anOamMpWithoutVlanIsReadFromTheNeForAPortFilterWithoutVlan() {
        // 045's Ethernet service OAM MP query (132) asking the NE (isfromnet 0) for port 1 without VLAN (-1). The NE
        // holds an MP there with its no-VLAN value 65535 and one on VLAN 100. Mend: the NE's MPs are matched against
        // the filter with 65535 taken as -1 (the raw 65535 dropped the MP).
        qxNe.hold("NSCMD_ETHN_GET_OAM_MP", Map.of("slotid", "3", "mpid", "01010001", "port", "1", "vlanid", "65535",
            "servicetype", "1", "serviceid", "5", "type", "1", "level", "4", "direction", "1"));
        qxNe.hold("NSCMD_ETHN_GET_OAM_MP", Map.of("slotid", "3", "mpid", "01010002", "port", "1", "vlanid", "100",
            "servicetype", "1", "serviceid", "6", "type", "1", "level", "4", "direction", "1"));
        QFAsnMPInfo filter = new QFAsnMPInfo();
        filter.neID = neId;
        filter.slotID = SLOT;
        filter.portID = 1;
        filter.portType = 0;
        filter.vlanID = -1;
        QAsnQueryMPReq req = new QAsnQueryMPReq();
        req.isfromnet = 0;
        req.mpinfoList.add(filter);
        QAsnQueryMPRsp rsp = e2e(132, req, new QAsnQueryMPRsp());

        assertTrue(rsp.result.isSuccess, String.valueOf(rsp.result.retCode));
        assertEquals(1, rsp.mpinfoList.size());
        QFAsnMPInfo mp = (QFAsnMPInfo) rsp.mpinfoList.get(0);
        assertEquals(List.of(1, 1, 1, 1, -1, 5), List.of(mp.mpID.get(0), mp.mpID.get(1), mp.mpID.get(2), mp.portID,
            mp.vlanID, mp.serviceID));
    }

    /** A command of 045's E2E tasks, as 060's JNI dispatch hands it to them. */
    private static <T extends FStruct> T e2e(int command, FStruct req, T rsp) {
        JniAsnDataType data = new JniAsnDataType();
        data.setFuncID(command);
        data.setDataReq(TECommUtil.encode(req));
        TEJniDispatchAsnMsg.dispatch(data);
        TECommUtil.decode(data.getDataRsp(), rsp);
        return rsp;
    }

    /** The VLAN IDs of the board's bridge, read from the NE (an answer with a fault code: none). */
    private static List<String> vlansOnTheNe(int vbId) {
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_ETHN_GET_VLAN_TABLE");
        get.getInput().setPartValue("slotid", String.valueOf(SLOT));
        get.getInput().setPartValue("vbid", String.valueOf(vbId));
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        List<String> vlans = new ArrayList<>();
        for (Output vlan : get.getOutput()) {
            if ("0".equals(vlan.getFault(0).getCode())) {
                vlans.add(vlan.getPartValue("vlanid"));
            }
        }
        return vlans;
    }

    /**
     * 045's E2E VLAN deletion (120: TEE2EVlanTask, TEE2EDelVlanHandler) of an active VLAN without ports, on a bridge of
     * the board, both created as the program does (113, 118: on the NE through sub-function 2105378): sub-function
     * 2105377 (ethlanservice's TEManageVLANBean) deletes it on the NE. Mends: the bean built a request of delete rows
     * only into its operation list and answered success without sending it, so the VLAN stayed on the NE; the handler
     * threw NumberFormatException on the VLAN's empty port list.
     */
    @Test
    void aVlanDeletedThroughTheE2eCommandIsRemovedFromTheNe() {
        QAsnCreateVBReq vb = new QAsnCreateVBReq();
        vb.cpIndex.neID = neId;
        vb.cpIndex.slotID = SLOT;
        vb.vbName = "1.vb-vlans".getBytes(StandardCharsets.UTF_8);
        QAsnCreateVBRsp createdVb = e2e(113, vb, new QAsnCreateVBRsp());
        assertEquals(0, createdVb.result.result, String.valueOf(createdVb.result.errList));
        int vbId = createdVb.vbInfo.vbIndex.vbID;

        QAsnVLanCreateInfo vlan = new QAsnVLanCreateInfo();
        vlan.vlanID = 100;
        vlan.vlanattr.isActive = 1;
        vlan.vlanattr.vlanLabel = vlan.vlanattr.vlanOwner = vlan.vlanattr.vlanName = new byte[0];
        QAsnCreateVLanReq create = new QAsnCreateVLanReq();
        create.vbIndex.neID = neId;
        create.vbIndex.slotID = SLOT;
        create.vbIndex.vbID = vbId;
        create.vlanCreateInfoList.add(vlan);
        assertEquals(0, e2e(118, create, new QAsnCreateVLanRsp()).result.result);
        assertEquals(List.of("100"), vlansOnTheNe(vbId));

        QAsnDeleteVLanReq delete = new QAsnDeleteVLanReq();
        delete.vlanIndex.neID = neId;
        delete.vlanIndex.slotID = SLOT;
        delete.vlanIndex.vbID = vbId;
        delete.vlanIndex.vlanID = 100;
        QAsnDeleteVLanRsp rsp = e2e(120, delete, new QAsnDeleteVLanRsp());
        assertEquals(0, rsp.result.result, String.valueOf(rsp.result.errList));
        assertEquals(List.of(), vlansOnTheNe(vbId));
    }

    private static AsnPTNPlaMemberInfo member(int slot, int port) {
        AsnPTNPlaMemberInfo member = new AsnPTNPlaMemberInfo();
        member.slotID = BigInteger.valueOf(slot);
        member.portID = BigInteger.valueOf(port);
        member.hardwareStatus = member.linkStatus = member.workStatus = BigInteger.ZERO;
        return member;
    }

    private static AsnPTNCreatePhyLinkAggrRsp createPla(int ne, int plaId) {
        AsnPTNPhyLinkAggr pla = new AsnPTNPhyLinkAggr();
        pla.plaID = BigInteger.valueOf(plaId);
        pla.mainPortInfo = member(SLOT, 1);
        pla.branchPortInfoList.add(member(SLOT, 2));
        pla.plaType = pla.minActiveLinks = BigInteger.ZERO;
        AsnPTNCreatePhyLinkAggrReq req = new AsnPTNCreatePhyLinkAggrReq();
        req.userID = BigInteger.ONE;
        req.neID = BigInteger.valueOf(ne);
        req.plaList.add(pla);
        JniAsnDataType data = new JniAsnDataType();
        data.setFuncID(2179775);
        data.setDataReq(TECommUtil.encode(req));
        TEJniDispatchAsnMsg.dispatch(data);
        AsnPTNCreatePhyLinkAggrRsp rsp = new AsnPTNCreatePhyLinkAggrRsp();
        TECommUtil.decode(data.getDataRsp(), rsp);
        return rsp;
    }

    @Test
    void aPlaGroupOfTheBoardsPortsIsCreatedOnTheNe() {
        assertEquals(0, createPla(neId, 7).result.retCode.intValue());

        // the NE's PLA groups, read from it: group 7 with port 1 of slot 3 and one branch, port 2 (slot, ff, port)
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PLA_GROUP_EXT");
        get.getInput().setPartValue("ggroupid", "7");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        Output group = get.getOutput(0);
        assertEquals(List.of("7", "3", "1", "1"), List.of(group.getPartValue("ggroupid"),
            group.getPartValue("mainslotid"), group.getPartValue("mainportid"), group.getPartValue("slaveportnum")));
        assertTrue(group.getPartValue("slaveslotids").startsWith("0003FF02"), group.getPartValue("slaveslotids"));
    }

    @Test
    void aPlaGroupOnAnNeTheProgramLacksIsRefused() {
        // the handler marks every answer a success; its code tells the failure
        assertEquals(NO_DESCRIPTION, createPla(999, 8).result.retCode.intValue());
    }

    /**
     * 045's E2E VB task sets the MAC capacity of a virtual bridge's port on the NE (2105525), the port sent with the
     * offset 28672; the NE's row echoes what was sent, which the handler once offset a second time (port 3 answered as
     * 57347) instead of taking the offset back off.
     */
    @Test
    void aBridgePortsMacCapacitySetOnTheNeIsAnsweredWithThePortItWasAskedFor() {
        AsnMacContent port = new AsnMacContent();
        port.brgID = BigInteger.ONE;
        port.port = BigInteger.valueOf(3);
        port.macCont = BigInteger.valueOf(1024);
        AsnSetMacContentReq req = new AsnSetMacContentReq();
        req.userID = BigInteger.ONE;
        req.neID = BigInteger.valueOf(neId);
        req.slotID = BigInteger.valueOf(SLOT);
        req.macConList.add(port);
        AsnSetMacContentRsp rsp = e2e(2105525, req, new AsnSetMacContentRsp());
        assertTrue(rsp.result.isSuccess, String.valueOf(rsp.result.retCode));
        AsnMacContent set = rsp.macConList.get(0);
        assertTrue(set.result.isSuccess);
        assertEquals(List.of(1, 3, 1024), List.of(set.brgID.intValue(), set.port.intValue(), set.macCont.intValue()));
    }

    private static HttpResponse<String> boards(int ne) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:"
            + app.main.getPort() + "/weblct/getNEBoardsServlet?neID=" + ne))
            .header("token", MainControllerStandIn.issueToken(TERightCheckMgr.CMDID_SS_QUERY_SYSMONI)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void theNeBoardsPageAnswersTheNesSubrackAndBoardAndRefusesAnNeTheProgramLacks() throws Exception {
        HttpResponse<String> page = boards(neId);
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("<chassis chassisID=\"0\""), page.body());
        assertTrue(page.body().contains("<card chassisID=\"0\" cardID=\"3\" cardName=\"SOTU\" cardType=\"2830\""),
            page.body());

        assertTrue(boards(999).body().contains("<resultType resType=\"OPER_NOK\"/>"));
    }

    /**
     * 051's WRED configuration (sub-function 2189901 on the NE explorer page, served by
     * `foqosmanagement.TESetWredCfgBean`): after the page's leading row, a row creating a WRED on the NE
     * (NSCMD_PTN_QOS_CRT_WRED, which the NE answers with the ID it gives the WRED, 5) and a row setting the drop of
     * one of its colours (NSCMD_PTN_QOS_SET_WRED_DROP, on the ID the create answered). Mend: the create was looked up
     * as "NSCMD_PTN_QOS_CRT_WRED " (a trailing space), a name no operation has, so no WRED was created.
     */
    @Test
    void aWredCreatedOnTheWredPageIsKeptByTheNeWithTheDropOfTheNextRow() throws Exception {
        qxNe.hold("NSCMD_PTN_QOS_CRT_WRED", Map.of("policyId", "5"));
        // three rows: the page's leading row, the create, the drop of the WRED's yellow (2)
        String set = explorer(2189901, neId, "<param name=\"wredType\" value=\"1\"/></row-params><row-params>"
            + "<param name=\"oprationType\" value=\"createWred\"/></row-params><row-params>"
            + "<param name=\"oprationType\" value=\"modifyWred\"/><param name=\"wredType\" value=\"1\"/>"
            + "<param name=\"isAuto\" value=\"0\"/><param name=\"color\" value=\"2\"/>"
            + "<param name=\"dropLow\" value=\"30\"/><param name=\"dropHigh\" value=\"90\"/>"
            + "<param name=\"probability\" value=\"20\"/>");
        assertTrue(set.contains("<error-message errorcode=\"0\""), set);

        // the WRED's yellow drop, read from the NE under the ID its create answered
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_PTN_QOS_GET_WRED_DROP");
        get.getInput().setPartValue("policyId", "5");
        get.getInput().setPartValue("color", "2");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        Output drop = get.getOutput(0);
        assertEquals(List.of("0", "5", "2", "30", "90", "20"), List.of(drop.getFault(0).getCode(),
            drop.getPartValue("policyId"), drop.getPartValue("color"), drop.getPartValue("dropLow"),
            drop.getPartValue("dropHigh"), drop.getPartValue("probability")));
    }

    /**
     * 051's split-horizon group creation (sub-function 2106412 on the NE explorer page, served by
     * `ethservice.elan.TEElanBusinessProcessor` through `TECreateSplitHorGroup`) creates two groups of one ELAN in one
     * request, each row with its own port, on the NE (NSCMD_SERVICE_CRT_ELANSPLITHRIGRP), which keeps them. Mend: the
     * encoded port data was not reset between rows, so the second group also carried the first group's port.
     */
    @Test
    void twoSplitHorizonGroupsCreatedInOneRequestEachHoldOnlyTheirOwnPort() throws Exception {
        String group = "<param name=\"serviceIndex\" value=\"5\"/><param name=\"splitid\" value=\"%d\"/>"
            + "<param name=\"portNumber\" value=\"1\"/><param name=\"portdata\" value=\"1,2,%d\"/>";
        // the block's two rows: the helper's row, then a second one
        String created = explorer(2106412, neId, "<param name=\"block\" value=\"NSCMD_SERVICE_CRT_ELANSPLITHRIGRP\"/>"
            + group.formatted(1, 1) + "</row-params><row-params>" + group.formatted(2, 2));
        assertTrue(created.contains("<error-message errorcode=\"0\""), created);

        // the second group, read from the NE: its one port (flag 1, port 2, type 2), not the first group's as well
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_SERVICE_GET_ELANSPLITHRIGRP");
        get.getInput().setPartValue("serviceIndex", "5");
        get.getInput().setPartValue("splitid", "2");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        Output second = get.getOutput(0);
        assertEquals(List.of("2", "1", "01000202"), List.of(second.getPartValue("splitid"),
            second.getPartValue("portNumber"), second.getPartValue("portdata")));
    }

    /**
     * 051's IMA trunk binding (sub-function 2189107 on the NE explorer page, served by `imamgr.TEImaSetTrunckBoundBean`
     * with `atm.TEVC12TrunckMbr`) binds VC12 paths 1 and 2 of VC4 2 of the board's port 1 to trunk 8193, which holds
     * none: each path is added on the NE as a member (NSCMD_PTN_ATM_ADD_TRUNKMBR_EX), read back from it. Mend: the
     * port of the path string ("3-SOTU-1-VC4-2-(1,2)") was read from the text after the last '-' before '(', always
     * empty, so the bean logged an error and sent nothing.
     */
    @Test
    void vc12PathsOfAPortsVc4BoundToAnImaTrunkAreItsMembersOnTheNe() throws Exception {
        String bound = explorer(2189107, neId, "<param name=\"slotid\" value=\"" + SLOT
            + "\"/><param name=\"trunckid\" value=\"8193\"/><param name=\"direction\" value=\"BIDIRECTIONAL\"/>"
            + "<param name=\"level\" value=\"VC12-xv\"/><param name=\"pathlistStr\" value=\"3-SOTU-1-VC4-2-(1,2)\"/>");
        assertTrue(bound.contains("<error-message errorcode=\"0\""), bound);

        // the trunk's members, read from the NE (an answer with a fault code: none): port-VC4-path
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_PTN_ATM_GET_TRUNKMBR_EX");
        get.getInput().setPartValue("slotid", String.valueOf(SLOT));
        get.getInput().setPartValue("trunckid", "8193");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        List<String> members = new ArrayList<>();
        for (Output member : get.getOutput()) {
            if ("0".equals(member.getFault(0).getCode())) {
                members.add(String.join("-", member.getPartValue("boundportid"), member.getPartValue("bounduppath"),
                    member.getPartValue("pathid")));
            }
        }
        assertEquals(List.of("1-2-1", "1-2-2"), members);
    }

    /**
     * 051's LAG valid-port list (sub-function 2106254 on the NE explorer page, served by `elag.TEPTNGetValidPortList`)
     * reads the NE's LAGs, service ports and MSTP port groups (NSCMD_PTN_GET_MSTPPORTGROUP): the NE holds no LAG or
     * service and one port group of the board's two ports, 10 hex digits each (slot 4, subslot 2, port 4), which the
     * list answers as serviced ports that a LAG can still take. Mend: the bean stepped through the group 8 digits a
     * port, so it read the second port as slot 256 (and a group of four ports threw ArrayIndexOutOfBounds).
     */
    @Test
    void aLagValidPortListAnswersBothPortsOfAnMstpPortGroupAsServiced() throws Exception {
        qxNe.hold("NSCMD_PTN_GET_MSTPPORTGROUP", Map.of("portGroupID", "1", "portNumber", "2",
            "portInfo", "0003FF0001" + "0003FF0002"));
        String page = explorer(2106254, neId, "");
        int at = page.indexOf("name=\"servicedport\"");
        assertTrue(page.contains("<error-message errorcode=\"0\"") && at > 0, page);
        // slot 3's row of serviced ports: ports 1 and 2, an option each (named "<port>(...)")
        String row = page.substring(page.lastIndexOf("<row-params", at), page.indexOf("</row-params>", at));
        assertTrue(row.contains("name=\"slotid\" value=\"3\"") && row.contains("<option value=\"1(")
            && row.contains("<option value=\"2("), page);
        assertTrue(page.contains("name=\"availableportnum\" value=\"2\""), page);
    }

    /**
     * 051's ELAN service query (sub-function 2190001 on the NE explorer page, served by `snooping.TEGetElanServiceBean`)
     * reads all the NE's ELAN services (NSCMD_SERVICE_GET_ELANINFO_EX, serviceIndex 0): the NE holds two, answered
     * without fault, and the page answers a row of each (its index, ID, name and port count). Mend: each row built was
     * never added to the output, so the query answered success with no rows.
     */
    @Test
    void anElanServiceQueryAnswersARowOfEachOfTheNesElanServices() throws Exception {
        qxNe.hold("NSCMD_SERVICE_GET_ELANINFO_EX", Map.of("serviceIndex", "5", "serviceID", "105", "portCount", "2",
            "serviceName", "elan-a"));
        qxNe.hold("NSCMD_SERVICE_GET_ELANINFO_EX", Map.of("serviceIndex", "6", "serviceID", "106", "portCount", "3",
            "serviceName", "elan-b"));
        String page = explorer(2190001, neId, "<param name=\"serviceIndex\" value=\"0\"/>");
        assertTrue(page.contains("<error-message errorcode=\"0\""), page);
        assertEquals(2, page.split("<row-params").length - 1, page);
        // each service's row: its index, ID, name and port count
        for (String[] service : new String[][] {{"5", "105", "elan-a", "2"}, {"6", "106", "elan-b", "3"}}) {
            int at = page.indexOf("name=\"serviceIndex\" value=\"" + service[0] + "\"");
            assertTrue(at > 0, page);
            String row = page.substring(page.lastIndexOf("<row-params", at), page.indexOf("</row-params>", at));
            assertTrue(row.contains("name=\"serviceID\" value=\"" + service[1] + "\"")
                && row.contains("name=\"serviceName\" value=\"" + service[2] + "\"")
                && row.contains("name=\"portCount\" value=\"" + service[3] + "\""), page);
        }
    }

    /**
     * 052's OSPF TE link query (sub-function 2142011 on the NE explorer page, served by `ason_v2r7c02.TEOSPFTeLink`)
     * reads the NE's OCH TE links (NSCMD_ION_OSPF_GET_OCH_TELINK) and node ID (NSCMD_ION_NBASE_GET_NODE_ID), then asks
     * the NE for the node's OTN TE links (NSCMD_ION_OSPF_GET_OTN_TELINK, the node ID sent in decimal): the NE's node
     * ID is C0A80101 (192.168.1.1) and it holds one OCH link and one OTN link of the node, which the page answers as
     * two rows. Mend: the node ID was parsed with Integer.parseInt, which throws for an ID of 80000000 or above, so
     * no OTN query was built and the page answered an error (1090646019) instead of the node's links.
     */
    @Test
    void theOspfTeLinksOfANodeWhoseIdIsAbove80000000IncludeItsOtnLink() throws Exception {
        qxNe.hold("NSCMD_ION_NBASE_GET_NODE_ID", Map.of("nodeID", "C0A80101"));
        qxNe.hold("NSCMD_ION_OSPF_GET_OCH_TELINK", Map.of("sourcenode", "C0A80101", "sinknode", "C0A80102",
            "sourceindex", "00000011", "linkflag", "3", "slotport", "R=0,B=3,P=1"));
        // the node's OTN link, held for the node ID as its query sends it (3232235777)
        qxNe.hold("NSCMD_ION_OSPF_GET_OTN_TELINK", Map.of("nodeid", "3232235777", "sourcenode", "C0A80101",
            "sinknode", "C0A80103", "sourceindex", "00000012", "linkflag", "0", "slotport", "R=0,B=3,P=2"));
        String links = explorer(2142011, neId, "");
        assertTrue(links.contains("<error-message errorcode=\"0\""), links);

        // the rows' sink nodes: the OCH link's, then the OTN link's
        assertEquals(List.of("192.168.1.2", "192.168.1.3"), Pattern.compile("name=\"sinknode\" value=\"([^\"]*)\"")
            .matcher(links).results().map(it -> it.group(1)).collect(Collectors.toList()), links);
    }

    /**
     * 050's board report (sub-function 2105999, served by `reportform.TENEQueryBoardReportBean`) on the NE explorer
     * page, asked for the board's slot: the NE answers the board's data in one frame (NSCMD_CFG_GET_BDINFO_EX, bagTotal
     * 1) whose dataLength counts one byte more than the text it carries. Mend: the text was cut to dataLength bytes
     * without a cap at those received, so new String(...) threw and the report answered no rows.
     */
    @Test
    void aBoardReportWhoseBoardInfoSaysMoreBytesThanItCarriesAnswersTheBoardsVersionAndName() throws Exception {
        String info = "[Board Properties]\nBoardType=SOTU\nBarCode=0123456789\nDescription=stand-in OTU";
        // the slot's board data held before goes, so the NE answers this test's (the stand-in's delete)
        Operation del = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_DEL_BDINFO_EX");
        del.getInput().setPartValue("slotID", String.valueOf(SLOT));
        del.getInput().setPartValue("bagNum", "0");
        TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(del.clone())), 10);
        qxNe.hold("NSCMD_CFG_GET_BD_VER", Map.of("slotID", "3", "softVerHighBit", "5", "softVerLowBit", "3"));
        qxNe.hold("NSCMD_CFG_GET_BD_VERINFO", Map.of("slotID", "3", "bdVersionStr", "BIOS     Version :1.10\r\n"));
        qxNe.hold("NSCMD_CFG_GET_BDINFO_EX", Map.of("slotID", "3", "bagNum", "0", "bagTotal", "1",
            "dataLength", String.valueOf(info.length() + 1), "bdDetailInfo", info));
        try {
            String report = explorer(2105999, neId, "<param name=\"slotID\" value=\"" + SLOT + "\"/>");

            assertTrue(report.contains("<error-message errorcode=\"0\"") && report.contains("value=\"5.03\"")
                && report.contains("name=\"boardStyle\" value=\"SOTU\""), report);
        } finally {
            // this test's board data goes again, so that another report of the slot reads its own
            TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(del)), 10);
        }
    }

    /**
     * 057's fast-configuration add of a radio IF 1+1 protection group (sub-function 2555927 on the NE explorer page,
     * served by `rtn.fastconfig.TERTNAddIF1J1ProtectionBean`) adds group 2 in HSB mode on the NE
     * (NSCMD_CFG_ADD_RADIO_1J1PG: the board's port 1 working, port 2 protecting) and then, the add succeeded and the
     * mode not FD, enables the group's PGRDI (NSCMD_CFG_SET_RADIO_1J1PG_RDI_ENABLE), which the NE keeps by group. Mend:
     * the enable was sent for group 1 whatever group was added, so group 1 was changed and group 2 left without PGRDI.
     */
    @Test
    void anIf1Plus1ProtectionGroupAddedInHsbModeHasItsOwnPgrdiEnabledOnTheNe() throws Exception {
        String added = explorer(2555927, neId, "<param name=\"neId\" value=\"" + neId + "\"/>"
            + "<param name=\"groupId\" value=\"2\"/><param name=\"workingSlotId\" value=\"" + SLOT + "\"/>"
            + "<param name=\"workingport\" value=\"1\"/><param name=\"protectionSlotId\" value=\"" + SLOT + "\"/>"
            + "<param name=\"protectionport\" value=\"2\"/><param name=\"wMode\" value=\"2\"/>"
            + "<param name=\"rMode\" value=\"1\"/><param name=\"wtrTime\" value=\"600\"/>");
        assertTrue(added.contains("<error-message errorcode=\"0\""), added);

        // the PGRDI enables of all groups (65535), read from the NE (an answer with a fault code: none): group-enable
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_RADIO_1J1PG_RDI_ENABLE");
        get.getInput().setPartValue("groupId", "65535");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        List<String> enabled = new ArrayList<>();
        for (Output group : get.getOutput()) {
            if ("0".equals(group.getFault(0).getCode())) {
                enabled.add(group.getPartValue("groupId") + "-" + group.getPartValue("switchEnable"));
            }
        }
        assertEquals(List.of("2-1"), enabled);
    }

    /**
     * 052's ASON SDH trail list (sub-function 2190019 on the NE explorer page, served by
     * `ason.ngwdm.ason_v2r8c01.TEAsonSdhTrailMgr`) reads the NE's trails (NSCMD_ION_MPLS_GET_SDHLSP), then each trail's
     * LSP by its nodes and index (NSCMD_ION_MPLS_GET_LSPBYIDX) for its granularity and cascade columns: the NE holds
     * one trail without rerouting (class 0) and its LSP, which the trail's row answers. Mend: with no trail able to
     * reroute the bean returned before it sent the LSP reads, so the columns stayed empty.
     */
    @Test
    void anSdhTrailWithoutRerouteIsAnsweredWithItsLspsGranularityAndCascade() throws Exception {
        // created 2025-05-01 12:30:15 (years from 1990, month, day, hour, minute, second)
        String created = new String(new byte[] {35, 5, 1, 12, 30, 15}, StandardCharsets.US_ASCII);
        qxNe.hold("NSCMD_ION_MPLS_GET_SDHLSP", Map.of("srcNode", "0A000001", "sinkNode", "0A000002", "index", "7",
            "class", "0", "srcTimeslot", "1", "sinkTimeslot", "2", "createOn", created, "trailName", "sdh-trail-7"));
        qxNe.hold("NSCMD_ION_MPLS_GET_LSPBYIDX", Map.of("srcNode", "0A000001", "sinkNode", "0A000002", "index", "7",
            "granularity", "3", "cascadeType", "1", "cascadeNum", "4", "createOn", created));
        String page = explorer(2190019, neId, "");
        int at = page.indexOf("value=\"sdh-trail-7\"");
        assertTrue(page.contains("<error-message errorcode=\"0\"") && at > 0, page);
        // the trail's row: its LSP's granularity 3, cascade type 1 and cascade number 4
        String row = page.substring(page.lastIndexOf("<row-params", at), page.indexOf("</row-params>", at));
        assertTrue(row.contains("name=\"granularity\" value=\"3\"") && row.contains("name=\"cascadeType\" value=\"1\"")
            && row.contains("name=\"cascadeNum\" value=\"4\""), row);
    }

    /**
     * 057's PLA group creation (sub-function 2179775 on the NE explorer page, served by `rtn.pla.TECreatePLABean`)
     * creates group 9 on the NE (NSCMD_CFG_ADD_PLA_GROUP_EXT), its main port the board's port 1 and two slaves, slot
     * 3's port 0 and then its port 2, packed one after the other as slot (4 hex digits), ff and port (2), which the NE
     * keeps. Mend: an id of 0 was packed a digit too long, so the port 0 slave was sent as "0003ff000" and the slave
     * after it half a byte off (a lone port 0 slave hides it, the NE's list padded with zeros).
     */
    @Test
    void aPlaGroupCreatedOnTheExplorerPageHoldsItsPort0SlaveAndTheSlaveAfterItOnTheNe() throws Exception {
        String created = explorer(2179775, neId, "<param name=\"ggroupid\" value=\"9\"/>"
            + "<param name=\"mainslotid\" value=\"" + SLOT + "\"/><param name=\"mainportid\" value=\"1\"/>"
            + "<param name=\"slaveportnum\" value=\"2\"/><param name=\"slaveslotids\" value=\"3,3\"/>"
            + "<param name=\"slaveportids\" value=\"0,2\"/>");
        assertTrue(created.contains("<error-message errorcode=\"0\""), created);

        // group 9, read from the NE: two slaves, slot 3 port 0 then slot 3 port 2 (slot, ff, port each)
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PLA_GROUP_EXT");
        get.getInput().setPartValue("ggroupid", "9");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        Output group = get.getOutput(0);
        assertEquals(List.of("9", "2"), List.of(group.getPartValue("ggroupid"), group.getPartValue("slaveportnum")));
        assertTrue(group.getPartValue("slaveslotids").startsWith("0003FF00" + "0003FF02"),
            group.getPartValue("slaveslotids"));
    }

    /**
     * 057's long-haul frequency scan result query (sub-function 2560031 on the NE explorer page, served by
     * `rtn.frescan.TEQueryLHFreScanResult`) reads the board's scan result (NSCMD_RTN_CFG_GET_FREQSCAN_RESULT): the NE
     * holds none yet and answers no data (result 1), a code the sub-function filters, so the converted result has no
     * row. Mend: the bean took each output's row by the output's index before it looked at the output's fault code,
     * so with no row it threw ArrayIndexOutOfBounds and the page answered an error instead of no scan result.
     */
    @Test
    void aLongHaulFrequencyScanResultQueryOfABoardNotYetScannedAnswersSuccessWithoutRows() throws Exception {
        String page = explorer(2560031, neId, "<param name=\"slotid\" value=\"" + SLOT + "\"/>");
        assertTrue(page.contains("<error-message errorcode=\"0\""), page);
        assertFalse(page.contains("<row-params"), page);
    }

    /**
     * 057's network ATPC antenna add (sub-function 2560011 on the NE explorer page, served by
     * `rtn.networkatpc.TEAddAntennaBean`) sets the RPEs of each polar direction the row lists on the board's port 1
     * (NSCMD_CFG_SET_RPE: the count and each angle:isolation pair): V (param "1") an empty list "[]", its entries all
     * cleared, and H (param "2") one RPE, 10 degrees at 20 dB; the NE holds no RPE before. Mend: the empty list's one
     * empty item was cut with substring(1, -1), which threw StringIndexOutOfBoundsException, so the whole add failed.
     */
    @Test
    void anAntennaAddedWithItsVDirectionClearedSetsOnlyItsHDirectionsRpeOnTheNe() throws Exception {
        String added = explorer(2560011, neId, "<param name=\"slotid\" value=\"" + SLOT
            + "\"/><param name=\"subslotid\" value=\"255\"/><param name=\"port\" value=\"1\"/>"
            + "<param name=\"1\" value=\"[]\"/><param name=\"2\" value=\"[[10:20]]\"/>");
        assertTrue(added.contains("<error-message errorcode=\"0\""), added);

        // the port's RPEs of all polar directions (0), read from the NE: direction-count-pairs (hundredths, in hex)
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_RPE");
        get.getInput().setPartValue("slotid", String.valueOf(SLOT));
        get.getInput().setPartValue("subslotid", "255");
        get.getInput().setPartValue("port", "1");
        get.getInput().setPartValue("polardirection", "0");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        List<String> rpes = new ArrayList<>();
        for (Output rpe : get.getOutput()) {
            rpes.add(String.join("-", rpe.getPartValue("polardirection"), rpe.getPartValue("rpenum"),
                rpe.getPartValue("rpeinfos").toUpperCase()));
        }
        assertEquals(List.of("2-1-03E807D0"), rpes);
    }

    /**
     * 058's VLAN query (sub-function 2560021 on the NE explorer page, served by `ip.sdh.ethlanservice.TEQueryVLANBean`)
     * reads the VLANs of all the board's VBs (NSCMD_ETHN_GET_VLAN_PORTLIST, VB 0): the NE holds VLAN 100 of VB 11 with
     * two member ports (logical ports 7001 and 7002 hex, 8 digits each) and VLAN 200 of VB 12 with none, VB 11 created
     * on the page first (sub-function 2560022, `TECreateVBBean`), since the query looks up each port in the VBs the
     * program knows. Mend: the VB without member ports (port count 0, its list no bytes on the wire, so the part holds
     * no value) threw on trimming the list and then divided its length by 0, and either failed the whole query.
     */
    @Test
    void aVlanQueryAnswersTheRowsOfBothVbsTheOneWithoutMemberPortsWithEmptyPortLists() throws Exception {
        String created = explorer(2560022, neId, "<param name=\"slotid\" value=\"" + SLOT + "\"/><param name=\"vbid\""
            + " value=\"11\"/><param name=\"vbname\" value=\"vb-11\"/><param name=\"lpcount\" value=\"2\"/>");
        assertTrue(created.contains("<error-message errorcode=\"0\""), created);
        qxNe.hold("NSCMD_ETHN_GET_VLAN_PORTLIST", Map.of("slotid", "3", "vbid", "11", "vlanid", "100", "portcount", "2",
            "portNoList", "00037001" + "00037002"));
        qxNe.hold("NSCMD_ETHN_GET_VLAN_PORTLIST", Map.of("slotid", "3", "vbid", "12", "vlanid", "200", "portcount", "0",
            "portNoList", ""));
        String page = explorer(2560021, neId, "<param name=\"slotid\" value=\"" + SLOT + "\"/>");
        assertTrue(page.contains("<error-message errorcode=\"0\""), page);
        // each VB's row: its logical ports in decimal and their physical ports (0: a port the VB has no link of)
        for (String[] vb : new String[][] {{"11", "28673,28674", "0,0"}, {"12", "", ""}}) {
            int at = page.indexOf("name=\"vbid\" value=\"" + vb[0] + "\"");
            assertTrue(at > 0, page);
            String row = page.substring(page.lastIndexOf("<row-params", at), page.indexOf("</row-params>", at));
            assertTrue(row.contains("name=\"portNoList\" value=\"" + vb[1] + "\"")
                && row.contains("name=\"ethportList\" value=\"" + vb[2] + "\""), row);
        }
    }

    /**
     * 057's hop alarm query (sub-function 2560041 on the NE explorer page, served by
     * `rtn.ifoduconfig_u2kv1r5global.TEQueryHopAlarm`) reads the slot's current loss-of-frame alarms (type 631,
     * NSCMD_ALM_GET_CURDATA_EXT_WEX) and answers whether one is raised on the port asked for, the fifth byte of the
     * alarm's hex text: the NE holds a raised alarm on the board's slot whose port byte is 0A, and the page asked for
     * port 10 answers it exists. Mend: the port byte was parsed as decimal, so "0A" threw and the alarm was taken as
     * port 1's, and the page answered isAlarmExist 0.
     */
    @Test
    void aHopAlarmWhosePortByteIs0aIsAnsweredAsRaisedOnPort10() throws Exception {
        qxNe.hold("NSCMD_ALM_GET_CURDATA_EXT_WEX", Map.of("slotID", "3", "eventTag", "631", "eventStatus", "1",
            "objType", "0", "paraLen", "5", "appendLen", "0", "textPara", "000000000A"));
        // the stand-in's delete of the slot's alarm, so that no other job of the NE reads it
        Operation del = TECreateObjectFactory.getOperation(neId, "NSCMD_ALM_DEL_CURDATA_EXT_WEX");
        del.getInput().setPartValue("slotID", String.valueOf(SLOT));
        del.getInput().setPartValue("eventTag", "631");
        try {
            String page = explorer(2560041, neId, "<param name=\"slotid\" value=\"" + SLOT
                + "\"/><param name=\"port\" value=\"10\"/>");
            assertTrue(page.contains("<error-message errorcode=\"0\"")
                && page.contains("name=\"isAlarmExist\" value=\"1\""), page);
        } finally {
            TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(del)), 10);
        }
    }

    /**
     * 060's NE ID change (sub-function 2560071 on the NE explorer page, served by `explorer.TENEModifyNEID`) to the
     * physical ID of a second NE is refused (1090781210) and the NE keeps its ID. Mend (of TENEModifyNEID.java): the
     * conflict check looked up the NE's logical ID as a physical one, so the change went to the NE and two NEs shared
     * the ID.
     */
    @Test
    void anNeIdChangeToTheIdOfAnotherNeIsRefusedAndTheNeKeepsItsId() throws Exception {
        // a second NE of the type, 0x0009007A (no other class's NE)
        try (NeStandIn other = new NeStandIn(new QxNe(0x0009007A, VERSION, "public"))) {
            V8Trans.createNe(other, 0x0009007A, VERSION, "ne-boards-3");
        }
        String changed = explorer(2560071, neId, "<param name=\"neid\" value=\"" + neId
            + "\"/><param name=\"baseid\" value=\"122\"/><param name=\"eid\" value=\"9\"/>");
        assertTrue(changed.contains("<error-message errorcode=\"1090781210\""), changed);
        assertEquals(PHYSICAL_NEID, TENECommMgr.getInstance().getNEID(neId));
    }

    /**
     * 060's OTN control domain set (2181970, TESetAsnOtnDomainTask) of the NE, its domain list 7, -1 (none) and 9 and
     * its control status left (255), sets the NE's domains (NSCMD_ION_LIM_SET_SUPPORT_FUN, function type 1): count 2,
     * then 7 and 9, the rest -1. Mend: each ID went to its list position, so 9 went to areaid2, which the padding from
     * the count then set to -1, and areaid1 kept its template value: domain 9 was lost.
     */
    @Test
    void anOtnDomainSetWithANoneBetweenTwoDomainsSetsBothDomainsOnTheNe() {
        AsnOTNCtrlDomainNeAttrs attrs = new AsnOTNCtrlDomainNeAttrs();
        attrs.neID = BigInteger.valueOf(neId);
        attrs.neNodeID = BigInteger.ZERO;
        attrs.ctrlStatus = BigInteger.valueOf(255);
        attrs.domainIDList.addAll(List.of(BigInteger.valueOf(7), BigInteger.valueOf(-1), BigInteger.valueOf(9)));
        AsnSetOTNCtrlDomainNEsReq req = new AsnSetOTNCtrlDomainNEsReq();
        req.userID = BigInteger.ONE;
        req.otnDomainNes.add(attrs);
        AsnSetOTNCtrlDomainNEsRsp rsp = new AsnSetOTNCtrlDomainNEsRsp();
        V8Trans.send(2181970, 5, req, rsp);
        assertEquals(0, rsp.errCode.errList.get(0).errCode.intValue());

        // the NE's domains, read from it: the count, then areaid0 to areaid4 (-1 read as 4 unsigned bytes)
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_ION_LIM_GET_SUPPORT_FUN");
        get.getInput().setPartValue("funID", "1");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        Output set = get.getOutput(0);
        assertEquals(List.of("2", "7", "9", "4294967295", "4294967295", "4294967295"), List.of(
            set.getPartValue("vaildnum"), set.getPartValue("areaid0"), set.getPartValue("areaid1"),
            set.getPartValue("areaid2"), set.getPartValue("areaid3"), set.getPartValue("areaid4")));
    }

    /**
     * 060's ACM scope query (sub-function 2560111 on the NE explorer page, served by `acmscope.TENEQueryAcmScope`)
     * answers the ACMs of a board's service, run mode and bandwidth, each with its capacity, from the NE's ACM file
     * (its path read from the NE, NSCMD_GET_ACM_LIST_PATH; its local copy as the NE's ACM upload leaves it, the JSON
     * unpacked beside the zip): ACMs 1, 2, 3 at capacities 10, 10, 20. Mend (of RunMode.java): the
     * capacities lost their duplicates before they were paired with the ACMs, so the page answered "1-10,2-20,3".
     */
    @Test
    void anAcmScopeQueryAnswersEachAcmOfTheBandwidthWithItsOwnCapacity() throws Exception {
        qxNe.hold("NSCMD_GET_ACM_LIST_PATH", Map.of("filename",
            HexFormat.of().formatHex("/ofs1/acm/acm.zip".getBytes(StandardCharsets.US_ASCII))));
        Path local = Files.createDirectories(Path.of(TENEAcmScopeBean.getInstance().getlocalAcmPath(neId)));
        Files.writeString(local.resolve("acm.json"), "{\"boards\":[{\"boardtype\":7,\"pgtypes\":[{\"pgtype\":"
            + "\"normal\",\"services\":[{\"service\":1,\"runningmodes\":[{\"runningmode\":2,\"bandwidths\":["
            + "{\"bandwidth\":3,\"acm\":[1,2,3],\"capacity\":[10,10,20]}]}]}]}]}]}");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(local.resolve("acm.zip")))) {
            zip.putNextEntry(new ZipEntry("acm.json"));
        }
        String page = explorer(2560111, neId, "<param name=\"attr\" value=\"acm\"/><param name=\"condition\""
            + " value=\"boardtype=7,pgtype=normal,servicetype=1,runmode=2,bandwidth=3\"/>");
        assertTrue(page.contains("name=\"range\" value=\"1-10,2-10,3-20\""), page);
    }

    /**
     * 045's EVPL creation (sub-function 2108699 on the NE explorer page, served by `service.TECreateEVPLBean`) adds a
     * link of the board's port 1 (VLAN 500) to its port 2 (VLAN 600) on the NE (NSCMD_ETHN_ADD_VLANSWITCHLINK), the
     * row's first param its slotID. Mend (of TECreateEVPLBean.java): the row was read from its second
     * param on, so a leading slotID was never read and the link was sent with the default slot.
     */
    @Test
    void anEvplWhoseRowBeginsWithItsSlotIsAddedOnThatSlotsPortsOfTheNe() throws Exception {
        String created = explorer(2108699, neId, "<param name=\"slotID\" value=\"" + SLOT
            + "\"/><param name=\"srcPort\" value=\"1\"/><param name=\"snkPort\" value=\"2\"/>"
            + "<param name=\"direction\" value=\"unidirection\"/><param name=\"linkID\" value=\"45\"/>"
            + "<param name=\"srcCVlan\" value=\"500\"/><param name=\"snkCVlan\" value=\"600\"/>");
        assertTrue(created.contains("<error-message errorcode=\"0\""), created);

        // link 45 of the slot, read from the NE, then removed again so that the slot's other jobs don't read it
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_ETHN_GET_VLANSWITCHLINK");
        get.getInput().setPartValue("slotid", String.valueOf(SLOT));
        get.getInput().setPartValue("linkid", "45");
        TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10);
        Operation del = TECreateObjectFactory.getOperation(neId, "NSCMD_ETHN_DEL_VLANSWITCHLINK");
        del.getInput().setPartValue("slotid", String.valueOf(SLOT));
        del.getInput().setPartValue("linkID", "45");
        TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(del)), 10);
        Output link = get.getOutput(0);
        // its fault code, then its source port and VLAN and its sink port and VLAN
        assertEquals("0-1-500-2-600", String.join("-", link.getFault(0).getCode(), link.getPartValue("srcPort"),
            link.getPartValue("srcVlan"), link.getPartValue("snkPort"), link.getPartValue("snkVlan")));
    }

    /**
     * 076's DCC rate query (11546101, task manager 3, served by 064's `dccmgr.TEGetDCCRateConfHandler`) of the NE reads
     * its DCC boards and ports from the NE (NSCMD_ECC_GET_BDINFO_EX): the NE reports the board's port 0, which the
     * handler answers with an error entry of its own for the NE (1090605056) besides the NE's entry of its result (0).
     * Mend (of TEGetDCCRateConfHandler.java): the port's error went into the NE's own entry, which the
     * handler then added a second time and set to the NE's result, so the answer held the NE's entry twice, each with
     * the NE's ID twice and code 0, and the port's error was lost.
     */
    @Test
    void aDccRateQueryOfAnNeReportingAPort0AnswersThePortsErrorBesideTheNesResult() {
        qxNe.hold("NSCMD_ECC_GET_BDINFO_EX", Map.of("slotid", "3", "port", "0", "enableDisable", "1",
            "dccSpeedBytes", "3", "isGet", "1", "commStatus", "1"));
        QAsnGetDccRateReq req = new QAsnGetDccRateReq();
        req.neIDList.add(neId);
        QAsnGetDccRateRsp rsp = new QAsnGetDccRateRsp();
        V8Trans.send(11546101, 3, req, rsp);

        // each entry: its object IDs, then its code
        List<String> entries = new ArrayList<>();
        for (Object it : rsp.result.errList) {
            entries.add(new ArrayList<>(((QAsnErrInfo) it).objID) + "=" + ((QAsnErrInfo) it).errCode);
        }
        assertEquals(List.of("[" + neId + "]=1090605056", "[" + neId + "]=0"), entries);
    }

    /**
     * 064's wavelength set (11546109, `spectrum.TESetWaveLengthTask`, registered by the start with 060's JNI dispatch)
     * of an NE the NE list lacks (9157), one frequency asked for, answers the NE's "not managed" error (1090605056).
     * Mend (of TESetWaveLengthHandler.java): the handler set that error but still went on to send the set
     * command, whose failure code (36927, no operation for an unknown NE) replaced it in the answer.
     */
    @Test
    void aWavelengthSetOfAnNeTheProgramLacksAnswersTheNeNotManagedError() {
        QAsnFrequencyData frequency = new QAsnFrequencyData();
        frequency.centerFrequency = "193100000".getBytes(StandardCharsets.US_ASCII);
        frequency.frequencyWidth = "50000".getBytes(StandardCharsets.US_ASCII);
        QAsnSetLaserSpectrumReq req = new QAsnSetLaserSpectrumReq();
        req.port.neID = 9157;
        req.port.shelfID = -1;
        req.port.slotID = SLOT;
        req.port.portID = 1;
        req.frequencyDataList.add(frequency);
        QAsnSetLaserSpectrumRsp rsp = e2e(11546109, req, new QAsnSetLaserSpectrumRsp());
        assertEquals(1090605056, rsp.result.result);
    }

    /**
     * 064's board spectrum set (11538196, task manager 1, served by `spectrum.TEBoardSpectrumInfoHandler`) of a
     * wavelength on the board's port 1 and on a port of NE 9251, which the NE list lacks: the NE sets its port (code
     * 0), the unknown NE's port is refused (1090596385), and the whole set answers a partial failure (1090600984).
     * Mend (of TEBoardSpectrumInfoHandler.java): the unknown NE's rows added no failure to the count,
     * so the set answered full success (0).
     */
    @Test
    void aSpectrumSetOnThePortOfTheNeAndOfAnUnknownNeAnswersAPartialFailure() {
        QAsnSetWaveFreqReq req = new QAsnSetWaveFreqReq();
        for (int ne : new int[] {neId, 9251}) {
            QAsnPortWaveIndex wave = new QAsnPortWaveIndex();
            wave.port.neID = ne;
            wave.port.shelfID = 0;
            wave.port.slotID = SLOT;
            wave.port.portID = 1;
            wave.flexFreq = new QAsnFreqInfo();
            wave.flexFreq.midFreq = 193100;
            wave.flexFreq.freqWidth = 50;
            wave.optWaveNo = BigInteger.ONE;
            req.portWaveList.add(wave);
        }
        QAsnSetWaveFreqRsp rsp = new QAsnSetWaveFreqRsp();
        V8Trans.send(11538196, 1, req, rsp);

        // each port's row: its NE, then its code
        Map<Integer, Integer> rows = new HashMap<>();
        for (QAsnWaveFreqInfo it : rsp.waveFreqList) {
            rows.put(it.portWaveIndex.port.neID, it.result.retCode);
        }
        assertEquals(Map.of(neId, 0, 9251, 1090596385), rows);
        assertEquals(1090600984, rsp.result.retCode.intValue());
        assertFalse(rsp.result.isSuccess);
    }
}
