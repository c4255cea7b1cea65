package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseRsp;
import com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op.QAsnEnableLLDPREQ;
import com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op.QAsnEnableLLDPRSP;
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

import java.math.BigInteger;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The PTN IP bundle in the nemgr_v8trans start (integrated): its activator publishes its file registerer and
 * registers its E2E tasks, which answer commands from the message bus (and the port performance task as the native
 * side hands it to TEAsnMsgDispatcher), here for an NE that the NE list lacks; and its NE work-mode query (2182232, as
 * 060's task hands it over) of two NEs of the stand-in type.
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
        QAsnERPSIndex ring = (QAsnERPSIndex) rsp.erpsIndexList.get(0);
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
}
