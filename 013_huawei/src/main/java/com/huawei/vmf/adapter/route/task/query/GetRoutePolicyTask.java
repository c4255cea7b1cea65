/*
 * Queries route policies of the given devices through the generic device-and-attributes query
 * task, narrowed by filterFields, and encodes them into the supplied route policy ID list with the
 * outcome written to operResult.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutePolicyIDList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetRoutePolicyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyIDTranslator;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * 批量查询Route Policy ASN接口
 * 
 */
public class GetRoutePolicyTask
    extends DefaultQueryByDevIDAndAttributesTask<QAsnGetRoutePolicyReq, QAsnGetRoutePolicyRsp, RoutePolicy> {
    public GetRoutePolicyTask(Collection<Integer> devIDs, LinkedHashMap<String, Object> filterFields,
        QAsnRoutePolicyIDList routePolicyList, QAsnSingleReturn operResult)
        throws VMFException {
        // The superclass constructor can throw VMFException, which is passed on to the caller.
        super(devIDs, filterFields, RoutePolicy.class, null, routePolicyList, operResult, true, true);
        // Encodes RoutePolicy objects as route policy IDs. The raw cast below lets the
        // wildcard-typed translator be passed to setTranslator.
        IAsnTranslator<?, ?> translator = new QAsnRoutePolicyIDTranslator();
        setTranslator((IAsnTranslator) translator);
    }
}
