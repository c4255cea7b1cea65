package com.huawei.vmf.adapter.extendpoint.inventory.task;

import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetL3vpnPortResReq;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;

/**
 * Extension point for the L3VPN port-resource query: filters the ports found for the request.
 */
public interface IQueryL3vpnPortResTaskExtPoint
{

    /**
     * Returns the ports left for req; the result replaces portList.
     */
    Collection<Port> getPortResList(QAsnGetL3vpnPortResReq req, Collection<Port> portList);

}
