/*
 * Configures the generic query-by-FDN task for RSVP-TE tunnels, so that each requested FDN is
 * matched to its tunnel's name.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelNameByFDNReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelNameByFDNRsp;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnUniResIDAndNameTranslator;

import java.util.Collection;

public class QueryTunnelNameByFDNTask extends
        DefaultQueryByFDNTask<QAsnQueryTunnelNameByFDNReq, QAsnQueryTunnelNameByFDNRsp, RsvpTeTunnel>
{
    /**
     * build query task with information contained in QAsnQueryTunnelNameByFDNReq
     * 
     * @param fdns
     *            fdn list
     * @param resIDAndNameList
     *            QAsnQueryTunnelNameByFDNRsp.lstFDNAndName
     * @param operResult
     *            QAsnQueryTunnelNameByFDNRsp.oReturn
     */
    public QueryTunnelNameByFDNTask(Collection<QAsnUniResID> fdns, QAsnUniResIDAndNameList resIDAndNameList,
            QAsnErrInfoReturn operResult)
    {
        // Supplies an RSVP-TE FDN parser, null for the third argument, the FDN-and-name
        // translator, the response list and return object, and the two boolean flags for the base
        // class.
        super(fdns, (IFdnParser) new RsvpTeTunnelFdnParser(), null, new QAsnUniResIDAndNameTranslator(), resIDAndNameList,
                operResult, true, false);
    }
}
