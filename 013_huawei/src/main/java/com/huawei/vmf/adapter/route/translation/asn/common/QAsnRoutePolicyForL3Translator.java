/*
 * Translates between a route policy record and a RoutePolicy. Both directions run in the same
 * order: the spec translator handles the key properties, this class handles the name, the IDs and
 * the change bits, and the spec translator then handles the policy nodes. Decode registers the
 * policy in the translation context before the node list is decoded, so the filled object is
 * already there at that point.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRoutePolicyForL3SpecTranslator;

public class QAsnRoutePolicyForL3Translator
        extends AbstractAsnTranslator<QAsnRoutePolicy, RoutePolicy> {
    /**
     * One spec translator serves both the key properties and the node list, in both directions.
     */
    private QAsnRoutePolicyForL3SpecTranslator qasnRoutePolicySpecTranslator =
            new QAsnRoutePolicyForL3SpecTranslator();

    public static final Object[][] z_qasnRoutePolicyMasks = new Object[][] {

    };

    public static final Object[][] z_routePolicyMasks = new Object[][] {

    };

    @Override
    public void decode(QAsnRoutePolicy asn, RoutePolicy mo,
            IAsnTranslationContext context) throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }
        qasnRoutePolicySpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeRoutePolicy(asn, mo, context);
        qasnRoutePolicySpecTranslator.decodeRoutePolicyNodelst(asn, mo,
                context);

    }

    /**
     * decodeRoutePolicy
     *
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    public void decodeRoutePolicy(QAsnRoutePolicy asn, RoutePolicy mo,
            IAsnTranslationContext context) throws VMFException {
        mo.setDevID(asn.neID);
        mo.setVrID(asn.poVrID);
        // The policy name is read from its byte form with strValue.
        mo.setName(strValue(asn.routePolicyName));
        context.addProperty(RoutePolicy.class.getName(), mo);
        // Change bits are read from poOperBit against z_routePolicyMasks.
        setChanged(mo, z_routePolicyMasks, asn.poOperBit, context);

    }

    @Override
    public void encode(RoutePolicy mo, QAsnRoutePolicy asn,
            IAsnTranslationContext context) throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }
        qasnRoutePolicySpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeRoutePolicy(mo, asn, context);
        qasnRoutePolicySpecTranslator.encodeRoutePolicyNodelst(mo, asn,
                context);

    }

    /**
     * encode routePolicy
     *
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    public void encodeRoutePolicy(RoutePolicy mo, QAsnRoutePolicy asn,
            IAsnTranslationContext context) throws VMFException {
        // mask collects the bits returned by setChangeMask, and getOperMask merges them into the
        // record's existing poOperBit.
        int mask = 0;
        asn.routePolicyName = getBytes(mo.getName());
        mask |= setChangeMask(mo, context, z_routePolicyMasks, 0, 0);
        asn.poOperBit = getOperMask(asn.poOperBit, mask);
    }

    public Class<QAsnRoutePolicy> getAsnClass() {
        return QAsnRoutePolicy.class;
    }

    public Class<RoutePolicy> getMoClass() {
        return RoutePolicy.class;
    }
}
