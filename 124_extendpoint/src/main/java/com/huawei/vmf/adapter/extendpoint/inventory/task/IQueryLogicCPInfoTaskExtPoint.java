/*
 * Declares one hook that takes a CP info request, the response object and the running Task, and
 * returns nothing.
 */
package com.huawei.vmf.adapter.extendpoint.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;

public interface IQueryLogicCPInfoTaskExtPoint
{

    void queryCPInfo(QAsnGetCPInfoReq getCPInfoReq, QAsnGetCPInfoRsp getCPInfoRsp, Task task);
    
}
