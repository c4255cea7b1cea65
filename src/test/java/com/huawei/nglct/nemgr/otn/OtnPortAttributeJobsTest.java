package com.huawei.nglct.nemgr.otn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.beldatra.boot.VmfApp;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.TEWDMGenCFGMgrAdapter;
import com.huawei.trans.gnlcfg.frame.attrdes.TEEMS2GnlAttrRecord;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The general configuration that 073's OTN port jobs and 076's overhead jobs go through, as the started program
 * reads it: 065's WDM adapter finds each attribute's Qx operation (wdminterfaceqx.xml; otnoverhead.xml for a request
 * with an overhead mode), and 089's attribute manager turns an EMS attribute of an OTN TTP into a general one
 * (attrib_transition.xml), refusing one it has no row for. The jobs themselves don't reach the NE yet (README).
 */
@Tag("nemgr_vmf")
class OtnPortAttributeJobsTest {
    /** OTN_PM_ST_TTI: an ODU's sent PM trail trace identifier */
    private static final int PM_SENT_TTI = 10006041;

    /** OTN_PM_R_TTI: the received one */
    private static final int PM_RECEIVED_TTI = 10006043;

    /** the FB type of an OTN TTP (076's TEOverheadTask) */
    private static final int OTN_TTP = 750;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
    }

    @Test
    void aPortsLaserStateIsSetAndReadOnTheNeTypesOperations() {
        TEWDMGenCFGMgrAdapter adapter = new TEWDMGenCFGMgrAdapter();
        // getAttrFunCmd is static; the adapter instance only supplies the file path, here that of
        // wdminterfaceqx.xml.
        TEGenCfgFunCmd ports = TEWDMGenCFGMgrAdapter.getAttrFunCmd(adapter.getWDMInterfaceCmdFilePath());
        assertEquals("NSCMD_CFG_SET_PORTLSTATE", ports.getGenCfgFunAttr("W32PORT_ATTR_LSTATE", "SET").getPtcode());
        assertEquals("NSCMD_CFG_GET_PORTLSTATE", ports.getGenCfgFunAttr("W32PORT_ATTR_LSTATE", "query").getPtcode());
        // a TTI is read on its operation and set without a row, on the operation the code names
        assertEquals("NSCMD_CFG_GET_ST_OTNTTI", ports.getGenCfgFunAttr("OTN_PM_ST_TTI", "query").getPtcode());
        // The answer is null rather than an empty row, because the file has no SET entry for
        // OTN_PM_ST_TTI.
        assertNull(ports.getGenCfgFunAttr("OTN_PM_ST_TTI", "SET"));
        // The overhead file, otnoverhead.xml, names the same query operation for the TTI.
        TEGenCfgFunCmd overhead = TEWDMGenCFGMgrAdapter.getAttrFunCmd(adapter.getOverheadCmdFilePath());
        assertEquals("NSCMD_CFG_GET_ST_OTNTTI", overhead.getGenCfgFunAttr("OTN_PM_ST_TTI", "query").getPtcode());
    }

    @Test
    void anOtnTtpsTtiIsAGeneralAttributeAndOneWithoutRowIsRefused() {
        TEEMS2GnlAttrRecord record = new TEEMS2GnlAttrRecord();
        // A return of 0 is success, and the record is filled in place from the attribute's
        // attrib_transition.xml row.
        assertEquals(0, TEGnlAttrMgr.getInstance().emsAttrID2GnlAttrID(PM_SENT_TTI, OTN_TTP, record));
        assertEquals(PM_SENT_TTI, record.gnlAttrID);
        assertEquals(1, record.valueType);
        assertEquals(41203, record.setCmdCode);

        // An attribute without a row gets a non-zero code back rather than an exception.
        assertEquals(1090596633,
            TEGnlAttrMgr.getInstance().emsAttrID2GnlAttrID(PM_RECEIVED_TTI, OTN_TTP, new TEEMS2GnlAttrRecord()));
    }
}
