/*
 * Handles the bandwidth type of an RSVP-TE tunnel's advanced settings. Encoding always writes
 * class type CT0, code 0, and the decode hook has an empty body, so a received type is not applied
 * to the tunnel.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnBandWidthAttrTranslator;

public class QAsnBandWidthAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnBandWidthAttrTranslator> {
    /**
     * CT0 is the only class type this translator defines.
     */
    private static class BAND_WIDTH_ENUM {
        public static final int CT0 = 0;
    }

    public void decodeIType(QAsnBandWidthAttr asnVo, RsvpTeTunnelAdv moVo, IAsnTranslationContext ctx)
            throws VMFException {
    }

    public void encodeIType(RsvpTeTunnelAdv moVo, QAsnBandWidthAttr asnVo, IAsnTranslationContext ctx)
            throws VMFException {
        asnVo.iType = BAND_WIDTH_ENUM.CT0;
    }
}
