/*
 * Binds command code 11536870 on task manager 1, through the TETaskDes annotation, to a method
 * that hands each clock-info request to a fresh TENEBasicInfoHandle and returns its code.
 */
package com.huawei.nglct.nemgr.e2e.task.nebasicinfo;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNEClockInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNEClockInfoRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TENEBasicInfoTask {

    @TETaskDes(taskmgrID = 1, cmdCode = 11536870, detailMsgFlag = 0)
    public int onGetNEInfo(QAsnGetNEClockInfoReq req, QAsnGetNEClockInfoRsp rsp, TaskMgr tm) {
        TENEBasicInfoHandle h = new TENEBasicInfoHandle();
        return h.handleRequest(req, rsp, tm);
    }
}
