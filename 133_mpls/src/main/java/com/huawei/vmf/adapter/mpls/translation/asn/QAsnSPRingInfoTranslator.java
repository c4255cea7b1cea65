/*
 * Translates a ring between the ASN message QAsnSPRingInfo and the MplsRing model in both
 * directions. Each section (base info, APS, tunnel bandwidth list and path list) goes to its own
 * translator. A spec translator handles the key properties and the east and west OAM parts.
 * Decoding fills the MplsRing section by section and stops early when the context reports a
 * delete. Encoding creates any missing ASN section, fills it, and sets poResult last. Both
 * directions register the MplsRing in the context under its class name.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingBaseInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathBaseList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTnlBandwith;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTnlBandwithList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingPayload;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingSinkNode;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingInfoSpecTranslator;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnSPRingInfoTranslator extends AbstractAsnTranslator<QAsnSPRingInfo, MplsRing>
{
    /**
     * The base info and APS translators write straight into the MplsRing. The two list translators
     * below instead return separate payload and sink node objects.
     */
    private IAsnTranslator<QAsnSPRingBaseInfo, MplsRing> qasnSPRingBaseInfoTranslator =
            new QAsnSPRingBaseInfoTranslator();
    
    private IAsnTranslator<QAsnSPRingAPSBase, MplsRing> qasnSPRingAPSBaseTranslator =
            new QAsnSPRingAPSBaseTranslator();
    
    /**
     * Used in list form: decode turns a whole tnlBandwithList into RingPayload items, and encode
     * turns the ring's payload list back into ASN entries.
     */
    private IAsnTranslator<QAsnSPRingTnlBandwith, RingPayload> qasnSPRingTnlBandwithTranslator =
            new QAsnSPRingTnlBandwithTranslator();
    
    private IAsnTranslator<QAsnSPRingPathBase, RingSinkNode> qasnSPRingPathBaseTranslator =
            new QAsnSPRingPathBaseTranslator();
    
    // 出具ASN给出的变更掩码
    public static final Object[][] z_qasnSPRingInfoMasks = new Object[][] {
        
    };
    
    /**
     * Both mask tables are empty, so the setChangeMask and getChangeMask calls in encodeMplsRing
     * get no field-to-bit entries.
     */
    public static final Object[][] z_mplsRingMasks = new Object[][] {
        
    };
    
    private QAsnSPRingInfoSpecTranslator qasnSPRingInfoSpecTranslator = new QAsnSPRingInfoSpecTranslator();

    /**
     * Null input returns with nothing changed. Key properties are decoded first, then the ring
     * body. The east and west OAM parts are read only when the context does not mark a delete.
     */
    @Override
    public void decode(final QAsnSPRingInfo asnObj, final MplsRing moObj, final IAsnTranslationContext context)
            throws VMFException
    {
        // 检查入参
        if (null == asnObj || null == moObj)
        {
            return;
        }

        qasnSPRingInfoSpecTranslator.decodeKeyProperties(asnObj, moObj, context);
        
        decodeMplsRing(asnObj, moObj, context);
        
        // decodeMplsRing returning early on a delete does not stop this method, so the same check
        // is repeated here to skip the OAM parts.
        if (isDelete(0, null, context))
        {
            return;
        }
        
        qasnSPRingInfoSpecTranslator.decodeEastRingOAM(asnObj, moObj, context);
        qasnSPRingInfoSpecTranslator.decodeWestRingOAM(asnObj, moObj, context);
    }

    /**
     * Base info is decoded and the ring registered before the delete check, so a delete still
     * yields the base fields and the context entry. APS, bandwidth and path follow only for
     * non-deletes. Each section is skipped when its ASN field is null.
     */
    public void decodeMplsRing(QAsnSPRingInfo asnObj, MplsRing moObj, IAsnTranslationContext context)
            throws VMFException
    {
        //basePart
        this.decodeRingBaseInfo(asnObj, moObj, context);
        // Registered after the base info is decoded, whereas encode registers the ring before any
        // field is written.
        context.addProperty(MplsRing.class.getName(), moObj);
        
        if (isDelete(0, null, context))
        {
            return;
        }
        
        //apsPart
        this.decodeRingAPS(asnObj, moObj, context);
        
        //bandWidthList
        this.decodeTnlBandwithList(asnObj, moObj, context);
        
        //pathList
        this.decodePathList(asnObj, moObj, context);
    }

    private void decodePathList(QAsnSPRingInfo asnObj, MplsRing moObj, IAsnTranslationContext context) throws VMFException
    {
        if (null == asnObj.pathList)
        {
            return;
        }
        
        // Decoded sink nodes are appended to the ring's existing list. Then the whole resulting
        // list, not just the new entries, is reported as the changed value of ringSinkNodes.
        moObj.addRingSinkNodes(this.qasnSPRingPathBaseTranslator.decode(asnObj.pathList, context));
        setChanged(moObj, "ringSinkNodes", moObj.getRingSinkNodes(), context);
    }

    private void decodeRingAPS(QAsnSPRingInfo asnObj, MplsRing moObj, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asnObj.ringAPS)
        {
            return;
        }
        
        // Returns nothing; the APS translator sets its fields on the same MplsRing that base info
        // was decoded into.
        this.qasnSPRingAPSBaseTranslator.decode(asnObj.ringAPS, moObj, context);
    }

    private void decodeRingBaseInfo(QAsnSPRingInfo asnObj, MplsRing moObj, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asnObj.ringBaseInfo)
        {
            return;
        }
        
        this.qasnSPRingBaseInfoTranslator.decode(asnObj.ringBaseInfo, moObj, context);
        
    }

    private void decodeTnlBandwithList(QAsnSPRingInfo asnObj, MplsRing moObj, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asnObj.tnlBandwithList)
        {
            return;
        }
        
        // Same append-then-report pattern as the path list: payloads are added to the ring's
        // existing payloads, and the full list is marked changed under ringPayloads.
        moObj.addRingPayloads(this.qasnSPRingTnlBandwithTranslator.decode(asnObj.tnlBandwithList, context));
        setChanged(moObj, "ringPayloads", moObj.getRingPayloads(), context);
    }

    /**
     * Null input leaves asnObj untouched. The ring is registered before the key properties are
     * encoded. poResult is computed last, after every section and both OAM parts are written.
     */
    @Override
    public void encode(final MplsRing moObj, final QAsnSPRingInfo asnObj, final IAsnTranslationContext context)
            throws VMFException
    {
        // 检查入参有效性
        if (null == asnObj || null == moObj)
        {
            return;
        }
        
        context.addProperty(MplsRing.class.getName(), moObj);
        
        qasnSPRingInfoSpecTranslator.encodeKeyProperties(moObj, asnObj, context);

        this.encodeMplsRing(moObj, asnObj, context);
        qasnSPRingInfoSpecTranslator.encodeEastRingOAM(moObj, asnObj, context);
        qasnSPRingInfoSpecTranslator.encodeWestRingOAM(moObj, asnObj, context);
        
        asnObj.poResult = getAsnOperResult(moObj, context);
    }

    public void encodeMplsRing(MplsRing moObj, QAsnSPRingInfo asnObj, IAsnTranslationContext context)
            throws VMFException
    {
        // The computed mask is only passed to the logger, and each later step overwrites it; none
        // of the four values leaves this method.
        int mask = setChangeMask(moObj, context, z_mplsRingMasks, 0, 0);
        getLogger().info("encodeMplsRing mask: {}", mask);
        
        //basePart
        this.encodeRingBaseInfo(moObj, asnObj, context);
        // encodeRingBaseInfo creates ringBaseInfo when it is absent, so it is non-null here;
        // encodeRingAPS does the same for ringAPS below.
        mask = setChangeMask(asnObj.ringBaseInfo.poOperMask, z_qasnSPRingInfoMasks, "ringBaseInfo");
        getLogger().info("encodeMplsRing mask: {}", mask);
        
        //apsPart
        this.encodeRingAPS(moObj, asnObj, context);
        mask = setChangeMask(asnObj.ringAPS.poOperMask, z_qasnSPRingInfoMasks, "ringAPS");
        getLogger().info("encodeMplsRing mask: {}", mask);
        
        //bandWidthList
        this.encodeTnlBandwithList(moObj, asnObj, context);
        // Unlike the two sections above, tnlBandwithList and pathList can still be null here.
        // Their encoders return early when the ring has no payloads or no sink node list.
        mask = getChangeMask(asnObj.tnlBandwithList, z_qasnSPRingInfoMasks, "tnlBandwithList");
        getLogger().info("encodeMplsRing mask: {}", mask);
        
        //pathList
        this.encodePathList(moObj, asnObj, context);
        mask = getChangeMask(asnObj.pathList, z_qasnSPRingInfoMasks, "pathList");
        getLogger().info("encodeMplsRing mask: {}", mask);
    }

    private void encodePathList(MplsRing moObj, QAsnSPRingInfo asnObj, IAsnTranslationContext context)
            throws VMFException
    {
        // Only a null sink node list skips this step; an empty list still creates an empty
        // pathList. encodeTnlBandwithList, by contrast, also skips an empty list.
        if (null == moObj.getRingSinkNodes())
        {
            return;
        }
        
        if (null == asnObj.pathList)
        {
            asnObj.pathList = new QAsnSPRingPathBaseList();
        }
        
        // Encoded entries are appended, so a pathList already on asnObj keeps its earlier entries.
        asnObj.pathList.addAll(this.qasnSPRingPathBaseTranslator.encode(moObj.getRingSinkNodes(), context));
    }

    private void encodeRingAPS(MplsRing moObj, QAsnSPRingInfo asnObj, IAsnTranslationContext context)
            throws VMFException
    {
        // A missing APS section is created and filled with AsnUtil defaults before the ring's
        // values are written. Any field the APS translator does not set keeps its default.
        if (null == asnObj.ringAPS)
        {
            asnObj.ringAPS = new QAsnSPRingAPSBase();
            AsnUtil.setDefaultAsnValue(asnObj.ringAPS);
        }
        
        this.qasnSPRingAPSBaseTranslator.encode(moObj, asnObj.ringAPS, context);
    }

    private void encodeRingBaseInfo(MplsRing moObj, QAsnSPRingInfo asnObj, IAsnTranslationContext context)
            throws VMFException
    {
        // Same create-with-defaults step as the APS section. After it, ringBaseInfo is non-null,
        // which encodeMplsRing depends on when it reads poOperMask.
        if (null == asnObj.ringBaseInfo)
        {
            asnObj.ringBaseInfo = new QAsnSPRingBaseInfo();
            AsnUtil.setDefaultAsnValue(asnObj.ringBaseInfo);
        }
        
        this.qasnSPRingBaseInfoTranslator.encode(moObj, asnObj.ringBaseInfo, context);
    }

    private void encodeTnlBandwithList(MplsRing moObj, QAsnSPRingInfo asnObj, IAsnTranslationContext context)
            throws VMFException
    {
        // CollectionUtils.isEmpty is true for both null and an empty list, so a ring without
        // payloads gets no tnlBandwithList at all.
        if (CollectionUtils.isEmpty(moObj.getRingPayloads()))
        {
            return;
        }
        
        if (null == asnObj.tnlBandwithList)
        {
            asnObj.tnlBandwithList = new QAsnSPRingTnlBandwithList();
        }
        
        asnObj.tnlBandwithList.addAll(this.qasnSPRingTnlBandwithTranslator.encode(moObj.getRingPayloads(), context));
    }

    /**
     * Together with getMoClass, names the ASN and model types this translator pairs.
     */
    public Class<QAsnSPRingInfo> getAsnClass()
    {
        return QAsnSPRingInfo.class;
    }

    public Class<MplsRing> getMoClass()
    {
        return MplsRing.class;
    }
}
