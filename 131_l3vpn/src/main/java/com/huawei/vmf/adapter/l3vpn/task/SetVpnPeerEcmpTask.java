/*
 * Handles a request that sets the ECMP flag, stored as tunnelGroupEnable, on VPN peers as a MODIFY
 * operation. decode groups request entries by VRF FDN and builds one L3vpnInstance per group with
 * a single IPv4 unicast family holding a VpnPeer per entry. It then records modify changes for
 * instances, families and peers in the transaction Context. encode reads those instances back,
 * derives the overall result from the Context's operation results, and echoes every peer into the
 * response with its instance's operation result.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeerEcmp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeerEcmpList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetVpnPeerEcmpReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetVpnPeerEcmpRsp;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.IModifyL3vpnTaskExt;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class SetVpnPeerEcmpTask
    extends
    AbstractConfigQTask<QAsnSetVpnPeerEcmpReq, QAsnSetVpnPeerEcmpRsp>
{
    /**
     * The base class receives MODIFY before the composite service for L3vpnInstance is registered.
     */
    public SetVpnPeerEcmpTask()
    {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(L3vpnInstance.class,
            new DefaultCompositeService(L3vpnInstance.class));
    }
    
    private static final OssLog logger = OssLogFactory.getLogger(SetVpnPeerEcmpTask.class);
    
    /**
     * Any nonzero result derived from the per-MO results is replaced by this single code in the
     * response.
     */
    private static final int TE_ERR_OPERERROR_FAILED = 0x42008120;
    
    @Override
    protected void decode(QAsnSetVpnPeerEcmpReq req, Task task,
        IAsnTranslationContext asnTranslatorContext)
    {
        // A null or empty list returns before any change record is added or the extension is
        // consulted.
        if (null == req.vpnPeerEcmpList || 0 == req.vpnPeerEcmpList.size())
        {
            logger.error("peerecmplist in req`s size is 0.. return");
            return ;
        }
        
        QAsnVpnPeerEcmpList asnVpnPeerEcmpList = req.vpnPeerEcmpList;
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        Context ctx = (Context)asnTranslatorContext.getTransactionContext();
        // The three change records are created before the instances are built, one per MO class.
        IMOChangeRecord<VpnPeer> peerRecord = ctx.addChangeRecord(VpnPeer.class);
        IMOChangeRecord<VpnInstAF> vrfAfRecord = ctx.addChangeRecord(VpnInstAF.class);
        IMOChangeRecord<L3vpnInstance> l3vpnRecord = ctx.addChangeRecord(L3vpnInstance.class);
        
        Map<String, L3vpnInstance> vpns = new HashMap<String, L3vpnInstance>();
        addVpnPeers(asnVpnPeerEcmpList, parser, vpns);
        
        for (Map.Entry<String, L3vpnInstance> l3vpn : vpns.entrySet())
        {
            L3vpnInstance l3vpnInst = l3vpn.getValue();
            // addVpnPeers puts every peer of a VRF on that instance's first family, so taking the
            // first here reaches all of them.
            VpnInstAF instAf = l3vpnInst.getVpnInstAFs().iterator().next();
            // Each change names the property that changed: the family list of the instance, the
            // peer list of the family, and tunnelGroupEnable of each peer.
            l3vpnRecord.addModify(l3vpnInst, new PropertyChangeItem("vpnInstAFs"));
            vrfAfRecord.addModify(instAf, new PropertyChangeItem("vpnPeers"));
            for (VpnPeer vpnPeer : instAf.getVpnPeers())
            {
                peerRecord.addModify(vpnPeer, new PropertyChangeItem(
                    "tunnelGroupEnable"));
            }
        }
        IModifyL3vpnTaskExt modifyL3vpnTaskExtExtPoit = (IModifyL3vpnTaskExt)ExtendPointServiceMgr
            .getInstance().getExtendPoitService(IModifyL3vpnTaskExt.class);
        // The extension is optional; when one is registered it receives the translation context
        // after all change records exist.
        if (null != modifyL3vpnTaskExtExtPoit)
        {
            logger.info("configDevByMODeployState is true.");
            modifyL3vpnTaskExtExtPoit.registerConfigDevByMODeployState(asnTranslatorContext);
        }
    }

    /**
     * 根据请求为L3vpn实例填充VPNpeer.
     */
    private void addVpnPeers( QAsnVpnPeerEcmpList asnVpnPeerEcmpList,
        L3vpnInstanceFdnParser parser, Map<String, L3vpnInstance> vpns )
    {
        // Entries are grouped by FDN string. For example three entries, two with FDN A and one
        // with FDN B, give two instances, A's family holding two peers and B's holding one.
        for (Object object : asnVpnPeerEcmpList)
        {
            QAsnVpnPeerEcmp asnVpnPeerEcmp = (QAsnVpnPeerEcmp)object;
            String l3vpnKey = StringUtil
                .globalString(asnVpnPeerEcmp.vrfKey.strFDN);
            // Entries whose FDN string is empty or blank are skipped without an error.
            if (!StringUtils.hasText(l3vpnKey))
            {
                continue;
            }
            L3vpnInstance l3vpnInst = vpns.get(l3vpnKey);
            if (l3vpnInst == null)
            {
                // The first entry of a VRF parses the instance from its key and adds an IPv4
                // unicast family, taking devID from the key's neID and name and vrID from the
                // parsed instance; later entries of that VRF reuse it.
                l3vpnInst = (L3vpnInstance)parser
                    .getIndexMo(asnVpnPeerEcmp.vrfKey);
                VpnInstAF af = new VpnInstAF();
                af.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
                af.setDevID(AsnUtil.intValue(asnVpnPeerEcmp.vrfKey.neID));
                af.setVrfName(l3vpnInst.getVrfName());
                af.setVrID(l3vpnInst.getVrID());
                l3vpnInst.addVpnInstAFs(Arrays.asList(af));
                vpns.put(l3vpnKey, l3vpnInst);
            }
            VpnInstAF instAf = l3vpnInst.getVpnInstAFs().iterator().next();
            // Each peer gets the VRF's FDN, not one of its own, plus the label, peer LSR ID and
            // ECMP flag from the entry; the flag goes through AsnUtil.parseBoolean.
            VpnPeer vpnPeer = new VpnPeer();
            vpnPeer.setDevID(AsnUtil.intValue(asnVpnPeerEcmp.vrfKey.neID));
            vpnPeer.setVrfName(l3vpnInst.getVrfName());
            vpnPeer.setVrID(l3vpnInst.getVrID());
            vpnPeer.setFdn(AsnUtil.strValue(asnVpnPeerEcmp.vrfKey.strFDN));
            vpnPeer.setLabel(asnVpnPeerEcmp.peerLabel);
            vpnPeer.setPeerAddr(AsnUtil.strValue(asnVpnPeerEcmp.peerLsrId));
            vpnPeer.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
            vpnPeer.setTunnelGroupEnable(AsnUtil
                .parseBoolean(asnVpnPeerEcmp.isEcmp));
            instAf.addVpnPeers(Arrays.asList(vpnPeer));
        }
    }
    
    
    @Override
    protected void encode(QAsnSetVpnPeerEcmpRsp rsp,
        IAsnTranslationContext asnTranslatorContext)
    {
        
        Context ctx = (Context)asnTranslatorContext.getTransactionContext();
        Collection<L3vpnInstance> l3vpns = ctx.getChangeRecord(
            L3vpnInstance.class).getAllChanges();
        
        QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
        // The overall code is computed from all changed instances together with the Context's
        // operation results.
        oResult.result = AsnTranslatorUtil.getMosResultCode(l3vpns,
            ctx.getOperResult());
        
        if (oResult.result != 0)
        {
            oResult.result = TE_ERR_OPERERROR_FAILED;
            oResult.errList = new QAsnErrInfoList();
            // Only instances whose own error code is nonzero are listed in errList.
            for (VmfMO l3vpn : l3vpns)
            {
                QAsnErrInfo errorInfo = AsnTranslatorUtil.getMoQAsnErrInfo(l3vpn,
                		ctx.getOperResult());
                if (errorInfo.errCode != 0)
                {
                	oResult.errList.add(errorInfo);
                }
            }
        }
        
        // rsp.result is set before the empty check, so it is filled even when no peers are echoed.
        rsp.result = oResult;

        
        if (CollectionUtils.isEmpty(l3vpns))
        {
            logger.error("l3vpns is empty.");
            return;
        }
        for (L3vpnInstance l3vpn : l3vpns)
        {
            Collection<VpnInstAF> isfs = l3vpn.getVpnInstAFs();
            if (CollectionUtils.isEmpty(isfs))
            {
                continue;
            }
            for (VpnInstAF iaf : isfs)
            {
                Collection<VpnPeer> vpnPeers = iaf.getVpnPeers();
                if (CollectionUtils.isEmpty(vpnPeers))
                {
                    continue;
                }
                for (VpnPeer vpnPeer : vpnPeers)
                {
                	QAsnVpnPeerEcmp asnVpnPeerEcmp = new QAsnVpnPeerEcmp();
                	// The operation result is that of the owning instance, so every peer of one
                	// VRF reports the same result.
                	asnVpnPeerEcmp.poOperResult = AsnTranslatorUtil.getQAsnSingleReturn(
                			l3vpn, asnTranslatorContext);
                	
                	Boolean flag = vpnPeer.getTunnelGroupEnable();
                	// The flag is tri-state: null gives -1, true gives 1, false gives 0.
                	asnVpnPeerEcmp.isEcmp = (null == flag ? -1 : (flag ? 1 : 0));
                	asnVpnPeerEcmp.peerLabel = vpnPeer.getLabel();
                	asnVpnPeerEcmp.peerLsrId = AsnUtil.getBytes(vpnPeer.getPeerAddr());
                	// The key is rebuilt from the peer's devID and FDN, and strMOC is the type
                	// read from that FDN.
                	asnVpnPeerEcmp.vrfKey = new QAsnUniResID();
                	asnVpnPeerEcmp.vrfKey.neID = vpnPeer.getDevID();
                	asnVpnPeerEcmp.vrfKey.strFDN = AsnUtil.getBytes(vpnPeer.getFdn());
                	asnVpnPeerEcmp.vrfKey.strMOC = AsnUtil.getBytes(FDNUtil
                			.getFdnType(vpnPeer.getFdn()));
					rsp.vpnPeerEcmpList.add(asnVpnPeerEcmp);
                }
            }
            
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetVpnPeerEcmpReq req)
    {
        // No best-effort setting is taken from this request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetVpnPeerEcmpReq req)
    {
        // The task flag is an empty array, not null.
        return new byte[0];
    }
}
