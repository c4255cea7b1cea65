package com.huawei.trans.ptn.vmtperformance.handler;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import net.quarania.fstru.FStruct;

/**
 * Handler whose request processing does nothing: it leaves the response untouched and always
 * reports 0.
 */
public class TEBsCurPfmDataHandler extends TEWNEMgrHandler {
    /**
     * 处理业务层请求
     *
     * @param qReq servlet层请求
     * @param qRsp servlet层响应
     * @param tm   任务管理器
     * @return 错误码
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        return 0;
    }

}
