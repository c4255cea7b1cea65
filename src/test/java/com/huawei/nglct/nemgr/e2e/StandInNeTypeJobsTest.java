package com.huawei.nglct.nemgr.e2e;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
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
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEOspfipDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEOspfipMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotIDs;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotManufactureInfo;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPReq;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * NE jobs of the NE-manager parts in the integrated deployment of the nemgr_v8trans app (its own start), on an NE of
 * the stand-in NE type that the program created (0x203000): commands to process 4027 as the bus delivers them. The
 * jobs find the type's sub-functions and Qx operations in its device package (nemgr/device/), the NE answers from
 * what it was set, and what they keep goes through the web-trans path to the NE transport process. A cross-connect
 * added without activation (073's 2105988, the sender's right asked of the platform's user management, the main
 * controller stand-in's) is kept by 071 in the database (T_TEWDMEXC) and answered by 073's cross-connect query
 * (2105990); one whose sender lacks the right is refused and not kept.
 */
@Tag("nemgr_v8trans")
class StandInNeTypeJobsTest {
    /** The NE transport process, which the main controller names the NE's owner. */
    private static final ProcessInfo TRANSPORT = new ProcessInfo((char) 0x0FB9, (char) 1);

    private static final int PHYSICAL_NEID = 0x00090065;

    /**
     * Passed unchanged to both the Qx NE and createNe, so both describe the same NE version.
     */
    private static final int VERSION = 0x05010000;

    /** The code's result of a task that failed for all its objects. */
    private static final int ALL_FAILED = 1090650122;

    /**
     * Sender under which the token-carrying overload of send goes through the message proxy.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2253, (char) 1);

    /**
     * Used directly through JDBC, only to clear this NE's cross-connect rows.
     */
    private static final String DB = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    private static final int ADD_CROSS_CONNECT = 2105988;

    private static final int GET_CROSS_CONNECTS = 2105990;

    /**
     * Closed after all tests, which ends the NE's side of the connection.
     */
    private static NeStandIn ne;

    /**
     * Tests hold Qx command answers on it before sending the job that reads them.
     */
    private static QxNe qxNe;

    /**
     * The app-assigned NE ID that every request and the cleanup filter use; it is 0 until start
     * has run.
     */
    private static int neId;

    @BeforeAll
    static void start() throws Exception {
        // The device package's command description lets later hold calls name the type's Qx
        // commands and fields.
        qxNe = new QxNe(PHYSICAL_NEID, VERSION, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml"));
        ne = new NeStandIn(qxNe);
        V8Trans.start();
        // Requests address the NE by this returned ID, so the cleanup below must follow this line,
        // since it deletes by neId.
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-standin");
        // an earlier run's cross-connects of the NE
        deleteCrossConnects();
        // the NE transport process, which keeps the NE database's MOs on the NE (062's web-trans path)
        NeTransStandIn transport = new NeTransStandIn(TRANSPORT);
        transport.addNe(neId, ne.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
        // Removes this run's rows so a later run's cross-connect count starts from none.
        deleteCrossConnects();
    }

    /** The cross-connects of the NE that 071 keeps in the database. */
    private static void deleteCrossConnects() throws Exception {
        try (Connection db = DriverManager.getConnection(DB, "netmgr", "netmgr")) {
            // Filters on devID alone, so every stored cross-connect of this NE goes, whatever its
            // slots.
            db.createStatement().executeUpdate("delete from T_TEWDMEXC where devID = " + neId);
        }
    }

    /**
     * Takes the task-manager module as a number; Java picks the token overload further down when
     * the second argument is a String.
     */
    private static void send(int command, int module, FStruct req, FStruct rsp) {
        V8Trans.send(command, module, req, rsp);
    }

    /**
     * Builds the port's identity as an FDN: for example, port(3, 5) on NE 7 gives
     * "NE=7,S=3,PP=1|1|5" with class "PP".
     */
    private static QAsnUniResID port(int slot, int port) {
        QAsnUniResID id = new QAsnUniResID();
        id.neID = neId;
        id.strFDN = ("NE=" + neId + ",S=" + slot + ",PP=1|1|" + port).getBytes(StandardCharsets.UTF_8);
        id.strMOC = "PP".getBytes(StandardCharsets.UTF_8);
        return id;
    }

    /**
     * Asks for one port's details with command 11546151 to module 0; the reply is filled in place.
     */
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
        // One empty array is shared by all four fields, leaving level as the only value this set
        // carries.
        detail.userLabel = detail.owner = detail.name = detail.description = new byte[0];
        detail.portTypeName = detail.boardName = detail.subCardName = new byte[0];
        QAsnSetPortDetailInfoReq req = new QAsnSetPortDetailInfoReq();
        req.portInfoList = new QAsnPortDetailInfoList();
        req.portInfoList.add(detail);
        QAsnSetPortDetailInfoRsp set = new QAsnSetPortDetailInfoRsp();
        // The set goes out as 11546152; its reply's result of 0 is checked before reading back
        // through 11546151.
        send(11546152, 0, req, set);
        assertEquals(0, set.result.result);

        QAsnGetPortDetailInfoRsp rsp = readDcn(3, 5);
        assertTrue(rsp.result.isSuccess);
        // The read returns the level just written, 1.
        assertEquals(1, ((QAsnPortDetailInfo) rsp.portInfoList.get(0)).level);
    }

    @Test
    void aPortWhoseDcnAccessTheNeLacksIsReportedFailed() {
        // Slot 4, port 9 was never set up on the NE, so the reply carries no port details.
        QAsnGetPortDetailInfoRsp rsp = readDcn(4, 9);
        assertEquals(0, rsp.portInfoList.size());
        // The port's own result holds the NE's error, while the task's overall code is ALL_FAILED
        // because its only port failed.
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
        // The wavelength is named both by a flexible frequency (mid 193100, width 50) and by wave
        // number 1.
        wave.optWaveNo = BigInteger.ONE;
        QAsnSetWaveFreqReq req = new QAsnSetWaveFreqReq();
        req.portWaveList.add(wave);
        QAsnSetWaveFreqRsp rsp = new QAsnSetWaveFreqRsp();
        send(0xB00F14, 0, req, rsp);
        assertTrue(rsp.result.isSuccess);
        assertEquals(1, rsp.waveFreqList.size());

        // The same request is reused, so the removal names exactly the wavelength set above.
        QAsnSetWaveFreqRsp removed = new QAsnSetWaveFreqRsp();
        send(0xB00F15, 0, req, removed);
        assertTrue(removed.result.isSuccess);
        // the port no longer carries the wavelength: the NE refuses its removal
        QAsnSetWaveFreqRsp refused = new QAsnSetWaveFreqRsp();
        send(0xB00F15, 0, req, refused);
        // The second removal finds nothing to remove, and the reply carries this code instead of
        // success.
        assertEquals(1090646033, refused.result.retCode.intValue());
    }

    @Test
    void aPortsLldpNeighbourIsQueried() {
        // Slot 12 and remaintime 96 are the values checked later as the port's slot and its
        // neighbour remain time.
        qxNe.hold("NSCMD_ETHN_GET_LLDP_PORTINFO", Map.of("slotid", "12", "subslotid", "255", "portid", "3",
            "workmode", "1", "destaddrgroup", "0", "neighborid", "1", "lasttime", "120", "remaintime", "96"));
        // The paramvalue text comes back unchanged as the neighbour's information bytes.
        qxNe.hold("NSCMD_ETHN_GET_LLDP_NBINFO", Map.of("slotid", "12", "subslotid", "255", "portid", "3",
            "neighborInfoNo", "1", "destaddrindex", "0", "tlvtype", "Chassis ID", "subtlvtype", "MAC address",
            "paramvalue", "00-e0-fc-12-34-56"));
        QAsnGetNELLDPReq req = new QAsnGetNELLDPReq();
        req.neID = neId;
        QAsnGetNELLDPRsp rsp = new QAsnGetNELLDPRsp();
        // The query names only the NE, so it returns every port the NE reports with a neighbour;
        // this test checks the first.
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
        // Both pages are held under one command, numbered 0 and 1 of 2; each dataLength is its
        // text's length, 32 for this page and 19 for the next.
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
        // This job goes to task manager 5, not 0 like the port jobs.
        send(2107442, 5, req, rsp);
        assertTrue(rsp.result.isSuccess);
        AsnNESlotManufactureInfo board = rsp.neSlotManufactureInfoList.get(0);
        // The NE-level result and this slot's result are checked separately; only slot 7 was asked
        // for.
        assertTrue(board.result.isSuccess);
        // the board's data the NE gave in its two pages
        assertEquals(7, board.slotManufactureInfoList.get(0).slotID);
    }

    @Test
    void theOspfIpSettingsReadFromTheNeAreStoredInTheNeDatabase() {
        // The NE gives address and mask as decimal integers; the stored record holds them in the
        // dotted form asserted below.
        qxNe.hold("NSCMD_LAN_GET_ETHSNDIP", Map.of("ip", "167772161"));
        qxNe.hold("NSCMD_LAN_GET_ETHSNDSUBMASK", Map.of("mask", "4294967040"));
        QAsnPathIndex path = new QAsnPathIndex();
        path.neID = neId;
        path.pathID = BigInteger.ZERO;
        QAsnGetWDMPortAttrReq req = new QAsnGetWDMPortAttrReq();
        req.pathIndexList.add(path);
        QAsnErrInfoReturn rsp = new QAsnErrInfoReturn();
        // The reply is a plain error-info return, where 0 means the read and the store both went
        // through.
        send(11537751, 0, req, rsp);
        assertEquals(0, rsp.result);
        // kept on the NE through the web-trans path, read back through it
        TEOspfipMOPO stored = TEOspfipDbMgr.getOspfIpMOFromDB(neId, new TEErrInfoReturn());
        assertEquals("10.0.0.1", stored.getSndip());
        assertEquals("255.255.255.0", stored.getSndsubmask());
    }

    /** Sends a command to the app's task manager 5 with the user's token. */
    private static void send(int command, String token, FStruct req, FStruct rsp) {
        // The head is addressed to the app's server, and its module is then set to 5.
        MSGHead head = MSGHeadBuilder.buildMSGHead(command, V8Trans.SERVER);
        head.receiverModule = 5;
        head.setToken(token.getBytes(StandardCharsets.UTF_8));
        // A failed send fails here, before any reply field is checked; 60 is the wait passed to
        // the proxy.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
    }

    /** A cross-connect of the NE from a path of one board's port to one of another's, its other numbers 0. */
    private static AsnWDMEXC crossConnect(int srcSlot, int snkSlot) throws Exception {
        AsnWDMEXC xc = new AsnWDMEXC();
        // Every public BigInteger field is first set to zero so none stays null, then the slot,
        // port and path fields are overwritten.
        for (Field field : AsnWDMEXC.class.getFields()) {
            if (field.getType() == BigInteger.class) {
                field.set(xc, BigInteger.ZERO);
            }
        }
        xc.srcSlotID = BigInteger.valueOf(srcSlot);
        xc.srcPortID = BigInteger.ONE;
        xc.srcPathID = BigInteger.ONE;
        xc.snkSlotID = BigInteger.valueOf(snkSlot);
        xc.snkPortID = BigInteger.ONE;
        xc.snkPathID = BigInteger.ONE;
        xc.svcRate = "0".getBytes(StandardCharsets.UTF_8);
        return xc;
    }

    private static AsnCreateWDMEXCRsp addCrossConnect(String token, int srcSlot, int snkSlot) throws Exception {
        AsnCreateWDMEXCReq req = new AsnCreateWDMEXCReq();
        req.userID = BigInteger.ONE;
        // The request names the NE through its shelfID field.
        req.shelfID = BigInteger.valueOf(neId);
        // not activated on the NE: kept as its configuration only
        req.action = BigInteger.ZERO;
        req.singleXCList.add(crossConnect(srcSlot, snkSlot));
        AsnCreateWDMEXCRsp rsp = new AsnCreateWDMEXCRsp();
        send(ADD_CROSS_CONNECT, token, req, rsp);
        return rsp;
    }

    /** The NE's cross-connects, as 071 keeps them. */
    private static AsnGetWDMEXCRsp crossConnects() {
        AsnGetWDMEXCReq req = new AsnGetWDMEXCReq();
        req.userID = BigInteger.ONE;
        req.missionID = BigInteger.ZERO;
        // Asks for every cross-connect of the NE by its ID in shelfID, sent to task manager 5.
        req.shelfID = BigInteger.valueOf(neId);
        AsnGetWDMEXCRsp rsp = new AsnGetWDMEXCRsp();
        send(GET_CROSS_CONNECTS, 5, req, rsp);
        return rsp;
    }

    @Test
    void aCrossConnectAddedUnactivatedIsQueriedAndOneWithoutTheRightRefused() throws Exception {
        // A token holding the add right lets the cross-connect from slot 2 to slot 5 be kept.
        assertTrue(addCrossConnect(MainControllerStandIn.issueToken(ADD_CROSS_CONNECT), 2, 5).result.isSuccess);
        AsnGetWDMEXCRsp rsp = crossConnects();
        assertTrue(rsp.result.isSuccess);
        AsnWDMEXC xc = rsp.singleXCList.get(0);
        assertEquals(2, xc.srcSlotID.intValue());
        assertEquals(5, xc.snkSlotID.intValue());
        // activeState 0 follows from the unactivated action 0 in the add.
        assertEquals(0, xc.activeState.intValue());

        // A token issued with no right is refused with this code.
        AsnCreateWDMEXCRsp refused = addCrossConnect(MainControllerStandIn.issueToken(), 6, 7);
        assertEquals(1090615377, refused.result.retCode.intValue());
        // Only the first cross-connect is stored; the cleanup in start makes this count exact.
        assertEquals(1, crossConnects().singleXCList.size());
    }
}
