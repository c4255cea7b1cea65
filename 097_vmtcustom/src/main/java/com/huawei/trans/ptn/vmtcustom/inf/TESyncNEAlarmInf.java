package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * syncNEAlarms：同步告警
 *
 */
public interface TESyncNEAlarmInf {
    /**
     * 同步网元告警
     *
     * @param strIP ip地址
     * @return OperResult<Void, String>通用操作结果
     */
    OperResult<Void, String> syncNEAlarms(String strIP);
    
    /**
     * 查看网元告警
     *
     * @param NeID  网元ID
     * @param ObjectID 对象ID
     * @param strDevIP ip地址
     * @return OperResult通用操作结果
     */
    OperResult<Void, Void> viewAlarms(int NeID, int ObjectID, String strDevIP);
}
