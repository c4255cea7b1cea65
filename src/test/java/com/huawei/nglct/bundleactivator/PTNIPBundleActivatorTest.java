package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDetail;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSModifyReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSModifyRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseRsp;
import com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op.QAsnEnableLLDPREQ;
import com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op.QAsnEnableLLDPRSP;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.nemgr.f_interface.perform.AsnGetPortQoSFlowPfmResReq;
import com.huawei.nglct.nemgr.f_interface.perform.AsnGetPortQoSFlowPfmResRsp;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;
import com.huawei.nglct.nemgr.ip.ptn.nbi.lldp.TENBILLDPUtil;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPReq;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPRsp;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The PTN IP bundle in the nemgr_v8trans start (integrated): its activator publishes its file registerer and
 * registers its E2E tasks, which answer commands from the message bus (and the port performance task as the native
 * side hands it to TEAsnMsgDispatcher), here for an NE that the NE list lacks; its NE work-mode query (2182232, as
 * 060's task hands it over) of two NEs of the stand-in type; and the ERPS heart-detect set on an NE of the stand-in
 * type.
 */
@Tag("nemgr_v8trans")
class PTNIPBundleActivatorTest {
    private static final int NEID = 99;

    private static V8Trans app;

    @BeforeAll
    static void start() throws Exception {
        app = V8Trans.start();
    }

    /** Sends a command to process 4027 (the TEWNEMgr task dispatcher, module 0) and decodes the reply. */
    private static <T extends FStruct> T send(int cmdCode, FStruct req, T rsp) {
        V8Trans.send(cmdCode, 0, req, rsp);
        return rsp;
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof PTNIPBundleActivator));
    }

    /**
     * In this app the ERPS commands are the VMF adapter's ErpsTask's (task manager 5, registered after this bundle's
     * TEE2EErpsTask): the whole request fails, the ring with the code of a device the device service doesn't know.
     */
    @Test
    void erpsDeleteOfAnUnknownNeFailsTheWholeRequest() {
        QAsnDelERPSInsReq req = new QAsnDelERPSInsReq();
        QAsnERPSIndex index = new QAsnERPSIndex();
        index.neID = NEID;
        index.slotID = 3;
        index.erpsID = BigInteger.ONE;
        index.erpsKey = TEE2EErpsUtil.constructERPSUniResID(NEID, 3, 1);
        req.erpsIndexList.add(index);
        QAsnDelERPSInsRsp rsp = new QAsnDelERPSInsRsp();
        V8Trans.send(0xB00AFF, 5, req, rsp);
        assertEquals(1107499878, rsp.result.result);
        QAsnERPSIndex ring = rsp.erpsIndexList.get(0);
        assertEquals(NEID, ring.neID);
        assertEquals(1107499865, ring.poResult.result);
    }

    @Test
    void lldpEnableWithNoLldpNeSucceeds() throws Exception {
        QAsnEnableLLDPRSP rsp = send(0xb009e2, new QAsnEnableLLDPREQ(), new QAsnEnableLLDPRSP());
        assertEquals(0, rsp.result.result);
        assertTrue(rsp.result.errList.isEmpty());
    }

    @Test
    void rfc2544DeleteOfACaseWithoutNeFailsWithTheInvalidNeCode() throws Exception {
        QAsnDelete2544TestCaseReq req = new QAsnDelete2544TestCaseReq();
        QAsnUniResID key = TEE2E2544Util.construct2544ResID(NEID, 1, "case1", null);
        key.neID = 0;
        req.lstCaseKey.add(key);
        QAsnDelete2544TestCaseRsp rsp = send(11537649, req, new QAsnDelete2544TestCaseRsp());
        assertEquals(1090650122, rsp.oReturn.retCode);
        assertEquals(1090596385, ((QAsn2544TestCaseOperRlt) rsp.lstCaseRlt.get(0)).poResult.retCode);
    }

    @Test
    void nbiLldpOfAnUnknownNeAnswersNoSuchNe() throws Exception {
        QAsnGetNELLDPReq req = new QAsnGetNELLDPReq();
        req.neID = NEID;
        QAsnGetNELLDPRsp rsp = send(TENBILLDPUtil.QCMD_GET_NE_LLDP, req, new QAsnGetNELLDPRsp());
        assertEquals(1090596385, rsp.result.retCode);
    }

    @Test
    void portPerformanceObjectsOfAnUnknownNeAnswerNoSuchNe() {
        AsnGetPortQoSFlowPfmResReq req = new AsnGetPortQoSFlowPfmResReq();
        req.userID = BigInteger.ONE;
        req.neID = BigInteger.valueOf(NEID);
        JniAsnDataType data = new JniAsnDataType();
        data.setFuncID(2180817);
        data.setDataReq(TECommUtil.encode(req));
        TEAsnMsgDispatcher.getInstance().receiveMessage(data);
        AsnGetPortQoSFlowPfmResRsp rsp = new AsnGetPortQoSFlowPfmResRsp();
        TECommUtil.decode(data.getDataRsp(), rsp);
        assertEquals(0x41012E21, rsp.result.retCode.intValue());
    }

    /**
     * The NE work-mode query (2182232, task manager 5: 060's TEReceiveNceGetNeWorkModeConfigTask hands it to this
     * bundle's e2e.neworkmode.TEGetNeWorkModeConfigTask, sub-function 2182227 on NSCMD_CFG_GET_NE_WROKMODE) of two NEs
     * of the stand-in type, each holding its own work mode: one entry per NE, each with that NE's mode. Mend: each NE
     * replaced the answer's list, so only the last NE's entry was answered.
     */
    @Test
    void workModeQueryOfTwoNesAnswersEachNesOwnMode() throws Exception {
        NeStandIn[] nes = new NeStandIn[2];
        QAsnGetNEInfoReq req = new QAsnGetNEInfoReq();
        try {
            for (int i = 0; i < 2; i++) {
                QxNe qx = new QxNe(0x00090081 + i, 0x05010000, "public",
                    QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml"));
                qx.hold("NSCMD_CFG_GET_NE_WROKMODE", Map.of("workmode", String.valueOf(i + 1)));
                nes[i] = new NeStandIn(qx);
                req.neList.add(V8Trans.createNe(nes[i], 0x00090081 + i, 0x05010000, "ne-workmode-" + i));
            }
            QAsnGetNEInfoRsp rsp = new QAsnGetNEInfoRsp();
            V8Trans.send(2182232, 5, req, rsp);
            assertEquals(0, rsp.result.result);
            assertEquals(2, rsp.neInfoList.size());
            for (int i = 0; i < 2; i++) {
                QAsnNEInfo ne = (QAsnNEInfo) rsp.neInfoList.get(i);
                assertEquals(req.neList.get(i), ne.neID);
                QAsnNameAndValueString mode = (QAsnNameAndValueString) ne.exAttribList.get(0);
                assertEquals(String.valueOf(i + 1), new String(mode.value));
            }
        } finally {
            for (NeStandIn ne : nes) {
                if (ne != null) {
                    ne.close();
                }
            }
        }
    }

    /**
     * 051's ERPS heart-detect set (0xB02E72, TEE2EErpsTask's TEE2EERPSHeartDetectSetHandler) on an NE of the stand-in
     * type: a ring with an east and a west port whose attributes carry only the east pair is set through sub-function
     * 2182319 (TEERPSHeartDetectSetBean, NSCMD_CFG_ETHN_SET_ERPS_HEARTDETECT), and the NE holds the east port's values.
     * Mend: the west side's missing values went into new String(null), so the handler threw and nothing was set.
     */
    @Test
    void erpsHeartDetectSetWithOnlyTheEastPairIsSetOnTheNe() throws Exception {
        NeStandIn ne = new NeStandIn(new QxNe(0x00090083, 0x05010000, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml")));
        int neId = V8Trans.createNe(ne, 0x00090083, 0x05010000, "ne-erps-heart-detect");
        QAsnERPSDetail ring = new QAsnERPSDetail();
        ring.neID = neId;
        ring.erpsKey = TEE2EErpsUtil.constructERPSUniResID(neId, 3, 1);
        ring.poEastPortIndex = TEE2EErpsUtil.constructPortUniResID(neId, 3, 1);
        ring.poWestPortIndex = TEE2EErpsUtil.constructPortUniResID(neId, 3, 2);
        // the ring's other (mandatory) fields, which the set doesn't read
        ring.erpsID = ring.holdOffTime = ring.wrtTime = ring.guardTime = ring.packetTranInterval = ring.entityLevel =
            ring.lastSwitchRequest = ring.rbStatus = ring.dnfStatus = ring.stateMachineStatus = ring.eastPortStatus =
            ring.westPortStatus = BigInteger.ONE;
        ring.nodeCarryPackCurr = new byte[0];
        ring.poExAttrList = new QAsnNVSList();
        for (String name : new String[] {"eastTestEnableStatus", "eastTestPeriod"}) {
            QAsnNameAndValueString attr = new QAsnNameAndValueString();
            attr.name = name.getBytes(StandardCharsets.UTF_8);
            attr.value = "1".getBytes(StandardCharsets.UTF_8);
            ring.poExAttrList.add(attr);
        }
        QAsnERPSModifyReq req = new QAsnERPSModifyReq();
        req.erpsList.add(ring);
        QAsnERPSModifyRsp rsp = send(0xB02E72, req, new QAsnERPSModifyRsp());
        assertEquals(0, rsp.result.result);
        assertEquals(1, rsp.erpsList.size(), "rings answered");
        assertEquals(0, ((QAsnERPSDetail) rsp.erpsList.get(0)).poResult.result);
        Operation get = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_ETHN_GET_ERPS_HEARTDETECT");
        get.getInput().setPartValue("erpsid", "1");
        get.getInput().setPartValue("slotid", "3");
        get.getInput().setPartValue("portid", "1");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(neId, new ArrayList<>(List.of(get)), 10).retCode);
        assertEquals(List.of("1", "1"), List.of(get.getOutput(0).getPartValue("detecteable"),
            get.getOutput(0).getPartValue("detectperiod")));
        ne.close();
    }
}
