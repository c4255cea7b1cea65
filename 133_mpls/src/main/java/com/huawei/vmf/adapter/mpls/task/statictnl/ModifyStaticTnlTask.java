/*
 * Answers a static tunnel modify request with a success code of 0. It reads nothing from the
 * request and performs no configuration.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticTnlRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

public class ModifyStaticTnlTask extends AbstractQTask<QAsnCreateStaticTnlReq, QAsnModifyStaticTnlRsp> {
    @Override
    protected void executeTask(QAsnCreateStaticTnlReq req, QAsnModifyStaticTnlRsp rsp, Task task) {
        rsp.oResult.result = 0;
    }
}
