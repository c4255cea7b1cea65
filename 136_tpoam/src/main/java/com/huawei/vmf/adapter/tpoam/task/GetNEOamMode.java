/*
 * Reads the Global record of each requested NE through TpoamDao and reports its MPLS-TP mode as an
 * OAM type. An NE with no Global record gets no entry at all. The result stays 0 unless the query
 * throws VMFException, in which case it is replaced with that exception's error code.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamType;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.tpoam.model.Global;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GetNEOamMode extends AbstractQTask<QAsnGetNEOamTypeReq, QAsnGetNEOamTypeRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GetNEOamMode.class);
    
    public GetNEOamMode()
    {
    }
    
    @Override
    protected void executeTask(QAsnGetNEOamTypeReq req, QAsnGetNEOamTypeRsp rsp, Task task)
    {
        // Success is set up front, so the empty-list return and the no-records path both report 0.
        rsp.oResult.result = 0;
        if (CollectionUtils.isEmpty(req.neIDList))
        {
            LOGGER.info("GetNEOamType executeTask() neIDList is empty.");
            return;
        }
        try
        {
            Collection<Global> globalList = TpoamDao.newInstance().queryByNeID(Global.class, req.neIDList, 
                    false);
            if (!CollectionUtils.isEmpty(globalList))
            {
                QAsnNEOamType oamType = null;
                for (Global global : globalList)
                {
                    oamType = new QAsnNEOamType();
                    oamType.neID = global.getDevID();
                    // A null mode is reported as -1; otherwise the mode is shifted up by one, so
                    // mode 0 becomes type 1 and mode 1 becomes type 2.
                    if (null == global.getMplsTpMode())
                    {
                        oamType.iOamType = -1;
                    }
                    else
                    {
                        oamType.iOamType = global.getMplsTpMode().intValue() + 1;
                    } 
                    LOGGER.info("GetNEOamMode: devID = " + oamType.neID +
                            ", OamType = " + oamType.iOamType);
                    rsp.neTypeList.add(oamType); 
                }
            }
        }
        catch (VMFException e)
        {
            // The exception's own error code replaces the success value set at the start.
            LOGGER.error("GetNEOamMode executeTask error." + e.getErrorMessage());
            rsp.oResult.result = e.getErrorCode(); 
        }
    }
}
