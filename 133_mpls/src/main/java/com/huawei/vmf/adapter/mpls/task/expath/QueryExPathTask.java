/*
 * Queries explicit paths by device. The constructor only configures the shared base query task
 * with the ExplicitPath model, the path translator, and the list and result objects it is given.
 */
package com.huawei.vmf.adapter.mpls.task.expath;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathTranslator;

import java.util.Collection;

import net.quarania.fstru.FStruct;

/**
 * 查询ExPath
 */
public class QueryExPathTask extends
    DefaultQueryByDevIDAndAttributesTask<QAsnQueryExPathReq, QAsnQueryExPathRsp, ExplicitPath> {

    public QueryExPathTask(Collection<Integer> neIDList, QAsnExpathList expathList, FStruct vpwsListRet)
        throws VMFException {
        // Passes no field names and no feature collection, so the base task gets only device IDs
        // and the model class to select with.
        super(neIDList, null, ExplicitPath.class, new QAsnExpathTranslator(), expathList, vpwsListRet, true,
            true);
    }

}
