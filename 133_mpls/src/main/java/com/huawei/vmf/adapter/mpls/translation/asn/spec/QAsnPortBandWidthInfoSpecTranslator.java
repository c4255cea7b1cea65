/*
 * Spec hooks pairing a port bandwidth record with a TeLink for the bclist field, the key
 * properties and the spec keys. Every method body is empty, so none of these fields is converted
 * in either direction here, and the framework's generic handling is all that applies.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPortBandWidthInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPortBandWidthInfoTranslator;

public class QAsnPortBandWidthInfoSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnPortBandWidthInfoTranslator> {
    /**
     * Empty body, so bclist is not copied into teLink on decode.
     */
    public void decodeBclist(QAsnPortBandWidthInfo asnPortBandWidthInfo, TeLink teLink,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodeKeyProperties(QAsnPortBandWidthInfo asnPortBandWidthInfo, TeLink teLink,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodeQAsnPortBandWidthInfoSpecKeys(QAsnPortBandWidthInfo asnPortBandWidthInfo, TeLink teLink,
            IAsnTranslationContext context) throws VMFException {
    }

    /**
     * Empty body, so encoding leaves the bclist of asnPortBandWidthInfo as the caller passed it.
     */
    public void encodeBclist(TeLink teLink, QAsnPortBandWidthInfo asnPortBandWidthInfo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodeKeyProperties(TeLink teLink, QAsnPortBandWidthInfo asnPortBandWidthInfo,
            IAsnTranslationContext context) throws VMFException {
    }
}
