/*
 * Handles one task-manager request. The TETaskDes annotation tags onGetOspfIp with task manager 1
 * and command code 11537751. The method passes the request, error-return object and task manager
 * to a new TEOspfIpTaskHandler and returns its code unchanged.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.nemgr.ason.ngwdm.handler.TEOspfIpTaskHandler;

public class TEOspfIpTask {
    /**
     * @param rep 请求消息
     * @param rsp 返回消息
     * @param tm  任务管理器
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537751, detailMsgFlag = 0)
    public int onGetOspfIp(QAsnGetWDMPortAttrReq rep, QAsnErrInfoReturn rsp, TaskMgr tm) {
        TEOspfIpTaskHandler handler = new TEOspfIpTaskHandler();
        return handler.handleRequest(rep, rsp, tm);
    }
}
