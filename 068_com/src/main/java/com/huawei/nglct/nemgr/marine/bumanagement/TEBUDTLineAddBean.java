/*
 * Adds each requested DT line to the stored BU after the range checks. A DT line ID that the
 * stored BU already holds gives code 1090615359.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;

/**
 * BU双纤添加 <br>
 */
public class TEBUDTLineAddBean extends TEBUDTLineAbstractBean {

    @Override
    protected void processBUDTLine(TEMarineBUPO inputBU, TEMarineBUPO bu) throws TEMarineOperateException {
        int dtLineID;
        // Each line is appended as soon as it passes, so a repeated ID later in the same request
        // is also caught against the lines added earlier in this loop.
        for (TEBUBondDTLinePO newDTLine : inputBU.getBondDTLineList()) {
            // 检查新增BU双纤数据完整性
            checkDTLineDataIntegrity(newDTLine);
            dtLineID = newDTLine.getDTLineId();
            // 同一BU不能重复添加双纤
            for (TEBUBondDTLinePO dtLine : bu.getBondDTLineList()) {
                if (dtLine.getDTLineId() == dtLineID) {
                    logger.warn("[Marine BU DTLine] CREATE: {} {} BU already has DT line {}.",
                            1090615359, bu.getBuName(), dtLineID);
                    generateResponseAndLog(inputBU.getBuName(), 1090615359);
                }
            }
            // The input object itself goes into the stored BU's list, and it is saved later by
            // saveBUToDB.
            bu.getBondDTLineList().add(newDTLine);
        }
    }
}
