/*
 * Registers command code 0xb00820 on task manager 1 and passes each request and response to a new
 * TEE2EGetURLHandler.
 */
package com.huawei.nglct.nemgr.ip.e2e.url;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.trans.asn.e2e.QAsnGetFuncURLReq;
import com.huawei.trans.asn.e2e.QAsnGetFuncURLRsp;

public class TEE2EURLMgrTask
{

    @TaskDes(taskmgrID = 1, cmdCode = 0xb00820)
    public int onCreateMarineStation(QAsnGetFuncURLReq req, QAsnGetFuncURLRsp rsp, TaskMgr tm)
    {
        return new TEE2EGetURLHandler().handleRequest(req, rsp, tm);
    }

}
