/*
 * Resolves the LSR ID in a TPOAM service query to an NE ID. When L2L3Utils accepts the decoded ID,
 * the response's resource ID gets that NE ID with empty FDN and MOC, and a fresh result set to 0.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnQueryTPOamServiceInfoReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnQueryTPOamServiceInfoRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.tpoam.util.L2L3Utils;

import java.nio.charset.StandardCharsets;

/**
 * 查询TPOAM资源信息。
 * 
 */
public class QueryTPOamResInfoTask extends AbstractQTask<QAsnQueryTPOamServiceInfoReq, QAsnQueryTPOamServiceInfoRsp> {
    
    @Override
    protected void executeTask(QAsnQueryTPOamServiceInfoReq req, QAsnQueryTPOamServiceInfoRsp rsp, Task task) {
        // The LSR ID arrives as UTF-8 bytes and is decoded before it is checked.
        String lsrId = new String(req.oServiceRes.strLsrID, StandardCharsets.UTF_8);
        getLogger().error("QueryTPOamResInfoTask executeTask() lsrid:" + lsrId);
        // For any other ID the response is returned untouched, with no result written.
        if (L2L3Utils.isV8LsrId(lsrId)) {
            rsp.oResID.neID = L2L3Utils.getDevIDByLsrID(lsrId);
            rsp.oResID.strFDN = "".getBytes(StandardCharsets.UTF_8);
            rsp.oResID.strMOC = "".getBytes(StandardCharsets.UTF_8);
            rsp.oResult = new QAsnErrInfoReturn();
            rsp.oResult.result = 0;
        }
    }
    
}
