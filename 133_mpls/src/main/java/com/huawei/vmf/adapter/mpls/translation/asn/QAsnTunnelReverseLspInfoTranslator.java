package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnReverseLspAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelReverseLspInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelReverseLspInfoSpecTranslator;

/**
 * QAsnTunnelReverseLspInfoTranslator Translator
 * 
 */
public class QAsnTunnelReverseLspInfoTranslator
    extends AbstractAsnTranslator<QAsnTunnelReverseLspInfo, ReverseRsvpTeLsp>
{
    /**
     * Translator for inner-class QAsnReverseLspAttr of QAsnTunnelReverseLspInfo
     */
    private IAsnTranslator<QAsnReverseLspAttr, ReverseRsvpTeLsp> qasnReverseLspAttrTranslator =
        new QAsnReverseLspAttrTranslator();

    /**
     * change mask array for QAsnTunnelReverseLspInfo
     */
    public static final Object[][] z_qasnTunnelReverseLspInfoMasks = new Object[][] {};

    /**
     * change mask array for ReverseRsvpTeLsp
     */
    public static final Object[][] z_reverseRsvpTeLspMasks = new Object[][] {};

    /**
     * QAsnTunnelReverseLspInfo specified property translator.
     */
    private QAsnTunnelReverseLspInfoSpecTranslator qasnTunnelReverseLspInfoSpecTranslator =
        new QAsnTunnelReverseLspInfoSpecTranslator();

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnTunnelReverseLspInfo asn, ReverseRsvpTeLsp mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Null input is skipped silently rather than raising an error.
        if (asn == null || mo == null)
        {
            return;
        }

        // decode the keys for QAsnTunnelReverseLspInfo
        qasnTunnelReverseLspInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        // decode the current bo ReverseRsvpTeLsp inner-class object of FService
        decodeReverseRsvpTeLsp(asn, mo, context);

        // If the operation is delete operation, then we do not need to go through further.
        if (isDelete(0, asn.poOperBit, context))
        {
            // Keys and the reverse LSP object are decoded before this check so a delete still
            // identifies the object.
            return;
        }

        // decode the bo specified properties for QAsnTunnelReverseLspInfo.
        qasnTunnelReverseLspInfoSpecTranslator.decodePoErrorDetectMode(asn, mo, context);
        qasnTunnelReverseLspInfoSpecTranslator.decodePoOperBit(asn, mo, context);
    }

    /**
     * decode the inner-class property: QAsnReverseLspAttr oReverseLspAttr
     * 
     * @param asn asn object to be decoded
     * @param mo the specified model object
     * @param context asn translator context
     * @throws VMFException if the decoded value is invalid
     */
    private void decodeOReverseLspAttr(QAsnTunnelReverseLspInfo asn, ReverseRsvpTeLsp mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // An absent attribute block leaves the model fields as they are.
        if (null == asn.oReverseLspAttr)
        {
            return;
        }

        // decode QAsnReverseLspAttr oReverseLspAttr
        qasnReverseLspAttrTranslator.decode(asn.oReverseLspAttr, mo, context);
    }

    /**
     * decode data for the inner-class which has MO type: ReverseRsvpTeLsp
     * 
     * @param asn asn object to be decoded
     * @param mo model object to be decoded
     * @param context asn translator context
     * @throws VMFException if the decoded value is invalid
     */
    public void decodeReverseRsvpTeLsp(QAsnTunnelReverseLspInfo asn, ReverseRsvpTeLsp mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // decode the Key propeties of QAsnTunnelReverseLspInfo for ReverseRsvpTeLsp.
        qasnTunnelReverseLspInfoSpecTranslator.decodeQAsnTunnelReverseLspInfoSpecKeys(asn, mo, context);

        // If the operation is delete operation, then we do not need to go through further.
        if (isDelete(0, asn.poOperBit, context))
        {
            // Deleted objects keep only their keys; attributes and change marks are skipped.
            return;
        }

        decodeOReverseLspAttr(asn, mo, context);

        // mark the changed model object
        setChanged(mo, z_reverseRsvpTeLspMasks, asn.poOperBit, context);
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void encode(ReverseRsvpTeLsp mo, QAsnTunnelReverseLspInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // encode the keys for asn object
        qasnTunnelReverseLspInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

        // encode the current bo ReverseRsvpTeLsp inner-class object
        encodeReverseRsvpTeLsp(mo, asn, context);

        // encode bo specified properties for QAsnTunnelReverseLspInfo.
        qasnTunnelReverseLspInfoSpecTranslator.encodePoErrorDetectMode(mo, asn, context);
        qasnTunnelReverseLspInfoSpecTranslator.encodePoOperBit(mo, asn, context);
    }

    /**
     * encode the inner-class property : QAsnReverseLspAttr oReverseLspAttr
     * 
     * @param mo the model object to be encoded
     * @param asn the asn object to be encoded
     * @param context asn translator context
     * @throws VMFException if the encoded value is invalid
     */
    private void encodeOReverseLspAttr(ReverseRsvpTeLsp mo, QAsnTunnelReverseLspInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.oReverseLspAttr)
        {
            // On encode the attribute block is created with default values first so the inner
            // translator always has an object to fill.
            asn.oReverseLspAttr = new QAsnReverseLspAttr();
            AsnUtil.setDefaultAsnValue(asn.oReverseLspAttr);
        }

        // encode QAsnReverseLspAttr oReverseLspAttr
        qasnReverseLspAttrTranslator.encode(mo, asn.oReverseLspAttr, context);
    }

    /**
     * encode data for the inner-class which has MO type: ReverseRsvpTeLsp
     * 
     * @param mo model object to be encoded
     * @param asn asn object to be encoded
     * @param context asn translator context
     * @throws VMFException if the encoded value is invalid
     */
    public void encodeReverseRsvpTeLsp(ReverseRsvpTeLsp mo, QAsnTunnelReverseLspInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Both mask tables are empty, so the combined mask adds no bits beyond what the framework
        // derives.
        int mask = 0;
        mask |= setChangeMask(mo, context, z_reverseRsvpTeLspMasks, 0, 0);

        encodeOReverseLspAttr(mo, asn, context);
        mask |=
            setChangeMask(Integer.valueOf(0), z_qasnTunnelReverseLspInfoMasks, "oReverseLspAttr");
        // Merges the computed bits into the existing operation bits instead of replacing them.
        asn.poOperBit = getOperMask(asn.poOperBit, mask);
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnTunnelReverseLspInfo> getAsnClass()
    {
        return QAsnTunnelReverseLspInfo.class;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Class<ReverseRsvpTeLsp> getMoClass()
    {
        return ReverseRsvpTeLsp.class;
    }

}
