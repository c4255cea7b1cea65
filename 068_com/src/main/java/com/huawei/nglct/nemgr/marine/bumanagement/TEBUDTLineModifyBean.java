/*
 * Updates the stored BU's DT lines from the request after the range checks. Entries are matched by
 * DT line ID, and the line ID, source NE, sink NE and status are copied from the request. A
 * requested ID that the stored BU lacks gives code 1090615360. No entry is added or removed.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;

/**
 * BU双纤修改 <br>
 */
public class TEBUDTLineModifyBean extends TEBUDTLineAbstractBean {

    @Override
    protected void processBUDTLine(TEMarineBUPO inputBU, TEMarineBUPO bu) throws TEMarineOperateException {
        int dtLineID;
        boolean existed;
        for (TEBUBondDTLinePO modified : inputBU.getBondDTLineList()) {
            // 检查修改后BU双纤数据完整性
            checkDTLineDataIntegrity(modified);
            dtLineID = modified.getDTLineId();
            existed = false;
            // The scan does not stop at a match, so every stored entry with that ID is updated.
            for (TEBUBondDTLinePO dtLine : bu.getBondDTLineList()) {
                if (dtLine.getDTLineId() == dtLineID) {
                    existed = true;
                    // 只有对应ID的BU双纤存在时，才能修改
                    dtLine.setLineId(modified.getLineId());
                    dtLine.setSrcNeID(modified.getSrcNeID());
                    dtLine.setSnkNeID(modified.getSnkNeID());
                    dtLine.setCurrentStatus(modified.getCurrentStatus());
                }
            }
            // Checked once per requested line, after all stored entries have been scanned.
            if (!existed) {
                logger.warn("[Marine BU DTLine] MODIFY: {} {} BU doesn't hava DT line {}.",
                        1090615360, bu.getBuName(), dtLineID);
                generateResponseAndLog(inputBU.getBuName(), 1090615360);
            }
        }
    }
}
