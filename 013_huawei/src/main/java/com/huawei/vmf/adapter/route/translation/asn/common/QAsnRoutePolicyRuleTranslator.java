/*
 * Translates a route policy rule message into a PrefixFilter and back. decode reads the key
 * properties and the spec keys, registers the filter in the context, and gets the operation type
 * from setAddOrDeleted with no add or delete bits. The filter type and the IP prefix list are
 * decoded only when that type is not DELETE. encode writes the keys, the type and the prefix list
 * through the same spec translator and computes no change mask.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicyRule;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRoutePolicyRuleSpecTranslator;

public class QAsnRoutePolicyRuleTranslator extends AbstractAsnTranslator<QAsnRoutePolicyRule, PrefixFilter>
{

    /**
     * Both mask tables list no field-to-bit pairs.
     */
    public static final Object[][] z_prefixFilterMasks = new Object[][] {};

    public static final Object[][] z_qasnRoutePolicyRuleMasks = new Object[][] {};

    private QAsnRoutePolicyRuleSpecTranslator qasnRoutePolicyRuleSpecTranslator =
        new QAsnRoutePolicyRuleSpecTranslator();

    /**
     * decode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void decode(QAsnRoutePolicyRule asn, PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        qasnRoutePolicyRuleSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnRoutePolicyRuleSpecTranslator.decodeQAsnRoutePolicyRuleSpecKeys(asn, mo, context);
        // The filter is registered before the delete check, so it is in the context whether or not
        // its type and prefix list are decoded.
        context.addProperty(PrefixFilter.class.getName(), mo);

        // Passes 0 for both the add and delete bits and no operation mask, unlike the node
        // translator, which passes 0x1, 0x2 and poOperMask.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);

        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // The type is decoded before the prefix list; on DELETE neither one runs.
        qasnRoutePolicyRuleSpecTranslator.decodeType(asn, mo, context);
        qasnRoutePolicyRuleSpecTranslator.decodeIpPrefixList(asn, mo, context);

    }

    /**
     * encode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void encode(PrefixFilter mo, QAsnRoutePolicyRule asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Encodes the same three parts as decode, in the same order, but with no delete check and
        // no change bits.
        qasnRoutePolicyRuleSpecTranslator.encodeKeyProperties(mo, asn, context);
        qasnRoutePolicyRuleSpecTranslator.encodeType(mo, asn, context);
        qasnRoutePolicyRuleSpecTranslator.encodeIpPrefixList(mo, asn, context);

    }

    /**
     * getAsnClass
     */
    @Override
    public Class<QAsnRoutePolicyRule> getAsnClass()
    {
        return QAsnRoutePolicyRule.class;
    }

    /**
     * getMoClass
     */
    @Override
    public Class<PrefixFilter> getMoClass()
    {
        return PrefixFilter.class;
    }

}
