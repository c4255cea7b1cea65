/*
 * Sends a clock device change notification with mask 12 after a basic attribute set command,
 * covering port and source changes. The only case that sends nothing is a null output or a return
 * code of 2.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db.observer;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.marine.e2e.clock.message.TEE2EClockMessage;
import com.huawei.nglct.nemgr.marine.e2e.clock.message.TEE2EClockNoticeMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 设置网元级别的基本属性/设置时钟设备的SSM级别/PTPQuality和pri1/pri2
 */
public class TESetBasicAttributeBeanObserver implements TEBeanObserverIF {

    @Override
    public void operSaveDB(int neID, int cmdID, List<Operation> operationList) {

    }

    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc) {
        subFunc.setWnemgrBussinessMapping(this.getClass().getName());
    }

    /**
     * Unlike the sibling set observers, only code 2 suppresses the notice; code 0 and every other
     * code, including failures, still send it.
     */
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == outputData) {
            return;
        }

        // 获取返回码
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        // 返回码为2时不发送消息，其余情况均需要发送
        if (2 == retCode) {
            return;
        }

        // 开始发送消息（时钟端口和时钟源变化）
        TEE2EClockMessage message = TEE2EClockNoticeMgr.buildDevChangeMessage(neID,
                12);
        // Mask 12 is 8 + 4, the port and source change bits used by TESetPortStatusBeanObserver.
        TEE2EClockNoticeMgr.sendClockDevChangeNtf(message);
    }

}
