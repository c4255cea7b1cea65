/*
 * Queries OSPF sites of the given devices through the generic device-and-attributes query task,
 * encoding them into the supplied OSPF instance list with the outcome written to operResult.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstanceList;
import com.huawei.network.qasn.m_q_ip_ospf_op.QAsnGetOspfProcessByNeReq;
import com.huawei.network.qasn.m_q_ip_ospf_op.QAsnGetOspfProcessByNeRsp;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfInstanceTranslator;

import java.util.Collection;

/**
 * 批量查询OSPF 信息ASN接口
 * 
 */
public class GetOspfProcessByNeTask
    extends DefaultQueryByDevIDAndAttributesTask<QAsnGetOspfProcessByNeReq, QAsnGetOspfProcessByNeRsp, OspfSite> {
    
    public GetOspfProcessByNeTask(Collection<Integer> devIDs, QAsnOspfInstanceList ospfList,
        QAsnErrInfoReturn operResult) {
        super(devIDs, OspfSite.class, null, ospfList, operResult, true, true);
        // The translator is set after the super call and encodes OspfSite objects as OSPF
        // instances. The raw cast lets the wildcard-typed translator be passed to setTranslator.
        IAsnTranslator<?, ?> translator = new QAsnOspfInstanceTranslator();
        setTranslator((IAsnTranslator) translator);
    }
}
