/*
 * Receives the NE-level DCN information query under command code 11546240. It hands the request,
 * response and task manager to a new TENBIGetNeDcnHandler on each call.
 */
package com.huawei.nglct.nemgr.e2e.task.nbi.dcn;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.trans.asn.nbi.dcn.QAsnGetNEDCNInfoReq;
import com.huawei.trans.asn.nbi.dcn.QAsnGetNEDCNInfoRsp;

public class TENBIDCNQTask {
    
    @TETaskDes(taskmgrID = 1, cmdCode = 11546240, detailMsgFlag = 0)
    public void onGetDcn( QAsnGetNEDCNInfoReq req, QAsnGetNEDCNInfoRsp rsp, TaskMgr tm )
    {
        new TENBIGetNeDcnHandler().handleRequest(req, rsp, tm);
    }
}
