/*
 * Translates one ring node entry between the ASN message type and the RingMapNode model, in both
 * directions. Decoding takes the device, VR and ring keys from an MplsRing that an earlier step
 * placed in the translation context. It then adds the node ID and the spec keys, registers the
 * node in the context, and decides whether the entry is an add or a delete. Only entries that are
 * not deleted get their LSR ID. Encoding writes the node ID and LSR ID into the ASN object and
 * then records change flags for the node.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnNodeIDAndLSRIDPare;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapNode;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnNodeIDAndLSRIDPareSpecTranslator;

public class QAsnNodeIDAndLSRIDPareTranslator extends AbstractAsnTranslator<QAsnNodeIDAndLSRIDPare, RingMapNode>
{
    public static final Object[][] z_qasnNodeIDAndLSRIDPareMasks = new Object[][] {};

    public static final Object[][] z_ringMapNodeMasks = new Object[][] {};

    private QAsnNodeIDAndLSRIDPareSpecTranslator qasnNodeIDAndLSRIDPareSpecTranslator = new QAsnNodeIDAndLSRIDPareSpecTranslator();

    @Override
    public void decode(QAsnNodeIDAndLSRIDPare asn, RingMapNode mo, IAsnTranslationContext context) throws VMFException
    {
        if ((asn == null) || (mo == null))
        {
            return;
        }

        this.decodeRingMapNode(asn, mo, context);

        if (this.isDelete(0, null, context))
        {
            return;
        }
    }

    public void decodeRingMapNode(QAsnNodeIDAndLSRIDPare asn, RingMapNode mo, IAsnTranslationContext context) throws VMFException
    {
        // The parent MplsRing must already be in the context under its class name, because it is
        // used here without a null check.
        MplsRing mplsRing = (MplsRing) context.getProperty(MplsRing.class.getName());
        mo.setDevID(mplsRing.getDevID());
        mo.setVrID(mplsRing.getVrID());
        mo.setRingId(mplsRing.getRingId());

        // The node ID, together with the spec keys decoded next, completes the key of this node
        // before any add or delete decision is made.
        mo.setNodeId(intValue(asn.nodeID));

        this.qasnNodeIDAndLSRIDPareSpecTranslator.decodeQAsnNodeIDAndLSRIDPareSpecKeys(asn, mo, context);
        // The node is registered before the add or delete decision, so later steps can find it by
        // class name.
        context.addProperty(RingMapNode.class.getName(), mo);
        // Every key field is filled before this call. On DELETE the node keeps only its keys, and
        // the LSR ID is left unset.
        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        mo.setLsrId(strValue(asn.lsrID));

    }

    @Override
    public void encode(RingMapNode mo, QAsnNodeIDAndLSRIDPare asn, IAsnTranslationContext context) throws VMFException
    {
        if ((asn == null) || (mo == null))
        {
            return;
        }

        // The node is registered in the context before its fields are encoded, as decoding also
        // does.
        context.addProperty(RingMapNode.class.getName(), mo);
        this.encodeRingMapNode(mo, asn, context);
    }

    public void encodeRingMapNode(RingMapNode mo, QAsnNodeIDAndLSRIDPare asn, IAsnTranslationContext context) throws VMFException
    {
        asn.nodeID = intValue(mo.getNodeId());

        asn.lsrID = getBytes(mo.getLsrId());

        this.setChangeMask(mo, context, z_ringMapNodeMasks, 0, 0);

    }

    @Override
    public Class<QAsnNodeIDAndLSRIDPare> getAsnClass()
    {
        return QAsnNodeIDAndLSRIDPare.class;
    }

    @Override
    public Class<RingMapNode> getMoClass()
    {
        return RingMapNode.class;
    }
}
