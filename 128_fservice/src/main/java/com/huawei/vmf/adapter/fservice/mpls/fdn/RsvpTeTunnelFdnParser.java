/*
 * Converts RsvpTeTunnel objects to TUNNEL-type FDNs and back through TunnelUniResIDParser, keyed
 * by device id, VR id and tunnel name. Every FDN is written with a fixed protocol type.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class RsvpTeTunnelFdnParser extends AbstractFdnParser<RsvpTeTunnel>
{
    // 4-RSVP_TE；
    private static final int PROTOCOL_TYPE_RSVP_TE = 4;

    @Override
    public String getFdn(RsvpTeTunnel mo)
    {
        TunnelUniResIDParser parser = new TunnelUniResIDParser(
            mo.getDevID().intValue(),
            mo.getVrID().intValue(),
            mo.getTunnelName());
        // Every FDN produced carries this protocol type; getIndexMo does not check it when
        // decoding.
        parser.setProtocolType(PROTOCOL_TYPE_RSVP_TE);
        return parser.serialize();
    }

    @Override
    public RsvpTeTunnel getIndexMo(String fdn)
    {
        RsvpTeTunnel tunnel = new RsvpTeTunnel();
        String moType = FDNUtil.getFdnType(fdn);

        if ("TUNNEL".equals(moType))
        {
            TunnelUniResIDParser parser = new TunnelUniResIDParser();
            parser.deserialize(fdn);
            // A TUNNEL FDN with no tunnel name returns null, while a non-TUNNEL FDN returns an
            // empty tunnel instead.
            if (null == parser.getTunnelName())
            {
                return null;
            }

            tunnel.setTunnelName(parser.getTunnelName());
            tunnel.setDevID(parser.getDevID());
            tunnel.setVrID(parser.getVrID());
            tunnel.setFdn(fdn);
        }

        return tunnel;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }

}
