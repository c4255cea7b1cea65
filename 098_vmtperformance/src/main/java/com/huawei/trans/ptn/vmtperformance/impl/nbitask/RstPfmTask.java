/*
 * Handles a business performance reset request by walking every reset entry in the request. Each
 * monitored object in an entry is converted into an InstancePara with AsnExPfmMonObjConvert, and
 * the results are gathered into a list built per entry.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmRstBsRegReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmRstBsRegRsp;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmRstMonObj;
import com.huawei.trans.ptn.vmtperformance.common.TEPfmLogger;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnExPfmMonObjConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务性能复位操作处理类
 */
public class RstPfmTask extends AbstractQTask<QAsnExPfmRstBsRegReq, QAsnExPfmRstBsRegRsp>
{
    private TEPfmLogger logger = new TEPfmLogger();
    
    @Override
    protected void executeTask(QAsnExPfmRstBsRegReq req, QAsnExPfmRstBsRegRsp rsp, Task task)
    {
        // 将所有业务性能信息转换为内部可识别的格式
        if (null == req)
        {
            logger.error("req is null.");
            return;
        }
        
        logger.debug(req.toString());
        
        // Each element of resetList is cast to QAsnExPfmRstMonObj, and each element of its moList
        // is cast to QAsnExPfmMonObj. Any other element type throws ClassCastException.
        for (Object obj : req.resetList)
        {
            QAsnExPfmRstMonObj rstMonObj = (QAsnExPfmRstMonObj)obj;
            // The list is sized to moList, since exactly one InstancePara is added per monitored
            // object.
            List<InstancePara> paras = new ArrayList<InstancePara>(rstMonObj.moList.size());
            for (Object subObj : rstMonObj.moList)
            {
                QAsnExPfmMonObj monObj = (QAsnExPfmMonObj)subObj;
                paras.add(AsnExPfmMonObjConvert.encode(monObj));
            }
        }
        
    }
}
