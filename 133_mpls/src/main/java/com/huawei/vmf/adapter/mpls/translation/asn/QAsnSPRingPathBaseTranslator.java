/*
 * Maps one SPRing path entry to a RingSinkNode and back. Decoding takes the device, VR and ring
 * IDs from the MplsRing that the parent translator stored in the context. It then sets the sink
 * node ID, decides add or delete and, for non-deletes, copies eight labels. In-labels are crossed
 * between east and west; out-labels stay on the same side. Encoding reverses that mapping and ORs
 * the label change bits from the mask table into poOperMask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingSinkNode;

public class QAsnSPRingPathBaseTranslator extends AbstractAsnTranslator<QAsnSPRingPathBase, RingSinkNode> {

    /**
     * The label change bits are the powers of two from 1 to 128, so any combination fits in the
     * low eight bits of one ORed mask.
     */
    public static final int RI_SPR_EASTWORK_INLABEL_CHG = 1;

    public static final int RI_SPR_WESTWORK_INLABEL_CHG = 2;

    public static final int RI_SPR_EASTPROTECT_INLABEL_CHG = 4;
    
    public static final int RI_SPR_WESTPROTECT_INLABEL_CHG = 8;
    
    public static final int RI_SPR_EASTWORK_OUTLABEL_CHG = 16;
    
    public static final int RI_SPR_WESTWORK_OUTLABEL_CHG = 32;
    
    public static final int RI_SPR_EASTPROTECT_OUTLABEL_CHG = 64;
    
    public static final int RI_SPR_WESTPROTECT_OUTLABEL_CHG = 128;
    
    
    /**
     * Pairs each model label with its change bit. In-labels take the opposite side's bit, matching
     * the east/west swap in decode and encode, while out-labels keep their own side. Example: if
     * the workingEastInLabel and workingEastOutLabel entries apply, their bits are 2 and 16, which
     * OR to 18.
     */
    private static final Object[][] Z_RING_SINK_NODE_MASKS = {
    	{"workingEastInLabel",RI_SPR_WESTWORK_INLABEL_CHG},
    	{"workingWestInLabel",RI_SPR_EASTWORK_INLABEL_CHG},
    	{"protectionEastInLabel",RI_SPR_WESTPROTECT_INLABEL_CHG},
    	{"protectionWestInLabel",RI_SPR_EASTPROTECT_INLABEL_CHG},
    	{"workingEastOutLabel",RI_SPR_EASTWORK_OUTLABEL_CHG},
    	{"workingWestOutLabel",RI_SPR_WESTWORK_OUTLABEL_CHG},
    	{"protectionEastOutLabel",RI_SPR_EASTPROTECT_OUTLABEL_CHG},
    	{"protectionWestOutLabel",RI_SPR_WESTPROTECT_OUTLABEL_CHG}
    };

    @Override
    public void decode(QAsnSPRingPathBase asn, RingSinkNode mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo)
        {
		     return;
		}

        this.decodeRingSinkNode(asn, mo, context);

        if (isDelete(0,  asn.poOperMask, context))
        {
		    return;
        }
    }

    public void decodeRingSinkNode(QAsnSPRingPathBase asn, RingSinkNode mo, IAsnTranslationContext context) throws VMFException {
        // Requires that the parent translator stored the ring under this key first; the sink node
        // takes its device, VR and ring IDs from it.
        MplsRing mplsRing = (MplsRing) context.getProperty(MplsRing.class.getName());
        mo.setDevID(mplsRing.getDevID());
        mo.setVrID(mplsRing.getVrID());
        mo.setRingId(mplsRing.getRingId());

        // The destination node ID is set before the add/delete decision, so even a deleted sink
        // node is identified.
        mo.setSinkNodeId(intValue(asn.destNodeID));
        
        context.addProperty(RingSinkNode.class.getName(), mo);
        
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);

        // For a delete, the labels are left unset and no change bits are applied.
        if (operType.equals(EOperationType.DELETE))
        {
              return;
        }
        
        // 设备侧的西向入标签对应本端的东向入标签，反之亦然
        mo.setWorkingEastInLabel((long) asn.westInWorkLabel);
    	mo.setProtectionEastInLabel((long) asn.westInProtectLabel);
    	mo.setWorkingWestInLabel((long) asn.eastInWorkLabel);
    	mo.setProtectionWestInLabel((long) asn.eastInProtectLabel);

    	// Out-labels map to the same side, with no swap.
    	mo.setWorkingEastOutLabel((long) asn.eastOutWorkLabel);
    	mo.setProtectionEastOutLabel((long) asn.eastOutProtectLabel);
    	mo.setWorkingWestOutLabel((long) asn.westOutWorkLabel);
    	mo.setProtectionWestOutLabel((long) asn.westOutProtectLabel);

        // Marks labels changed according to the table and the incoming poOperMask.
        setChanged(mo, Z_RING_SINK_NODE_MASKS, asn.poOperMask, context);
    }

    @Override
    public void encode(RingSinkNode mo, QAsnSPRingPathBase asn, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo)
        {
		    return;
		}

        context.addProperty(RingSinkNode.class.getName(), mo);
        this.encodeRingSinkNode(mo, asn, context);
    }

    public void encodeRingSinkNode(RingSinkNode mo, QAsnSPRingPathBase asn, IAsnTranslationContext context) throws VMFException {
        int mask = 0;

        // Written before the labels and regardless of the operation, so every encoded entry names
        // its destination node.
        asn.destNodeID = intValue(mo.getSinkNodeId());

        // The model's west in-labels fill the message's east in-label fields and vice versa,
        // reversing the swap done in decodeRingSinkNode.
        asn.eastInWorkLabel = intValue(mo.getWorkingWestInLabel());
        asn.eastInProtectLabel = intValue(mo.getProtectionWestInLabel());
        asn.westInWorkLabel = intValue(mo.getWorkingEastInLabel());
        asn.westInProtectLabel = intValue(mo.getProtectionEastInLabel());

        asn.eastOutWorkLabel = intValue(mo.getWorkingEastOutLabel());
        asn.eastOutProtectLabel = intValue(mo.getProtectionEastOutLabel());
        asn.westOutWorkLabel = intValue(mo.getWorkingWestOutLabel());
        asn.westOutProtectLabel = intValue(mo.getProtectionWestOutLabel());

        // Only change bits are gathered here; getOperMask then combines them with the existing
        // poOperMask.
        mask |= setChangeMask(mo, context, Z_RING_SINK_NODE_MASKS, 0, 0);
        
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnSPRingPathBase> getAsnClass() {
        return QAsnSPRingPathBase.class;
    }

    public Class<RingSinkNode> getMoClass() {
        return RingSinkNode.class;
    }

}
