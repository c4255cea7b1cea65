/*
 * Converts between a QAsnTunnelIdentifier message and an RsvpTeLsp model object. Decode first
 * applies the key properties, then calls decodeRsvpTeLsp. That method copies the ingress and
 * egress LSR ids and the session id, decodes the spec keys, registers the LSP in the context and
 * records whether the operation is an add or a delete. For a delete, the tunnel name and the
 * transport type, signal type and position fields are not decoded. Encode writes every field with
 * no delete check and finishes by setting the change mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelIdentifier;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelIdentifierSpecTranslator;

public class QAsnTunnelIdentifierTranslator extends AbstractAsnTranslator<QAsnTunnelIdentifier, RsvpTeLsp>
{

    /**
     * Empty mask table, kept for symmetry with the model-side table.
     */
    public static final Object[][] z_qasnTunnelIdentifierMasks = {};
    
    /**
     * Mask table passed to the mask-aware strValue and to setChangeMask. Because it is empty,
     * those calls have no entries to match.
     */
    public static final Object[][] z_rsvpTeLspMasks = {};
    
    private QAsnTunnelIdentifierSpecTranslator qasnTunnelIdentifierSpecTranslator = new QAsnTunnelIdentifierSpecTranslator();
    
    @Override
    public void decode(QAsnTunnelIdentifier asn, RsvpTeLsp mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        qasnTunnelIdentifierSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeRsvpTeLsp(asn, mo, context);
        // This check is needed here as well as inside decodeRsvpTeLsp, because that method's early
        // return only ends itself. Without it, a delete would still decode the transport type,
        // signal type and position.
        if (isDelete(0, null, context))
        {
            return;
        }
        qasnTunnelIdentifierSpecTranslator.decodeITransportType(asn, mo, context);
        qasnTunnelIdentifierSpecTranslator.decodeISignalType(asn, mo, context);
        qasnTunnelIdentifierSpecTranslator.decodePoPosition(asn, mo, context);
    }
    
    
    public void decodeRsvpTeLsp(QAsnTunnelIdentifier asn, RsvpTeLsp mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The identifying fields are copied before the add/delete decision, so a deleted LSP still
        // carries its ingress, egress and session id.
        mo.setMplsTunnelIngressLSRId(strValue(asn.poIngressLsrID));
        
        mo.setMplsTunnelEgressLSRId(strValue(asn.poEgressLsrID));
        
        mo.setMplsSessionID(intValue(asn.poTunnelID));
        
        qasnTunnelIdentifierSpecTranslator.decodeQAsnTunnelIdentifierSpecKeys(asn, mo, context);
        
        context.addProperty(RsvpTeLsp.class.getName(), mo);
        
        // The operation type is decided after the LSP is placed in the context, and the result
        // chooses whether the tunnel name is decoded.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        // The name goes through the mask-aware strValue overload, with the field named
        // "tunnelName" and the LSP's mask table.
        mo.setTunnelName(strValue(asn.poTnlIfName, "tunnelName", z_rsvpTeLspMasks, mo, context));
    }
    
    @Override
    public void encode(RsvpTeLsp mo, QAsnTunnelIdentifier asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        qasnTunnelIdentifierSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeRsvpTeLsp(mo, asn, context);
        qasnTunnelIdentifierSpecTranslator.encodeITransportType(mo, asn, context);
        qasnTunnelIdentifierSpecTranslator.encodeISignalType(mo, asn, context);
        qasnTunnelIdentifierSpecTranslator.encodePoPosition(mo, asn, context);
    }
    
    
    public void encodeRsvpTeLsp(RsvpTeLsp mo, QAsnTunnelIdentifier asn, IAsnTranslationContext context)
        throws VMFException
    {
        // All four message fields are overwritten from the model, whatever their earlier values.
        asn.poIngressLsrID = getBytes(mo.getMplsTunnelIngressLSRId());
        asn.poEgressLsrID = getBytes(mo.getMplsTunnelEgressLSRId());
        asn.poTunnelID = intValue(mo.getMplsSessionID());
        asn.poTnlIfName = getBytes(mo.getTunnelName());
        // The change mask is set only after every field is written.
        setChangeMask(mo, context, z_rsvpTeLspMasks, 0, 0);
    }

    @Override
    public Class<QAsnTunnelIdentifier> getAsnClass()
    {
        return QAsnTunnelIdentifier.class;
    }

    @Override
    public Class<RsvpTeLsp> getMoClass()
    {
        return RsvpTeLsp.class;
    }
}
