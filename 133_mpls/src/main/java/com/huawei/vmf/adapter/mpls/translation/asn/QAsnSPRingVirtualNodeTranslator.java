/*
 * Translates a ring virtual-node ASN message to and from a RingMapVirtualNode. Decoding reads the
 * FDN and the node ID first, then stores the node in the context and classifies the operation from
 * the context. Unless the operation is a delete, it copies the destination ring, the two joint
 * member node IDs and the source ring ID. Encoding writes the node ID and members, applies an
 * empty change-mask table, then writes the FDN, the source ring and the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingVirtualNode;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingVirtualNodeSpecTranslator;

public class QAsnSPRingVirtualNodeTranslator extends AbstractAsnTranslator<QAsnSPRingVirtualNode, RingMapVirtualNode>
{

    //qasnSPRingVirtualNode 
    public static final Object[][] z_qasnSPRingVirtualNodeMasks = new Object[][] {};
    
    //ring map virtual node
    public static final Object[][] z_ringMapVirtualNodeMasks = new Object[][] {};
    
    /**
     * The spec translator handles the FDN and the source ring ID in both directions.
     */
    private QAsnSPRingVirtualNodeSpecTranslator qasnSPRingVirtualNodeSpecTranslator =
            new QAsnSPRingVirtualNodeSpecTranslator();
    
    @Override
    public void decode(QAsnSPRingVirtualNode asn, RingMapVirtualNode mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        // The FDN is decoded before the delete check, so even a deleted node carries it.
        qasnSPRingVirtualNodeSpecTranslator.decodeFdn(asn, mo, context);
        
        decodeRingMapVirtualNode(asn, mo, context);
        
        //set for delete operation
        if (this.isDelete(0, null, context))
        {
            return;
        }
        
        // This is reached only when neither the inner nor the outer check saw a delete.
        qasnSPRingVirtualNodeSpecTranslator.decodeSrcRingID(asn, mo, context);
        
    }

    /**
     * Public, so callers can decode the node body on its own; delete handling here depends only on
     * the context.
     */
    public void decodeRingMapVirtualNode(QAsnSPRingVirtualNode asn, RingMapVirtualNode mo,
            IAsnTranslationContext context) throws VMFException
    {

        // The node ID is set before the node is stored and classified, so a delete still
        // identifies the node.
        mo.setVirtualNodeId(intValue(asn.nodeID));
        context.addProperty(RingMapVirtualNode.class.getName(), mo);
        
        //set for delete operation
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // A delete stops here and leaves the destination ring and joint node IDs unset.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        //bellowing members:
        mo.setDestinationRingId(asn.snkRingID);
        // The joint IDs are copied as given, while encode converts them with intValue.
        mo.setFirstJointNodeId(asn.memberNodeIDFirst);
        mo.setSecondJointNodeId(asn.memberNodeIDSecond);
    }
    
    @Override
    public void encode(RingMapVirtualNode mo, QAsnSPRingVirtualNode asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        
        // Stored in the context before any field is encoded.
        context.addProperty(RingMapVirtualNode.class.getName(), mo);

        encodeRingMapVirtualNode(mo, asn, context);
        
        // The FDN and source ring are written after the node fields and before the result.
        qasnSPRingVirtualNodeSpecTranslator.encodeFdn(mo, asn, context);
        qasnSPRingVirtualNodeSpecTranslator.encodeSrcRingID(mo, asn, context);
        asn.poResult = getAsnOperResult(mo, context);

    }
    
    public void encodeRingMapVirtualNode(RingMapVirtualNode mo, QAsnSPRingVirtualNode asn, IAsnTranslationContext context)
            throws VMFException
    {
        // encode virtual node id and joint members
        asn.nodeID = intValue(mo.getVirtualNodeId());
        // intValue converts each model value to the ASN integer field.
        asn.snkRingID = intValue(mo.getDestinationRingId());
        asn.memberNodeIDFirst = intValue(mo.getFirstJointNodeId());
        asn.memberNodeIDSecond = intValue(mo.getSecondJointNodeId());

        // The table is empty and the return value isn't used, so no operation bits are set here.
        setChangeMask(mo, context, z_ringMapVirtualNodeMasks, 0, 0);

    }
    
    @Override
    public Class<QAsnSPRingVirtualNode> getAsnClass()
    {
        return QAsnSPRingVirtualNode.class;
    }
    
    @Override
    public Class<RingMapVirtualNode> getMoClass()
    {
        return RingMapVirtualNode.class;
    }
    
}
