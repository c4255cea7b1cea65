/*
 * Translates an IS-IS summary route's prefix and mask to and from a QAsnIsisRouteAggr record,
 * converting between the model's strings and the record's byte fields with StringUtil. Encoding
 * uses one hook per field, while decoding reads both fields in the spec-key hook; the per-field
 * decode hooks are empty.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisRouteAggr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSummaryRoute;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisRouteAggrTranslator;

/**
 * The default implemented methods for QAsnIsisRouteAggr spec aggr route info
 */
public class QAsnIsisRouteAggrSpecTranslator extends AbstractAsnSpecTranslator<QAsnIsisRouteAggrTranslator> {

    public void decodeQAsnIsisRouteAggrSpecKeys(QAsnIsisRouteAggr asn, IsSummaryRoute mo, IAsnTranslationContext context)
            throws VMFException {
        // Address and mask are decoded here together, as the counterpart of encodeAddress and
        // encodeMask, since decodeAddress and decodeMask leave the model unchanged.
        mo.setIpPrefix(StringUtil.globalString(asn.address));
        mo.setIpMask(StringUtil.globalString(asn.mask));
    }

    public void encodeAddress(IsSummaryRoute mo, QAsnIsisRouteAggr asn, IAsnTranslationContext context)
            throws VMFException {
        asn.address = StringUtil.globalByte(mo.getIpPrefix());
    }

    public void encodeMask(IsSummaryRoute mo, QAsnIsisRouteAggr asn, IAsnTranslationContext context)
            throws VMFException {
        asn.mask = StringUtil.globalByte(mo.getIpMask());
    }

    public void decodeAddress(QAsnIsisRouteAggr asn, IsSummaryRoute mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeMask(QAsnIsisRouteAggr asn, IsSummaryRoute mo, IAsnTranslationContext context)
            throws VMFException {
    }
}
