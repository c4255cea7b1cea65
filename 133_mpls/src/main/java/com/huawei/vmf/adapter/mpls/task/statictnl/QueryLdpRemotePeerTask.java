/*
 * Declares a query task for LDP remote peers on a set of devices, delegating all work to the
 * generic query-by-device base task, which is set up here with the LdpRemotePeer model and its ASN
 * translator.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLdpRemotePeerInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLdpRemotePeerReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLdpRemotePeerRsp;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLdpRemotePeerInfoTranslator;

import java.util.Collection;

public class QueryLdpRemotePeerTask
        extends
        DefaultQueryByDevIDAndAttributesTask<QAsnQueryLdpRemotePeerReq, QAsnQueryLdpRemotePeerRsp, LdpRemotePeer>
{
    public QueryLdpRemotePeerTask(Collection<Integer> devIDs, Collection<QAsnLdpRemotePeerInfo> rspQueryResults,
            QAsnErrInfoReturn operResult)
    {
        // A translator is created for each task; results go into the caller's collection and
        // status into the caller's result holder.
        super(devIDs, LdpRemotePeer.class, new QAsnLdpRemotePeerInfoTranslator(), rspQueryResults, operResult, true,
                false);
        
    }
}
