/*
 * Supplies the UPE peer translator with three decode and encode hooks, all with empty bodies. Key
 * handling and the IP-address field for PeerAF are left exactly as the caller gives them.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnUpePeer;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.translation.asn.QAsnUpePeerTranslator;

public class QAsnUpePeerSpecTranslator
        extends
        AbstractAsnSpecTranslator<QAsnUpePeerTranslator> {
    public void decodeQAsnUpePeerSpecKeys(QAsnUpePeer source, PeerAF destination, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * No IP address is written to the message here, so the field keeps its prior value.
     */
    public void encodeStrIpAddress(PeerAF source, QAsnUpePeer destination, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * The PeerAF address field is not set from the message either.
     */
    public void decodeStrIpAddress(QAsnUpePeer source, PeerAF destination, IAsnTranslationContext context)
            throws VMFException {
    }
}
