/*
 * Answers an ARP query with an empty success: the request is never read, and the response only
 * gets a new error-info object whose result is 0.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnGetArpRsp;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import net.quarania.fstru.FStruct;

public class TEGetY1564ArpTask extends TEWNEMgrHandler {
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm){
        QAsnGetArpRsp rsp = (QAsnGetArpRsp)qRsp;
        QAsnErrInfoReturn asnRet = new QAsnErrInfoReturn();
        rsp.poResult = asnRet;
        rsp.poResult.result = 0;
        return 0;
    }
}
