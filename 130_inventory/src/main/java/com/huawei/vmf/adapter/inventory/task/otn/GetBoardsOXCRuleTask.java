/*
 * Answers a get-boards-OXC-rule request with a success reply: executeTask sets errorInfo.result to
 * 0 and gives the response a newly built QAsnBoardOXCRuleList, logging at start and end.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_otnxc.QAsnBoardOXCRuleList;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardsOXCRuleReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardsOXCRuleRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetBoardsOXCRuleTask extends AbstractQTask<QAsnGetBoardsOXCRuleReq, QAsnGetBoardsOXCRuleRsp>{
    private static Logger logger = LoggerFactory.getLogger(GetBoardsOXCRuleTask.class);

    @Override
    protected void executeTask(QAsnGetBoardsOXCRuleReq inBoundVO,
            QAsnGetBoardsOXCRuleRsp outBoundVO, Task task) {
        logger.info("start GetBoardsOXCRuleTask.");
        outBoundVO.errorInfo.result = 0;
        // A fresh list object is assigned, so any list already on the response is replaced and
        // nothing from the request is copied in.
        outBoundVO.boardOXCRuleList = new QAsnBoardOXCRuleList();
        logger.info("end GetBoardsOXCRuleTask.");
    }

}
