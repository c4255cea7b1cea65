/*
 * Translates a ring-tunnel bandwidth ASN message to and from a RingPayload, the entry for one
 * tunnel on one MPLS ring. Decoding relies on an MplsRing already stored in the context; it copies
 * the ring key from it, then adds the tunnel key and reads the operation. A non-create payload
 * that has no stored row is written to the database at once. After the east and west CIR and the
 * PIR are decoded, a payload whose bandwidth has fallen to nothing is switched from a modify to a
 * delete. Encoding writes the key and change mask first, then the bandwidth values, then the
 * operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTnlBandwith;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingPayload;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingTnlBandwithSpecTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnSPRingTnlBandwithTranslator extends AbstractAsnTranslator<QAsnSPRingTnlBandwith, RingPayload>
{
    //ring tunnel bandwith
    public static final int RI_ADD = 1;
    
    /**
     * These are bit values: RI_ADD 1, RI_DELETE 2, east CIR 4, west CIR 8, PIR 16.
     */
    public static final int RI_DELETE = 1 << 1;
    
    public static final int RI_EAST_CIR = 1 << 2;
    
    public static final int RI_WEST_CIR_CHG = 1 << 3;
    
    public static final int RI_PIR_CHG = 1 << 4;
    
    /**
     * This table is empty and public; it contributes no bits.
     */
    public static final Object[][] z_qasnSPRingTnlBandwithMasks = new Object[][] {};
    
    //ring payload
    private static final Object[][] z_ringPayloadMasks = {           
        { "eastCir", RI_EAST_CIR }, 
        { "westCir", RI_WEST_CIR_CHG }, 
        { "eastPir", RI_PIR_CHG  },
        { "westPir", RI_PIR_CHG  }};
    
    /**
     * The spec translator holds the field-level bandwidth conversions used by both decode and
     * encode.
     */
    private QAsnSPRingTnlBandwithSpecTranslator qasnSPRingTnlBandwithSpecTranslator =
            new QAsnSPRingTnlBandwithSpecTranslator();
    
    /**
     * Returns a shallow copy of the payload table. In that table eastPir and westPir share bit 16,
     * so the bit can't tell which side's PIR changed.
     */
    public static Object[][] getZRingPayloadMasks()
    {
        return z_ringPayloadMasks.clone();
    }
    
    @Override
    public void decode(QAsnSPRingTnlBandwith asn, RingPayload mo, IAsnTranslationContext context) throws VMFException
    {
        // If either side is null, nothing is decoded and nothing is stored.
        if (null == asn || null == mo)
        {
            return;
        }
        
        // Sets the keys, classifies the operation and may persist the payload; for a delete, the
        // check below then ends decode before any bandwidth field is read.
        decodeRingPayload(asn, mo, context);
        if (this.isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        
        // decode eastCir, westCir and pir of this ring tunnel
        qasnSPRingTnlBandwithSpecTranslator.decodePoEastCir(asn, mo, context);
        qasnSPRingTnlBandwithSpecTranslator.decodePoWestCir(asn, mo, context);
        qasnSPRingTnlBandwithSpecTranslator.decodePir(asn, mo, context);
        
        // if pir is 0 and both eastCir and westCir are 0 or -1, this tunnel is no longer referenced
        // in this ring, so the corresponding ringPayload needs to be deleted
        if (0 == AsnUtil.longValue(asn.pir) && (0 == AsnUtil.longValue(asn.poEastCir)
                || -1 == AsnUtil.longValue(asn.poEastCir))
                && (0 == AsnUtil.longValue(asn.poWestCir) || -1 == AsnUtil.longValue(asn.poWestCir)))
        {
            // For example, pir 0 with eastCir -1 and westCir 0 is deleted, while pir 0 with
            // eastCir 5 is kept. cancelModify drops the pending modify for this payload, so the
            // record holds only the delete.
            IMOChangeRecord<RingPayload> record = context.getTransactionContext().addChangeRecord(RingPayload.class);
            record.cancelModify(mo);
            record.addDelete(mo);
        }
        
    }
    
    /**
     * Precondition: the context must already hold an MplsRing under its class name; if it doesn't,
     * mplsRing is null and the next line throws a NullPointerException.
     */
    public void decodeRingPayload(QAsnSPRingTnlBandwith asn, RingPayload mo, IAsnTranslationContext context)
            throws VMFException
    {
        MplsRing mplsRing = (MplsRing) context.getProperty(MplsRing.class.getName());
        //Ring Key:Device ID、routing instance、ring ID
        mo.setDevID(mplsRing.getDevID());
        mo.setVrID(mplsRing.getVrID());
        mo.setRingId(mplsRing.getRingId());

        //RingPayloadKey
        mo.setTunnelId(intValue(asn.tnlID));
        // The source and sink LSR IDs become the payload's ingress and egress LSR IDs.
        mo.setIngressLsrId(strValue(asn.srcLsrID));
        mo.setEgressLsrId(strValue(asn.snkLsrID));
        // The payload is stored in the context once its full key is set, before the operation is
        // classified.
        context.addProperty(RingPayload.class.getName(), mo);
        
        //set for delete operation
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // A delete returns before the database lookup and before setChanged, so no bandwidth bits
        // are marked.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // persist the payload when it is modified but not yet stored
        Collection<RingPayload> mapNodes = new ArrayList<RingPayload>();
        mapNodes.add(mo);
        // The lookup uses the key of this one payload.
        Collection<RingPayload> dbMapNodes = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(RingPayload.class, mapNodes, false);
        // Only for non-create operations with no stored row: the create goes into a new Context of
        // its own, not the translation's transaction, and is merged through MplsDao right away.
        if (!operType.equals(EOperationType.CREATE) && CollectionUtils.isEmpty(dbMapNodes))
        {
           
            Context ctx = new Context();
            IMOChangeRecord<RingPayload> r = ctx.addChangeRecord(RingPayload.class);
            r.addCreate(mo);
            MplsDao.newInstance(ctx).merge(RingPayload.class, false);
        }

        // ring tunnel bandwith
        setChanged(mo, z_ringPayloadMasks, asn.poOperMask, context);
        
    }
    
    @Override
    public void encode(RingPayload mo, QAsnSPRingTnlBandwith asn, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        
        // The payload is stored in the context before encoding, so everything that follows sees
        // it.
        context.addProperty(RingPayload.class.getName(), mo);
            
        // Writes the key and operation mask before the bandwidth values.
        encodeRingPayload(mo, asn, context);
        
        // encode eastCir, westCir and pir of this ring tunnel
        qasnSPRingTnlBandwithSpecTranslator.encodePoEastCir(mo, asn, context);
        qasnSPRingTnlBandwithSpecTranslator.encodePoWestCir(mo, asn, context);
        qasnSPRingTnlBandwithSpecTranslator.encodePir(mo, asn, context);
        
        // Unlike the switch-status translator, encode here sets only poResult; poOperMask comes
        // from the change mask in encodeRingPayload.
        asn.poResult = getAsnOperResult(mo, context);

    }
    
    /**
     * The mask starts at 0, is ORed with the bits that setChangeMask finds against the payload
     * table, and is then merged into the existing poOperMask.
     */
    public void encodeRingPayload(RingPayload mo, QAsnSPRingTnlBandwith asn, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        
        //set QAsnSPRingTnlBandwithKey
        asn.tnlID = intValue(mo.getTunnelId());
        // The LSR ID strings are converted to byte form through getBytes.
        asn.srcLsrID = getBytes(mo.getIngressLsrId());
        asn.snkLsrID = getBytes(mo.getEgressLsrId());
        
        // ring tunnel bandwith
        mask |= setChangeMask(mo, context, z_ringPayloadMasks, 0, 0);
        
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    @Override
    public Class<QAsnSPRingTnlBandwith> getAsnClass()
    {
        return QAsnSPRingTnlBandwith.class;
    }
    
    @Override
    public Class<RingPayload> getMoClass()
    {
        return RingPayload.class;
    }
    
}
