/*
 * Reports the fast-reroute status of every LSP under each requested RSVP tunnel by polling devices
 * directly. executeTask starts from a success result and calls queryMplsTeTunnelFromDevByTunnelKey
 * for each tunnel key. That method turns the key into an index MO, polls the tunnel's MPLS
 * attributes from its device, normalises each LSP's local-protection value and encodes one status
 * entry per LSP. A failed poll writes a failure code into the shared result, which stays set for
 * the rest of the request, while entries from other keys are still returned.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelFrrStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelFrrStatusInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpTunnelFrrStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpTunnelFrrStatusRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRsvpTunnelFrrStatusInfoTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 该类说明: 通过Rsvp隧道主键查询FRR状态
 * 
 * 
 */
public class QueryRsvpTunnelFrrStatusTask 
        extends AbstractQTask<QAsnQueryRsvpTunnelFrrStatusReq,QAsnQueryRsvpTunnelFrrStatusRsp>

{
    /**
     * Raw local-protection-in-use value taken to mean fast reroute is available; any other value,
     * including null, is mapped to not existing.
     */
    private static Integer FRR_IN_USED = 2;
    
    
    /**
     * 查询隧道下每条Lsp的FRR状态.
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @Override
    protected void executeTask(QAsnQueryRsvpTunnelFrrStatusReq req, QAsnQueryRsvpTunnelFrrStatusRsp rsp, Task task) 
    {
        // Set once up front; a later poll failure for any key overwrites it, and no later key
        // resets it. For keys A and B where only B's poll fails, A's entries are returned
        // alongside the failure result.
        rsp.oResult.result = 0;     //SUCCESS
        for (Object obj : req.lstTunnelKey)
        {
            QAsnUniResID uniResID = (QAsnUniResID) obj;
            QAsnRsvpTunnelFrrStatusInfoList lspInfos = queryMplsTeTunnelFromDevByTunnelKey(uniResID, rsp.oResult);
            // A null list means the poll failed or found no tunnel, so that key adds no entries.
            if (null != lspInfos)
            {
                rsp.lstRsvpTunnelFrrStatusInfo.addAll(lspInfos);
            }
            
        }
    }
    
    /**
     * 查询设备数据获取隧道下的Lsp.
     * @param uniResID 查询的隧道id
     * @param errorInfo 查询结果
     * @return lspInfos
     */
    private QAsnRsvpTunnelFrrStatusInfoList queryMplsTeTunnelFromDevByTunnelKey(QAsnUniResID uniResID, QAsnErrInfoReturn errorInfo)
    {
        
        
        IFdnParser<RsvpTeTunnel> fdmParser = new RsvpTeTunnelFdnParser();
        
        // The MO built from the resource ID supplies the device ID for the query context and the
        // tunnel to query.
        RsvpTeTunnel tunnel = fdmParser.getIndexMo(uniResID);
        
        IMOService pollService = new DefaultMOService();
        // A fresh poll service and context for each key means each tunnel key triggers its own
        // device poll.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(tunnel.getDevID());
        QAsnRsvpTunnelFrrStatusInfoTranslator translator = new QAsnRsvpTunnelFrrStatusInfoTranslator();
        QAsnRsvpTunnelFrrStatusInfoList rsvpTunnelFrrStatusInfos = new QAsnRsvpTunnelFrrStatusInfoList();
        
        queryContext.addQueryAttributes(FeatureName.MPLS, tunnel, null);
        pollService.addQueryJob(queryContext);
        
        try
        {
            pollService.poll();
        }
        catch (Exception e1) 
        {
            getLogger().error("query device[" + tunnel.getDevID() + "] Lsp failed", e1);
            // Overwrites the shared result with the failure code; entries already gathered for
            // earlier keys stay in the response.
            errorInfo.result = 1107499878;  // 查询失败
            return null;
        }
        
        Collection<RsvpTeTunnel> rsvpTeTunnels = queryContext.getQueryResult(RsvpTeTunnel.class);
        
        if(CollectionUtils.isEmpty(rsvpTeTunnels))
        {
            // An empty query result returns null without touching the result code, so a tunnel
            // absent on the device still reports success.
            return null;
        }
            
        for (RsvpTeTunnel rsvpTeTunnel : rsvpTeTunnels)
        {
            if (rsvpTeTunnel == null)
            {
                continue;
            }

            Collection<Lsp> lsps = rsvpTeTunnel.getLsps();
            if(CollectionUtils.isEmpty(lsps))
            {
                continue;
            }
                
            for (Lsp lsp : lsps)
            {
                // Rewrites the raw value in place to the enum form before encoding: 2 becomes FRR
                // available, anything else FRR not existing.
                if (FRR_IN_USED.equals(lsp.getMplsTunnelLocalProtectInUse()))
                {
                    lsp.setMplsTunnelLocalProtectInUse(Lsp.MPLS_TUNNEL_LOCAL_PROTECT_IN_USE_ENUM.FRR_AVILABLE);
                }
                else
                {
                    lsp.setMplsTunnelLocalProtectInUse(Lsp.MPLS_TUNNEL_LOCAL_PROTECT_IN_USE_ENUM.FRR_NOT_EXIST);
                }
                
                try
                {
                    QAsnRsvpTunnelFrrStatusInfo info = 
                            (QAsnRsvpTunnelFrrStatusInfo)translator.encode(lsp, new AsnTranslationContext());
                    // The entry is tagged with the requested key rather than a key read back from
                    // the device, and with the LSP's device ID as the NE ID.
                    info.oNotifyTnlKey = uniResID;
                    info.iNeID = lsp.getDevID();
                    rsvpTunnelFrrStatusInfos.add(info);
                }
                catch (VMFException e) 
                {
                    // An LSP that fails to encode is logged and left out; the result code is not
                    // changed.
                    getLogger().error("QAsnRsvpTunnelFrrStatusInfo encode error", e);
                }
            }
        }
        
        return rsvpTunnelFrrStatusInfos;
    }
    

}
