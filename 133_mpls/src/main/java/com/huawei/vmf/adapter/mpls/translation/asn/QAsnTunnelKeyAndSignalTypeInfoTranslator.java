/*
 * Maps an RsvpTeTunnel's user-defined name to and from the poTunnelAliasName field of a
 * QAsnTunnelKeyAndSignalTypeInfo. Decode applies the key properties, then decodeRsvpTeTunnel
 * decodes the spec keys and skips the alias name when the context marks a delete. Encode applies
 * the key properties, writes the alias name and sets the change mask. A null message or model
 * object makes either direction return without changes.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelKeyAndSignalTypeInfoSpecTranslator;

public class QAsnTunnelKeyAndSignalTypeInfoTranslator
    extends AbstractAsnTranslator<QAsnTunnelKeyAndSignalTypeInfo, RsvpTeTunnel>
{

    /**
     * Empty message-side mask table.
     */
    public static final Object[][] z_qasnTunnelKeyAndSignalTypeInfoMasks = {};
    
    /**
     * Mask table used when decoding userDefinedName and when setting the change mask. Because it
     * is empty, those calls have no entries to match.
     */
    public static final Object[][] z_rsvpTeTunnelMasks = {};
    
    /**
     * A spec translator, created once per instance, handles the key properties and spec keys in
     * both directions.
     */
    private QAsnTunnelKeyAndSignalTypeInfoSpecTranslator qasnTunnelKeyAndSignalTypeInfoSpecTranslator =
        new QAsnTunnelKeyAndSignalTypeInfoSpecTranslator();
    
    @Override
    public void decode(QAsnTunnelKeyAndSignalTypeInfo asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        qasnTunnelKeyAndSignalTypeInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeRsvpTeTunnel(asn, mo, context);
        if (isDelete(0, null, context))
        {
            return;
        }
    }
    
    public void decodeRsvpTeTunnel(QAsnTunnelKeyAndSignalTypeInfo asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        qasnTunnelKeyAndSignalTypeInfoSpecTranslator.decodeQAsnTunnelKeyAndSignalTypeInfoSpecKeys(asn, mo, context);
        // For a delete only the keys are decoded, and the alias name is left unset on the model.
        if (isDelete(0, null, context))
        {
            return;
        }
        // The alias name is decoded through the mask-aware strValue overload under the field name
        // "userDefinedName".
        mo.setUserDefinedName(strValue(asn.poTunnelAliasName, "userDefinedName", z_rsvpTeTunnelMasks, mo, context));
    }
    
    @Override
    public void encode(RsvpTeTunnel mo, QAsnTunnelKeyAndSignalTypeInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        qasnTunnelKeyAndSignalTypeInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeRsvpTeTunnel(mo, asn, context);
    }
    
    public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnTunnelKeyAndSignalTypeInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // The alias name is always overwritten from the model's user-defined name.
        asn.poTunnelAliasName = getBytes(mo.getUserDefinedName());
        // The change mask is set after the field is written.
        setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);
    }

    @Override
    public Class<QAsnTunnelKeyAndSignalTypeInfo> getAsnClass()
    {
        return QAsnTunnelKeyAndSignalTypeInfo.class;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }
}
