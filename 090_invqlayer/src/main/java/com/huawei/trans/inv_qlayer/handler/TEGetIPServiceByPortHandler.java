/*
 * Answers a query for IP services on ports by echoing each requested port key into the response
 * list. Each entry is flagged with isExistSrv 0 and error code 0, and no service lookup is made.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnGetIPSrvByPortReq;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnGetIPSrvByPortRsp;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPortIPSrv;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

public class TEGetIPServiceByPortHandler extends TEAbstractTaskHandler<QAsnGetIPSrvByPortReq, QAsnGetIPSrvByPortRsp>
{
    // 操作回查失败
    public static final int TE_ERR_OPERERROR_FAILED = 0x42008120;

    public TEGetIPServiceByPortHandler(int cmdcode)
    {
        super(cmdcode);

    }

    @Override
    protected Result<?> executeTask(QAsnGetIPSrvByPortReq req, QAsnGetIPSrvByPortRsp rsp, Task task)
    {
        // The overall result starts at 0 and stays there unless ports were requested and none
        // succeeded.
        rsp.result.result = 0;
        int totalCount = req.portKeyList.size();
        int sucCount = 0;
        for (Object obj : req.portKeyList)
        {
            QAsnPortIPSrv ptSvc = new QAsnPortIPSrv();
            ptSvc.isExistSrv = 0;
            ptSvc.errInfo.errCode = 0;
            QAsnUniResID portKey = (QAsnUniResID) obj;

            sucCount++;
            ptSvc.portKey = portKey;
            rsp.srvList.add(ptSvc);
        }
        
        if (totalCount != 0 && sucCount == 0)
        {
            rsp.result.result = TE_ERR_OPERERROR_FAILED;
        }
        
        // The outcome is carried in rsp; no Result object is returned.
        return null;
    }
}
