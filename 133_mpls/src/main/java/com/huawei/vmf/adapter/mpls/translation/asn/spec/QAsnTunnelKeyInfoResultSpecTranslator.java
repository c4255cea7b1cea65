/*
 * Pairs QAsnTunnelKeyInfoResult with RsvpTeTunnel, but both key-property hooks are empty, so this
 * class copies no key fields in either direction.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfoResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelKeyInfoResultTranslator;

public class QAsnTunnelKeyInfoResultSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnTunnelKeyInfoResultTranslator>
{

    /**
     * Left empty, so decoding sets no key fields on the tunnel.
     */
    public void decodeKeyProperties(QAsnTunnelKeyInfoResult asn,
            RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {

    }

    public void encodeKeyProperties(RsvpTeTunnel mo,
            QAsnTunnelKeyInfoResult asn, IAsnTranslationContext context)
            throws VMFException
    {

    }

}
