/*
 * Translates one tunnel-policy binding, a next hop, between its ASN form and the TpNexthop model.
 * Decoding takes the key fields from the TunnelPolicy that the key translator placed in the
 * context, copies the destination address and the optional switch flags, and then stores the
 * TpNexthop in the context before the spec helper's tunnel step runs. Encoding writes the
 * destination address itself and leaves the key properties and the tunnel part to the spec helper.
 * QAsnTnlPolicyAttrTranslator calls it through its list overloads.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBinding;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyBindingSpecTranslator;

public class QAsnTnlPolicyBindingTranslator extends
        AbstractAsnTranslator<QAsnTnlPolicyBinding, TpNexthop>
{
    /* def z_qasnTnlPolicyBindingMasks */
    public final static Object[][] z_qasnTnlPolicyBindingMasks = new Object[][]
    {};

    /* def z_tpNexthopMasks */
    public final static Object[][] z_tpNexthopMasks = new Object[][]
    {};

    /* def z_tpTunnelMasks */
    public final static Object[][] z_tpTunnelMasks = new Object[][]
    {};

    /**
     * Spec helper for a binding's key properties and its tunnel part, used by both directions.
     */
    private QAsnTnlPolicyBindingSpecTranslator qasnTnlPolicyBindingSpecTranslator = new QAsnTnlPolicyBindingSpecTranslator();

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnTnlPolicyBinding asn, TpNexthop mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        qasnTnlPolicyBindingSpecTranslator.decodeKeyProperties(asn, mo, context);

        // Runs before decodeTpTunnel, so this TpNexthop is already stored in the context when that
        // step starts.
        decodeTpNexthop(asn, mo, context);

        qasnTnlPolicyBindingSpecTranslator.decodeTpTunnel(asn, mo, context);

        if (isDelete(0, null, context))
        {
            return;
        }
    }

    /**
     * decodeTpNexthop
     */
    public void decodeTpNexthop(QAsnTnlPolicyBinding asn, TpNexthop mo,
            IAsnTranslationContext context) throws VMFException
    {

        /* set the key properties from context */
        TunnelPolicy tunnelPolicy = (TunnelPolicy) context.getProperty(TunnelPolicy.class.getName());
        // Precondition: the context already holds a TunnelPolicy under its class name, as stored
        // by QAsnTnlPolicyKeyTranslator.decodeTunnelPolicy. The device, VR and policy name are
        // copied from it, so every nexthop decoded under one policy shares those three keys.
        mo.setDevID(tunnelPolicy.getDevID());
        mo.setVrID(tunnelPolicy.getVrID());
        mo.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());

        /* set scalar properties */
        /* MARK IPv4 nexthopIPaddr */
        mo.setNexthopIPaddr(strValue(asn.destinationIP));
        // An absent flag leaves the model's current value instead of forcing it to false; the same
        // holds for the ignore-destination-check flag below.
        if (null != asn.poDownSwitch)
            mo.setDownSwitch(AsnUtil.parseBoolean(asn.poDownSwitch));

        if (null != asn.poIgnoreDstCheck)
            mo.setIgnoreDestCheck(AsnUtil.parseBoolean(asn.poIgnoreDstCheck));

        /* context re-write */
        context.addProperty(TpNexthop.class.getName(), mo);

        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(TpNexthop mo, QAsnTnlPolicyBinding asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // encode key property
        qasnTnlPolicyBindingSpecTranslator.encodeKeyProperties(mo, asn, context);

        // Same order as decode: key properties, then the next-hop address, then the tunnel part.
        encodeTpNexthop(mo, asn, context);

        qasnTnlPolicyBindingSpecTranslator.encodeTpTunnel(mo, asn, context);
    }

    /**
     * encodeTpNexthop
     */
    public void encodeTpNexthop(TpNexthop mo, QAsnTnlPolicyBinding asn,
            IAsnTranslationContext context) throws VMFException
    {
        /* MARK IPv4/IPv6 nexthopIPaddr */
        asn.destinationIP = getBytes(mo.getNexthopIPaddr());

        setChangeMask(mo, context, z_tpNexthopMasks, 0, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnTnlPolicyBinding> getAsnClass()
    {
        return QAsnTnlPolicyBinding.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<TpNexthop> getMoClass()
    {
        return TpNexthop.class;
    }

}
