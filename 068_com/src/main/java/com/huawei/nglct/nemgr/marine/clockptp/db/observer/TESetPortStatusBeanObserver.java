/*
 * Turns the successful operations of a port status set command into at most one clock device
 * change notification. operSaveDB scans the operation list and counts an operation as successful
 * only when its first output's first fault code is "0". Each successful operation name decides
 * which change flags to set, and the flags are then summed into a bit mask that is sent once.
 * perfomWNEMgrBussinessProcess has no work in this observer.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db.observer;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.marine.e2e.clock.message.TEE2EClockMessage;
import com.huawei.nglct.nemgr.marine.e2e.clock.message.TEE2EClockNoticeMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

/**
 * 设置端口的状态<br>
 *
 */
public class TESetPortStatusBeanObserver implements TEBeanObserverIF {

    /**
     * The flags accumulate across every operation, so repeated names change nothing and one call
     * sends at most one message.
     */
    @Override
    public void operSaveDB(int neID, int cmdID, List<Operation> operationList) {
        // 根据执行成功的操作，发送对应的通知信息
        boolean isSendDevTypeChg = false;
        boolean isSendDevClkPortChg = false;
        boolean isSendDevClkSrcChg = false;

        // 没有操作时不处理
        if (null == operationList || operationList.isEmpty()) {
            return;
        }

        // 逐个检查执行成功的操作
        String operName = null;
        // The loop walks the whole list even once all flags are set, because later operations can
        // only set flags again.
        for (Operation oper : operationList) {
            Output[] outputArr = oper.getOutput();

            // 如果执行成功，则第一个output的code为0
            if (null == outputArr || 0 == outputArr.length || !"0".equals(outputArr[0].getFault()[0].getCode())) {
                // Skips operations that have no outputs or whose first output's first fault code
                // is not "0". A null or empty fault array on that output throws an exception
                // instead of skipping.
                continue;
            }

            // 获取操作名称
            operName = oper.getName();
            // 修改时钟设备类型
            if ("NSCMD_CFG_SET_PTPMODE".equals(operName)) {
                // NSCMD_CFG_SET_PTPMODE is the only name that sets the type flag; the two names
                // below set only the port and source flags.
                isSendDevTypeChg = true;
                isSendDevClkSrcChg = true;
                isSendDevClkPortChg = true;
            }

            // 适用于端口级时钟
            if ("NSCMD_CFG_SET_PTP_SLAVEONLY".equals(operName)) {
                isSendDevClkSrcChg = true;
                isSendDevClkPortChg = true;
            }

            // 适用于端口时钟源
            if ("NSCMD_CFG_SET_PTPPORTSTATE".equals(operName)) {
                isSendDevClkSrcChg = true;
                isSendDevClkPortChg = true;
            }
        }

        // Type change is 1, port change 8 and source change 4. A successful
        // NSCMD_CFG_SET_PTPPORTSTATE alone gives 8 + 4 = 12, and adding a successful
        // NSCMD_CFG_SET_PTPMODE gives 1 + 8 + 4 = 13, the largest possible value.
        int mask = 0;
        if (isSendDevTypeChg) {
            mask += 1;
        }

        if (isSendDevClkPortChg) {
            mask += 8;
        }

        if (isSendDevClkSrcChg) {
            mask += 4;
        }

        // 一旦有对应需求，均需要发送消息
        if (0 != mask) {
            // If all operations failed or had other names, the mask stays 0 and nothing is sent.
            TEE2EClockMessage message = TEE2EClockNoticeMgr.buildDevChangeMessage(neID, mask);
            TEE2EClockNoticeMgr.sendClockDevChangeNtf(message);
        }
    }

    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc) {
        subFunc.setWnemgrBussinessMapping(this.getClass().getName());
    }

    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {

    }
}
