package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.uflight.qxprotocol.definitions.Input;

/**
 * ASON控制平面抑制处理类
 *
 */
public interface TEAsonAlarmSuppressStrategy
{
    /**
     * 具体执行方式
     * @param inputData 输入数据
     * @param input 输入参数内容
     */
    public void performBusiness(Datainterface inputData, Input input);
}
