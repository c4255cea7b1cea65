/*
 * Runs a query by FDN for L3VPN instances through the shared FDN query base. The instance FDN
 * parser and the routing-instance translator are handed to the base, so each requested FDN becomes
 * an index object and each stored instance is encoded into the routing instance list. After the
 * base query, the hook checks that at least one instance was found. It then lets the utility fill
 * in key references on the result from the task's data access object.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

public class GetL3vpnTask extends
        DefaultQueryByFDNTask<QAsnGetL3vpnReq, QAsnGetL3vpnRsp, L3vpnInstance> {
    
    /** 日志处理对象 */
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetL3vpnTask.class);
    
    public GetL3vpnTask(Collection<QAsnUniResID> fdns,
            QAsnRoutingInstanceList moList, QAsnErrInfoReturn operResult) {
        super(fdns, new L3vpnInstanceFdnParser(), null,
                new QAsnRoutingInstanceTranslator(), moList, operResult, true, true);
    }

    @Override
    protected void doExtendedProcAfterQuery(QAsnGetL3vpnReq req, QAsnGetL3vpnRsp rsp,
            QueryResult result) throws VMFException {
        // Fetched by type from the query result; a null collection and an empty one both count as
        // not found.
        Collection<L3vpnInstance> vrfs = result.getQueryResult(L3vpnInstance.class);
        if (CollectionUtils.isEmpty(vrfs)) {
            LOGGER.error("vrf to be queryed does not exist");
            // Only the result code is set here; the key-reference step below still runs on the
            // same result.
            rsp.result.result = 555799286;
        }
        try {
            Utility.INSTANCE.setL3vpnInstanceKeyRefMo(result, this.getDao());
        } catch (VMFException e) {
            LOGGER.error("GetL3vpn error,", e);
            throw e;
        }
    }
}
