/*
 * Maps a public static route record to a static route object and back. decode copies the record's
 * fields and sets fixed values: topology "base", interface "Invalid0", the destination VRF equal
 * to the route's VRF, and the static VPN peer flag set to true. encode writes the shared fields
 * back and adds an operation result taken from the context.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnPublicStaticRoute;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

public class QAsnPublicStaticRouteTranslator extends
        AbstractAsnTranslator<QAsnPublicStaticRoute, SrRoute> {

    @Override
    public void decode(QAsnPublicStaticRoute asn, SrRoute mo, IAsnTranslationContext ctx)
            throws VMFException {
        // decode has no null check, so a null record or route throws NullPointerException at this
        // line.
        mo.setDevID(asn.neId);
        mo.setVrfName(AsnTranslatorUtil.strValue(asn.vrfName));
        mo.setAfType(AsnTranslatorUtil.intValue(Integer.valueOf(asn.ipAddressType)));
        mo.setPrefix(AsnTranslatorUtil.strValue(asn.destAddr));
        mo.setMaskLength(AsnTranslatorUtil.longValue(Integer.valueOf(asn.mask)));
        mo.setNexthop(AsnTranslatorUtil.strValue(asn.nextHop));
        mo.setLabel(AsnTranslatorUtil.longValue(asn.label));
        mo.setPreference(AsnTranslatorUtil.longValue(asn.poPreference));
        mo.setDescription(AsnTranslatorUtil.strValue(asn.poDescription));
        // These fixed values are never read from the record, and encode does not write them back,
        // so they do not round-trip.
        mo.setTopologyName("base");
        mo.setIfName("Invalid0");
        mo.setDestVrfName(AsnTranslatorUtil.strValue(asn.vrfName));
        mo.setIsStaticVpnPeer(Boolean.TRUE);
    }

    @Override
    public void encode(SrRoute mo, QAsnPublicStaticRoute asn, IAsnTranslationContext ctx)
            throws VMFException {
        asn.neId = intValue(mo.getDevID());
        asn.vrfName = TranslatorUtil.encodeVrfName(mo.getVrfName());
        asn.ipAddressType = intValue(mo.getAfType());
        asn.destAddr = getBytes(mo.getPrefix());
        asn.mask = intValue(mo.getMaskLength());
        asn.nextHop = getBytes(mo.getNexthop());
        asn.label = getBytes(mo.getLabel());
        asn.poPreference = intValue(mo.getPreference());
        asn.poDescription = getBytes(mo.getDescription());
        // The operation result is built by the base class from the route and the context.
        asn.poOperResult = getQAsnSingleReturn(mo, ctx);
    }

    public Class<QAsnPublicStaticRoute> getAsnClass() {
        return QAsnPublicStaticRoute.class;
    }

    public Class<SrRoute> getMoClass() {
        return SrRoute.class;
    }

}
