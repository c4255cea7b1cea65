/*
 * Translates the APS settings of an MPLS ring between the QAsnSPRingAPSInfo message and the
 * MplsRing model, in both directions. Decoding reads the keys through the spec translator and
 * registers the MO in the context. It then settles add or delete, and for anything but a delete
 * passes the apsInfo block to the base translator. Encoding registers the MO, writes the keys and
 * builds apsInfo through the same base translator. It then reads change masks and sets the message
 * result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingAPSInfoSpecTranslator;

public class QAsnSPRingAPSInfoTranslator extends AbstractAsnTranslator<QAsnSPRingAPSInfo, MplsRing>
{
    /**
     * One nested translator serves both directions; it reads and writes the same MplsRing passed
     * in here rather than a separate object.
     */
    private IAsnTranslator<QAsnSPRingAPSBase, MplsRing> qasnSPRingAPSBaseTranslator = new QAsnSPRingAPSBaseTranslator();

    /**
     * These tables have no rows, so the setChangeMask calls in encodeMplsRing have no field-to-bit
     * pairs to look up.
     */
    public static final Object[][] z_qasnSPRingAPSInfoMasks = new Object[][] {};

    public static final Object[][] z_mplsRingMasks = new Object[][] {};

    private QAsnSPRingAPSInfoSpecTranslator qasnSPRingAPSInfoSpecTranslator = new QAsnSPRingAPSInfoSpecTranslator();


    @Override
    public void decode(QAsnSPRingAPSInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        qasnSPRingAPSInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeMplsRing(asn, mo, context);

        if (isDelete(0, null, context))
        {
            return;
        }
    }

    private void decodeApsInfo(QAsnSPRingAPSInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.apsInfo)
        {
            return;
        }

        qasnSPRingAPSBaseTranslator.decode(asn.apsInfo, mo, context);
    }

    public void decodeMplsRing(QAsnSPRingAPSInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        qasnSPRingAPSInfoSpecTranslator.decodeQAsnSPRingAPSInfoSpecKeys(asn, mo, context);

        // The MO becomes reachable through the context by its class name before the add/delete
        // decision, so it is registered even on the delete path.
        context.addProperty(MplsRing.class.getName(), mo);

        // A DELETE returns before apsInfo is decoded, so only the keys reach the MO.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);

        if (operType.equals(EOperationType.DELETE))
        {

            return;

        }

        decodeApsInfo(asn, mo, context);
    }

    @Override
    public void encode(MplsRing mo, QAsnSPRingAPSInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        context.addProperty(MplsRing.class.getName(), mo);

        qasnSPRingAPSInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeMplsRing(mo, asn, context);

        asn.poResult = getAsnOperResult(mo, context);

    }

    private void encodeApsInfo(MplsRing mo, QAsnSPRingAPSInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // A message without an APS block gets a new one filled with default values before the base
        // translator writes into it.
        if (null == asn.apsInfo)
        {
            asn.apsInfo = new QAsnSPRingAPSBase();

            AsnUtil.setDefaultAsnValue(asn.apsInfo);
        }

        qasnSPRingAPSBaseTranslator.encode(mo, asn.apsInfo, context);
    }

    public void encodeMplsRing(MplsRing mo, QAsnSPRingAPSInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = setChangeMask(mo, context, z_mplsRingMasks, 0, 0);

        getLogger().info("encodeMplsRing mask: {}", mask);

        encodeApsInfo(mo, asn, context);

        // apsInfo is never null here because encodeApsInfo creates it; this reads the poOperMask
        // the base translator left on it.
        mask = setChangeMask(asn.apsInfo.poOperMask, z_qasnSPRingAPSInfoMasks, "apsInfo");

        getLogger().info("encodeMplsRing mask: {}", mask);
    }

    public Class<QAsnSPRingAPSInfo> getAsnClass()
    {
        return QAsnSPRingAPSInfo.class;
    }

    public Class<MplsRing> getMoClass()
    {
        return MplsRing.class;
    }

}
