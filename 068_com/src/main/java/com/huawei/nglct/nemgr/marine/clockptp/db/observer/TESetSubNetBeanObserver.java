/*
 * Reports a subnet state change for a network element after a set-subnet command succeeds. Unlike
 * the other set observers here, each early return is logged: null output and a nonzero code both
 * go to the E2E logger and send no message. On code 0 a message with mask 2 is built and sent.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.marine.e2e.clock.message.TEE2EClockMessage;
import com.huawei.nglct.nemgr.marine.e2e.clock.message.TEE2EClockNoticeMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

/**
 *
 * 设置子网信息成功后，发送Notification
 *
 */
public class TESetSubNetBeanObserver implements TEBeanObserverIF {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    public void operSaveDB(int neID, int cmdID, List<Operation> operationList) {

    }

    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc) {
        subFunc.setWnemgrBussinessMapping(this.getClass().getName());
    }

    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == outputData) {
            e2eLogger.error("outputData is null!");
            return;
        }

        // 获取返回码
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Any nonzero code counts as failure, and Integer.parseInt throws NumberFormatException if
        // the code text is not an integer.
        if (0 != retCode) {
            e2eLogger.error("bean oper error! retCode->" + retCode);
            return;
        }
        // 开始发送消息（子网状态变化）
        TEE2EClockMessage message = TEE2EClockNoticeMgr.buildDevChangeMessage(neID,
                2);
        // Mask 2 is distinct from the 1, 4 and 8 bits used by the port status observer, so this
        // notice carries only the subnet change.
        TEE2EClockNoticeMgr.sendClockDevChangeNtf(message);
    }

}
