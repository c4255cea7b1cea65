/*
 * Converts RsvpTeTunnel objects to TUNNEL-type FDNs and back through RsvpTeTunnelUniResIDParser.
 * Its key holds device id, VR id, ingress and egress LSR ids, tunnel index, tunnel name, a signal
 * protocol string and a position. The position lives on this parser instance, not on the tunnel,
 * so setPosition must come before getFdn, and getIndexMo does not restore it. Signal protocols are
 * integers on the tunnel and strings in the FDN, and the two private helpers translate between
 * them.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.RsvpTeTunnelUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class ProGroupRSVPTeTunnelFdnParser extends AbstractFdnParser<RsvpTeTunnel>
{

    /**
     * State shared by every getFdn call on this instance: the most recent setPosition value is
     * encoded, or null if it was never set.
     */
    private Integer position;

    @Override
    public String getFdn(RsvpTeTunnel mo)
    {
        // Argument order matters here: the egress LSR id comes before the ingress LSR id.
        RsvpTeTunnelUniResIDParser parser = new RsvpTeTunnelUniResIDParser(
                                                mo.getDevID().intValue(),
                                                mo.getMplsTunnelEgressLSRId(),
                                                mo.getMplsTunnelIngressLSRId(),
                                                this.position,
                                                transSignalProtocolToStr(mo.getSignalProtocol()),
                                                mo.getMplsTunnelIndex(),
                                                mo.getTunnelName(),
                                                mo.getVrID().intValue());

        return parser.serialize();

    }

    @Override
    public RsvpTeTunnel getIndexMo(String fdn)
    {
        RsvpTeTunnel tunnel = new RsvpTeTunnel();

        String moType = FDNUtil.getFdnType(fdn);

        if ("TUNNEL".equals(moType))
        {
            RsvpTeTunnelUniResIDParser parser = new RsvpTeTunnelUniResIDParser();
            parser.deserialize(fdn);
            tunnel.setDevID(parser.getDevID());
            tunnel.setVrID(parser.getVrID());
            tunnel.setTunnelName(parser.getTunnelName());
            // The protocol string from the FDN becomes the matching RsvpTeTunnel integer constant
            // again.
            tunnel.setSignalProtocol(transSignalProtocolToInt(parser.getSignalProtocol()));
            tunnel.setMplsTunnelIndex(parser.getTunnelID());
            tunnel.setMplsTunnelEgressLSRId(parser.getEgressLSRId());
            tunnel.setMplsTunnelIngressLSRId(parser.getIngressLSRId());

        }

        return tunnel;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }

    /**
    * description: 将字符串转换为整型信令
    * @param strSignalProtocol 字符串信令
    * @return 整型信令
    */
    private Integer transSignalProtocolToInt(String strSignalProtocol)
    {
        // Any string other than CRSTATIC or RSVPTE maps to null.
        Integer intSignalProtocol = null;
        if (strSignalProtocol.equals("CRSTATIC"))
        {
            intSignalProtocol = RsvpTeTunnel.SIGNAL_PROTOCOL_ENUM.CRSTATIC ;
        }
        else if (strSignalProtocol.equals("RSVPTE"))
        {
            intSignalProtocol = RsvpTeTunnel.SIGNAL_PROTOCOL_ENUM.RSVPTE ;
        }
        return intSignalProtocol;
    }

    /**
     * description: 将整型信令转换为字符串
     * @param intSignalProtocol 整型信令
     * @return 字符串信令
     */
    private String transSignalProtocolToStr(Integer intSignalProtocol)
    {
        // Calling equals on the constant means a null input simply falls through to a null result.
        // Integers matching neither constant also give null, which is passed on to the FDN parser.
        String strSignalProtocol = null;
        if (RsvpTeTunnel.SIGNAL_PROTOCOL_ENUM.CRSTATIC.equals(intSignalProtocol))
        {
            strSignalProtocol = "CRSTATIC";
        }
        else if (RsvpTeTunnel.SIGNAL_PROTOCOL_ENUM.RSVPTE.equals(intSignalProtocol))
        {
            strSignalProtocol = "RSVPTE";
        }
        return strSignalProtocol;
    }

    /**
     * Holds the position encoded by later getFdn calls on this instance.
     */
    public void setPosition(Integer position)
    {
        this.position = position;
    }
    
}
