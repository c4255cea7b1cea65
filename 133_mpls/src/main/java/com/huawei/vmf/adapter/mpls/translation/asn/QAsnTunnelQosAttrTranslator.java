/*
 * Holds LSP-TP enable handling for RSVP-TE tunnels. The decode side derives the flag from the
 * tunnel's advanced bandwidth and records changes for modify operations. The encode side has an
 * empty body.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelQosAttr;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 隧道QoS属性
 * 
 */
public class QAsnTunnelQosAttrTranslator
{
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Sets lsp_tpEnable on adv only to true; a missing or non-positive bandwidth leaves the flag
     * untouched rather than setting false.
     */
    public void decodeLspTpEnable(QAsnTunnelQosAttr oQosAttr, RsvpTeTunnel mo, RsvpTeTunnelAdv adv, IAsnTranslationContext context)
    {
        if(null == adv)
        {
            logger.error("mo.getRsvpTeTunnelAdv is null, tunnel is = {}", mo);
            return;
        }
        
        // ret is true only when bandwidth is non-null and greater than 0. For example, bandwidth 0
        // or null yields null, and the method returns below.
        Boolean ret = null != adv.getMplsTunnelBandwidth() && adv.getMplsTunnelBandwidth() > 0 ? true : null;
       
        
        if (ret == null)
        {
            return;
        }
        
        adv.setLsp_tpEnable(ret);
        
        // Change records are added only for MODIFY. The first marks adv as changed under the
        // parent tunnel's "rsvpTeTunnelAdv" property, and the second marks lsp_tpEnable on adv.
        if (EOperationType.MODIFY.equals(context.getOperType()))
        {
            MplsUtil.addModifyChangeRecord(adv, null, "rsvpTeTunnelAdv", mo, context);
            MplsUtil.addModifyChangeRecord(adv.getLsp_tpEnable(), null, "lsp_tpEnable", adv, context);
        }
    }
    
    public void encodeLspTpEnable(RsvpTeTunnel mo, QAsnMplsTeAttr asn, IAsnTranslationContext context)
    {
        
    }
    
}
