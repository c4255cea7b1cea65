/*
 * Queries tunnel protection groups by FDN through the generic query-by-FDN task. Keys are parsed
 * with PtnTunnelGroupFdnParser, and results are encoded with QAsnTunnelPGInfoTranslator into the
 * caller's list and result. After the query, the override loads tunnels for the groups found; a
 * load failure is only logged.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.aps.QAsnTunnelPGInfoTranslator;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

class QueryProtectionGroupByTGFdnTask extends DefaultQueryByFDNTask<QAsnQueryProtectionGroupReq,
                                                               QAsnQueryProtectionGroupRsp, PtnTunnelGroup>
{

    public QueryProtectionGroupByTGFdnTask(Collection<QAsnUniResID> fdns,
                                           QAsnTunnelPGInfoList lstProtectionGroupInfo,
                                           QAsnErrInfoReturn operResult)
    {
        // Results go into the list and operResult passed in by the caller, not into a response
        // created here.
        super(fdns, (IFdnParser) new PtnTunnelGroupFdnParser(), null, new QAsnTunnelPGInfoTranslator(),
                lstProtectionGroupInfo, operResult, true, true);
    }

    /**
     * Overload with no request, response or prior result. It passes nulls and a newly created
     * QueryResult to the override.
     */
    protected void doExtendedProcAfterQuery()
    {
        doExtendedProcAfterQuery(null, null, new QueryResult());
    }

    @Override
    protected void doExtendedProcAfterQuery(QAsnQueryProtectionGroupReq req, QAsnQueryProtectionGroupRsp rsp,
                                            QueryResult result)
    {
        Collection<PtnTunnelGroup> tgs = result.getQueryResult(PtnTunnelGroup.class);
        // Returns early when no groups were found, so loadTunnels is never called with an empty
        // collection.
        if (CollectionUtils.isEmpty(tgs))
        {
            getLogger().error("tgs is empty.");
            return;
        }
        try
        {
            MplsDao.newInstance().loadTunnels(tgs);
        }
        catch (VMFException e)
        {
            // The exception is neither rethrown nor added to any result.
            getLogger().error("QueryProtectionGroupTask loadTunnels failed!", e);
        }
    }
}
