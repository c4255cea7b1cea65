package com.huawei.nglct.nemgr.ptn.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseRsp;
import com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.TEBFDPoOperationUtil;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.util.string.IFileRegisterer;


import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The PTN bundle in the nemgr_v8trans start (integrated): its activator publishes its file registerer and registers
 * its BFD and Y.1564 tasks; commands from the message bus for an NE that the NE list lacks reach the Y.1564 task and,
 * for the BFD session status, the VMF adapter's BFD task.
 */
@Tag("nemgr_v8trans")
class ActivatorTest {
    /**
     * NE 99 is in neither the NE list nor the device service.
     */
    private static final int NEID = 99;

    private static V8Trans app;

    @BeforeAll
    static void start() throws Exception {
        // One start is shared by all tests.
        app = V8Trans.start();
    }

    /** Sends a command to process 4027 (the TEWNEMgr task dispatcher, module 0) and decodes the reply. */
    private static <T extends FStruct> T send(int cmdCode, FStruct req, T rsp) {
        // The reply is decoded into rsp in place; returning it lets the caller assign it in one
        // line.
        V8Trans.send(cmdCode, 0, req, rsp);
        return rsp;
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        // Other bundles may publish their own registerers, so any match with this bundle's
        // Activator is enough.
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof Activator));
    }

    @Test
    void y1564StartOfACaseTheNesDataLacksIsRefused() throws Exception {
        // The case's FDN is built from NE, case ID and name; the key's neID names the same NE.
        TestCaseUniResIDParser parser = new TestCaseUniResIDParser();
        parser.setiDevID(NEID);
        parser.setTestCaseId(1);
        parser.setStrTestCaseName("case1");
        QAsnUniResID key = new QAsnUniResID();
        key.neID = NEID;
        key.strFDN = parser.serialize().getBytes();
        key.strMOC = parser.getMOType().getBytes();
        QAsnStartY1564TestCaseReq req = new QAsnStartY1564TestCaseReq();
        req.lstCaseKey.add(key);
        QAsnStartY1564TestCaseRsp rsp = send(11537710, req, new QAsnStartY1564TestCaseRsp());
        assertFalse(rsp.oReturn.isSuccess);
        assertEquals(1091674532, rsp.oReturn.retCode);
    }

    /**
     * In this app the BFD session status command is the VMF adapter's BfdTask's (task manager 5, registered after
     * this bundle's task), which reads the sessions from the device: one the device service doesn't know has none.
     */
    @Test
    void bfdStatusOfASessionOnAnUnknownNeListsNone() {
        QAsnGetBfdSessionStatusReq req = new QAsnGetBfdSessionStatusReq();
        req.lstBfdKey.add(TEBFDPoOperationUtil.getInstance().getBfdFdn(NEID, 5));
        QAsnGetBfdSessionStatusRsp rsp = new QAsnGetBfdSessionStatusRsp();
        // Module 5 sends to the VMF adapter's task manager rather than the dispatcher's module 0.
        V8Trans.send(11537165, 5, req, rsp);
        // An unknown NE is no error: the command succeeds with an empty list.
        assertEquals(0, rsp.oResult.retCode);
        assertTrue(rsp.oBfdSessionStatusList.isEmpty());
    }
}
