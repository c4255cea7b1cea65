/*
 * Decodes the extension part of a QAsnExtTunnelInfo message into objects linked to an SrTeTunnel.
 * A protection group becomes a PtnTunnelGroup and remote label data becomes an SrTeRemoteTnlLabel.
 * Each is built fresh by its own child translator and added to the tunnel as a key-reference MO.
 * The encode method has an empty body, so nothing is written to the message.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExtTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTnlPGInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeRemoteTnlLabel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

/**
 * QAsnExtTunnelInfo与SrTeTunnel的双向转换器
 * 解析其中的保护组与远端标签信息
 */
public class QAsnSRTPOamInfoTranslator extends
        AbstractAsnTranslator<QAsnExtTunnelInfo, SrTeTunnel>
{
    /**
     * Child translators created in the constructor and reused for every message.
     */
    private IAsnTranslator<QAsnTnlPGInfo, PtnTunnelGroup> qasnTunnelPGInfoTranslator;
    private IAsnTranslator<QAsnRemoteTnlLabelInfo, SrTeRemoteTnlLabel> qasnRemoteTnlLabelInfoTranslator;
    
    public QAsnSRTPOamInfoTranslator()
    {
        qasnTunnelPGInfoTranslator = new QAsnSrTeTunnelPGInfoTranslator();
        qasnRemoteTnlLabelInfoTranslator = new QAsnRemoteTnlLabelInfoTranslator();
        
    }

    @Override
    public void decode(QAsnExtTunnelInfo asn, SrTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null) {
            return;
        }
        // The steps run in this fixed order; each checks only its own part of the message, so an
        // absent part is skipped without affecting the others.
        decodeExpath(asn, mo, context);
        decodeBfd(asn, mo, context);
        decodeProtectGroup(asn, mo, context);
        decodeRemoteLabel(asn, mo, context);
        
        if (isDelete(0, asn.poOperMask, context)) return;
        
    }

    private void decodeRemoteLabel(QAsnExtTunnelInfo asn,
            SrTeTunnel mo, IAsnTranslationContext context) throws VMFException
    {
        // Returns at once when the message has no remote label data, so in that case the tunnel's
        // operation type is not set here.
        QAsnRemoteTnlLabelInfo poRemoteTnlLabel = asn.poRemoteTnlLabel;
        if(null == poRemoteTnlLabel) return;
        
        // The label is decoded only when the tunnel is being created or when bit 8 of the parent
        // operation mask is set. For example, a modify with mask 8 yields a label, while a modify
        // with mask 4 does not.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.CREATE)
                || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_POREMOTETNLLABEL_CHG))
        {
            // A new label object is built on each qualifying decode rather than updating an
            // existing one, and it is attached by key reference.
            SrTeRemoteTnlLabel srTeRemoteTnlLabel = new SrTeRemoteTnlLabel();
            qasnRemoteTnlLabelInfoTranslator.decode(poRemoteTnlLabel, srTeRemoteTnlLabel, context);
            mo.addKeyRefMo(srTeRemoteTnlLabel);
        }
        
    }

    private void decodeProtectGroup(QAsnExtTunnelInfo asn,
            SrTeTunnel mo, IAsnTranslationContext context) throws VMFException
    {
        QAsnTnlPGInfo poProtectionGroupInfo = asn.poProtectionGroupInfo;
        // Unlike the remote label, a protection group that is present is decoded without checking
        // the operation type or mask.
        if (null != poProtectionGroupInfo) {
            PtnTunnelGroup ptnTunnelGroup = new PtnTunnelGroup();
            qasnTunnelPGInfoTranslator.decode(poProtectionGroupInfo, ptnTunnelGroup, context);
            mo.addKeyRefMo(ptnTunnelGroup);
        }
        
    }

    private void decodeBfd(QAsnExtTunnelInfo asn,
            SrTeTunnel mo, IAsnTranslationContext context) throws VMFException
    {
    }

    private void decodeExpath(QAsnExtTunnelInfo asn,
            SrTeTunnel mo, IAsnTranslationContext context) throws VMFException
    {
    }

    @Override
    public void encode(SrTeTunnel mo, QAsnExtTunnelInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
    }

    public Class<QAsnExtTunnelInfo> getAsnClass() {

        return QAsnExtTunnelInfo.class;
    }

    public Class<SrTeTunnel> getMoClass() {

        return SrTeTunnel.class;
    }
    
    /**
     * Bit in the parent operation mask that marks the remote label part as changed, tested through
     * AsnTranslatorUtil.isMaskChanged.
     */
    private static final int RI_POREMOTETNLLABEL_CHG = 8;

}
