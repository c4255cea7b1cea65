/*
 * Sends a clock device change notice for one network element after the device accepts a SubNet
 * setting. perfomWNEMgrBussinessProcess checks the reply and, unlike the other set observers, logs
 * both a null reply and a failing code. Nothing is written to the database, and the post-send hook
 * does nothing.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockMessage;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockNoticeMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

/**
 * SubNet配置bean类
 */
public class TESetSubNetBeanObserver implements TEBeanObserverIF {
    /**
     * Shared static E2E logger for the two error paths below.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * SubNet设置成功后发送变更通知
     *
     * @param neID 网元ID
     * @param inputData 发送给设备的datainterface
     * @param outputData 设备返回的datainterface
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == outputData) {
            e2eLogger.error("outputData is null!");
            return;
        }

        // Codes 0 and 1 are success; any other code is logged with its value and stops here, while
        // a non-numeric code throws from parseInt.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if ((0 != retCode) && (1 != retCode)) {
            e2eLogger.error("bean oper error! retCode->" + retCode);
            return;
        }

        // 发送变更通知
        TEPTPClockMessage message = TEPTPClockNoticeMgr.buildDevChangeMessage(neID, 2);

        // The notice uses mask 2, which differs from the 12 sent after BMC, basic-attribute and
        // port-enable settings.
        TEPTPClockNoticeMgr.sendClockDevChangeNtf(message);
        return;
    }

    @Override
    public void operSaveDBAfterSendMessage(int neID, int cmdID, List<Operation> operationList) {
        return;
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
