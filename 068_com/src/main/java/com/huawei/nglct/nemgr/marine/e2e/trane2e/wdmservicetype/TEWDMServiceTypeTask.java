/*
 * Binds two task-manager command codes to the WDM service-type handlers. Command 209 queries the
 * service-type range through TEGetOTNServiceRangeHandler, and command 208 sets service types
 * through TESetWDMServiceTypeHandler. Each call creates a new handler and returns its result code.
 */
package com.huawei.nglct.nemgr.marine.e2e.trane2e.wdmservicetype;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.marine.e2e.trane2e.servicetype.TEGetOTNServiceRangeHandler;

/**
 * <p/>
 * 设置/查询WDM服务类型和开启波长转换的任务处理
 */
public class TEWDMServiceTypeTask
{

    /**
     * Get the service type range.
     */
    @TETaskDes(taskmgrID = 1,
            cmdCode = 209,
            detailMsgFlag = 1)
    public int onGetOTNWdmServiceType(QAsnGetOTNServiceRangeReq req, QAsnGetOTNServiceRangeRsp rsp,
            TaskMgr tm)
    {
        // A new handler is created for each call, and its return value becomes the task's return
        // value.
        TEGetOTNServiceRangeHandler handler = new TEGetOTNServiceRangeHandler();
        int result = handler.handleRequest(req, rsp, tm);
        return result;
    }

    /**
     * Set WDMservice type.
     */
    @TETaskDes(taskmgrID = 1,
            cmdCode = 208,
            detailMsgFlag = 1)
    public int onSetOTNWdmServiceType(QAsnSetOTNServiceTypeReq req,
            QAsnSetOTNServiceTypeRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        TESetWDMServiceTypeHandler handler;
        // A fresh handler is needed for each request, because its allSuccess and allFail flags
        // gather results and are never reset.
        handler = new TESetWDMServiceTypeHandler();
        return handler.handleRequest(req, rsp, tm);
    }

}
