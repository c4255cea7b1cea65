/*
 * Starts the integrated app once and sends PHY clock, PTP clock and PLA port-delete requests
 * through send, each naming NEID, and checks the codes each task answers; a further test looks for
 * the activator among the published IFileRegisterer services. The static app set in start is
 * shared by every test, and clockNe builds the one-NE entry both clock requests carry. The
 * requests show three different shapes of failure: the whole PHY request fails, the PTP request
 * succeeds while listing the NE as an error, and the PLA request fails with the NE's code as its
 * first error.
 */
package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortRsp;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.nglct.nemgr.rtn.nbi.pla.TENBIPlaUtil;
import com.huawei.nglct.nemgr.rtn.nbi.ptpclock.TENBIPtpClockUtil;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.trans.asn.nbi.phyclock.QAsnGetPhyClockReq;
import com.huawei.trans.asn.nbi.phyclock.QAsnGetPhyClockRsp;
import com.huawei.trans.asn.nbi.ptpclock.QAsnGetPtpClockDevReq;
import com.huawei.trans.asn.nbi.ptpclock.QAsnGetPtpClockDevRsp;


import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The RTN domain bundle in the nemgr_v8trans start (integrated): its activator publishes its file registerer and
 * registers its NBI tasks, which answer PHY clock, PTP clock and PLA commands from the message bus, here for an NE
 * that the NE list lacks.
 */
@Tag("nemgr_v8trans")
class RTNDomainBundleActivatorTest {
    /** The code's "NE does not exist" error. */
    private static final int NE_NOT_EXIST = 1090596385;

    /**
     * No NE is created in this class, so every request names an NE the program has not made.
     */
    private static final int NEID = 99;

    /**
     * Set once in start and read only by the registerer test, for its framework's bundle context.
     */
    private static V8Trans app;

    /**
     * Runs once before all tests, so every test sends to the same running app.
     */
    @BeforeAll
    static void start() throws Exception {
        app = V8Trans.start();
    }

    /** Sends a command to process 4027 (the TEWNEMgr task dispatcher, module 0) and decodes the reply. */
    private static <T extends FStruct> T send(int cmdCode, FStruct req, T rsp) {
        // Module 0 is the dispatcher's; the reply is decoded into rsp in place, and returning it
        // lets a caller assert on the call's result directly.
        V8Trans.send(cmdCode, 0, req, rsp);
        return rsp;
    }

    /**
     * A new entry per call, so the PHY and PTP requests never share one object.
     */
    private static QAsnClockNEID clockNe() {
        QAsnClockNEID ne = new QAsnClockNEID();
        ne.neID = NEID;
        return ne;
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        // Several bundles publish IFileRegisterer, so any matching reference passes.
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof RTNDomainBundleActivator));
    }

    @Test
    void phyClockQueryOfAnUnknownNeFails() throws Exception {
        QAsnGetPhyClockReq req = new QAsnGetPhyClockReq();
        req.neIDList.add(clockNe());
        // The PHY query fails as a whole: the top-level result itself is the NE code.
        assertEquals(NE_NOT_EXIST, send(11546239, req, new QAsnGetPhyClockRsp()).result.result);
    }

    @Test
    void ptpClockQueryListsAnUnknownNeAsAnError() throws Exception {
        QAsnGetPtpClockDevReq req = new QAsnGetPtpClockDevReq();
        req.neIDList.add(clockNe());
        QAsnGetPtpClockDevRsp rsp = send(TENBIPtpClockUtil.QCMD_GET_PTP_CLOCK, req, new QAsnGetPtpClockDevRsp());
        // Unlike the PHY query, the overall result is 0 and the unknown NE shows up only in
        // errList, with no clock entry answered.
        assertEquals(0, rsp.result.result);
        assertEquals(NE_NOT_EXIST, ((QAsnErrInfo) rsp.result.errList.get(0)).errCode);
        assertTrue(rsp.clockNEList.isEmpty());
    }

    @Test
    void plaDeleteOfAnUnknownNeFailsWithTheNeCode() throws Exception {
        QAsnDeletePortReq req = new QAsnDeletePortReq();
        QAsnUniResID port = new QAsnUniResID();
        port.neID = NEID;
        port.strFDN = TENBIPlaUtil.constructPlaFdnID(NEID, 1);
        // Set to an empty array rather than left null.
        port.strMOC = new byte[0];
        req.portIndexList.add(port);
        QAsnDeletePortRsp rsp = send(TENBIPlaUtil.QCMD_DELETE_PLA_PORT, req, new QAsnDeletePortRsp());
        // The whole request's code differs from the per-port one, which is NE_NOT_EXIST.
        assertEquals(1090650122, rsp.result.result);
        assertEquals(NE_NOT_EXIST, ((QAsnErrInfo) rsp.result.errList.get(0)).errCode);
    }
}
