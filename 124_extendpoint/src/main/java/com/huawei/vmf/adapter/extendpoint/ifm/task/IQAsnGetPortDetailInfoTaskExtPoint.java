package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.vmf.adapter.framework.service.QueryResult;

import java.util.List;
import java.util.Set;

/**
 * Port detail queries of the northbound global VE: post-processing of the response and the
 * interface types left out of a query.
 */
public interface IQAsnGetPortDetailInfoTaskExtPoint
{
    /**
     * Post-processes rsp after encoding, for global VE queries.
     */
    void doAfterEncodeRspForGlobalVE(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, QueryResult result);

    /**
     * Post-processes rsp after encoding, for all other queries.
     */
    void doAfterEncodeRsp(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, QueryResult result);

    /**
     * Gives the interface types to leave out of the query, from the operation type and the default
     * types.
     */
    Set<Integer> excludeIfType(int operationType, List<Integer> defaultType);
}
