package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.uflight.qxprotocol.definitions.Input;

/**
 * Implementations write both the paralen and objpara parts of the command from the first row's
 * textParam.
 */
public interface TEAsonPerformanceStartegy
{
    /**
     * 根据输入数据填写命令的paralen和objpara参数<br>
     * <br>
     * @param inputData inputData
     * @param input input
     */
    public void performBusiness(Datainterface inputData, Input input);
}
