package com.huawei.vmf.adapter.extendpoint.inventory.task;

import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetVplsPortResReq;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;

/**
 * Extension point for the VPLS port-resource query: filters the ports found for the request.
 */
public interface IQueryVplsPortResTaskExtPoint
{

    /**
     * Returns the ports left for req; the result replaces portList.
     */
    Collection<Port> getPortResList(QAsnGetVplsPortResReq req, Collection<Port> portList);

}
