/*
 * Gives the static-route track-BFD translator key-property hooks that do nothing in either
 * direction. No field of the target object is set by this class.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteTrackBFDInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.translation.asn.QAsnStaticRouteTrackBFDInfoTranslator;

public class QAsnStaticRouteTrackBFDInfoSpecTranslator
        extends
        AbstractAsnSpecTranslator<QAsnStaticRouteTrackBFDInfoTranslator> {

    /**
     * No key field is copied from the message, so the SrRoute keeps whatever values it already
     * had.
     */
    public void decodeKeyProperties(QAsnStaticRouteTrackBFDInfo source, SrRoute destination,
                                    IAsnTranslationContext context) throws VMFException {

    }

    /**
     * Likewise leaves the outgoing message untouched.
     */
    public void encodeKeyProperties(SrRoute source, QAsnStaticRouteTrackBFDInfo destination,
                                    IAsnTranslationContext context) throws VMFException {

    }

}
