/*
 * Callback contract for querying ODUk band information, given a virtual-port request, its response
 * object and the task running the query.
 */
package com.huawei.nglct.nemgr.common.consts;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNVirtualPortRsp;

/**
 * Query Band Information  from ODUK.
 *
 */
public interface IQueryODUKBandInfo {
    void excuteQueryODUKBandInfo(QAsnGetOTNVirtualPortReq request, QAsnGetOTNVirtualPortRsp response, Task task);
}
