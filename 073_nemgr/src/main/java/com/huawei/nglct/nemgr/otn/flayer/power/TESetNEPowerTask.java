package com.huawei.nglct.nemgr.otn.flayer.power;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetNePowerReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetNePowerRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

/**
 * <设置网元功耗>
 *
 */
public class TESetNEPowerTask extends AbstractQTask<AsnSetNePowerReq, AsnSetNePowerRsp>
{
    /** 
     * 设置网元功耗
     * @param reqData 设置网元功耗请求信息
     * @param rspData 设置网元功耗响应信息
     * @param task 执行任务
     */
    @Override
    protected void executeTask(AsnSetNePowerReq reqData, AsnSetNePowerRsp rspData, Task task)
    {
    }
}
