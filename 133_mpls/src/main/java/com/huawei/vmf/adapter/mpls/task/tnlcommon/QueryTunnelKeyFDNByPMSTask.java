/*
 * Resolves egress FDNs for tunnel keys and fills in LSR IDs from the database. For each key info,
 * an RSVP-TE tunnel is looked up by device, VR and name; if one is found, its ingress and egress
 * LSR IDs are written into the request's own key info object. MplsUtil.getRsvpEgressFDN then fills
 * the egress FDN, and a result wrapping that same object is appended. A VMFException stops the
 * loop, keeps the entries already added and sets a fixed error code.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfoResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyFDNReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyFDNRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.List;

public class QueryTunnelKeyFDNByPMSTask extends AbstractQTask<QAsnQueryTunnelKeyFDNReq, QAsnQueryTunnelKeyFDNRsp>
{

    @Override
    protected void executeTask(QAsnQueryTunnelKeyFDNReq req, QAsnQueryTunnelKeyFDNRsp rsp, Task task)
    {
        // The Context serves only to supply the OperResult passed to the overall return.
        Context ctx = new Context();
        OperResult operResult = ctx.getOperResult();
        List<RsvpTeTunnel> tunnels = new ArrayList<>();
        try
        {
            for (Object tunnelKeyInfoObj : req.lstTunnelKeyInfo)
            {
                // The catch handles only VMFException, so a request element of another type ends
                // the task with a ClassCastException.
                QAsnTunnelKeyInfo qasnTunnelKeyInfo = (QAsnTunnelKeyInfo) tunnelKeyInfoObj;
                // The RsvpTeTunnel here only carries the device and VR IDs for the name lookup.
                VmfMO devIdAndVrId = new RsvpTeTunnel();
                devIdAndVrId.setDevID(qasnTunnelKeyInfo.oTunnelKey.neID);
                devIdAndVrId.setVrID(qasnTunnelKeyInfo.poVrID);

                final String tunnelName = AsnUtil.strValue(qasnTunnelKeyInfo.strTunnelName);
                RsvpTeTunnel tunnelInDB = (RsvpTeTunnel) MplsDao.queryTunnelByName(devIdAndVrId, tunnelName, false);

                // If no tunnel with that name is stored, the LSR IDs keep the values sent in the
                // request.
                if (tunnelInDB != null)
                {
                    qasnTunnelKeyInfo.strIngressLsrID = AsnUtil.getBytes(tunnelInDB.getMplsTunnelIngressLSRId());
                    qasnTunnelKeyInfo.strEgressLsrID = AsnUtil.getBytes(tunnelInDB.getMplsTunnelEgressLSRId());
                }

                QAsnTunnelKeyInfoResult tnlKeyRet = new QAsnTunnelKeyInfoResult();
                // The result references the request object itself, so the LSR IDs written above
                // and the FDN filled below appear in the response.
                tnlKeyRet.oTunnelKeyInfo = qasnTunnelKeyInfo;
                MplsUtil.getRsvpEgressFDN(qasnTunnelKeyInfo, tnlKeyRet.oTunnelKeyInfo.oTunnelKey);
                rsp.lstTunnelKeyInfo.add(tnlKeyRet);
                tnlKeyRet.poOperResult = AsnTranslatorUtil.translate2QAsnSingleReturn(null);
            }

            // Built from the empty tunnel list and the context's OperResult.
            rsp.oReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult);
        }
        catch (VMFException e)
        {
            getLogger().error("QueryTunnelKeyFDNByPMSTask failed", e);
            // Entries added before the failure remain in lstTunnelKeyInfo.
            rsp.oReturn.result = 1107499878;
        }
    }
}
