/*
 * Translates a route policy identifier between its ASN message form and a RoutePolicy object, in
 * both directions. decode first fills the key properties through the spec translator. It then sets
 * the name, registers the policy in the translation context, and uses the poOperMask bits to mark
 * the policy as added, deleted or changed. encode writes the key properties and the name back,
 * then stores a change mask built from the object into poOperMask. The context registration comes
 * before the add/delete decision, so a deleted policy is still registered in the context.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutePolicyID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRoutePolicyIDSpecTranslator;

public class QAsnRoutePolicyIDTranslator extends AbstractAsnTranslator<QAsnRoutePolicyID, RoutePolicy>
{
    /**
     * Bit of poOperMask that marks the policy as added; 0x2 marks it deleted. decodeRoutePolicy
     * passes both bits to setAddOrDeleted.
     */
    public static final int ROUTE_POLICY_ADD = 0x1;

    public static final int ROUTE_POLICY_DEL = 0x2;

    /**
     * Field-to-bit table handed to setChanged and setChangeMask; it lists no pairs.
     */
    public static final Object[][] z_routePolicyMasks =
        new Object[][] {};

    private QAsnRoutePolicyIDSpecTranslator qasnRoutePolicyIDSpecTranslator =
        new QAsnRoutePolicyIDSpecTranslator();

    /**
     * decode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void decode(QAsnRoutePolicyID asn, RoutePolicy mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        qasnRoutePolicyIDSpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeRoutePolicy(asn, mo, context);

        if (isDelete(ROUTE_POLICY_DEL, asn.poOperMask, context))
        {
            return;
        }
    }

    public void decodeRoutePolicy(QAsnRoutePolicyID asn, RoutePolicy mo, IAsnTranslationContext context)
        throws VMFException
    {
        mo.setName(strValue(asn.routePolicyName));
        context.addProperty(RoutePolicy.class.getName(), mo);
        // The returned operation type decides whether change bits are read: on DELETE the method
        // stops before setChanged.
        EOperationType operType = setAddOrDeleted(mo, ROUTE_POLICY_ADD, ROUTE_POLICY_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        setChanged(mo, z_routePolicyMasks, asn.poOperMask, context);
    }

    /**
     * encode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void encode(RoutePolicy mo, QAsnRoutePolicyID asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        qasnRoutePolicyIDSpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeRoutePolicy(mo, asn, context);

    }

    public void encodeRoutePolicy(RoutePolicy mo, QAsnRoutePolicyID asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;
        asn.routePolicyName = getBytes(mo.getName());
        // Passes 0 for both the add and delete bits, unlike the node translator, which passes its
        // 0x1 and 0x2 bits.
        mask |= setChangeMask(mo, context, z_routePolicyMasks, 0, 0); // set base mask

        // getOperMask is given the mask already on the message and the one computed here, and its
        // result replaces poOperMask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * getAsnClass
     */
    @Override
    public Class<QAsnRoutePolicyID> getAsnClass()
    {
        return QAsnRoutePolicyID.class;
    }

    /**
     * getMoClass
     */
    @Override
    public Class<RoutePolicy> getMoClass()
    {
        return RoutePolicy.class;
    }
}
