package com.huawei.nglct.nemgr.e2e;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNeighboringInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWaveIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqRsp;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEOspfipDbMgr;
import com.huawei.nglct.nelist.nemgr.TEV8NEListMgrImpl;
import com.huawei.nglct.po.embeddednemgrmo.TEOspfipMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotIDs;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotManufactureInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPReq;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPRsp;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.asn.ne.AsnCreateNERsp;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;
import com.sun.net.httpserver.HttpsServer;

import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * NE jobs of the NE-manager parts in the integrated deployment of the nemgr_v8trans app (its own start), on an NE of
 * the stand-in NE type that the program created (0x203000): commands to process 4027 as the bus delivers them. The
 * jobs find the type's sub-functions and Qx operations in its device package (nemgr/device/), the NE answers from
 * what it was set, and what they keep goes through the web-trans path to the NE transport process.
 */
class StandInNeTypeJobsTest {
    private static final String[] SETTINGS = {"appName", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "roa.rest.scheme", "javax.net.ssl.trustStore",
        "javax.net.ssl.trustStorePassword"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 4027, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    /** The NE transport process, which the main controller names the NE's owner. */
    private static final ProcessInfo TRANSPORT = new ProcessInfo((char) 0x0FB9, (char) 1);

    private static final int PHYSICAL_NEID = 0x00090062;

    private static final int VERSION = 0x05010000;

    /** The code's result of a task that failed for all its objects. */
    private static final int ALL_FAILED = 1090650122;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpsServer controller;

    private static NeStandIn ne;

    private static QxNe qxNe;

    private static int neId;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("appName", "nemgr_v8trans");
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.startHttps(dir, "{\"iEventID\":1,\"iProcID\":4027,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        qxNe = new QxNe(PHYSICAL_NEID, VERSION, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml"));
        ne = new NeStandIn(qxNe);
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_DevSysInfo");
            sql.executeUpdate("delete from T_CommuNE");
        }
        main = Main.start(settings);
        neId = createAndConnect();
        // the NE transport process, which keeps the NE database's MOs on the NE (062's web-trans path)
        NeTransStandIn transport = new NeTransStandIn(TRANSPORT);
        transport.addNe(neId, ne.getPort());
    }

    /**
     * The NE created by the program (0x203000), its NE ID given out by the platform's NE access service; its Qx link
     * then made through the program's NE communication manager and the NE marked logged in, the part of the NE login
     * (2117634) that doesn't run in this start yet (see README, "The integrated deployment").
     */
    private static int createAndConnect() throws Exception {
        AsnCreateNEReq req = new AsnCreateNEReq();
        req.userID = BigInteger.ONE;
        req.type = BigInteger.valueOf(1992);
        req.neID = BigInteger.ZERO;
        req.phyID = BigInteger.valueOf(PHYSICAL_NEID);
        req.name = "ne-standin".getBytes(StandardCharsets.UTF_8);
        req.memo = new byte[0];
        req.neUser = "root".getBytes(StandardCharsets.UTF_8);
        req.password = FrameCipherUtil.encrypt("password".getBytes(StandardCharsets.UTF_8))
            .getBytes(StandardCharsets.UTF_8);
        req.neVersion = BigInteger.ZERO;
        req.tNodeType = new byte[0];
        req.parentSubmapID = new byte[0];
        req.parentViewID = new byte[0];
        req.posX = BigInteger.ZERO;
        req.posY = BigInteger.ZERO;
        req.odwdmNEID = BigInteger.ZERO;
        req.gateWaySetting.gateWayType = 0;
        req.gateWaySetting.gneIpAddress = 0x7F000001L;
        req.gateWaySetting.gneIpPort = ne.getPort();
        AsnCreateNERsp rsp = new AsnCreateNERsp();
        send(0x203000, 5, req, rsp);
        assertTrue(rsp.result.isSuccess, "create: " + rsp.result.retCode);
        int id = MainControllerStandIn.NES.values().stream()
            .filter(ne -> String.valueOf(PHYSICAL_NEID).equals(ne.getString("physical_id"))).findFirst().get()
            .getIntValue("neid");
        TENECommMgr.getInstance().putLogicNEID(PHYSICAL_NEID, id);
        QxNEConnectInfo link = new QxNEConnectInfo();
        link.setLogicNeID(id);
        link.setPort(ne.getPort());
        link.setIpAddress(InetAddress.getLoopbackAddress().getHostAddress());
        link.setCommType(1);
        link.setNeVersion(VERSION);
        assertEquals(0, TENECommMgr.getInstance().createConect(link));
        ((TEV8NEListMgrImpl) TENEListMgr.getInstance()).setNELoginStatus(id, 1);
        return id;
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        ne.close();
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /** Sends a command to the program's process (to the task manager module) and decodes the reply into rsp. */
    private static void send(int command, int module, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(command, SERVER);
        head.receiverModule = (byte) module;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
    }

    private static QAsnUniResID port(int slot, int port) {
        QAsnUniResID id = new QAsnUniResID();
        id.neID = neId;
        id.strFDN = ("NE=" + neId + ",S=" + slot + ",PP=1|1|" + port).getBytes(StandardCharsets.UTF_8);
        id.strMOC = "PP".getBytes(StandardCharsets.UTF_8);
        return id;
    }

    private static QAsnGetPortDetailInfoRsp readDcn(int slot, int port) {
        QAsnGetPortDetailInfoReq req = new QAsnGetPortDetailInfoReq();
        req.portIndexList.add(port(slot, port));
        QAsnGetPortDetailInfoRsp rsp = new QAsnGetPortDetailInfoRsp();
        send(11546151, 0, req, rsp);
        return rsp;
    }

    @Test
    void aPortsDcnAccessChangedIsReadBack() {
        QAsnPortDetailInfo detail = new QAsnPortDetailInfo();
        detail.portIndex = port(3, 5);
        detail.level = 1;
        detail.userLabel = detail.owner = detail.name = detail.description = new byte[0];
        detail.portTypeName = detail.boardName = detail.subCardName = new byte[0];
        QAsnSetPortDetailInfoReq req = new QAsnSetPortDetailInfoReq();
        req.portInfoList = new QAsnPortDetailInfoList();
        req.portInfoList.add(detail);
        QAsnSetPortDetailInfoRsp set = new QAsnSetPortDetailInfoRsp();
        send(11546152, 0, req, set);
        assertEquals(0, set.result.result);

        QAsnGetPortDetailInfoRsp rsp = readDcn(3, 5);
        assertTrue(rsp.result.isSuccess);
        assertEquals(1, ((QAsnPortDetailInfo) rsp.portInfoList.get(0)).level);
    }

    @Test
    void aPortWhoseDcnAccessTheNeLacksIsReportedFailed() {
        QAsnGetPortDetailInfoRsp rsp = readDcn(4, 9);
        assertEquals(0, rsp.portInfoList.size());
        assertEquals(1107329312, ((QAsnPortResult) rsp.portResult.get(0)).result.retCode.intValue());
        assertEquals(ALL_FAILED, (int) rsp.result.retCode);
    }

    @Test
    void aPortsWavelengthIsSetAndRemovedOnTheNeAndASecondRemovalRefused() {
        QAsnPortWaveIndex wave = new QAsnPortWaveIndex();
        wave.port.neID = neId;
        wave.port.shelfID = 0;
        wave.port.slotID = 11;
        wave.port.portID = 1;
        wave.flexFreq = new QAsnFreqInfo();
        wave.flexFreq.midFreq = 193100;
        wave.flexFreq.freqWidth = 50;
        wave.optWaveNo = BigInteger.ONE;
        QAsnSetWaveFreqReq req = new QAsnSetWaveFreqReq();
        req.portWaveList.add(wave);
        QAsnSetWaveFreqRsp rsp = new QAsnSetWaveFreqRsp();
        send(0xB00F14, 0, req, rsp);
        assertTrue(rsp.result.isSuccess);
        assertEquals(1, rsp.waveFreqList.size());

        QAsnSetWaveFreqRsp removed = new QAsnSetWaveFreqRsp();
        send(0xB00F15, 0, req, removed);
        assertTrue(removed.result.isSuccess);
        // the port no longer carries the wavelength: the NE refuses its removal
        QAsnSetWaveFreqRsp refused = new QAsnSetWaveFreqRsp();
        send(0xB00F15, 0, req, refused);
        assertEquals(1090646033, refused.result.retCode.intValue());
    }

    @Test
    void aPortsLldpNeighbourIsQueried() {
        qxNe.hold("NSCMD_ETHN_GET_LLDP_PORTINFO", Map.of("slotid", "12", "subslotid", "255", "portid", "3",
            "workmode", "1", "destaddrgroup", "0", "neighborid", "1", "lasttime", "120", "remaintime", "96"));
        qxNe.hold("NSCMD_ETHN_GET_LLDP_NBINFO", Map.of("slotid", "12", "subslotid", "255", "portid", "3",
            "neighborInfoNo", "1", "destaddrindex", "0", "tlvtype", "Chassis ID", "subtlvtype", "MAC address",
            "paramvalue", "00-e0-fc-12-34-56"));
        QAsnGetNELLDPReq req = new QAsnGetNELLDPReq();
        req.neID = neId;
        QAsnGetNELLDPRsp rsp = new QAsnGetNELLDPRsp();
        send(11546247, 0, req, rsp);
        assertTrue(rsp.result.isSuccess);
        QAsnPortLLDPInfo port = (QAsnPortLLDPInfo) rsp.portLLDPInfoList.get(0);
        assertEquals(12, port.portIndex.slotID);
        assertEquals(96, (int) port.portLLDPAttr.poiNeighborRemainTime);
        QAsnNeighboringInfo neighbour = (QAsnNeighboringInfo) port.portLLDPAttr.poNeighboringInfoList.get(0);
        assertEquals("00-e0-fc-12-34-56", new String(neighbour.poInformation, StandardCharsets.UTF_8));
    }

    @Test
    void aBoardsManufactureDataInTwoPagesIsReadFromTheNe() {
        String first = "[Board Properties]\nBoardType=TN1";
        String second = "\nBarCode=0123456789";
        qxNe.hold("NSCMD_CFG_GET_BDINFO_EX", Map.of("slotID", "7", "bagNum", "0", "bagTotal", "2",
            "dataLength", String.valueOf(first.length()), "bdDetailInfo", first));
        qxNe.hold("NSCMD_CFG_GET_BDINFO_EX", Map.of("slotID", "7", "bagNum", "1", "bagTotal", "2",
            "dataLength", String.valueOf(second.length()), "bdDetailInfo", second));
        AsnGetSlotManufactureInfoReq req = new AsnGetSlotManufactureInfoReq();
        req.userID = BigInteger.ONE;
        req.missionID = BigInteger.ZERO;
        req.language = BigInteger.ZERO;
        AsnNESlotIDs slots = new AsnNESlotIDs();
        slots.neID = BigInteger.valueOf(neId);
        slots.slotIDList.add(7);
        req.neSlotIDsList.add(slots);
        AsnGetSlotManufactureInfoRsp rsp = new AsnGetSlotManufactureInfoRsp();
        send(2107442, 5, req, rsp);
        assertTrue(rsp.result.isSuccess);
        AsnNESlotManufactureInfo board = (AsnNESlotManufactureInfo) rsp.neSlotManufactureInfoList.get(0);
        assertTrue(board.result.isSuccess);
        // the board's data the NE gave in its two pages
        assertEquals(7, ((AsnSlotManufactureInfo) board.slotManufactureInfoList.get(0)).slotID);
    }

    @Test
    void theOspfIpSettingsReadFromTheNeAreStoredInTheNeDatabase() {
        qxNe.hold("NSCMD_LAN_GET_ETHSNDIP", Map.of("ip", "167772161"));
        qxNe.hold("NSCMD_LAN_GET_ETHSNDSUBMASK", Map.of("mask", "4294967040"));
        QAsnPathIndex path = new QAsnPathIndex();
        path.neID = neId;
        path.pathID = BigInteger.ZERO;
        QAsnGetWDMPortAttrReq req = new QAsnGetWDMPortAttrReq();
        req.pathIndexList.add(path);
        QAsnErrInfoReturn rsp = new QAsnErrInfoReturn();
        send(11537751, 0, req, rsp);
        assertEquals(0, rsp.result);
        // kept on the NE through the web-trans path, read back through it
        TEOspfipMOPO stored = TEOspfipDbMgr.getOspfIpMOFromDB(neId, new TEErrInfoReturn());
        assertEquals("10.0.0.1", stored.getSndip());
        assertEquals("255.255.255.0", stored.getSndsubmask());
    }
}
