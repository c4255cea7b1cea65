/*
 * Starts the integrated program once and checks each IP task for NE 99 on slot 3. send wraps a
 * command ID and the encoded request in a JniAsnDataType and passes it to TEAsnMsgDispatcher. It
 * then decodes the response bytes that the same data object holds once receiveMessage returns.
 * errors turns a result structure into one line of text, so a whole answer is checked with a
 * single string comparison.
 */
package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthPortReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthPortRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetSupportOAMInfoReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetSupportOAMInfoRsp;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCOSReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCOSRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBIDReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBIDRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanIDReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanIDRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanIndex;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.util.string.IFileRegisterer;


import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The NG-WDM IP bundle in the nemgr_v8trans start (integrated): its activator publishes its file registerer; the six
 * tasks it registers with TEAsnMsgDispatcher answer commands dispatched as the native side hands them to it, here for
 * an NE that the NE list lacks (the bridge IDs come from the database: none for it).
 */
@Tag("nemgr_v8trans")
class NGWDMIPBundleActivatorTest {
    /**
     * NE ID used in every request; the expected texts and FDN below depend on it.
     */
    private static final int NEID = 99;

    /** The whole request failed (1090650122): the NE (99) is not in the NE list (1090596385). */
    private static final String ALL_FAILED_NE_MISSING = "1090650122 1090596385@99";

    private static V8Trans app;

    @BeforeAll
    static void start() throws Exception {
        app = V8Trans.start();
    }

    /**
     * The response is read from data right after receiveMessage returns, so the test relies on the
     * dispatcher having filled it by then. The command ID picks the task.
     */
    private static <T extends FStruct> T send(int cmd, FStruct req, T rsp) {
        JniAsnDataType data = new JniAsnDataType();
        data.setFuncID(cmd);
        data.setDataReq(TECommUtil.encode(req));
        TEAsnMsgDispatcher.getInstance().receiveMessage(data);
        TECommUtil.decode(data.getDataRsp(), rsp);
        return rsp;
    }

    /** The overall result and the error codes with their objects' first id (the NE). */
    private static String errors(QAsnErrInfoReturn result) {
        // The overall code comes first, then each error code with the first object ID after "@".
        // For example, result 1090650122 with one error 1090596385 on NE 99 gives "1090650122
        // 1090596385@99", and an empty error list gives only the result code. Each error is
        // expected to have at least one object ID.
        StringBuilder text = new StringBuilder().append(result.result);
        for (Object error : result.errList) {
            QAsnErrInfo info = (QAsnErrInfo) error;
            text.append(' ').append(info.errCode).append('@').append(info.objID.get(0));
        }
        return text.toString();
    }

    /**
     * A new index per call, slot 3 on NE 99, so tests do not share list elements.
     */
    private static QAsnCPIndex board() {
        QAsnCPIndex index = new QAsnCPIndex();
        index.neID = NEID;
        index.slotID = 3;
        return index;
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof NGWDMIPBundleActivator));
    }

    @Test
    void ethXCTaskAnswersAllCrossConnects() {
        QAsnGetAllEthXCReq req = new QAsnGetAllEthXCReq();
        req.cpIndexList.add(board());
        assertEquals(ALL_FAILED_NE_MISSING, errors(send(101, req, new QAsnGetAllEthXCRsp()).result));
    }

    @Test
    void vbTaskAnswersAllBridgeIds() {
        QAsnGetAllVBIDReq req = new QAsnGetAllVBIDReq();
        req.cpIndexList.add(board());
        // Unlike the other list queries, this task reports success (0) with an empty list for the
        // missing NE instead of failing.
        QAsnGetAllVBIDRsp rsp = send(116, req, new QAsnGetAllVBIDRsp());
        assertEquals(0, rsp.result.result);
        assertTrue(rsp.vbIndexList.isEmpty());
    }

    @Test
    void vlanTaskAnswersAllVlanIds() {
        QAsnGetAllVLanIDReq req = new QAsnGetAllVLanIDReq();
        QAsnVLanIndex index = new QAsnVLanIndex();
        index.neID = NEID;
        index.slotID = 3;
        req.vbIndexList.add(index);
        assertEquals(ALL_FAILED_NE_MISSING, errors(send(121, req, new QAsnGetAllVLanIDRsp()).result));
    }

    @Test
    void serviceOamTaskAnswersSupport() {
        QAsnGetSupportOAMInfoReq req = new QAsnGetSupportOAMInfoReq();
        req.neID = NEID;
        req.slotID = 3;
        // This reply carries only a single result code, so only that code is checked.
        assertEquals(1090646021, send(127, req, new QAsnGetSupportOAMInfoRsp()).result.result);
    }

    @Test
    void portOamTaskAnswersPort() {
        QAsnGetEthPortReq req = new QAsnGetEthPortReq();
        req.portIndex.neID = NEID;
        // The FDN is built from NEID, giving "NE=99,FR=1,S=3,PP=||1|". The reply's oReturn holds
        // the NE-missing code itself as the overall result.
        req.portIndex.strFDN = ("NE=" + NEID + ",FR=1,S=3,PP=||1|").getBytes();
        req.portIndex.strMOC = "PTP".getBytes();
        assertEquals(1090596385, send(151, req, new QAsnGetEthPortRsp()).oReturn.result);
    }

    @Test
    void qosTaskAnswersAllCos() {
        QAsnGetAllCOSReq req = new QAsnGetAllCOSReq();
        req.cpIndexList.add(board());
        // Same expected text as the cross-connect and VLAN queries: the whole request fails
        // because NE 99 is missing.
        assertEquals(ALL_FAILED_NE_MISSING, errors(send(2621916, req, new QAsnGetAllCOSRsp()).result));
    }
}
