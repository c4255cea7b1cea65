/*
 * Binds the XPIC group query command to TEE2EGetXPICHandler through TETaskDes on task manager 1. A
 * new handler is created for each request, and its handleRequest result is returned.
 */
package com.huawei.nglct.nemgr.rtn.e2e.xpic;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg.AsnRTNGetXpicPgReq;
import com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg.AsnRTNGetXpicPgRsp;

/**
 * 端到端XPIC相关接口任务类
 */

public class TEE2EXPICTask {

    /**
     * 获取xpic组信息
     * 
     * @param req
     * @param rsp
     * @param tm
     * @return
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180690, detailMsgFlag = 0)
    public int onGetXPIC(AsnRTNGetXpicPgReq req, AsnRTNGetXpicPgRsp rsp, TaskMgr tm) {
        TEE2EGetXPICHandler handler = new TEE2EGetXPICHandler();
        return handler.handleRequest(req, rsp, tm);
    }
}
