/*
 * Receives network-element notices and keeps only the bandwidth-adjust event whose type field
 * (output part 1) is "2". It reads the adjustment ID from part 0 and the result from part 3, then
 * passes them with the sending element's ID to TEPExcAdjustTask.reportNeAdjustEvt, which records
 * them for the waiting task.
 */
package com.huawei.nglct.nemgr.ngwdm.excotnp.impl.adj;

import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.TEPExcAdjustTask;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEAdjNoticeHandler implements NoticeHandler {
    private static final Logger LOG = LoggerFactory.getLogger(TEAdjNoticeHandler.class);
    private static final int NSEVT_CFG_ADJUST_PXC_BAND = 0x4951;
    private static final int ADJUST_RESULT_FAILURE = 0x1;
    private static final int NSERR_OTNPRO_ADJUST_FAIL = 0xE5EB;
    private static final String ACTION_ADJ = "2";
    private static final int THREE = 3;

    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        if (oper.getCmdid() != NSEVT_CFG_ADJUST_PXC_BAND) {
            return;
        }
        String evtType = oper.getOutput(0).getPart(1).getValue();
        LOG.info("Recieved NSEVT_CFG_ADJUST_PXC_BAND, evtType={}", evtType);
        if (!ACTION_ADJ.equals(evtType)) {
            return;
        }
        int adjID = Integer.parseInt(oper.getOutput(0).getPart(0).getValue());
        int ret = Integer.parseInt(oper.getOutput(0).getPart(THREE).getValue());
        LOG.info("Recieved NSEVT_CFG_ADJUST_PXC_BAND, adjID={},ret={}", adjID, ret);
        // A raw result of 1 becomes the adjust-failure code, so the waiting task reports it as an
        // element error; 0 passes through unchanged as success.
        if (ADJUST_RESULT_FAILURE == ret) {
            ret = NSERR_OTNPRO_ADJUST_FAIL;
        }
        TEPExcAdjustTask.reportNeAdjustEvt(adjID, neID, ret);
    }
}
