package com.huawei.vmf.adapter.tpoam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.FtpServiceStandIn;
import com.beldatra.boot.UnitedDeviceManagerStandIn;
import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.eventmgr.EventTask;
import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LBTest;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LTTest;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3Mep;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnCreateL2L3MepReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnCreateL2L3MepRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LBStatisticRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LBTestRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LTOverTimeRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LTTestRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LBTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LBTestRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LTTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LTTestRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamDMPara;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLMPara;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLbPara;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamTestPara;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamTestStatic;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDMResultReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDMResultRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamLMResultReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamLMResultRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamTestResultReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamTestResultRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnResetTPOamTestReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnResetTPOamTestRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamDMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamDMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLBReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLBRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamTestReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamTestRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStopTPOamTestReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnTPOamLBRpt;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * The part's activator in the start registers the TP-OAM task, whose on-demand tests of a PW's TP-OAM come over the
 * message bus and run on the device (NE 1, of the stand-in type: the NETCONF device stand-in, reached with the NETCONF
 * parameters set by the program's own command) as the mplstpoam translation's actions, whose results the task reads
 * back from the device. The TP-OAM of VPWS PW 100 (meg1) is created deployed, so the device holds its MEG; that of
 * VPWS PW 101 (meg2) undeployed, so only the database has it. A loopback's result is reported as its event: reliable
 * (buffered in the app's database vmfdb, whose password the test writes into the app conf file as the install does),
 * then not, which the main controller's subscriptions (its stand-in) route to the subscribing client. NE 2 is recorded
 * at an address where nothing answers. The L2/L3 tests of an L2 MEP (its MEG and IP ME created on the device by the
 * program) report each packet and hop, and the loopback's statistics, as events (not reliable) too.
 */
@Tag("nemgr_vmf")
class TpoamOnDemandTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int HANDLER_ID = 9;

    private static final int LB_REPORT = 11536339;

    private static final BlockingQueue<QAsnTPOamLBRpt> LB_REPORTS = new LinkedBlockingQueue<>();

    /** The L2/L3 loopback's packet (69871) and statistics (69872) reports, the linktrace's hop (69875, 69874). */
    private static final BlockingQueue<FStruct> L2L3_REPORTS = new LinkedBlockingQueue<>();

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    /** The subscriber's handler of the loopback reports. */
    public static class Reports {
        @EventTask(eventID = LB_REPORT, handlerID = HANDLER_ID)
        public void onLoopback(QAsnTPOamLBRpt rpt) {
            LB_REPORTS.add(rpt);
        }

        @EventTask(eventID = 69871, handlerID = HANDLER_ID)
        public void onL2l3Packet(QAsnL2L3LBTestRpt rpt) {
            L2L3_REPORTS.add(rpt);
        }

        @EventTask(eventID = 69872, handlerID = HANDLER_ID)
        public void onL2l3Statistic(QAsnL2L3LBStatisticRpt rpt) {
            L2L3_REPORTS.add(rpt);
        }

        @EventTask(eventID = 69875, handlerID = HANDLER_ID)
        public void onL2l3Hop(QAsnL2L3LTTestRpt rpt) {
            L2L3_REPORTS.add(rpt);
        }

        @EventTask(eventID = 69874, handlerID = HANDLER_ID)
        public void onL2l3HopLost(QAsnL2L3LTOverTimeRpt rpt) {
            L2L3_REPORTS.add(rpt);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        clear();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        EventUtil.getEventUtil(CLIENT).registerEvent(Reports.class);
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, 2, "127.0.0.2", closedPort);

        // VPWS instance vpws1 with its primary PW 100 to 10.0.0.2 and backup PW 101 to 10.0.0.3, of type 4
        config("<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><vpws><name>vpws1</name><ac><interfaceName>GE0/0/2"
            + "</interfaceName></ac><pw><role>1</role><id>100</id><type>4</type><peer>10.0.0.2</peer></pw><pw><role>2"
            + "</role><id>101</id><type>4</type><peer>10.0.0.3</peer></pw></vpws></l2vpn>");
        assertEquals(0, create(creation(oam(1, 100, "meg1"), 1)));
        assertEquals(0, create(creation(oam(1, 101, "meg2"), 0)));
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        clear();
    }

    /** The OAMs and MPLS settings of NEs 1 and 2, which the start and the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr")) {
            for (String table : new String[] {"T_TpoamMeg", "T_TpoamPwMe", "T_TpoamIpMe", "T_MplsCommonCfg"}) {
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID IN (?, ?)")) {
                    sql.setInt(1, 1);
                    sql.setInt(2, 2);
                    sql.executeUpdate();
                }
            }
        }
    }

    /** Edits the device's running configuration (with the config given) and answers it. */
    private static String config(String edit) throws Exception {
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "tpoam-test");
        try {
            if (edit != null) {
                client.editConfig(TargetType.RDB, edit, null);
            }
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The TP-OAM of VPWS PW vcId (of type 4) of the NE: its key and its MEG's. */
    private static QAsnTPOamInfo oam(int neID, long vcId, String megName) {
        QAsnTPOamInfo oam = new QAsnTPOamInfo();
        oam.oKey.iSeviceType = 1;
        oam.oKey.oResKey = new QAsnUniResID();
        oam.oKey.oResKey.neID = neID;
        oam.oKey.oResKey.strMOC = bytes("PW");
        oam.oKey.oResKey.strFDN = bytes(new PwUniResIDParser(neID, 0, vcId, 4, null, null).serialize());
        oam.oMeg.oIndex.neID = neID;
        oam.oMeg.oIndex.strMegName = bytes(megName);
        return oam;
    }

    /** The OAM's creation (MEP 11 to remote MEP 12), deployed (1) or not (0). */
    private static QAsnTPOamInfo creation(QAsnTPOamInfo oam, int deployStatus) {
        oam.iDeployStatus = deployStatus;
        oam.poOperType = 1;
        QAsnTPOamMeCfg mep = new QAsnTPOamMeCfg();
        mep.iMepId = 11;
        mep.iRmepId = 12;
        mep.iDirection = 1;
        oam.oMeg.lstMep.add(mep);
        return oam;
    }

    private static int create(QAsnTPOamInfo... creations) {
        QAsnModifyTPOamReq req = new QAsnModifyTPOamReq();
        req.lstTPOamInfo.addAll(List.of(creations));
        QAsnModifyTPOamRsp rsp = new QAsnModifyTPOamRsp();
        send(11536300, req, rsp);
        return rsp.result.result;
    }

    @Test
    void aRequestCreatingADeployedAndAnUndeployedTpOamPutsTheDeployedOnesMegOnTheDevice() throws Exception {
        // VPWS instance vpws2 with its PWs 102 and 103, whose TP-OAMs (meg3 deployed, meg4 not) come in one request
        config("<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><vpws><name>vpws2</name><ac><interfaceName>GE0/0/3"
            + "</interfaceName></ac><pw><role>1</role><id>102</id><type>4</type><peer>10.0.0.2</peer></pw><pw><role>2"
            + "</role><id>103</id><type>4</type><peer>10.0.0.3</peer></pw></vpws></l2vpn>");
        assertEquals(0, create(creation(oam(1, 102, "meg3"), 1), creation(oam(1, 103, "meg4"), 0)));
        String running = config(null);
        assertTrue(running.contains("<megName>meg3</megName>"), running);
        assertTrue(!running.contains("<megName>meg4</megName>"), running);
    }

    private static QAsnStartTPOamLBRsp startLoopback(QAsnTPOamInfo oam, String session) {
        QAsnStartTPOamLBReq req = new QAsnStartTPOamLBReq();
        req.oamInfo = oam;
        req.strSessionID = bytes(session);
        req.poPara = new QAsnTPOamLbPara();
        req.poPara.iCount = 3;
        req.poPara.iInterval = 2;
        req.poPara.iTtl = 255;
        req.poPara.iLength = 64;
        req.poPara.iTimeOut = -1;
        req.poPara.iExp = -1;
        QAsnStartTPOamLBRsp rsp = new QAsnStartTPOamLBRsp();
        send(11536302, req, rsp);
        return rsp;
    }

    @Test
    void loopbackOfAMegTheDeviceHoldsReportsItsPacketsReceivedAndOfOneItLacksTheirLoss() throws Exception {
        assertEquals(0, startLoopback(oam(1, 100, "meg1"), "lb1").oResult.result);
        assertEquals(0, startLoopback(oam(1, 101, "meg2"), "lb2").oResult.result);

        // each test's first report (its event comes reliable and not)
        Map<String, QAsnTPOamLBRpt> reports = new HashMap<>();
        while (reports.size() < 2) {
            QAsnTPOamLBRpt rpt = LB_REPORTS.poll(60, TimeUnit.SECONDS);
            assertTrue(rpt != null, "reports " + reports.keySet());
            reports.putIfAbsent(new String(rpt.strSessionID, StandardCharsets.UTF_8), rpt);
        }
        QAsnTPOamLBRpt answered = reports.get("lb1");
        assertEquals(1, answered.bFinished);
        assertEquals(3, answered.statistic.poSentPacketNum);
        assertEquals(3, answered.statistic.poRecPacketNum);
        assertEquals(0, answered.statistic.poLossRate);
        QAsnTPOamLBRpt lost = reports.get("lb2");
        assertEquals(0, lost.statistic.poRecPacketNum);
        assertEquals(3, lost.statistic.poLostPacketNum);
        assertEquals(100, lost.statistic.poLossRate);

        // NE 2 doesn't answer: its PW's MEG can't be looked up
        assertEquals(1107499878, startLoopback(oam(2, 100, "meg1"), "lb3").oResult.result);
    }

    @Test
    void lossAndDelayMeasurementsOfAMegAnswerTheirResults() {
        QAsnStartTPOamLMReq lm = new QAsnStartTPOamLMReq();
        lm.oamInfo = oam(1, 100, "meg1");
        lm.strSessionID = bytes("lm1");
        lm.poIsContinue = 0;
        lm.poPara = new QAsnTPOamLMPara();
        lm.poPara.iLMType = 1;
        lm.poPara.iCount = 5;
        lm.poPara.iInterval = -1;
        lm.poPara.iExp = -1;
        QAsnStartTPOamLMRsp lmStarted = new QAsnStartTPOamLMRsp();
        send(11536385, lm, lmStarted);
        assertEquals(0, lmStarted.oResult.result);
        QAsnGetTPOamLMResultRsp lmResult = lmResult(oam(1, 100, "meg1"));
        assertEquals(0, lmResult.oResult.result);
        assertEquals(5, lmResult.statistic.poSentPacketNum);
        assertEquals(5, lmResult.statistic.poRecPacketNum);
        assertEquals(0, lmResult.statistic.poMaxFarLostPacketNum);
        assertEquals(0, lmResult.statistic.poAvFarLossRate);

        QAsnStartTPOamDMReq dm = new QAsnStartTPOamDMReq();
        dm.oamInfo = oam(1, 100, "meg1");
        dm.strSessionID = bytes("dm1");
        dm.poIsContinue = 0;
        dm.poPara = new QAsnTPOamDMPara();
        dm.poPara.iDMType = 2;
        dm.poPara.iCount = 4;
        QAsnStartTPOamDMRsp dmStarted = new QAsnStartTPOamDMRsp();
        send(11536388, dm, dmStarted);
        assertEquals(0, dmStarted.oResult.result);
        QAsnGetTPOamDMResultReq query = new QAsnGetTPOamDMResultReq();
        query.oamInfo = oam(1, 100, "meg1");
        query.iDMType = 2;
        QAsnGetTPOamDMResultRsp dmResult = new QAsnGetTPOamDMResultRsp();
        send(11536391, query, dmResult);
        assertEquals(0, dmResult.oResult.result);
        assertEquals(4, dmResult.statistic.poSentPacketNum);
        assertEquals(4, dmResult.statistic.poRecPacketNum);
        assertTrue(dmResult.statistic.poMinDelayTime <= dmResult.statistic.poMaxDelayTime);

        // NE 2 doesn't answer: its result can't be read
        assertEquals(1107499878, lmResult(oam(2, 100, "meg1")).oResult.result);
    }

    private static QAsnGetTPOamLMResultRsp lmResult(QAsnTPOamInfo oam) {
        QAsnGetTPOamLMResultReq query = new QAsnGetTPOamLMResultReq();
        query.oamInfo = oam;
        query.iLMType = 1;
        QAsnGetTPOamLMResultRsp rsp = new QAsnGetTPOamLMResultRsp();
        send(11536398, query, rsp);
        return rsp;
    }

    @Test
    void testTrafficIsCountedUntilStoppedAndFromZeroAgainAfterItsReset() throws Exception {
        QAsnStartTPOamTestReq start = new QAsnStartTPOamTestReq();
        start.oamInfo = oam(1, 100, "meg1");
        start.strSessionID = bytes("test1");
        start.poPara = new QAsnTPOamTestPara();
        start.poPara.poTestType = 1;
        start.poPara.iInterval = 2;
        QAsnStartTPOamTestRsp started = new QAsnStartTPOamTestRsp();
        send(11536393, start, started);
        assertEquals(0, started.oResult.result);
        Thread.sleep(200);
        QAsnTPOamTestStatic running = testResult();
        assertTrue(running.iSendPacketNum > 0);
        assertEquals(running.iSendPacketNum, running.iRecvPacketNum);

        QAsnStopTPOamTestReq stop = new QAsnStopTPOamTestReq();
        stop.neID = 1;
        stop.oKey = oam(1, 100, "meg1").oKey;
        stop.strSessionID = bytes("test1");
        QAsnSingleReturn stopped = new QAsnSingleReturn();
        send(11536394, stop, stopped);
        assertEquals(0, stopped.retCode);
        int sent = testResult().iSendPacketNum;
        Thread.sleep(100);
        assertEquals(sent, testResult().iSendPacketNum);

        // the reset enables the receiving end (test role 3: both ends) in the MEG's test instance
        QAsnResetTPOamTestReq reset = new QAsnResetTPOamTestReq();
        QAsnTPOamInfo both = oam(1, 100, "meg1");
        both.poTestRole = 3;
        reset.lstTPOamInfo.add(both);
        QAsnResetTPOamTestRsp wasReset = new QAsnResetTPOamTestRsp();
        send(11536392, reset, wasReset);
        assertEquals(0, wasReset.oResult.result);
        assertEquals(0, testResult().iSendPacketNum);
        assertTrue(config(null).contains("<testInstance><megName>meg1</megName><testRcvEnable>true</testRcvEnable>"));

        // NE 2 doesn't answer: its PW's MEG can't be looked up
        start.oamInfo = oam(2, 100, "meg1");
        send(11536393, start, started);
        assertEquals(1107499878, started.oResult.result);
    }

    private static QAsnTPOamTestStatic testResult() {
        QAsnGetTPOamTestResultReq query = new QAsnGetTPOamTestResultReq();
        query.lstTPOamInfo.add(oam(1, 100, "meg1"));
        QAsnGetTPOamTestResultRsp rsp = new QAsnGetTPOamTestResultRsp();
        send(11536396, query, rsp);
        assertEquals(0, rsp.oResult.result);
        return (QAsnTPOamTestStatic) rsp.lstTestStaticList.get(0);
    }

    /** An L2 MEP of the NE on GE0/0/2 (its source IP 10.1.1.1, its gateway's MAC). */
    private static QAsnL2L3Mep l2l3Mep(int neID, int mepId) {
        QAsnL2L3Mep mep = new QAsnL2L3Mep();
        AsnUtil.setDefaultAsnValue(mep);
        mep.base.neID = neID;
        mep.base.mepid = mepId;
        mep.base.mepType = 1;
        Interface port = new Interface();
        port.setDevID(neID);
        port.setVrID(0);
        port.setIfName("GE0/0/2");
        mep.vuni = new InterfaceFdnParser().getUniResID(port);
        mep.mepIp.address = bytes("10.1.1.1");
        mep.mipMac = bytes("00-11-22-33-44-55");
        return mep;
    }

    /**
     * An L2/L3 loopback (3 packets of 64 bytes, one a second) and a linktrace of each MEP to 10.1.1.2, each packet and
     * hop reported: their result (the same for both).
     */
    private static int startL2l3(int neID, int... mepIds) {
        QAsnStartL2L3LBTestReq lb = new QAsnStartL2L3LBTestReq();
        lb.sessionID = bytes("l2l3");
        QAsnStartL2L3LTTestReq lt = new QAsnStartL2L3LTTestReq();
        lt.sessionID = bytes("l2l3");
        for (int mepId : mepIds) {
            QAsnL2L3LBTest lbTest = new QAsnL2L3LBTest();
            AsnUtil.setDefaultAsnValue(lbTest);
            lbTest.base.mep = l2l3Mep(neID, mepId);
            lbTest.base.destIp.address = bytes("10.1.1.2");
            lbTest.para.replyMode = 2;
            lbTest.para.sendPackNum = 3;
            lbTest.para.sendInterval = 2;
            lbTest.para.packLength = 64;
            lbTest.para.waitTime = 5000;
            lbTest.para.ttl = 255;
            lb.lstTest.add(lbTest);
            QAsnL2L3LTTest ltTest = new QAsnL2L3LTTest();
            ltTest.base = lbTest.base;
            ltTest.para.replyMode = 2;
            ltTest.para.ttl = 8;
            ltTest.para.packLength = 64;
            ltTest.para.waitTime = 500;
            lt.lstTest.add(ltTest);
        }
        QAsnStartL2L3LBTestRsp lbStarted = new QAsnStartL2L3LBTestRsp();
        send(11537058, lb, lbStarted);
        QAsnStartL2L3LTTestRsp ltStarted = new QAsnStartL2L3LTTestRsp();
        send(11537060, lt, ltStarted);
        assertEquals(lbStarted.result.result, ltStarted.result.result);
        return lbStarted.result.result;
    }

    @Test
    void l2l3LoopbackAndLinktraceOfAnIpMeTheDeviceHoldsReportItsReplyAndOfOneItLacksTheirLoss() throws Exception {
        // L2 MEPs 81 and 82 reach the device as MEG_81 and MEG_82 with their IP MEs; MEG_82 then goes from it
        QAsnCreateL2L3MepReq create = new QAsnCreateL2L3MepReq();
        create.lstMep.add(l2l3Mep(1, 81));
        create.lstMep.add(l2l3Mep(1, 82));
        QAsnCreateL2L3MepRsp created = new QAsnCreateL2L3MepRsp();
        send(11537055, create, created);
        assertEquals(0, created.result.result);
        config("<mplstpoam xmlns=\"http://www.huawei.com/netconf/vrp\"><megs><meg operation=\"delete\"><megName>MEG_82"
            + "</megName></meg></megs></mplstpoam>");
        // the device's LSR ID, by which 136 finds the NE that replied, as NE 1's MPLS sync stores it (its data
        // uploaded to the platform's SFTP service; the platform's united device manager told the NE's used IPs)
        config("<mpls xmlns=\"http://www.huawei.com/netconf/vrp\"><mplsGlobal><lsrId>10.0.0.1</lsrId></mplsGlobal>"
            + "</mpls>");
        UnitedDeviceManagerStandIn.start();
        BlockingQueue<Integer> synced = new LinkedBlockingQueue<>();
        try (FtpServiceStandIn ftp = FtpServiceStandIn.start(dir.resolve("sftp/netmgr"), "ftpuser", "Ftp-pass1")) {
            Files.createDirectories(dir.resolve("sftp/netmgr/nemgr_vmf/syncRsp"));
            Activator.getService(ISyncService.class).manualSyncDevice(1, List.of("mpls"),
                (neID, progress, errorCode, detail) -> {
                    if (progress == 100) {
                        synced.add(errorCode);
                    }
                });
            assertEquals(0, synced.poll(60, TimeUnit.SECONDS));
        }

        assertEquals(0, startL2l3(1, 81, 82));
        // NE 2 doesn't answer
        assertEquals(1107499878, startL2l3(2, 81));

        // MEP 81's 3 packets and its hop answered by its IP ME (an L2 UNI: type 1) of NE 1, by the device's LSR ID
        // (its service not found: no interface has the index the device reports); MEP 82's hop lost; the loopbacks'
        // statistics
        List<FStruct> reports = new ArrayList<>();
        while (reports.size() < 7) {
            FStruct rpt = L2L3_REPORTS.poll(60, TimeUnit.SECONDS);
            assertTrue(rpt != null, "reports " + reports);
            reports.add(rpt);
        }
        for (FStruct rpt : reports) {
            if (rpt instanceof QAsnL2L3LBTestRpt packet) {
                assertEquals(81, packet.mepTest.mep.base.mepid);
                assertEquals("10.0.0.1", new String(packet.replyLsrID, StandardCharsets.UTF_8));
                assertEquals(1, packet.replyNeID);
                assertEquals(1, packet.replySrvType);
            } else if (rpt instanceof QAsnL2L3LBStatisticRpt statistic) {
                boolean held = statistic.mepTest.mep.base.mepid == 81;
                assertEquals(3, statistic.sendPack);
                assertEquals(held ? 3 : 0, statistic.recvPack);
                assertEquals(held ? 0 : 100, statistic.lostRate);
            } else if (rpt instanceof QAsnL2L3LTTestRpt hop) {
                assertEquals(81, hop.mepTest.mep.base.mepid);
                assertEquals("10.0.0.1", new String(hop.replyLsrID, StandardCharsets.UTF_8));
                assertEquals(1, hop.replyNeID);
                assertEquals(3, hop.replyNdType);
                assertEquals(1, hop.ttl);
            } else {
                assertEquals(82, ((QAsnL2L3LTOverTimeRpt) rpt).mepTest.mep.base.mepid);
            }
        }
        assertEquals(3, reports.stream().filter(QAsnL2L3LBTestRpt.class::isInstance).count());
    }
}
