/*
 * Exposes the port performance-monitoring object query as a task entry point; the annotation binds
 * it to a command code, and each call delegates to a new TEGetPortPfmMonObjHandler.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement.pms;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.nemgr.f_interface.perform.AsnGetPortQoSFlowPfmResReq;
import com.huawei.nglct.nemgr.f_interface.perform.AsnGetPortQoSFlowPfmResRsp;

public class TEPortPfmTask {

    /**
     * 按neid查询FO端口下的端口性能监控对象
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180817, detailMsgFlag = 0)
    public int onGetPortPfmMonObj(AsnGetPortQoSFlowPfmResReq req, AsnGetPortQoSFlowPfmResRsp rsp, TaskMgr tm) {
        return new TEGetPortPfmMonObjHandler().handleRequest(req, rsp, tm);
    }

}
