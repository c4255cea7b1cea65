/*
 * Converts MplsOamTunnel objects to and from TUNNEL-type FDNs through TunnelUniResIDParser. When a
 * TUNNEL FDN decodes to an empty tunnel name, getIndexMo re-reads it with StaticTunnelFdnParser.
 * It then takes that tunnel's name or, if that is empty, builds one with calStaticTunnelName from
 * the tunnel id and the two LSR ids, which ipToNumber turns into integers. Device id, VR id and
 * protocol type still come from the TunnelUniResIDParser decoding.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class MplsOamTunnelFdnParser extends AbstractFdnParser<MplsOamTunnel>
{
    /**
     * Prefix of the names built by calStaticTunnelName.
     */
    private static final String TUNNEL = "Tunnel";
    
    @Override
    public String getFdn(MplsOamTunnel mo)
    {
        TunnelUniResIDParser parser = new TunnelUniResIDParser(
            mo.getDevID().intValue(),
            mo.getVrID().intValue(),
            mo.getTunnelName());
        // The protocol type is written only when set; otherwise the parser keeps whatever default
        // it has.
        if (null != mo.getTunnelType())
        {
            parser.setProtocolType(mo.getTunnelType());
        }
        return parser.serialize();
    }
    
    @Override
    public MplsOamTunnel getIndexMo(String fdn)
    {
        MplsOamTunnel mo = new MplsOamTunnel();
        // The FDN is stored before the type check, so even a non-TUNNEL FDN returns an object that
        // carries it.
        mo.setFdn(fdn);
        
        String moType = FDNUtil.getFdnType(fdn);
        
        if ("TUNNEL".equals(moType))
        {
            TunnelUniResIDParser parser = new TunnelUniResIDParser();
            parser.deserialize(fdn);
            
            String tunnelName = parser.getTunnelName();
            
            // An empty decoded name means the FDN is read again as a static tunnel identifier to
            // recover or build a name.
            if (StringUtil.isEmpty(tunnelName))
            {
                IFdnParser<StaticTunnel> tunnelFdnParser = new StaticTunnelFdnParser();
            	StaticTunnel tunnel = tunnelFdnParser.getIndexMo(fdn);
            	
                // If the static tunnel parser returns null, the whole lookup returns null, and no
                // ids are copied.
                if (null == tunnel)
                {
                    return null;
                }
                
                if (!StringUtil.isEmpty(tunnel.getTunnelName()))
                {
                    mo.setTunnelName(tunnel.getTunnelName());
                }
                else
                {
                    // This may set a null name when the ingress id, tunnel id or egress id is
                    // missing.
                    mo.setTunnelName(
                            calStaticTunnelName(tunnel.getIngressLsrId(), tunnel.getTunnelId(), tunnel.getEgressLsrId()));
                }
            }
            else
            {
                mo.setTunnelName(parser.getTunnelName());
            }
            
            mo.setDevID(parser.getDevID());
            mo.setVrID(parser.getVrID());
            mo.setTunnelType(parser.getProtocolType());
        }
        
        return mo;
    }
    
    @Override
    public Class<MplsOamTunnel> getMoClass()
    {
        return MplsOamTunnel.class;
    }
    
    private String calStaticTunnelName(final String ingressLsrId, final Integer tunnelId, final String egressLsrId)
    {
        if (StringUtil.isEmpty(ingressLsrId) || null == tunnelId || StringUtil.isEmpty(egressLsrId))
        {
            return null;
        }
        
        StringBuilder sb = new StringBuilder();
        sb.append(TUNNEL);
        sb.append(tunnelId);
        sb.append("/");
        sb.append(ipToNumber(ingressLsrId));
        sb.append("/");
        sb.append(ipToNumber(egressLsrId));
        return sb.toString();
    }
    
    private long ipToNumber(String strIPAddress)
    {
        String[] ipArray = strIPAddress.split("\\.");
        long[] ipNum = new long[4];
        
        for (int i = 0; i < 4; i++)
        {
            ipNum[i] = Long.parseLong(ipArray[i].trim());
        }
        
        return ipNum[0] * 256 * 256 * 256 + ipNum[1] * 256 * 256 + ipNum[2] * 256 + ipNum[3];
    }
}
