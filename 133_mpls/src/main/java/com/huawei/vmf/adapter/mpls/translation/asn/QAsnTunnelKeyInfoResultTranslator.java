/*
 * Converts between a QAsnTunnelKeyInfoResult message and an RsvpTeTunnel model object. It hands
 * the nested oTunnelKeyInfo to a QAsnTunnelKeyInfoTranslator. Decode applies the key properties
 * and then decodes the nested key info, but only when it is present. Encode applies the key
 * properties, sets and logs the tunnel's change mask, and encodes the nested key info, first
 * creating a default-filled nested message if none exists. It then sets the mask for
 * "oTunnelKeyInfo" and finally fills poOperResult from getQAsnSingleReturn.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfoResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelKeyInfoResultSpecTranslator;

public class QAsnTunnelKeyInfoResultTranslator extends AbstractAsnTranslator<QAsnTunnelKeyInfoResult, RsvpTeTunnel>
{

    /**
     * Message-side mask table. Encoding passes it with the field name "oTunnelKeyInfo".
     */
    public static final Object[][] z_qasnTunnelKeyInfoResultMasks = {};
    
    /**
     * Model-side mask table, used for the first change mask set during encoding.
     */
    public static final Object[][] z_rsvpTeTunnelMasks = {};
    
    private QAsnTunnelKeyInfoResultSpecTranslator qasnTunnelKeyInfoResultSpecTranslator =
        new QAsnTunnelKeyInfoResultSpecTranslator();
    
    /**
     * Held through the IAsnTranslator interface, so only its decode and encode are used here.
     */
    private IAsnTranslator<QAsnTunnelKeyInfo,RsvpTeTunnel> qasnTunnelKeyInfoTranslator =
        new QAsnTunnelKeyInfoTranslator();
    
    @Override
    public void decode(QAsnTunnelKeyInfoResult asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        qasnTunnelKeyInfoResultSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeRsvpTeTunnel(asn, mo, context);
        // This check comes after all decoding is done, so it does not change which fields are
        // decoded.
        if (isDelete(0, null, context))
        {
            return;
        }
    }
    
    public void decodeRsvpTeTunnel(QAsnTunnelKeyInfoResult asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        decodeOTunnelKeyInfo(asn, mo, context);
        
        if (isDelete(0, null, context))
        {
            return;
        }
    }
    
    @Override
    public void encode(RsvpTeTunnel mo, QAsnTunnelKeyInfoResult asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        qasnTunnelKeyInfoResultSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeRsvpTeTunnel(mo, asn, context);
        
        // The operation result is set last, after the nested key info and masks are written.
        asn.poOperResult = getQAsnSingleReturn(mo, context);
    }
    
    public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnTunnelKeyInfoResult asn, IAsnTranslationContext context)
        throws VMFException
    {
        // The tunnel's mask is computed before the nested message is encoded, and the value is
        // only logged.
        int mask = setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);
        getLogger().info("encodeRsvpTeTunnel mask: {}", mask);
        encodeOTunnelKeyInfo(mo, asn, context);
        // A second mask marks the nested oTunnelKeyInfo field after it is filled.
        mask =
            setChangeMask(0, z_qasnTunnelKeyInfoResultMasks, "oTunnelKeyInfo");
        getLogger().info("encodeRsvpTeTunnel mask: {}", mask);
    }
    
    @Override
    public Class<QAsnTunnelKeyInfoResult> getAsnClass()
    {
        return QAsnTunnelKeyInfoResult.class;
    }
    
    @Override
    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }
    
    private void decodeOTunnelKeyInfo(QAsnTunnelKeyInfoResult asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        // An absent nested message means nothing beyond the key properties is decoded.
        if (null == asn.oTunnelKeyInfo)
        {
            return;
        }
        qasnTunnelKeyInfoTranslator.decode(asn.oTunnelKeyInfo, mo, context);
    }
    
    private void encodeOTunnelKeyInfo(RsvpTeTunnel mo, QAsnTunnelKeyInfoResult asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.oTunnelKeyInfo)
        {
            // The nested message is created and set to AsnUtil defaults, so the nested translator
            // always has a target to write into.
            asn.oTunnelKeyInfo = new QAsnTunnelKeyInfo();
            AsnUtil.setDefaultAsnValue(asn.oTunnelKeyInfo);
        }
        qasnTunnelKeyInfoTranslator.encode(mo, asn.oTunnelKeyInfo, context);
    }
}
