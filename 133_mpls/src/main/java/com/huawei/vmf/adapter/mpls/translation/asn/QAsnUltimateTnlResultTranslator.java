/*
 * Builds the per-tunnel result list for changed SR-TE tunnels from the transaction context. For
 * each changed tunnel it creates a key-and-error result and adds BFD results for sessions with the
 * same tunnel name. It also adds a protection-group key when a changed PtnTunnelGroup matches the
 * tunnel. Every result ends with an extension result whose oResult is marked successful, and each
 * one is appended to lstFail.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdResult;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdResultList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUltimateTnlExtResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUltimateTnlResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUltimateTnlResultList;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;
import java.util.Set;

public class QAsnUltimateTnlResultTranslator {
    
    public void encodeQAsnUltimateTnlResult(Context context, QAsnUltimateTnlResultList lstFail,
                    Class<SrTeTunnel> moClazz) {
    	// Tunnel errors are looked up in this one OperResult for the whole transaction.
    	OperResult operResult=context.getOperResult();
    	IMOChangeRecord<SrTeTunnel> changeRecord = context.getChangeRecord(moClazz);
        // Only tunnels in the change record are reported, so a transaction with no SR-TE changes
        // adds nothing to lstFail.
        Set<SrTeTunnel> tunnels = changeRecord.getAllChanges();
        
        IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);

        // Changed groups and BFD sessions are collected once, outside the loop, and checked again
        // for each tunnel.
        Set<PtnTunnelGroup> ptnTunnelGroups = context.getChangeRecord(PtnTunnelGroup.class).getAllChanges();
        
        Set<BfdCfgSession> bfdCfgSessions = context.getChangeRecord(BfdCfgSession.class).getAllChanges();
        
        for (SrTeTunnel tunnel : tunnels) {
            QAsnTunnelKeyResult resultAsn = new QAsnTunnelKeyResult();
            resultAsn.oTunnelKey = fdnParser.getUniResID(tunnel);
            
            // The per-tunnel error info comes from the transaction's OperResult, so a tunnel that
            // failed carries its error here.
            resultAsn.result=AsnTranslatorUtil.getMoQAsnErrInfo(tunnel, operResult);
            
            QAsnUltimateTnlResult qAsnUltimateTnlResult = new QAsnUltimateTnlResult();
            
            qAsnUltimateTnlResult.oTunnelKeyResult = resultAsn;
            
            encodeBfd(qAsnUltimateTnlResult,tunnel, bfdCfgSessions);
            
            encodePtnGroup(qAsnUltimateTnlResult,tunnel , ptnTunnelGroups);
            
            // Every result must carry an extension result with a non-null oResult, whether or not
            // BFD or group data created one earlier.
            if (null == qAsnUltimateTnlResult.poUltimateTnlExtResult) {
                qAsnUltimateTnlResult.poUltimateTnlExtResult = new QAsnUltimateTnlExtResult();
                qAsnUltimateTnlResult.poUltimateTnlExtResult.oResult=new QAsnSingleReturn();
            } else if (null == qAsnUltimateTnlResult.poUltimateTnlExtResult.oResult) {
                qAsnUltimateTnlResult.poUltimateTnlExtResult.oResult=new QAsnSingleReturn();
            }
            
            // The extension oResult is set to success for every tunnel, apart from the error info
            // placed in oTunnelKeyResult.
            qAsnUltimateTnlResult.poUltimateTnlExtResult.oResult.isSuccess=true;
            
            // Every changed tunnel is appended, whether it succeeded or failed.
            lstFail.add(qAsnUltimateTnlResult);
        }
    }

    private void encodePtnGroup(QAsnUltimateTnlResult qAsnUltimateTnlResult,
                    SrTeTunnel tunnel, Set<PtnTunnelGroup> ptnTunnelGroups) {
        // A probe group is built from the tunnel's device, name as working tunnel and VR ID, to be
        // looked up in the changed-group set.
        PtnTunnelGroup ptnTunnelGroupTmp=new PtnTunnelGroup();
        ptnTunnelGroupTmp.setDevID(tunnel.getDevID());
        ptnTunnelGroupTmp.setWorkTnlName(tunnel.getTunnelName());
        ptnTunnelGroupTmp.setVrID(tunnel.getVrID());
        // Set.contains relies on PtnTunnelGroup's equals and hashCode, so a match depends on which
        // fields those compare.
        if (ptnTunnelGroups.contains(ptnTunnelGroupTmp)) {
            QAsnTunnelPGInfoResult qAsnTunnelPGInfoResult = new QAsnTunnelPGInfoResult();
            IFdnParser<PtnTunnelGroup> ptnFdnParser = (IFdnParser) new PtnTunnelGroupFdnParser();
            // The group key is built from the probe object and not from the matching element
            // stored in the set.
            qAsnTunnelPGInfoResult.oProtectionGrouplKey = ptnFdnParser
                            .getUniResID(ptnTunnelGroupTmp);
            // The extension result is created here only if BFD encoding did not already create it.
            if (null == qAsnUltimateTnlResult.poUltimateTnlExtResult) {
                qAsnUltimateTnlResult.poUltimateTnlExtResult = new QAsnUltimateTnlExtResult();
            }
            qAsnUltimateTnlResult.poUltimateTnlExtResult.poTunnelPGInfoResult = qAsnTunnelPGInfoResult;
        }
    }
    
    private void encodeBfd(QAsnUltimateTnlResult qAsnUltimateTnlResult,
            SrTeTunnel tunnel,
            Set<BfdCfgSession> bfdCfgSessions) {
        
        for(BfdCfgSession bfdsess : bfdCfgSessions){
            // Sessions are matched by tunnel name only, so each session with the same name adds
            // its own entry to the list.
            if (tunnel.getTunnelName().equals(
                            bfdsess.getTunnelName())) {
                QAsnBfdResult qAsnBfdResult = new QAsnBfdResult();
                qAsnBfdResult.oBfdKey = new QAsnUniResID();
                qAsnBfdResult.oBfdKey.neID = tunnel.getDevID();
                // The BFD key uses the tunnel's device ID as neID and the fixed MOC string "BFD"
                // in UTF-8.
                qAsnBfdResult.oBfdKey.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
                BfdKeyParser bfdFdnParser = new BfdKeyParser(tunnel.getDevID(),
                        bfdsess.getSessName());
                // The FDN is the BFD key parser's serialized form of the device ID and session
                // name, stored as UTF-8 bytes.
                qAsnBfdResult.oBfdKey.strFDN = bfdFdnParser.serialize().getBytes(StandardCharsets.UTF_8);
                
                qAsnBfdResult.oResult.isSuccess = true;
                
                if (null == qAsnUltimateTnlResult.poUltimateTnlExtResult) {
                    qAsnUltimateTnlResult.poUltimateTnlExtResult = new QAsnUltimateTnlExtResult();
                }
                // The BFD list is created when the first match is found, so a tunnel with no
                // matching session has no list.
                if (null == qAsnUltimateTnlResult.poUltimateTnlExtResult.lstBfdResult) {
                    qAsnUltimateTnlResult.poUltimateTnlExtResult.lstBfdResult = new QAsnBfdResultList();
                }
                qAsnUltimateTnlResult.poUltimateTnlExtResult.lstBfdResult
                                .add(qAsnBfdResult);
            }
        }
        
    }

    
}
