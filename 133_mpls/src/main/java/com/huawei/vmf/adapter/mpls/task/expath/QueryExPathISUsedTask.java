/*
 * Reads explicit paths by device and the given attribute fields through the shared base query
 * task. It then loads, for the paths found, the tunnels that reference them, so results show which
 * tunnels use each path. Results are translated with the bind-tunnel translator into the given
 * bind list.
 */
package com.huawei.vmf.adapter.mpls.task.expath;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathBindTunnelList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathISUsedReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathISUsedRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathBindTunnelTranslator;

import java.util.Collection;

/**
 * 还有那些隧道使用了ExPath
 */
public class QueryExPathISUsedTask extends
    DefaultQueryByDevIDAndAttributesTask<QAsnQueryExPathISUsedReq, QAsnQueryExPathISUsedRsp, ExplicitPath> {

    /**
     * All arguments go straight to the base task, together with the ExplicitPath class and the
     * bind-tunnel translator.
     */
    public QueryExPathISUsedTask(Collection<Integer> neIDList, String fieldName[],
        Collection<ExplicitPath> features, QAsnExpathBindTunnelList bindList, QAsnErrInfoReturn errInfo) {
        super(neIDList, fieldName, features, ExplicitPath.class, new QAsnExpathBindTunnelTranslator(), bindList,
            errInfo, true, true);
    }

    @Override
    protected void doExtendedProcAfterQuery(QAsnQueryExPathISUsedReq request, QAsnQueryExPathISUsedRsp response,
        QueryResult result) {
        // A tunnel-loading failure is logged and added to the response result; the query results
        // already obtained are kept.
        Collection<ExplicitPath> explicitPaths = result.getQueryResult(ExplicitPath.class);
        MplsDao dao = MplsDao.newInstance();
        try {
            dao.loadExplicitPathTunnels(explicitPaths);
        } catch (VMFException e) {
            getLogger().error("loadExplicitPathTunnels failed!", e);
            AsnTranslatorUtil.addRspResultError(response.oResult, e);
        }
    }
}
