/*
 * Holds the decode and encode hooks for tunnel protection group status between QAsnTunnelPGStatus
 * and PtnTunnelGroup, bound to QAsnTunnelPGStatusTranslator; every hook body is empty, so none of
 * them changes either object.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelPGStatusTranslator;

public class QAsnTunnelPGStatusSpecTranslator extends AbstractAsnSpecTranslator<QAsnTunnelPGStatusTranslator>
{

    /**
     * No switch status is read from asn or written to the model by this hook.
     */
    public void decodeISwitchStatus(QAsnTunnelPGStatus asn, PtnTunnelGroup pO, IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void decodeKeyProperties(QAsnTunnelPGStatus asn, PtnTunnelGroup pO, IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void decodeQAsnTunnelPGStatusSpecKeys(QAsnTunnelPGStatus asn, PtnTunnelGroup pO, IAsnTranslationContext context) throws VMFException
    {
    }

    public void encodeISwitchStatus(PtnTunnelGroup pO, QAsnTunnelPGStatus asn, IAsnTranslationContext context) throws VMFException
    {
    }
    
    /**
     * Leaves the key fields of asn untouched.
     */
    public void encodeKeyProperties(PtnTunnelGroup pO, QAsnTunnelPGStatus asn, IAsnTranslationContext context) throws VMFException
    {
    }
}
