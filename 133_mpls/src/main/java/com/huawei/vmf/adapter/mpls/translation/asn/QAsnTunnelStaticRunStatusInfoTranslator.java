/*
 * Fills a tunnel run-status ASN record from a static tunnel model object; decode is left empty, so
 * translation only goes outward. Encode sets the tunnel key from the FDN parser and copies the LSP
 * status. It then builds a change mask from the "lspStatus" table and merges that mask and the
 * operation result into the record.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class QAsnTunnelStaticRunStatusInfoTranslator extends
                                AbstractAsnTranslator<QAsnTunnelRunStatusInfo, StaticTunnel> {
    
    public static final int RI_ONOTIFYTNLKEY_CHG = 0x01;
    
    public static final int RI_IRUNSTATUS_CHG = 0x02;
    
    private IFdnParser<StaticTunnel> fdnParser = (IFdnParser) new StaticTunnelFdnParser();
    
    private static final Object[][] rsvpTeTunnelMasks = {{"lspStatus"}};
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnTunnelRunStatusInfo asn, StaticTunnel mo,
                    IAsnTranslationContext context) throws VMFException {
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(StaticTunnel mo, QAsnTunnelRunStatusInfo asn,
                    IAsnTranslationContext context) throws VMFException {
        
        // With either side missing, the record is left exactly as it was passed in.
        if (asn == null || mo == null) {
            
            return;
        }
        
        // The key is derived by the static-tunnel FDN parser, not copied from any field of the
        // record.
        asn.oNotifyTnlKey = this.fdnParser.getUniResID(mo);
        
        int mask = 0;
        
        asn.iRunStatus = intValue(mo.getLspStatus());
        // The mask starts at zero, so only bits reported by setChangeMask for the lspStatus table
        // end up in it.
        mask |= setChangeMask(mo, context, rsvpTeTunnelMasks, 0, 0);
        
        // The new mask is combined with whatever poOperMask already held, through getOperMask,
        // instead of overwriting it.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        
        asn.poOperResult = getAsnOperResult(mo, context);
        
    }
    
    public Class<QAsnTunnelRunStatusInfo> getAsnClass() {
        
        return QAsnTunnelRunStatusInfo.class;
    }
    
    public Class<StaticTunnel> getMoClass() {
        
        return StaticTunnel.class;
    }
    
}
