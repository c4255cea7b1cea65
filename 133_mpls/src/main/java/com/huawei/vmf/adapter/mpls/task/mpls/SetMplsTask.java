/*
 * Modifies MPLS common configuration through the single-MO config task framework. The constructor
 * registers the MODIFY operation, QAsnMplsInfoTranslator and MplsCommonCfgService, and
 * getDecodeAsns hands lstMplsInfo to the base class. encode builds the reply from the
 * MplsCommonCfg changes in the transaction context. For each changed config it reports an overall
 * result, a per-NE result and one LDP peer result for each remote peer of its first LDP instance,
 * merging in local peer data matched by IP.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnSetMplsInfo;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpPeer;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.mpls.service.MplsCommonCfgService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPPeerInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPPeerTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsInfoTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class SetMplsTask
        extends
        AbstractSingleMoConfigQTask<QAsnSetMplsReq, QAsnSetMplsRsp, QAsnMplsInfo, QAsnSetMplsInfo, MplsCommonCfg>
{

    public SetMplsTask()
    {
        super(MplsCommonCfg.class, EOperationType.MODIFY, new QAsnMplsInfoTranslator(), null);
        addMoCompositeService(MplsCommonCfg.class, new MplsCommonCfgService());
    }
  
    @Override
    protected void encode(QAsnSetMplsRsp rsp, IAsnTranslationContext context)
    {
        Set<MplsCommonCfg> mos = context.getTransactionContext()
                .getChangeRecord(getMoClazz()).getAllChanges();
        OperResult operResult = context.getTransactionContext().getOperResult();
        // The overall result covers all changed configs and is computed once, before the
        // per-config loop.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);

        for (MplsCommonCfg mo : mos)
        {
            QAsnSetMplsInfo asn = new QAsnSetMplsInfo();
            // The entry is added to the list first and filled afterwards; the list holds the same
            // object, so the later assignments still appear in the response.
            rsp.lstSetMplsInfo.add(asn);
            asn.neID = mo.getDevID();
            asn.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(
                            Arrays.asList(mo), operResult);
            // Only the first LDP instance is reported. Configs with no instance or no remote peers
            // are left without lstLdpPeerResult.
            Collection<LdpInstance> ldpInstances = mo.getKeyRefMos(LdpInstance.class);
            if (CollectionUtils.isEmpty(ldpInstances))
            {
                continue;
            }
            LdpInstance ldpInstance = ldpInstances.iterator().next();
            if (CollectionUtils.isEmpty(ldpInstance.getLdpRemotePeers()))
            {
                continue;
            }
            asn.lstLdpPeerResult = new QAsnLDPPeerInfoList();
            QAsnSingleReturn ldpResult = AsnTranslatorUtil.getMoQAsnSingleReturn(ldpInstance, operResult);
            QAsnLDPPeerInfoTranslator translator = new QAsnLDPPeerInfoTranslator();
            QAsnLDPPeerTranslator ldpPeertranslator = new QAsnLDPPeerTranslator();
            Collection<LdpPeer> ldpPeers = ldpInstance.getLdpPeers();
            for (LdpRemotePeer remoteLdpPeer : ldpInstance.getLdpRemotePeers())
            {
                QAsnLDPPeerInfo peerInfo = new QAsnLDPPeerInfo();
                try
                {
                    //先编码remote
                    translator.encode(remoteLdpPeer, peerInfo, context);
                    
                    //再编码local
                    if(!CollectionUtils.isEmpty(ldpPeers))
                    {
                        // Each local peer is paired with at most one remote peer: a match is
                        // removed through the iterator, so later remote peers cannot reuse it.
                        for(Iterator<LdpPeer> it = ldpPeers.iterator(); it.hasNext();)
                        {
                            LdpPeer ldpPeer = it.next();
                            // A remote peer matches when its remote IP equals the local peer's ID;
                            // a null remote IP never matches.
                            if(remoteLdpPeer.getRemoteIp()!=null &&remoteLdpPeer.getRemoteIp().equals(ldpPeer.getPeerid()))
                            {
                                ldpPeertranslator.encode(ldpPeer, peerInfo, context);
                                it.remove();
                                break;
                            }
                        }
                    }
                    
                    
                    // A successful encoded result is overridden in this order: the config's own
                    // result when the config failed; otherwise the remote peer's result when the
                    // LDP instance succeeded; otherwise the LDP instance's failure. A failed
                    // encoded result is kept as it is.
                    if (peerInfo.poOperResult.isSuccess)
                    {
                        if (asn.oResult.result != 0)
                        {
                            peerInfo.poOperResult = AsnTranslatorUtil.getMoQAsnSingleReturn(mo, operResult);
                        }
                        else if (ldpResult.isSuccess)
                        {
                            peerInfo.poOperResult = AsnTranslatorUtil.getMoQAsnSingleReturn(remoteLdpPeer, operResult);
                        }
                        else
                        {
                            peerInfo.poOperResult = ldpResult;
                        }
                    }
                }
                catch (VMFException e)
                {
                    // A failure in either translator is recorded on this peer entry, and the entry
                    // is still added to the list below.
                    peerInfo.poOperResult.retCode = e.getErrorCode();
                    peerInfo.poOperResult.isSuccess = false;
                    peerInfo.poOperResult.reason = StringUtil.globalByte(e.getErrorMessage());

                    getLogger().error("SetMplsTask QAsnLDPPeerInfoTranslator encode failed!", e);
                }
                asn.lstLdpPeerResult.add(peerInfo);
            }
        }
    }
    
    
    @Override
    protected Integer getAsnBestEffort(QAsnSetMplsReq req)
    {
        // No best-effort value and an empty task flag are supplied to the base class for this
        // request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetMplsReq req)
    {
        return new byte[0];
    }

    @Override
    protected Collection<QAsnMplsInfo> getDecodeAsns(QAsnSetMplsReq req)
    {
        return req.lstMplsInfo;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnSetMplsInfo> encodeAsns,
            QAsnSetMplsRsp rsp, IAsnTranslationContext context)
    {
        // Appends to the same lstSetMplsInfo list that encode fills.
        rsp.lstSetMplsInfo.addAll(encodeAsns);
    }
}
