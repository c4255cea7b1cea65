/*
 * Sends a clock device change notification for a network element after a set-best-clock-source
 * command. perfomWNEMgrBussinessProcess returns without notifying on null output or any nonzero
 * code, and on code 0 builds a message with mask 12 and sends it.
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
 * 设置最优时钟源，成功后发送设备变化通知
 */
public class TESetBMCBeanObserver implements TEBeanObserverIF {

    @Override
    public void operSaveDB(int neID, int cmdID, List<Operation> operationList) {

    }

    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc) {
        subFunc.setWnemgrBussinessMapping(this.getClass().getName());
    }

    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == outputData) {
            return;
        }

        // 获取返回码
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Any nonzero code, failure or otherwise, suppresses the notification here.
        if (0 != retCode) {
            return;
        }

        // 开始发送消息（时钟端口和时钟源变化）
        TEE2EClockMessage message = TEE2EClockNoticeMgr.buildDevChangeMessage(neID,
                12);
        // Mask 12 is 8 + 4, the port and source change bits that TESetPortStatusBeanObserver also
        // sets, so both changes are reported.
        TEE2EClockNoticeMgr.sendClockDevChangeNtf(message);
    }

}
