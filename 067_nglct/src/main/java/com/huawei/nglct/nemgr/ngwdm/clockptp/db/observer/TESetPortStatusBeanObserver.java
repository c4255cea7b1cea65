/*
 * Turns the results of PTP settings already sent to a network element into a single change notice.
 * The reply hook does nothing; the work is in operSaveDBAfterSendMessage. It scans the sent
 * operations, keeps those whose first output reports fault code "0", sets flags by operation name
 * and sends one notice with the summed mask.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockMessage;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockNoticeMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

/**
 * 端口状态配置bean，此处只根据下发成功的命令发送变更通知
 */
public class TESetPortStatusBeanObserver implements TEBeanObserverIF {
    /**
     * 无处理
     *
     * @param neID
     * @param inputData
     * @param outputData
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        // Replies are ignored; notices come only from the post-send hook.
        return;
    }

    /**
     * 处理网元设置PTP端口属性后的处理，按成功的命令发送变更通知
     *
     * @param neID
     * @param operationList
     */
    @Override
    public void operSaveDBAfterSendMessage(int neID, int cmdID, List<Operation> operationList) {
        int mask = 0;
        boolean isSendDevTypeChg = false;
        boolean isSendDevClkPortChg = false;
        boolean isSendDevClkSrcChg = false;

        // 获取子属性列表
        if ((null != operationList) && !operationList.isEmpty()) {
            String operName = null;
            Output[] outputArr = null;
            for (Operation oper : operationList) {
                outputArr = oper.getOutput();
                // Only the first fault of the first output is checked; an operation with no output
                // is skipped.
                if ((null == outputArr) || (0 == outputArr.length)
                    || !"0".equals(outputArr[0].getFault()[0].getCode())) {
                    continue;
                }

                operName = oper.getName();

                // The name checks are independent ifs and the flags only turn on, so repeated or
                // mixed operations never add a bit twice.
                if ("NSCMD_CFG_SET_PTPMODE".equals(operName)) {
                    isSendDevTypeChg = true;
                    isSendDevClkSrcChg = true;
                    isSendDevClkPortChg = true;
                }

                if ("NSCMD_CFG_GET_PTP_STATICBMC_ENABLE".equals(operName)) {
                    isSendDevClkSrcChg = true;
                    isSendDevClkPortChg = true;
                }

                if ("NSCMD_CFG_SET_PTPPORTSTATE".equals(operName)) {
                    isSendDevClkSrcChg = true;
                    isSendDevClkPortChg = true;
                }
            }

            // 按变更类型累加通知掩码后发送变更通知
            if (isSendDevTypeChg) {
                // Example: a successful NSCMD_CFG_SET_PTPMODE gives 1 + 8 + 4 = 13; a successful
                // NSCMD_CFG_SET_PTPPORTSTATE alone gives 8 + 4 = 12.
                mask = mask + 1;
            }

            if (isSendDevClkPortChg) {
                mask = mask + 8;
            }

            if (isSendDevClkSrcChg) {
                mask = mask + 4;
            }

            // When none of the listed operations succeeded the mask stays 0 and no notice is sent.
            if (0 != mask) {
                TEPTPClockMessage message = TEPTPClockNoticeMgr.buildDevChangeMessage(neID, mask);

                TEPTPClockNoticeMgr.sendClockDevChangeNtf(message);
            }
        }
    }

    /**
     * 添加WNEMgrBussinessMapping
     *
     * @param subFunc
     */
    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc) {
        // Registers this class's fully qualified name as the handler mapping for the sub-function.
        subFunc.setWnemgrBussinessMapping(this.getClass().getName());
    }
}
