package com.huawei.nglct.nemgr.e2e;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNeighboringInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWaveIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqRsp;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TEV8NEListMgrImpl;
import com.huawei.nglct.nemgr.e2e.task.nbi.dcn.TEDcnTask;
import com.huawei.nglct.nemgr.e2e.task.spectrum.TEBoardSpectrumTask;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.TEE2EErpsTask;
import com.huawei.nglct.nemgr.ip.ptn.nbi.lldp.TENBILLDPTask;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttr;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttrList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSRsp;
import com.huawei.nglct.nemgr.ngwdm.TESNCPTask;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPair;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TECreateEthXCEVPL;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPReq;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPRsp;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuImpl;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespanwitherr;
import com.huawei.trans.inv_qlayer.rest.lifespan.service.QueryLifespanService;
import com.huawei.trans.inv_qlayer.rest.lifespan.service.SetLifespanService;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.sun.net.httpserver.HttpServer;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * NE jobs of the NE-manager parts down to the Qx NE stand-in of the stand-in NE type, in the started program: the
 * jobs find the type's sub-functions and Qx operations in its device package (nemgr/device/), the requests encode
 * as described and the NE's answers, from what it was set, decode into what the jobs read.
 */
class StandInNeTypeJobsTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final String LOCALHOST = InetAddress.getLoopbackAddress().getHostAddress();

    private static final int NEID = 62;

    private static final int PHYSICAL_NEID = 0x00090062;

    private static final int TCP = 1;

    private static final int VERSION = 0x05010000;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static NeStandIn ne;

    private static QxNe qxNe;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        // the NE list of the integrated deployment knows an NE of the stand-in type (until the NE creation joins)
        DevSysInfo info = new DevSysInfo();
        info.setDevID(NEID);
        info.setDevPhyID(PHYSICAL_NEID);
        info.setDevName("ne-standin");
        info.setDevIP(LOCALHOST);
        info.setDevTypeID(1992);
        info.setDevVersionID(0);
        info.setDevProductName("stand-in");
        info.setDevProductVersion("5.51.20.10");
        TETransNE transNe = new TETransNE(info);
        transNe.setDevEncryptPassword(PlatformCipherTool.encrypt("ne-password".getBytes()).getBytes());
        BundleContext context = FrameworkUtil.getBundle(StandInNeTypeJobsTest.class).getBundleContext();
        Dictionary<String, Object> ranked = FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, 100));
        context.registerService(INEListService.class.getName(), service(INEListService.class,
            (method, args) -> "getNE".equals(method) && Integer.valueOf(NEID).equals(args[0]) ? transNe : null), ranked);
        context.registerService(ITECommuNEService.class.getName(),
            service(ITECommuNEService.class, (method, args) -> null), ranked);

        // the NE's Qx link, granted its NM port, and the NE logged in
        qxNe = new QxNe(PHYSICAL_NEID, VERSION, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml"));
        ne = new NeStandIn(qxNe);
        CountDownLatch nmPort = new CountDownLatch(1);
        TENECommMgr.getInstance().putLogicNEID(PHYSICAL_NEID, NEID);
        TENECommMgr.getInstance().registerNENMIDListener(NEID, (id, granted) -> nmPort.countDown());
        QxNEConnectInfo link = new QxNEConnectInfo();
        link.setLogicNeID(NEID);
        link.setPort(ne.getPort());
        link.setIpAddress(LOCALHOST);
        link.setCommType(TCP);
        link.setNeVersion(VERSION);
        assertEquals(0, TENECommMgr.getInstance().createConect(link));
        assertTrue(nmPort.await(10, TimeUnit.SECONDS));
        ((TEV8NEListMgrImpl) TENEListMgr.getInstance()).setNELoginStatus(NEID, 1);
    }

    private static Object service(Class<?> type, BiFunction<String, Object[], Object> answer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> answer.apply(method.getName(), args));
    }

    @AfterAll
    static void stop() throws Exception {
        if (null != ne) {
            TENECommMgr.getInstance().closeConnect(NEID, ne.getPort(), LOCALHOST, TCP);
            ne.close();
        }
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static QAsnUniResID port(int slot, int port) {
        QAsnUniResID id = new QAsnUniResID();
        id.neID = NEID;
        id.strFDN = ("NE=" + NEID + ",S=" + slot + ",PP=1|1|" + port).getBytes(StandardCharsets.UTF_8);
        return id;
    }

    private static QAsnGetPortDetailInfoRsp readDcn(int slot, int port) {
        QAsnGetPortDetailInfoReq req = new QAsnGetPortDetailInfoReq();
        req.portIndexList.add(port(slot, port));
        QAsnGetPortDetailInfoRsp rsp = new QAsnGetPortDetailInfoRsp();
        new TEDcnTask().onGetDcnStatus(req, rsp, null);
        return rsp;
    }

    private static void changeDcn(int slot, int port, int status) {
        QAsnPortDetailInfo detail = new QAsnPortDetailInfo();
        detail.portIndex = port(slot, port);
        detail.level = status;
        QAsnSetPortDetailInfoReq req = new QAsnSetPortDetailInfoReq();
        req.portInfoList = new QAsnPortDetailInfoList();
        req.portInfoList.add(detail);
        QAsnSetPortDetailInfoRsp rsp = new QAsnSetPortDetailInfoRsp();
        new TEDcnTask().onSetDcnStatus(req, rsp, null);
        assertEquals(0, rsp.result.result);
    }

    @Test
    void aPortsDcnAccessChangedIsReadBack() {
        changeDcn(3, 5, 1);
        QAsnGetPortDetailInfoRsp rsp = readDcn(3, 5);
        assertTrue(rsp.result.isSuccess);
        assertEquals(1, ((QAsnPortDetailInfo) rsp.portInfoList.get(0)).level);

        changeDcn(3, 5, 0);
        assertEquals(0, ((QAsnPortDetailInfo) readDcn(3, 5).portInfoList.get(0)).level);
    }

    @Test
    void aPortWhoseDcnAccessTheNeLacksIsReportedFailed() {
        QAsnGetPortDetailInfoRsp rsp = readDcn(4, 9);
        assertEquals(0, rsp.portInfoList.size());
        assertEquals(1107329312, ((com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult)
            rsp.portResult.get(0)).result.retCode.intValue());
        assertEquals(1090650122, (int) rsp.result.retCode);
    }

    @Test
    void anEthernetXcCreatedOnTheNeIsReadBackFromIt() throws Exception {
        QAsnEthXCInfo xc = new QAsnEthXCInfo();
        xc.xcIndex.neID = NEID;
        xc.xcIndex.slotID = 6;
        xc.xcIndex.xcID = 21;
        xc.xcIndex.xcType = 1;
        xc.xcAttr.srcEndTP.portID = 1;
        xc.xcAttr.srcEndTP.vlanID = 100;
        xc.xcAttr.snkEndTP.portID = 2;
        xc.xcAttr.snkEndTP.vlanID = 200;
        int sfid = TECreateEthXCEVPL.getSfid(1, 0, 1);
        assertEquals(0, Integer.parseInt(TECreateEthXCEVPL.getCreateEVPLBean(NEID, sfid).performBussinessProcess(NEID,
            TEEthXCUtil.createSubFunc(NEID, sfid), TECreateEthXCEVPL.createCreateInputData(xc), null, null, null)
            .getErrorMessage().getErrorcode()));

        Operation get = TECreateObjectFactory.getOperation(NEID, "NSCMD_ETHN_GET_VLANSWITCHLINK");
        assertNotNull(get);
        get.getInput().setPartValue("slotid", "6");
        List<Operation> ops = new ArrayList<>(List.of(get));
        assertEquals(0, TENECommMgr.getInstance().sendCommand(NEID, ops, 10).retCode);
        Output link = get.getOutput(0);
        assertEquals("21", link.getPartValue("linkID"));
        assertEquals("1", link.getPartValue("srcPort"));
        assertEquals("100", link.getPartValue("srcVlan"));
        assertEquals("2", link.getPartValue("snkPort"));
        assertEquals("200", link.getPartValue("snkVlan"));
    }

    @Test
    void aBoardsManufactureDataInTwoPagesIsReadFromTheNe() {
        String first = "[Board Properties]\nBoardType=TN1";
        String second = "\nBarCode=0123456789";
        qxNe.hold("NSCMD_CFG_GET_BDINFO_EX", Map.of("slotID", "7", "bagNum", "0", "bagTotal", "2",
            "dataLength", String.valueOf(first.length()), "bdDetailInfo", first));
        qxNe.hold("NSCMD_CFG_GET_BDINFO_EX", Map.of("slotID", "7", "bagNum", "1", "bagTotal", "2",
            "dataLength", String.valueOf(second.length()), "bdDetailInfo", second));
        AsnSlotManufactureInfo manufacture = new AsnSlotManufactureInfo();
        assertEquals(0, TEQueryBoardManuImpl.getInstance().process(NEID, 7, manufacture));
        assertEquals(first + second, new String(manufacture.slotManufactureInfo, StandardCharsets.UTF_8));
    }

    @Test
    void aBoardsLifespanSetIsReadBack() {
        assertEquals("0", SetLifespanService.setBoardLifespanOnNE(String.valueOf(NEID), "8", "2021-03-05", 15, "b8")
            .getErrorCode());
        Lifespanwitherr lifespan = new Lifespanwitherr();
        assertEquals(0, new QueryLifespanService().startBoardLifespanOnNE(String.valueOf(NEID), "8", lifespan));
        assertEquals("2021-03-05", lifespan.getStartPointDate());
        assertEquals(15, lifespan.getLifespan());
    }

    @Test
    void aBoardWhoseLifespanTheNeLacksIsReportedFailed() {
        Lifespanwitherr lifespan = new Lifespanwitherr();
        assertEquals(QxNe.RESULT_NO_DATA,
            new QueryLifespanService().startBoardLifespanOnNE(String.valueOf(NEID), "9", lifespan));
        assertEquals("--", lifespan.getStartPointDate());
    }

    @Test
    void aPortsWavelengthIsSetOnTheNe() {
        QAsnPortWaveIndex wave = new QAsnPortWaveIndex();
        wave.port.neID = NEID;
        wave.port.shelfID = 0;
        wave.port.slotID = 11;
        wave.port.portID = 1;
        wave.flexFreq = new QAsnFreqInfo();
        wave.flexFreq.midFreq = 193100;
        wave.flexFreq.freqWidth = 50;
        QAsnSetWaveFreqReq req = new QAsnSetWaveFreqReq();
        req.portWaveList.add(wave);
        QAsnSetWaveFreqRsp rsp = new TEBoardSpectrumTask().SetBoardSpectrumInfo(req, new QAsnSetWaveFreqRsp(), null);
        assertTrue(rsp.result.isSuccess);
        assertEquals(1, rsp.waveFreqList.size());

        assertTrue(new TEBoardSpectrumTask().DelBoardSpectrumInfo(req, new QAsnSetWaveFreqRsp(), null).result.isSuccess);
        // the port no longer carries the wavelength: the NE refuses its removal
        QAsnSetWaveFreqRsp refused = new TEBoardSpectrumTask().DelBoardSpectrumInfo(req, new QAsnSetWaveFreqRsp(), null);
        assertEquals(1090646033, (int) refused.result.retCode);
    }

    @Test
    void aPortsLldpNeighbourIsQueried() {
        qxNe.hold("NSCMD_ETHN_GET_LLDP_PORTINFO", Map.of("slotid", "12", "subslotid", "255", "portid", "3",
            "workmode", "1", "destaddrgroup", "0", "neighborid", "1", "lasttime", "120", "remaintime", "96"));
        qxNe.hold("NSCMD_ETHN_GET_LLDP_NBINFO", Map.of("slotid", "12", "subslotid", "255", "portid", "3",
            "neighborInfoNo", "1", "destaddrindex", "0", "tlvtype", "Chassis ID", "subtlvtype", "MAC address",
            "paramvalue", "00-e0-fc-12-34-56"));
        QAsnGetNELLDPReq req = new QAsnGetNELLDPReq();
        req.neID = NEID;
        QAsnGetNELLDPRsp rsp = new QAsnGetNELLDPRsp();
        new TENBILLDPTask().onGetNeLLDP(req, rsp, null);
        assertTrue(rsp.result.isSuccess);
        QAsnPortLLDPInfo port = (QAsnPortLLDPInfo) rsp.portLLDPInfoList.get(0);
        assertEquals(12, port.portIndex.slotID);
        assertEquals(1, port.portLLDPAttr.iMode);
        assertEquals(96, (int) port.portLLDPAttr.poiNeighborRemainTime);
        QAsnNeighboringInfo neighbour = (QAsnNeighboringInfo) port.portLLDPAttr.poNeighboringInfoList.get(0);
        assertEquals("Chassis ID", new String(neighbour.type, StandardCharsets.UTF_8).trim());
        assertEquals("00-e0-fc-12-34-56", new String(neighbour.poInformation, StandardCharsets.UTF_8));
    }

    @Test
    void anSncpGroupIsQueriedWithItsWorkingAndProtectionUnits() {
        qxNe.hold("NSCMD_PKT_GET_SNCP_PGATTR", Map.of("pgno", "4", "protectType", "1", "sdenablingflag", "0",
            "revertivemode", "1", "WTRtime", "600", "OTNLevel", "2", "protectStatus", "3"));
        qxNe.hold("NSCMD_PKT_GET_SNCP_BDMAP", Map.of("pgno", "4", "protectUnit", "2", "serviceType", "5",
            "sourceSlot", "13", "sourcePort", "1", "sourcePath", "1"));
        qxNe.hold("NSCMD_PKT_GET_SNCP_BDMAP", Map.of("pgno", "4", "protectUnit", "1", "serviceType", "5",
            "sourceSlot", "14", "sourcePort", "2", "sourcePath", "1"));
        qxNe.hold("NSCMD_PKT_GET_SNCP_DELAYTIME", Map.of("pgno", "4", "protectUnit", "2", "delayTime", "0"));
        qxNe.hold("NSCMD_PKT_GET_SNCP_DELAYTIME", Map.of("pgno", "4", "protectUnit", "1", "delayTime", "10"));
        QAsnNEPair ne = new QAsnNEPair();
        ne.neID = NEID;
        QAsnGetOTNPGReq req = new QAsnGetOTNPGReq();
        req.neIDList.add(ne);
        QAsnGetOTNPGRsp rsp = new QAsnGetOTNPGRsp();
        new TESNCPTask().getSNCPG(req, rsp, null);
        QAsnOTNPG pg = (QAsnOTNPG) rsp.pgList.get(0);
        assertEquals(4, pg.pgID);
        assertEquals(600, (int) pg.pgPara.restoreWTTime);
        assertEquals(13, ((QAsnOTNPGUnit) pg.unitList.get(0)).slotID);
        assertEquals(14, ((QAsnOTNPGUnit) pg.unitList.get(1)).slotID);
        assertEquals(10, pg.pgPara.protectUnitDelayTime.intValue());
    }

    @Test
    void anErpsRingCreatedOnTheNeIsReadFromIt() throws Exception {
        QAsnERPSAttr ring = new QAsnERPSAttr();
        ring.neID = NEID;
        ring.iERPSID = 3;
        ring.eastPortIndex = port(15, 1);
        ring.westPortIndex = port(16, 1);
        ring.iIsRPLOwner = 1;
        ring.poRPLPortIndex = port(15, 1);
        ring.iCtrlVlan = 4000;
        ring.iHoldOffTime = 0;
        ring.iGuardTime = 200;
        ring.iPktTrsInterval = 5;
        ring.iEntityLevel = 4;
        ring.poWtrTime = 7;
        ring.poDesNodeMacAddr = "01-19-a7-00-00-01".getBytes(StandardCharsets.UTF_8);
        QAsnCreatERPSReq req = new QAsnCreatERPSReq();
        req.erpsAttrLst = new QAsnERPSAttrList();
        req.erpsAttrLst.add(ring);
        QAsnCreatERPSRsp rsp = new QAsnCreatERPSRsp();
        new TEE2EErpsTask().onCreateERPS(req, rsp, null);
        assertEquals(0, rsp.result.result);

        Operation wtr = TECreateObjectFactory.getOperation(NEID, "NSCMD_CFG_ETHN_GET_ERPS_WTRTIME");
        wtr.getInput().setPartValue("erpsid", "3");
        Operation guard = TECreateObjectFactory.getOperation(NEID, "NSCMD_CFG_ETHN_GET_ERPS_GUARDTIME");
        guard.getInput().setPartValue("erpsid", "3");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(NEID, new ArrayList<>(List.of(wtr, guard)), 10).retCode);
        assertEquals("7", wtr.getOutput(0).getPartValue("wtrTime"));
        assertEquals("200", guard.getOutput(0).getPartValue("guardTime"));
    }
}
