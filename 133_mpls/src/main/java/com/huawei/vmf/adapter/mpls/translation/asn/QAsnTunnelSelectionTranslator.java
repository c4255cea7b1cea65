package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelection;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSelectionSpecTranslator;

/**
 * QAsnTunnelSelectionTranslator Translator
 * 
 */
public class QAsnTunnelSelectionTranslator
    extends AbstractAsnTranslator<QAsnTunnelSelection, TunnelPolicy>
{
    /**
     * change description NEid
     */
    public static final int TNL_TNL_SELECTION_NEID_CHG = 0x1;
    
    /**
     * change description VRid
     */
    public static final int TNL_TNL_SELECTION_VRID_CHG = 0x2;
    
    /**
     * change description type
     */
    public static final int TNL_TNL_SELECTION_TYPE_CHG = 0x4;
    
    /**
     * change description tunnelpolicy
     */
    public static final int TNL_TNL_SELECTION_TNLPOLICY_CHG = 0x8;
    
    /**
     * change description tunnelvpnbinding
     */
    public static final int TNL_TNL_SELECTION_TNLVPNBINDING_CHG = 0x10;
    
    /**
     * change description tunnelkey
     */
    public static final int TNL_TNL_SELECTION_TNLKEY_CHG = 0x20;
    
    /**
     * change description dynamic tunnel selection
     */
    public static final int TNL_TNL_SELECTION_TNLDYNSEL_CHG = 0x40;

    /**
     * change mask array for QAsnTunnelSelection
     */
    public static final Object[][] z_qasnTunnelSelectionMasks = new Object[][] {};

    /**
     * change mask for tunnelselection
     */
    private static final Object[][] z_tunnelPolicyMasks = new Object[][] {
        // property name, change mask
        {"tnlPolicyName", TNL_TNL_SELECTION_TNLPOLICY_CHG}};

    /**
     * delete mask
     */
    private static final int DEL_MASK = 0x1 << 1;

    /**
     * add mask
     */
    private static final int ADD_MASK = 0x1 << 0;


    /**
     * Translator for inner-class QAsnTnlPolicy of QAsnTunnelSelection
     */
    private IAsnTranslator<QAsnTnlPolicy, TunnelPolicy> qasnTnlPolicyTranslator =
        new com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyTranslator();

    /**
     * QAsnTunnelSelection specified property translator.
     */
    private QAsnTunnelSelectionSpecTranslator qasnTunnelSelectionSpecTranslator =
        new QAsnTunnelSelectionSpecTranslator();

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnTunnelSelection asn, TunnelPolicy mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Null input is skipped silently rather than raising an error.
        if (asn == null || mo == null)
        {
            return;
        }

        // decode the keys for QAsnTunnelSelection
        qasnTunnelSelectionSpecTranslator.decodeKeyProperties(asn, mo, context);

        // decode the current bo TunnelPolicy inner-class object
        decodeTunnelPolicy(asn, mo, context);

        // If the operation is delete operation, then we do not need to go through further.
        if (isDelete(0, asn.poOperMask, context))
        {
            // On delete the VPN binding and dynamic selection properties are not decoded.
            return;
        }

        // decode the bo specified properties for QAsnTunnelSelection.
        qasnTunnelSelectionSpecTranslator.decodePoTnlVpnBinding(asn, mo, context);
        qasnTunnelSelectionSpecTranslator.decodePoTnlDynSel(asn, mo, context);
    }

    /**
     * decode data for the inner-class which has MO type: TunnelPolicy
     * 
     * @param asn
     *            asn object to be decoded
     * @param mo
     *            model object to be decoded
     * @param context
     *            asn translator context
     * @throws VMFException
     *             if the decoded value is invalid
     */
    public void decodeTunnelPolicy(QAsnTunnelSelection asn, TunnelPolicy mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Name and mask are published into the context before add or delete marking so nested
        // translators run later can read them.
        mo.setTnlPolicyName(strValue(asn.poTnlPolicy));
        context.addProperty(TunnelPolicy.class.getName(), mo);
        context.addProperty("QAsnTunnelSelection_operMask", asn.poOperMask);

        // if the operation is add or delete, mark the delete or added object.
        EOperationType operType = setAddOrDeleted(mo, ADD_MASK, DEL_MASK, asn.poOperMask, context);

        // If the object is deleted, no need to go on processing.
        if ((operType.equals(EOperationType.DELETE)))
        {
            return;
        }

        // Policy attributes are decoded only for non-deleted objects, and before the object is
        // marked changed.
        decodePoTnlPolicyAttr(asn, mo, context);
        
        // mark the changed model object
        setChanged(mo, z_tunnelPolicyMasks, asn.poOperMask, context);
    }

    /**
     * decode the inner-class property: QAsnTnlPolicy poTnlPolicyAttr
     * 
     * @param asn
     *            asn object to be decoded
     * @param mo
     *            the specified model object
     * @param context
     *            asn translator context
     * @throws VMFException
     *             if the decoded value is invalid
     */
    private void decodePoTnlPolicyAttr(QAsnTunnelSelection asn, TunnelPolicy mo, IAsnTranslationContext context)
        throws VMFException
    {
        // An absent policy attribute block leaves the model fields as they are.
        if (null == asn.poTnlPolicyAttr)
        {
            return;
        }

        qasnTnlPolicyTranslator.decode(asn.poTnlPolicyAttr, mo, context);
    }
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void encode(TunnelPolicy mo, QAsnTunnelSelection asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // encode the keys for asn object
        qasnTunnelSelectionSpecTranslator.encodeKeyProperties(mo, asn, context);

        // encode the current bo TunnelPolicy inner-class object
        encodeTunnelPolicy(mo, asn, context);

        // encode bo specified properties for QAsnTunnelSelection.
        qasnTunnelSelectionSpecTranslator.encodePoTnlVpnBinding(mo, asn, context);
        qasnTunnelSelectionSpecTranslator.encodePoTnlDynSel(mo, asn, context);

    }

    /**
     * encode data for the inner-class which has MO type: TunnelPolicy
     * 
     * @param mo
     *            model object to be encoded
     * @param asn
     *            asn object to be encoded
     * @param context
     *            asn translator context
     * @throws VMFException
     *             if the encoded value is invalid
     */
    public void encodeTunnelPolicy(TunnelPolicy mo, QAsnTunnelSelection asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;

        // The policy name is copied on every encode; its change is flagged with
        // TNL_TNL_SELECTION_TNLPOLICY_CHG, 0x8.
        asn.poTnlPolicy = getBytes(mo.getTnlPolicyName());
        mask |= setChangeMask(mo, context, z_tunnelPolicyMasks, 0, 0);

        encodePoTnlPolicyAttr(mo, asn, context);
        // The QAsnTunnelSelection table is empty, so this lookup contributes no known bit.
        mask |= setChangeMask(Integer.valueOf((0)), z_qasnTunnelSelectionMasks, "poTnlPolicyAttr");

        // Merges the computed bits into the existing poOperMask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * encode the inner-class property : QAsnTnlPolicy poTnlPolicyAttr
     * 
     * @param mo
     *            the model object to be encoded
     * @param asn
     *            the asn object to be encoded
     * @param context
     *            asn translator context
     * @throws VMFException
     *             if the encoded value is invalid
     */
    private void encodePoTnlPolicyAttr(TunnelPolicy mo, QAsnTunnelSelection asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.poTnlPolicyAttr)
        {
            // A defaulted attribute block is created when absent so the inner translator always
            // has an object to fill.
            asn.poTnlPolicyAttr = new QAsnTnlPolicy();
            AsnUtil.setDefaultAsnValue(asn.poTnlPolicyAttr);
        }

        qasnTnlPolicyTranslator.encode(mo, asn.poTnlPolicyAttr, context);
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnTunnelSelection> getAsnClass()
    {
        return QAsnTunnelSelection.class;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Class<TunnelPolicy> getMoClass()
    {
        return TunnelPolicy.class;
    }

}
