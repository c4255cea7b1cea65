/*
 * Translates the tunnel-policy key, the policy name, between ASN and the TunnelPolicy model.
 * Decoding also stores the model in the context under the TunnelPolicy class name, and binding
 * translators decoded later read the device, VR and name from that entry. Encoding writes the name
 * back as bytes and records the change mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyKeySpecTranslator;

public class QAsnTnlPolicyKeyTranslator extends AbstractAsnTranslator<QAsnTnlPolicyKey, TunnelPolicy>
{
    public final static Object[][] z_qasnTnlPolicyKeyMasks = new Object[][]
    {};

    public final static Object[][] z_tunnelPolicyMasks = new Object[][]
    {};

    /**
     * Handles the remaining key properties, which run before this class reads or writes the name.
     */
    private QAsnTnlPolicyKeySpecTranslator qasnTnlPolicyKeySpecTranslator  = new QAsnTnlPolicyKeySpecTranslator();

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnTnlPolicyKey asn, TunnelPolicy mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        qasnTnlPolicyKeySpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeTunnelPolicy(asn, mo, context);

        if (isDelete(0, null, context))
        {
            return;
        }
    }

    /**
     * decodeTunnelPolicy
     */
    public void decodeTunnelPolicy(QAsnTnlPolicyKey asn, TunnelPolicy mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The name is set before the model goes into the context, so bindings decoded afterwards
        // copy this decoded name.
        mo.setTnlPolicyName(strValue(asn.strTnlPolicyName));
        // Stored before the add/delete check, so the entry exists even when the key is decoded as
        // part of a delete.
        context.addProperty(TunnelPolicy.class.getName(), mo);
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
    public void encode(TunnelPolicy mo, QAsnTnlPolicyKey asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // encode key property
        qasnTnlPolicyKeySpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeTunnelPolicy(mo, asn, context);
    }

    /**
     * encodeTunnelPolicy
     */
    public void encodeTunnelPolicy(TunnelPolicy mo, QAsnTnlPolicyKey asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Only the name is written here; the other key fields come from encodeKeyProperties, which
        // runs just before.
        asn.strTnlPolicyName = getBytes(mo.getTnlPolicyName());

        setChangeMask(mo, context, z_tunnelPolicyMasks, 0, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnTnlPolicyKey> getAsnClass()
    {
        return QAsnTnlPolicyKey.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<TunnelPolicy> getMoClass()
    {
        return TunnelPolicy.class;
    }

}
