/*
 * Maps four PLA commands (query, create, delete and modify) onto their handlers. TETaskDes ties
 * each method to a command code on task manager 1. Each method creates a new handler for every
 * call and returns whatever handleRequest returns, so no handler instance is shared between
 * requests.
 */
package com.huawei.nglct.nemgr.rtn.e2e.pla;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.trans.asn.e2e.pla.AsnPTNCreatePhyLinkAggrReq;
import com.huawei.trans.asn.e2e.pla.AsnPTNCreatePhyLinkAggrRsp;
import com.huawei.trans.asn.e2e.pla.AsnPTNDeletePhyLinkAggrReq;
import com.huawei.trans.asn.e2e.pla.AsnPTNDeletePhyLinkAggrRsp;
import com.huawei.trans.asn.e2e.pla.AsnPTNGetPhyLinkAggrReq;
import com.huawei.trans.asn.e2e.pla.AsnPTNGetPhyLinkAggrRsp;
import com.huawei.trans.asn.e2e.pla.AsnPTNModifyPhyLinkAggrReq;
import com.huawei.trans.asn.e2e.pla.AsnPTNModifyPhyLinkAggrRsp;

/**
 * 端到端PLA相关接口任务类
 */
public class TEE2EPLATask {

    /**
     * 查询PLA信息处理
     * @param req
     * @param rsp
     * @param tm
     * @return
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179777,
        detailMsgFlag = 0)
    public int onGetPLA(AsnPTNGetPhyLinkAggrReq req, AsnPTNGetPhyLinkAggrRsp rsp, TaskMgr tm) {
        TEE2EGetPLAHandler handler = new TEE2EGetPLAHandler();
        return handler.handleRequest(req, rsp, tm);
    }

    /**
     * 创建PLA信息处理
     * @param req
     * @param rsp
     * @param tm
     * @return
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179775,
        detailMsgFlag = 0)
    public int onCreatePLA(AsnPTNCreatePhyLinkAggrReq req, AsnPTNCreatePhyLinkAggrRsp rsp, TaskMgr tm) {
        TEE2ECreatePLAHandler handler = new TEE2ECreatePLAHandler();
        return handler.handleRequest(req, rsp, tm);
    }

    /**
     * 删除PLA信息处理
     * @param req
     * @param rsp
     * @param tm
     * @return
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179776,
        detailMsgFlag = 0)
    public int onDelPLA(AsnPTNDeletePhyLinkAggrReq req, AsnPTNDeletePhyLinkAggrRsp rsp, TaskMgr tm) {
        TEE2EDelPLAHandler handler = new TEE2EDelPLAHandler();
        return handler.handleRequest(req, rsp, tm);
    }

    /**
     * 修改PLA信息处理
     * @param req
     * @param rsp
     * @param tm
     * @return
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180602,
        detailMsgFlag = 0)
    public int onModifyPLA(AsnPTNModifyPhyLinkAggrReq req, AsnPTNModifyPhyLinkAggrRsp rsp, TaskMgr tm) {
        // TEE2EModifyPLAHandler's handleRequestImpl always returns 0 and reports the real outcome
        // in rsp.result.
        TEE2EModifyPLAHandler handler = new TEE2EModifyPLAHandler();
        return handler.handleRequest(req, rsp, tm);
    }
}
