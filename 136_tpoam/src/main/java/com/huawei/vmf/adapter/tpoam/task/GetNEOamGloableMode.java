/*
 * Answers an NE OAM type query by echoing each requested NE ID back in its own entry without
 * setting an OAM type. The result is 0 in every case, and no DAO or device lookup is made.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamType;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamTypeList;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GetNEOamGloableMode extends AbstractQTask<QAsnGetNEOamTypeReq, QAsnGetNEOamTypeRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GetNEOamType.class);
    
    public GetNEOamGloableMode()
    {
        
    }
    @Override
    protected void executeTask(QAsnGetNEOamTypeReq req, QAsnGetNEOamTypeRsp rsp, Task task)
    {
        // An empty list returns before neTypeList is replaced, so the response keeps whatever list
        // it already held.
        if (CollectionUtils.isEmpty(req.neIDList))
        {
            LOGGER.info("GetNEOamType executeTask() neIDList is empty.");
            rsp.oResult.result = 0;
            return;
        }
        rsp.neTypeList = new QAsnNEOamTypeList();
        for(Object obj : req.neIDList)
        {
            // Every element is cast to Integer, and each one becomes one entry in request order.
            Integer devID = (Integer)obj;
            QAsnNEOamType neOamType = new QAsnNEOamType();
            neOamType.neID=devID;
            rsp.neTypeList.add(neOamType);
            
        }
        rsp.oResult.result = 0;
        
    }
}
