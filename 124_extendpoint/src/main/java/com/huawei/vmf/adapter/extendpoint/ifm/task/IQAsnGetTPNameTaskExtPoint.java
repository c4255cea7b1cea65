package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetTPNameRsp;
import com.huawei.vmf.adapter.framework.service.QueryResult;

import java.util.Set;

/**
 * TP names of LAG ports, which the interface query leaves out.
 */
public interface IQAsnGetTPNameTaskExtPoint
{
    /**
     * True for the FDNs of LAG ports, whose names come only from getLagNameInfo.
     */
    boolean isLagFdn(String fdn);

    /**
     * Adds the names of the LAGs of lagFdnList to rsp.
     */
    void getLagNameInfo(Set<String> lagFdnList, QAsnGetTPNameRsp rsp, QueryResult result);
}
