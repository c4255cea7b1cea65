package com.huawei.nglct.nemgr.rtn.nbi.ptpclock;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.trans.asn.nbi.ptpclock.QAsnGetPtpClockDevReq;
import com.huawei.trans.asn.nbi.ptpclock.QAsnGetPtpClockDevRsp;

/**
 * public services for ptp clock nbi.<br>
 * there is only one function "onGetPtpClock" for ptp clock operation now.<br>
 * 
 */
public class TENBIPtpClockQTask
{
    
    /**
     * handle the ptp clock query request
     * @param req req
     * @param rsp rsp
     * @param tm tm
     */
    @TETaskDes(taskmgrID = 1, cmdCode = TENBIPtpClockUtil.QCMD_GET_PTP_CLOCK, detailMsgFlag = 0)
    public void onGetPtpClock(final QAsnGetPtpClockDevReq req, final QAsnGetPtpClockDevRsp rsp, final TaskMgr tm)
    {
        // A new handler is created for every request, so no handler state is shared between calls.
        new TENBIGetPtpClockHandler().handleRequest(req, rsp, tm);
    }
}
