/*
 * Declares three handlers for the PTN interface resource table that share one signature: each
 * takes the sorted-resource request, fills the same response type and receives the Task it runs
 * in, so one implementation serves the read, NE query and filter paths.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.asn.ifmres.AsnGetPTNPortResourceInfoRsp;
import com.huawei.vmf.adapter.asn.ifmres.AsnGetSortPTNPortResourceInfoReq;

/**
 * Answers the PTN interface resource table requests (read, query on the NE, filter).
 */
public interface IAsnGetPtn79InterfaceResInfoTaskExtPoint
{
    void getPtnInterfaceResourceInfo(AsnGetSortPTNPortResourceInfoReq req, AsnGetPTNPortResourceInfoRsp resp,
        Task task);

    void queryPtnInterfaceResourceInfo(AsnGetSortPTNPortResourceInfoReq req, AsnGetPTNPortResourceInfoRsp resp,
        Task task);

    void filterPtnInterfaceResourceInfo(AsnGetSortPTNPortResourceInfoReq req, AsnGetPTNPortResourceInfoRsp resp,
        Task task);
}
