/*
 * Queries tunnel policies by device ID through the base device-and-attribute query task and, when
 * asked, loads the tunnels linked to each policy afterwards. The queryKeyRef flag goes to the base
 * class and is also kept here to gate the post-query step. A load failure copies the exception's
 * error code into the response but keeps the policies already queried.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyList;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnQueryTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnQueryTnlPolicyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyTranslator;

import java.util.Collection;

/**
 * 查询tnlPlocy的handler实现类
 * 
 * 
 */
public class QueryTnlPolicyTask
        extends
        DefaultQueryByDevIDAndAttributesTask<QAsnQueryTnlPolicyReq, QAsnQueryTnlPolicyRsp, TunnelPolicy> {
    /**
     * The default true is always overwritten by the constructor argument.
     */
    private boolean queryKeyRef = true;
    
    /**
     * 构造函数
     * 
     * @param devIDs 设备ID集合
     * @param rspQueryResults 查询结果
     * @param operResult 操作结果
     * @param queryKeyRef 是否查询关联信息的标记
     */
    public QueryTnlPolicyTask(Collection<Integer> devIDs,
            QAsnTnlPolicyList rspQueryResults, QAsnSingleReturn operResult,
            boolean queryKeyRef) {
        super(devIDs, TunnelPolicy.class, new QAsnTnlPolicyTranslator(),
                rspQueryResults, operResult, true, queryKeyRef);
        this.queryKeyRef = queryKeyRef;
    }
    
    /**
     * 隧道策略关联隧道的查询
     * 
     * @param req 请求参数
     * @param rsp 响应错误码和数据集
     * @param result 查询结果（map结构）
     */
    @Override
    protected void doExtendedProcAfterQuery(QAsnQueryTnlPolicyReq req, QAsnQueryTnlPolicyRsp rsp,
            QueryResult result) {
        
        // With queryKeyRef false, the policies are returned without their tunnels and the early
        // return is logged.
        if (!queryKeyRef) {
            getLogger().error("queryKeyRef is null.");
            return;
        }
        
        Collection<TunnelPolicy> tunnelPolicies = result.getQueryResult(TunnelPolicy.class);
        
        try {
            MplsDao dao = MplsDao.newInstance();
            // The DAO receives the policy collection straight from the query result; no copy is
            // made here.
            dao.loadTunnelPolicyTunnels(tunnelPolicies);
        }
        catch (VMFException e) {
            // Only the return code is set, and the policies already in the result are not removed.
            rsp.result.retCode = e.getErrorCode();
            getLogger()
                    .error("DefaultQueryByDevIDAndAttributesTask doExtendedProcAfterQuery failed!",
                            e);
        }
    }
    
}
