package com.huawei.nglct.nemgr.otn.flayer.power;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetCPPowerReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetCPPowerRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

/**
 * <设置功耗门限值>
 * 
 */
public class TESetCPPowerTask extends AbstractQTask<AsnSetCPPowerReq, AsnSetCPPowerRsp>
{
    /** 
     * 设置功耗门限值
     * @param reqData 设置功耗门限值请求信息
     * @param rspData 设置功耗门限值响应信息
     * @param task 执行任务
     */
    @Override
    protected void executeTask(AsnSetCPPowerReq reqData, AsnSetCPPowerRsp rspData, Task task)
    {
    }
}
