/*
 * Echoes each requested tunnel key info back into the response, after MplsUtil.getRsvpEgressFDN
 * has been applied to it and its tunnel key, with no database lookup. Every item gets the single
 * return produced by translate2QAsnSingleReturn(null), and the overall return is built from an
 * empty tunnel list and a fresh context's OperResult.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfoResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyFDNReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyFDNRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;

import java.util.ArrayList;
import java.util.List;

public class QueryTunnelKeyFDNTask extends AbstractQTask<QAsnQueryTunnelKeyFDNReq, QAsnQueryTunnelKeyFDNRsp>
{

    @Override
    protected void executeTask(QAsnQueryTunnelKeyFDNReq req, QAsnQueryTunnelKeyFDNRsp rsp, Task task)
    {
        Context ctx = new Context();
        OperResult operResult = ctx.getOperResult();
        List<RsvpTeTunnel> tunnels = new ArrayList<>();
        try
        {
            for (Object tunnelKeyInfoObj : req.lstTunnelKeyInfo)
            {
                QAsnTunnelKeyInfo qasnTunnelKeyInfo = (QAsnTunnelKeyInfo) tunnelKeyInfoObj;

                QAsnTunnelKeyInfoResult tnlKeyRet = new QAsnTunnelKeyInfoResult();
                tnlKeyRet.oTunnelKeyInfo = qasnTunnelKeyInfo;
                // Operates on the request's own key info object, which is also the object placed
                // in the response.
                MplsUtil.getRsvpEgressFDN(qasnTunnelKeyInfo, tnlKeyRet.oTunnelKeyInfo.oTunnelKey);
                rsp.lstTunnelKeyInfo.add(tnlKeyRet);
                tnlKeyRet.poOperResult = AsnTranslatorUtil.translate2QAsnSingleReturn(null);
            }

            // Runs only if every item was handled without a VMFException.
            rsp.oReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult);
        }
        catch (VMFException e)
        {
            getLogger().error("QueryTunnelKeyFDNTask failed", e);
            // Items appended before the exception stay in the response; only the overall result
            // changes to the fixed code.
            rsp.oReturn.result = 1107499878;
        }
    }
}
