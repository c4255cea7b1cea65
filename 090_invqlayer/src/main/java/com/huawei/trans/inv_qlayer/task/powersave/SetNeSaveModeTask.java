/*
 * Task run by PowerSaveTask.OnSetNeSaveMode on the permission-filtered request. Its executeTask
 * override has an empty body, so it leaves req and rsp unchanged.
 */
package com.huawei.trans.inv_qlayer.task.powersave;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.config.power.AsnSetNePowSaveReq;
import com.huawei.trans.asn.config.power.AsnSetNePowSaveRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

/**
 * 设置NE节能模式
 */
public class SetNeSaveModeTask extends AbstractQTask<AsnSetNePowSaveReq, AsnSetNePowSaveRsp> {

    @Override
    protected void executeTask(AsnSetNePowSaveReq req, AsnSetNePowSaveRsp rsp, Task task) {
    }

}
