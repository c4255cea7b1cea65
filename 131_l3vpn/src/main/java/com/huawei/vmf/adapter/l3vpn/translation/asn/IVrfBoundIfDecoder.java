package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;

import java.util.Map;

/**
 * Decodes the interfaces bound to a VRF (its access points) from the VRF's ASN object.
 */
public interface IVrfBoundIfDecoder
{
    /**
     * Decodes the access points of asn into vrf; serialNum2SapKey maps each access point's serial
     * number to its key.
     */
    void decode(IAsnTranslationContext context, L3vpnInstance vrf, QAsnRoutingInstance asn,
        Map<String, QAsnUniResID> serialNum2SapKey) throws VMFException;
}
