/*
 * Binds the generic query-by-device-and-attributes base task to the MPLS common configuration
 * model, so that matching records are translated into LSR/node ID pairs written into the caller's
 * list.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLsrNodeIDPairList;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryLsrIDByNodeIDReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryLsrIDByNodeIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLsrNodeIDPairTranslator;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * 通过节点ID pair，查询节点的LSR ID pair
 */
public class QueryLsrIDByNodeIDTask extends DefaultQueryByDevIDAndAttributesTask<QAsnQueryLsrIDByNodeIDReq, QAsnQueryLsrIDByNodeIDRsp, MplsCommonCfg>
{
    public QueryLsrIDByNodeIDTask(Collection<Integer> devIds, LinkedHashMap<String, Object> fieldValues,
            QAsnLsrNodeIDPairList lsrNodeIDPair, QAsnErrInfoReturn operResult) throws VMFException
    {
        // fieldValues is passed on as the attribute filter; any VMFException from the base
        // constructor reaches the caller instead of being caught here.
        super(devIds, fieldValues, MplsCommonCfg.class, new QAsnLsrNodeIDPairTranslator(), lsrNodeIDPair, operResult, true, false);
    }
}
