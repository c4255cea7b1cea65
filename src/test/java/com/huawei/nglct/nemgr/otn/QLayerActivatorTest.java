package com.huawei.nglct.nemgr.otn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnFaultStatus;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetTpFaultStatusReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetTpFaultStatusRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNETPFault;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNETPFaultInfo;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTPFault;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTPFaultInfo;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPRoundTripDelayReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPRoundTripDelayRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortAttrTemplate;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPUseState;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnPortIndexAndFb;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.trans.alarm.db.po.TEAlarmData;
import com.huawei.trans.alarm.db.po.TEVrpAlarmData;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.event.client.MapEvent;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The OTN Q layer in the nemgr_v8trans app (its own start, integrated): its activator registers its tasks with the
 * command dispatcher and its event handlers with the NE manager's event service. The TTP use-state query answers from
 * 049's path manager for an NE the program created; the cross-connect event handler reports what it is handed
 * through 012's sub-message manager as a reliable event, which goes over the web-trans path to an NE manager process
 * up (the NE transport process's stand-in). The OTN port query reads the port's attributes through the NE manager,
 * which has no NE 90: the task answers with the port's error and no port. The TP fault status query reads the TP's
 * alarms from the NE and each one's level from the platform's alarm data (TransCommonDB), else its VRP alarm data,
 * else 3. The cross-connect query by ports answers each stored cross-connect of the NE once, however many of the
 * asked ports it joins.
 */
@Tag("nemgr_v8trans")
class QLayerActivatorTest {
    /** The NE transport process, the NE manager up that takes the reliable events (062's web-trans path). */
    private static final ProcessInfo TRANSPORT = new ProcessInfo((char) 0x0FB9, (char) 1);

    private static final int PHYSICAL_NEID = 0x00090076;

    private static QxNe qx;

    private static NeStandIn ne;

    private static int neId;

    private static NeTransStandIn transport;

    @BeforeAll
    static void start() throws Exception {
        qx = new QxNe(PHYSICAL_NEID, 0x05010000, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml"));
        ne = new NeStandIn(qx);
        V8Trans.start();
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, 0x05010000, "ne-qlayer");
        transport = new NeTransStandIn(TRANSPORT);
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
        // the NE's paths and cross-connects
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_OTNPath where devID = " + neId);
            sql.executeUpdate("delete from T_TEWDMEXC where devID = " + neId);
        }
    }

    private static void send(int command, int taskManager, FStruct req, FStruct rsp) {
        V8Trans.send(command, taskManager, req, rsp);
    }

    @Test
    void otnPortQueryOfAnUnknownNeAnswersThePortsError() throws Exception {
        QAsnPortIndex port = new QAsnPortIndex();
        port.neID = 90;
        port.shelfID = 0;
        port.slotID = 3;
        port.portID = 1;
        QAsnGetOTNPortInfoReq req = new QAsnGetOTNPortInfoReq();
        req.portIndexList = new QAsnPortIndexList();
        req.portIndexList.add(port);
        req.attrTemplate = new QAsnOTNPortAttrTemplate();
        QAsnGetOTNPortInfoRsp rsp = new QAsnGetOTNPortInfoRsp();
        send(0x28004c, 5, req, rsp);

        // the NE manager has no NE 90: the read fails (-1), and the port (slot, port, no sub-object) is named
        assertEquals(-1, rsp.result.result);
        assertEquals(0, rsp.portInfoList.size());
        QAsnErrInfo error = (QAsnErrInfo) rsp.result.errList.get(0);
        assertEquals(-1, error.errCode);
        assertEquals(List.of(90, 3, 1, 255), List.copyOf(error.objID));
    }

    @Test
    void ttpUseStateQueryAnswersThePortsPathsFromThePathManager() throws Exception {
        TEOTNPathObj path = new TEOTNPathObj(new TETransPort(neId, 1, 3, 255, 1), 2, "ODU2");
        path.setFbType(1);
        // the path carries traffic in its in direction
        path.setInUseCapacity(1);
        assertTrue(((ITEOTNPathService) TEServiceManager.getInstance().getService(ITEOTNPathService.class.getName()))
            .addPath(path).isSucess());

        QAsnPortIndexAndFb port = new QAsnPortIndexAndFb();
        port.portIndex.neID = neId;
        port.portIndex.shelfID = 1;
        port.portIndex.slotID = 3;
        port.portIndex.portID = 1;
        QAsnGetOTNTTPsUseStateReq req = new QAsnGetOTNTTPsUseStateReq();
        req.portIndexAndFbList.add(port);
        QAsnGetOTNTTPsUseStateRsp rsp = new QAsnGetOTNTTPsUseStateRsp();
        send(2621798, 3, req, rsp);

        assertTrue(rsp.result.isSuccess);
        assertEquals(1, rsp.ttpUseStateList.size());
        QAsnOTNTTPUseState state = rsp.ttpUseStateList.get(0);
        assertEquals(List.of(neId, 1, 1, 2), List.of(state.ttpIndex.neID, state.ttpIndex.portID,
            state.ttpIndex.fbTpye, state.ttpIndex.location1));
        assertEquals(BigInteger.ONE, state.ttpUseState);
    }

    @Test
    void crossConnectEventReachesItsHandlerWhichReportsTheCreatedCrossConnect() throws Exception {
        TEWDMEXC xc = new TEWDMEXC(neId);
        xc.setSrcSlotID(3);
        xc.setSrcPortID(1);
        xc.setSrcPathID(1);
        xc.setSnkSlotID(4);
        xc.setSnkPortID(2);
        xc.setSnkPathID(1);
        MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT", neId);
        event.setObject("createEXC", List.of(xc));
        event.setObject("taskFlag", "GUI");
        TEServiceManager.getInstance().getService(NemgrEventManagerIF.class)
            .sendSyncEvent(event);

        // the sync handler reports the created cross-connect, under the process ID of the OTN service
        QAsnCreateOTNXCNtf created = new QAsnCreateOTNXCNtf();
        AsnCoder.deserialize(transport.event(2191394), created);
        assertEquals(4027, created.procID);
        assertEquals("GUI", new String(created.taskFlag));
        assertEquals(1, created.xcList.size());
        QAsnOTNXCPair pair = (QAsnOTNXCPair) created.xcList.get(0);
        assertEquals(List.of(neId, 3, 4), List.of(pair.workXC.neID, pair.workXC.srcTTP.slotID, pair.workXC.snkTTP.slotID));
    }

    @Test
    void tpFaultStatusQueryTakesEachAlarmsLevelFromThePlatformsAlarmData() throws Exception {
        // the platform's alarm data: alarm 0x6E3C of device type 1 is of level 2; its VRP alarm data: 0x6E3D of level 1
        TEAlarmData alarm = new TEAlarmData();
        alarm.setEqType(1);
        alarm.setAeID(0x6E3C);
        alarm.setAeSeverity(2);
        TEVrpAlarmData vrpAlarm = new TEVrpAlarmData();
        vrpAlarm.setEqType(1);
        vrpAlarm.setAeID(0x6E3D);
        vrpAlarm.setReasonID(1);
        vrpAlarm.setAeSeverity(1);
        try (SessionFactory db = new Configuration()
            .configure("boot/home/app/nemgr/nemgr_v8trans/conf/TransCommonDB.cfg.xml").buildSessionFactory();
            Session session = db.openSession()) {
            session.beginTransaction();
            session.saveOrUpdate(alarm);
            session.saveOrUpdate(vrpAlarm);
            session.getTransaction().commit();
        }
        // the NE has the two and 0x6E3E, which neither holds, raised (status 1) on the TP
        qx.hold("NSCMD_CFG_GET_CUR_XC_ALM", Map.of("almId", "6E3C016E3D016E3E01", "faultStatus", "1"));

        QAsnTPFault tp = new QAsnTPFault();
        tp.tpInfo.neID = neId;
        tp.tpInfo.shelfID = 1;
        tp.tpInfo.slotID = 3;
        tp.tpInfo.portID = 1;
        tp.tpInfo.fbTpye = 0x3019;
        tp.tpInfo.location1 = 1;
        tp.almDir = 1;
        QAsnNETPFault neTps = new QAsnNETPFault();
        neTps.neID = neId;
        neTps.queryTpLst.add(tp);
        QAsnGetTpFaultStatusReq req = new QAsnGetTpFaultStatusReq();
        req.queryTpLst.add(neTps);
        QAsnGetTpFaultStatusRsp rsp = new QAsnGetTpFaultStatusRsp();
        send(2621897, 3, req, rsp);

        assertEquals(0, rsp.errCode);
        QAsnTPFaultInfo tpStatus = (QAsnTPFaultInfo) ((QAsnNETPFaultInfo) rsp.tpFaultStatus.get(0)).tpFaultStatus.get(0);
        assertEquals(List.of(List.of(0x6E3C, 1, 2), List.of(0x6E3D, 1, 1), List.of(0x6E3E, 1, 3)),
            ((List<?>) tpStatus.tpFaultStatusList).stream().map(QAsnFaultStatus.class::cast)
                .map(status -> List.of(status.almEventID, status.almStatus, status.almLevel)).toList());
    }

    @Test
    void crossConnectQueryByTwoPortsAnswersACrossConnectBetweenThemOnce() throws Exception {
        // the NE's stored cross-connect from slot 3 port 1 to slot 4 port 2
        TEWDMEXC xc = new TEWDMEXC(neId);
        xc.setSubrackID(0);
        xc.setSrcSlotID(3);
        xc.setSrcPortID(1);
        xc.setSrcPathID(1);
        xc.setSnkSlotID(4);
        xc.setSnkPortID(2);
        xc.setSnkPathID(1);
        assertTrue(TEOTNExcMo.getInstance().addExcList(neId, List.of(xc)).isSucess());

        // both of its ports asked, two FDNs of the one NE
        QAsnGetOTNXCReq req = new QAsnGetOTNXCReq();
        req.cpIndexList = new QAsnCPIndexList();
        for (String port : List.of("S=3,PP=3||1|", "S=4,PP=3||2|")) {
            QAsnCPIndex cp = new QAsnCPIndex();
            cp.neID = neId;
            cp.strPortName = ("NE=" + neId + ",FR=1," + port).getBytes(StandardCharsets.UTF_8);
            req.cpIndexList.add(cp);
        }
        QAsnGetOTNXCRsp rsp = new QAsnGetOTNXCRsp();
        send(11546178, 3, req, rsp);

        assertEquals(0, rsp.errorInfo.result);
        assertEquals(1, rsp.xcList.size(), "answered cross-connects");
        QAsnOTNXCPair pair = (QAsnOTNXCPair) rsp.xcList.get(0);
        assertEquals(List.of(neId, 3, 4), List.of(pair.workXC.neID, pair.workXC.srcTTP.slotID, pair.workXC.snkTTP.slotID));
    }

    // The TTP round-trip delay query (11537999, 076's TETTPRoundTripDelayVrpTask on 064's handler) of no TTPs: the
    // task set the handler's static result to null before the handler filled it in, so the query failed and the reply
    // was an error without body instead of the handler's result for an empty request.
    @Test
    void roundTripDelayQueryOfNoTtpsAnswersTheEmptyRequestsResult() throws Exception {
        QAsnGetTTPRoundTripDelayReq req = new QAsnGetTTPRoundTripDelayReq();
        QAsnGetTTPRoundTripDelayRsp rsp = new QAsnGetTTPRoundTripDelayRsp();
        send(11537999, 7, req, rsp);

        assertEquals(1090588695, rsp.errInfo.result);
        assertNull(rsp.errInfo.errList);
        assertTrue(rsp.ttpDelayInfoList.isEmpty());
    }
}
