/*
 * Answers a clock device query without contacting any device. It echoes each requested NE ID back
 * as a clock NE that carries the request's type. It then makes sure an error list exists and
 * reports result 0.
 */
package com.huawei.trans.ptn.ptnclock.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

public class ClockOtherDevQueryTask extends AbstractQTask<QAsnGetClockDevReq,
        QAsnGetClockDevRsp> {

    @Override
    protected void executeTask(QAsnGetClockDevReq req, QAsnGetClockDevRsp rsp, Task task) {
        QAsnClockNEID clockNe = null;
        int size = req.neIDList.size();
        for(int i=0; i<size; i++)
        {
            // Every element of neIDList must be a QAsnClockNEID; any other element type throws
            // ClassCastException.
            clockNe = (QAsnClockNEID) req.neIDList.get(i);
            QAsnClockNE clockData = new QAsnClockNE();
            clockData.neID = clockNe.neID;
            clockData.type = req.type;
            // Entries are appended to rsp.clockNEList in request order. An empty request yields no
            // entries but still a zero result.
            rsp.clockNEList.add(clockData);
        }

        // An empty error list is created only when none exists, so entries already present are
        // kept.
        if (null == rsp.result.errList) {
            rsp.result.errList = new QAsnErrInfoList();
        }
        rsp.result.result = 0;
    }
}
