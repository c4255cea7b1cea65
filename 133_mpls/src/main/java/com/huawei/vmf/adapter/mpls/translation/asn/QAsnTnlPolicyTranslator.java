/*
 * Top-level translator for a whole tunnel policy, split into a key block and an attribute block
 * that share one TunnelPolicy model and one context. Decoding runs the key translator first, which
 * stores the model in the context, and then, unless the context reports a delete, the attribute
 * translator, whose bindings read that entry. Encoding records the policy change mask, then fills
 * the key block and the attribute block, creating each one with ASN defaults when it is missing.
 * After each step it updates the mask for that block and logs the value at info level.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyAttr;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicySpecTranslator;

/**
 * 隧道策略
 */
public class QAsnTnlPolicyTranslator extends AbstractAsnTranslator<QAsnTnlPolicy, TunnelPolicy>
{
    /* def z_qasnTnlPolicyMasks */
    public final static Object[][] z_qasnTnlPolicyMasks = new Object[][]
    {};

    /* def z_tunnelPolicyMasks */
    public final static Object[][] z_tunnelPolicyMasks = new Object[][]
    {};

    /**
     * Receives the same TunnelPolicy instance as the key translator, so both blocks decode into
     * and encode from one model.
     */
    private IAsnTranslator<QAsnTnlPolicyAttr, TunnelPolicy> qasnTnlPolicyAttrTranslator = new QAsnTnlPolicyAttrTranslator();

    private IAsnTranslator<QAsnTnlPolicyKey, TunnelPolicy> qasnTnlPolicyKeyTranslator = new QAsnTnlPolicyKeyTranslator();

    private QAsnTnlPolicySpecTranslator qasnTnlPolicySpecTranslator = new QAsnTnlPolicySpecTranslator();

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnTnlPolicy asn, TunnelPolicy mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A null message or model decodes nothing, so the context gets no TunnelPolicy entry.
        if (asn == null || mo == null)
        {
            return;
        }

        qasnTnlPolicySpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeTunnelPolicy(asn, mo, context);

        if (isDelete(0, null, context))
        {
            return;
        }
    }

    /**
     * decodeTunnelPolicy
     */
    public void decodeTunnelPolicy(QAsnTnlPolicy asn, TunnelPolicy mo, IAsnTranslationContext context)
            throws VMFException
    {
        /* recurse translation */
        decodeTnlPolicyKey(asn, mo, context);

        // A delete needs only the key, so the attribute block, including the bindings and the
        // load-balance count, is not decoded.
        if (isDelete(0, null, context))
        {
            return;
        }
        // This must follow the key decode, because binding decoding reads the TunnelPolicy entry
        // that the key decode stored in the context.
        decodeTnlPolicyAttr(asn, mo, context);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(TunnelPolicy mo, QAsnTnlPolicy asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // encode key property
        qasnTnlPolicySpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeTunnelPolicy(mo, asn, context);
    }

    /**
     * encodeTunnelPolicy
     */
    public void encodeTunnelPolicy(TunnelPolicy mo, QAsnTnlPolicy asn,
            IAsnTranslationContext context) throws VMFException
    {
        // The returned mask is used only for the log line; later calls reassign the same variable.
        int mask = setChangeMask(mo, context, z_tunnelPolicyMasks, 0, 0);
        getLogger().info("encodeTunnelPolicy mask: {}", mask);

        /* recurse translation */
        encodeTnlPolicyKey(mo, asn, context);
        // Updates the mask for the tnlPolicyKey field only after that block has been filled; the
        // attribute block gets the same treatment below.
        mask = setChangeMask(0, z_qasnTnlPolicyMasks, "tnlPolicyKey");
        getLogger().info("encodeTunnelPolicy mask: {}", mask);

        encodeTnlPolicyAttr(mo, asn, context);
        mask = setChangeMask(0, z_qasnTnlPolicyMasks, "tnlPolicyAttr");
        getLogger().info("encodeTunnelPolicy mask: {}", mask);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnTnlPolicy> getAsnClass()
    {
        return QAsnTnlPolicy.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<TunnelPolicy> getMoClass()
    {
        return TunnelPolicy.class;
    }

    private void decodeTnlPolicyAttr(QAsnTnlPolicy asn, TunnelPolicy mo,
            IAsnTranslationContext context) throws VMFException
    {
        // With no attribute block, the model's load-balance count and nexthops are left untouched.
        if (null == asn.tnlPolicyAttr)
        {
            return;
        }
        qasnTnlPolicyAttrTranslator.decode(asn.tnlPolicyAttr, mo, context);

    }

    private void decodeTnlPolicyKey(QAsnTnlPolicy asn, TunnelPolicy mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Without a key block this decode stores no TunnelPolicy entry in the context, which the
        // binding decoding needs.
        if (null == asn.tnlPolicyKey)
        {
            return;
        }
        qasnTnlPolicyKeyTranslator.decode(asn.tnlPolicyKey, mo, context);
    }

    private void encodeTnlPolicyAttr(TunnelPolicy mo, QAsnTnlPolicy asn,
            IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.tnlPolicyAttr)
        {
            // A new block gets setDefaultAsnValue first, so fields the attribute translator does
            // not write, such as loadbalanceNumber when the count is zero, keep those assigned
            // values.
            asn.tnlPolicyAttr = new QAsnTnlPolicyAttr();
            AsnUtil.setDefaultAsnValue(asn.tnlPolicyAttr);
        }

        qasnTnlPolicyAttrTranslator.encode(mo, asn.tnlPolicyAttr, context);

    }

    private void encodeTnlPolicyKey(TunnelPolicy mo, QAsnTnlPolicy asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn.tnlPolicyKey)
        {
            // Created and given defaults the same way as the attribute block; an existing key
            // block is reused and overwritten in place.
            asn.tnlPolicyKey = new QAsnTnlPolicyKey();
            AsnUtil.setDefaultAsnValue(asn.tnlPolicyKey);
        }

        qasnTnlPolicyKeyTranslator.encode(mo, asn.tnlPolicyKey, context);
    }

}
