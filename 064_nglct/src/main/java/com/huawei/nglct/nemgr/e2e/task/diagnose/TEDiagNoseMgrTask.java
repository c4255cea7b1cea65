/*
 * Entry point for the layer-2 protocol query: each call builds a fresh
 * TEQueryLayer2ProtocolHandler and returns its handleRequestImpl result unchanged.
 */
package com.huawei.nglct.nemgr.e2e.task.diagnose;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLayer2ProtocolReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLayer2ProtocolRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TEDiagNoseMgrTask {

    @TETaskDes(taskmgrID = 1, cmdCode = 11537042, detailMsgFlag = 1)
    public int onQueryLayer2Protocol(QAsnQueryLayer2ProtocolReq req, QAsnQueryLayer2ProtocolRsp rsp, TaskMgr tm) {
        // A new handler per request keeps no handler state between calls.
        TEQueryLayer2ProtocolHandler handler = new TEQueryLayer2ProtocolHandler();
        return handler.handleRequestImpl(req,rsp,tm);
    }
}
