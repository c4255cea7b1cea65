/*
 * Maps four repeater commands from the task manager onto handler objects: create, query, modify
 * and delete. An annotation binds each method to taskmgrID 1 and its own cmdCode. Each call builds
 * a fresh handler and returns that handler's int result unchanged. Create, modify and delete carry
 * detailMsgFlag = 1 and pass a TETaskInfo through, while query uses the plainer TaskDes annotation
 * and passes none.
 */
package com.huawei.nglct.nemgr.marine.e2e.repeatermgr;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateRepeaterReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateRepeaterRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteRepeaterReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteRepeaterRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyRepeaterReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyRepeaterRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnQueryRepeaterReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnQueryRepeaterRsp;

/**
 * 海缆中继器管理.
 *
 */
public class TEMarineRepeaterMgrTask {
    /**
     * 创建海缆中继器.
     *
     *
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179350,
               detailMsgFlag = 1)
    public int onCreatMarineRepeater(AsnCreateRepeaterReq req,
            AsnCreateRepeaterRsp rsp,
            TaskMgr tm,
            TETaskInfo taskInfo) {
        // A new handler object is created for every request, so no handler instance is reused
        // between calls.
        return new TEMarineCreateRepeaterHandler()
                .handleRequest(req, rsp, tm, taskInfo);
    }

    /**
     * 查询海缆特定或者系统中所有中继器网元.
     *
     *
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2179352)
    public int onGetMarineRepeater(AsnQueryRepeaterReq req,
            AsnQueryRepeaterRsp rsp,
            TaskMgr tm) {
        // Query receives no TETaskInfo, so this handler's handleRequest takes three arguments
        // instead of four.
        return new TEMarineGetRepeaterHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 更新海缆对应的中继器网元对象.
     *
     *
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179353,
               detailMsgFlag = 1)
    public int onModifyMarineRepeater(AsnModifyRepeaterReq req,
            AsnModifyRepeaterRsp rsp,
            TaskMgr tm,
            TETaskInfo taskInfo) {
        return new TEMarineModifyRepeaterHandler()
                .handleRequest(req, rsp, tm, taskInfo);
    }

    /**
     * 删除特定的中继器网元对象.
     *
     *
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179354,
               detailMsgFlag = 1)
    public int onDelMarineRepeater(AsnDeleteRepeaterReq req,
            AsnDeleteRepeaterRsp rsp,
            TaskMgr tm,
            TETaskInfo taskInfo) {
        return new TEMarineDeleteRepeaterHandler()
                .handleRequest(req, rsp, tm, taskInfo);
    }
}
