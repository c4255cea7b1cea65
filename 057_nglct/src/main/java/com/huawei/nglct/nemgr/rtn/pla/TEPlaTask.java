/*
 * Registers the LAG group query as a task for task manager 1 under command code 0x01f5. The query
 * is handed to a new TEPlaGetHandler, and the handler's result code is returned unchanged.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.nemgr.f_interface.ptn.infconfig.dsl.AsnPTNGetXDSLPortResReq;
import com.huawei.nglct.nemgr.f_interface.ptn.infconfig.dsl.AsnPTNGetXDSLPortResRsp;

public class TEPlaTask {

    /**
     * 查询LAG组的任务入口, 交由TEPlaGetHandler处理
     * @param req 请求消息对象
     * @param rsp 响应消息对象
     * @param tm 任务管理对象
     * @return 处理结果码
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0x01f5, detailMsgFlag = 0)
    public int onCreateERPS(final AsnPTNGetXDSLPortResReq req, final AsnPTNGetXDSLPortResRsp rsp, final TaskMgr tm) {
        return new TEPlaGetHandler().handleRequest(req, rsp, tm);
    }

}
