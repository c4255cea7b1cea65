/*
 * Answers the OAM info query by setting the response result code to 0 and leaving every other
 * response field as it was passed in.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

/*
 *qasn接口：QAsnQueryOAMInfoRsp
*/
public class QueryOAMInfoTask extends AbstractQTask<QAsnQueryOAMInfoReq,QAsnQueryOAMInfoRsp>
{
    @Override
    protected void executeTask(QAsnQueryOAMInfoReq req, QAsnQueryOAMInfoRsp rsp, Task task) {
        rsp.oResult.result = 0;

    }
    
}
