/*
 * Sends a clock device change notice for one network element after the device accepts a
 * basic-attribute setting. The reply in perfomWNEMgrBussinessProcess is only checked for success;
 * no database record is touched, and operSaveDBAfterSendMessage does nothing.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TEBeanObserverIF;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockMessage;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockNoticeMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 基础属性配置bean类
 */
public class TESetBasicAttributeBeanObserver implements TEBeanObserverIF {
    /**
     * 基础属性配置成功后发送变更通知
     *
     * @param neID 网元id
     * @param inputData 发送给设备的datainterface
     * @param outputData 设备返回的datainterface
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == outputData) {
            return;
        }

        // 0 and 1 are success codes; any other code returns silently, and a non-numeric code
        // throws NumberFormatException.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if ((0 != retCode) && (1 != retCode)) {
            return;
        }

        // 发送变更通知
        TEPTPClockMessage message = TEPTPClockNoticeMgr.buildDevChangeMessage(neID, 12);

        // The notice is built with mask 12, which equals the port (8) plus source (4) bits summed
        // in TESetPortStatusBeanObserver.
        TEPTPClockNoticeMgr.sendClockDevChangeNtf(message);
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

    @Override
    public void operSaveDBAfterSendMessage(int neID, int cmdID, List<Operation> operationList) {
        return;
    }
}
