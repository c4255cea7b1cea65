package com.huawei.nglct.nemgr.marine.quicklocating;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSentToJavaReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSentToJavaRsp;

import net.quarania.fstru.FStruct;

/**
 * 
 * quick fault locate task.
 * 
 * 
 */
public class QuickFaultLocateTask {

    /**
     * Create a new QuickFaultLocateTask object.
     */
    public QuickFaultLocateTask() {
        super();
    }

    /**
     * fault handler.
     * 
     * @param req
     *            AsnSentToJavaReq
     * @param rsp
     *            AsnSentToJavaRsp
     * @param tm
     *            TaskMgr,Ignore
     * @param info
     *            TETaskInfo
     * @return result
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00A20, detailMsgFlag = 1)
    public int onReceiveAlarmNeList(AsnSentToJavaReq req, AsnSentToJavaRsp rsp, TaskMgr tm, TETaskInfo info) {
        // The casts through Object let the generated request and response types be passed as
        // FStruct.
        return new QFReceiveAlmNeLstHandler().handleRequest((FStruct) (Object) req, (FStruct) (Object) rsp, tm, info);
    }

}
