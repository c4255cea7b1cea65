/*
 * Command-bound task entry that passes each set-MPLS request to a new TEE2EMplsSetHandler, so no
 * handler state is shared between requests.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsRsp;

public class TEE2EMplsTask {

    @TaskDes(taskmgrID = 1, cmdCode = 2222666, cmdForServer = 1)
    public void onSetLDPkeeptime(QAsnSetMplsReq req, QAsnSetMplsRsp rsp, Task tm) {
        new TEE2EMplsSetHandler().handleRequest(req, rsp, tm);
    }

}
