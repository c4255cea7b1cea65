/*
 * Entry points that the task manager dispatches by command code to read and write the DCN status
 * of ports. Each method creates a fresh handler for every request and passes it the request, the
 * response and the task manager. No state is kept between calls, and the handler fills the
 * response object that the caller supplied.
 */
package com.huawei.nglct.nemgr.e2e.task.nbi.dcn;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TEDcnTask {
       
    @TETaskDes(taskmgrID = 1, cmdCode = 11546151, detailMsgFlag = 0)
    public void onGetDcnStatus( QAsnGetPortDetailInfoReq req, 
                                             QAsnGetPortDetailInfoRsp rsp, 
                                             TaskMgr tm )
    {
        new TEGetDcnStatusHandler().handleRequest( req, rsp, tm );
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 11546152, detailMsgFlag = 0)
    public void onSetDcnStatus( QAsnSetPortDetailInfoReq req, 
                                             QAsnSetPortDetailInfoRsp rsp, 
                                             TaskMgr tm )
    {
        new TESetDcnStatusHandler().handleRequest( req, rsp, tm );
    }
}
