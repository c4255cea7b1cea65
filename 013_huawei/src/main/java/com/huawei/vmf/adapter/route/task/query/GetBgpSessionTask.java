/*
 * Reads live BGP session state for the peers of one BGP instance. The instance key is parsed into
 * a BgpVrf, and one BgpVrfAF is attached under it. Under that goes one PeerAF per requested peer
 * address, or a single PeerAF with no address when none is given. Each object is registered, with
 * the attributes to fetch, on a query context for its NE. The context is queued on the poll
 * service and polled, and the PeerAF results read back by NE ID become QAsnBgpPeer entries with
 * state and message counters. The result code is 0 on success, or the error code of the failed
 * step.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetBgpSessionReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetBgpSessionRsp;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerSessionInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.route.fdn.BgpVrfFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

@SuppressWarnings("unchecked")
public class GetBgpSessionTask extends AbstractQTask<QAsnGetBgpSessionReq, QAsnGetBgpSessionRsp>
{
    private BgpVrfFdnParser bgpVrfFdnParser = new BgpVrfFdnParser();
    
    private IMOService pollService = new DefaultMOService();
        
    @Override
    protected void executeTask(QAsnGetBgpSessionReq req, QAsnGetBgpSessionRsp rsp, Task task)
    {
        QAsnUniResID uniResID = req.bgpInstKey;
        // The parsed BgpVrf supplies the device ID, VR ID and VRF name that every object built
        // below copies, so the whole query is keyed to one instance.
        BgpVrf bgpVrf = (BgpVrf) bgpVrfFdnParser.getIndexMo(uniResID);
        
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
            bgpVrf.getDevID());
        // These are the attributes fetched for each peer; the loop after polling reads back the
        // state and counters among them.
        Collection<String> peerInfoAttrs = Arrays.asList("afType", 
            "remoteAddress", 
            "bgpCurState", 
            "revUpdateCount",
            "messageReceived",
            "sentUpdateCount",
            "messageSent"
        );
        
        
        // The address family object carries only the instance keys; its afType is requested as an
        // attribute below rather than set here.
        BgpVrfAF bgpVrfAF = new BgpVrfAF();
        bgpVrfAF.setDevID(bgpVrf.getDevID());
        bgpVrfAF.setVrID(bgpVrf.getVrID());
        bgpVrfAF.setVrfName(bgpVrf.getVrfName());
        bgpVrf.addBgpVrfAFs(Arrays.asList(bgpVrfAF));        
        
        if(!CollectionUtils.isEmpty(req.peerAddressList))
        {
            getLogger().info("peerAddressList is not empty.");
            // Each element must be a byte array, which is converted to the peer's remote address
            // string.
            for(Object obj : req.peerAddressList)
            {
                PeerAF peerAF = new PeerAF();
                String peerAddress =  StringUtil.globalString((byte[]) obj);
                peerAF.setDevID(bgpVrf.getDevID());
                peerAF.setVrID(bgpVrf.getVrID());
                peerAF.setVrfName(bgpVrf.getVrfName());
                peerAF.setRemoteAddress(peerAddress);
                
                queryContext.addQueryAttributes(FeatureName.BGP, peerAF, peerInfoAttrs);
                bgpVrfAF.addPeerAFs(Arrays.asList(peerAF));
            }
        }
        else
        {
            getLogger().info("peerAddressList is empty.");
            // With no addresses requested, one PeerAF is added that carries only the instance keys
            // and no remote address.
            PeerAF peerAF = new PeerAF(); 
            peerAF.setDevID(bgpVrf.getDevID());
            peerAF.setVrID(bgpVrf.getVrID());
            peerAF.setVrfName(bgpVrf.getVrfName());
        
            queryContext.addQueryAttributes(FeatureName.BGP, peerAF, peerInfoAttrs);
            bgpVrfAF.addPeerAFs(Arrays.asList(peerAF));
        }
        
        // The VRF and address family objects are registered as well, naming the child-list
        // attributes bgpVrfAFs and peerAFs and the afType.
        queryContext.addQueryAttributes(FeatureName.BGP, bgpVrf, Arrays.asList("bgpVrfAFs"));
        queryContext.addQueryAttributes(FeatureName.BGP, bgpVrfAF, Arrays.asList("peerAFs", "afType"));
      
        pollService.addQueryJob(queryContext);
        
        try
        {
            pollService.poll();
            // The result context is fetched by the same device ID the query context was created
            // with.
            QuerySchemaTranslatorContext queryContextResult = pollService.getQueryContext(bgpVrf.getDevID());

            Collection<PeerAF> peerAFs = queryContextResult.getQueryResult(PeerAF.class);
            
            for (PeerAF peerAF : peerAFs)
            {
                // Results without a remote address are dropped; for example, results with one
                // address and one empty address give a single entry.
                if (StringUtil.isEmpty(peerAF.getRemoteAddress()))
                {
                    continue;
                }
                QAsnBgpPeer asn = new QAsnBgpPeer();
                // The nested session info is allocated before the defaults are applied, so it
                // exists when the fields below are written.
                asn.poPeerSessionInfo = new QAsnBgpPeerSessionInfo();
                AsnUtil.setDefaultAsnValue(asn);
                
                asn.peerAddr = StringUtil.globalByte(peerAF.getRemoteAddress());
                asn.poPeerSessionInfo.state = AsnTranslatorUtil.intValue(peerAF.getBgpCurState());
                asn.poPeerSessionInfo.inTotalMsgs = AsnTranslatorUtil.intValue(peerAF.getMessageReceived());
                asn.poPeerSessionInfo.outTatalMsgs = AsnTranslatorUtil.intValue(peerAF.getMessageSent());
                asn.poPeerSessionInfo.inUpdateMsgs = AsnTranslatorUtil.intValue(peerAF.getRevUpdateCount());
                asn.poPeerSessionInfo.outUpdateMsgs = AsnTranslatorUtil.intValue(peerAF.getSentUpdateCount());
                rsp.peerSessionList.add(asn);
            }
            // 0 is written only after every peer has been mapped; otherwise the catch block writes
            // the error code.
            rsp.result.result = 0;
        }
        catch (VMFException e)
        {
            rsp.result.result = e.getErrorCode();
            getLogger().error("QAsnGetOspfSessionReq" + " failed", e);
        }
       
    }
}
