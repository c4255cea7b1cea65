/*
 * Translates between the ASN tunnel-policy attribute block and the TunnelPolicy model in both
 * directions, covering the load-balance count and the list of next-hop bindings. Decoding runs the
 * key properties, then the policy scalar and bindings, then the select sequence, and encoding
 * follows the same order. Binding entries are handed to QAsnTnlPolicyBindingTranslator, which
 * reads the TunnelPolicy that the key translator placed in the shared context. So when
 * QAsnTnlPolicyTranslator calls this class, it decodes the key block first and passes the same
 * TunnelPolicy instance here.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyAttr;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBinding;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBindingList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyAttrSpecTranslator;

import java.util.Objects;

/**
 * 隧道策略的属性信息
 */
public class QAsnTnlPolicyAttrTranslator extends AbstractAsnTranslator<QAsnTnlPolicyAttr, TunnelPolicy>
{
    /* def z_qasnTnlPolicyAttrMasks */
    public final static Object[][] z_qasnTnlPolicyAttrMasks = new Object[][]
    {};

    /* def z_tunnelPolicyMasks */
    public final static Object[][] z_tunnelPolicyMasks = new Object[][]
    {};

    /**
     * Spec helper for key properties and select sequences; this one instance serves every decode
     * and encode call on this translator.
     */
    private QAsnTnlPolicyAttrSpecTranslator qasnTnlPolicyAttrSpecTranslator = new QAsnTnlPolicyAttrSpecTranslator();

    /**
     * Typed through the interface; its list overloads take the whole bindings list at once and
     * return or accept TpNexthop collections.
     */
    private IAsnTranslator<QAsnTnlPolicyBinding, TpNexthop> qasnTnlPolicyBindingTranslator   = new QAsnTnlPolicyBindingTranslator();

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnTnlPolicyAttr asn, TunnelPolicy mo, IAsnTranslationContext context)
            throws VMFException
    {
        // If either side is missing the call does nothing, so neither the spec helper nor the
        // bindings are touched.
        if (asn == null || mo == null)
        {
            return;
        }

        qasnTnlPolicyAttrSpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeTunnelPolicy(asn, mo, context);

        // When the context reports a delete, decoding stops after the key properties and the
        // select sequence is skipped.
        if (isDelete(0, null, context))
        {
            return;
        }

        qasnTnlPolicyAttrSpecTranslator.decodeSelectSequence(asn, mo, context);
    }

    /**
     * decodeTunnelPolicy
     */
    public void decodeTunnelPolicy(QAsnTnlPolicyAttr asn, TunnelPolicy mo,
            IAsnTranslationContext context) throws VMFException
    {
        /* decode key properties */
        qasnTnlPolicyAttrSpecTranslator.decodeQAsnTnlPolicyAttrSpecKeys(asn, mo, context);

        // On delete the load-balance count and bindings stay unset, so a delete carries key
        // properties only.
        if (isDelete(0, null, context))
        {
            return;
        }

        /* set scalar properties */
        /* MARK uint32_t loadBalanceNum */
        mo.setLoadBalanceNum(longValue(asn.loadbalanceNumber, "loadBalanceNum",
            z_tunnelPolicyMasks, mo, context));

        // Bindings are decoded after the scalar, so the nexthop list is filled only for non-delete
        // decodes.
        decodeBindings(asn, mo, context);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(TunnelPolicy mo, QAsnTnlPolicyAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // encode key property
        qasnTnlPolicyAttrSpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeTunnelPolicy(mo, asn, context);

        // 子节点的select
        qasnTnlPolicyAttrSpecTranslator.encodeSelectSequence(mo, asn, context);
    }

    /**
     * encodeTunnelPolicy
     */
    public void encodeTunnelPolicy(TunnelPolicy mo, QAsnTnlPolicyAttr asn,
            IAsnTranslationContext context) throws VMFException
    {
        /* set scalar properties */
        /* MARK uint32_t loadBalanceNum */
        if (null != mo.getLoadBalanceNum() && mo.getLoadBalanceNum() > 0)
        {
            // A null or zero count leaves loadbalanceNumber at whatever the ASN object already
            // held, for example the defaults set when QAsnTnlPolicyTranslator created the block.
            asn.loadbalanceNumber = intValue(mo.getLoadBalanceNum());
        }

        setChangeMask(mo, context, z_tunnelPolicyMasks, 0, 0);

        encodeBindings(mo, asn, context);
        getChangeMask(asn.bindings, z_qasnTnlPolicyAttrMasks, "bindings");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnTnlPolicyAttr> getAsnClass()
    {
        return QAsnTnlPolicyAttr.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<TunnelPolicy> getMoClass()
    {
        return TunnelPolicy.class;
    }

    private void decodeBindings(QAsnTnlPolicyAttr asn, TunnelPolicy mo,
            IAsnTranslationContext context) throws VMFException
    {
        // With no bindings element, the model's nexthop list is neither extended nor flagged as
        // changed.
        if (null == asn.bindings)
        {
            return;
        }
        // Decoded nexthops are added to the model's existing list rather than replacing it, and
        // the whole resulting list is then reported as the changed tpNexthops value.
        mo.addTpNexthops(qasnTnlPolicyBindingTranslator.decode(asn.bindings, context));
        setChanged(mo, "tpNexthops", mo.getTpNexthops(), context);
    }

    private void encodeBindings(TunnelPolicy mo, QAsnTnlPolicyAttr asn,
            IAsnTranslationContext context) throws VMFException
    {
        // bindings are only encoded for the binding policy type
        if (!Objects.equals(TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_BINDING, mo.getTnlPolicyType()))
        {
            return;
        }

        // The list is created only when absent, so entries already in an existing list stay and
        // the newly encoded ones are appended after them.
        if (null == asn.bindings)
        {
            asn.bindings = new QAsnTnlPolicyBindingList();
        }
        asn.bindings.addAll(qasnTnlPolicyBindingTranslator.encode(mo.getTpNexthops(), context));
    }

}
