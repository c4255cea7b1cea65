/*
 * Registers onGetNeLLDP as the handler for command QCMD_GET_NE_LLDP on task manager 1; each call
 * creates a new TENBIGetLLDPHandler and passes it the request, response and task manager.
 */
package com.huawei.nglct.nemgr.ip.ptn.nbi.lldp;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPReq;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPRsp;

public class TENBILLDPTask {

    @TETaskDes(taskmgrID = 1,
            cmdCode = TENBILLDPUtil.QCMD_GET_NE_LLDP,
            detailMsgFlag = 0)
    public void onGetNeLLDP(QAsnGetNELLDPReq req, QAsnGetNELLDPRsp rsp, TaskMgr tm) {
        (new TENBIGetLLDPHandler()).handleRequest(req, rsp, tm);
    }

}
