/*
 * Maps LdpLsp objects to FDN strings and back through LdpLspUniResIDParser, keyed by device id, VR
 * id and LSP address. getIndexMo decodes only when FDNUtil reports the FDN type as TUNNEL.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.LdpLspUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class LdpLspFdnParser extends AbstractFdnParser<LdpLsp>
{
    /**
     * The only FDN type getIndexMo accepts, compared case-sensitively with the value from
     * FDNUtil.getFdnType.
     */
    private static final String MOC = "TUNNEL";

    @Override
    public String getFdn(LdpLsp mo)
    {
        LdpLspUniResIDParser parser = new LdpLspUniResIDParser(
            mo.getDevID().intValue(),
            mo.getVrID().intValue(),
            mo.getLspAddr());
        return parser.serialize();
    }

    @Override
    public LdpLsp getIndexMo(String fdn)
    {
        LdpLsp ldpLsp = new LdpLsp();
        String moType = FDNUtil.getFdnType(fdn);

        // Any other type returns an empty LdpLsp, not null, so a type mismatch cannot be detected
        // with a null check.
        if (MOC.equals(moType))
        {
            LdpLspUniResIDParser parser = new LdpLspUniResIDParser();
            parser.deserialize(fdn);
            ldpLsp.setLspAddr(parser.getLspAddr());
            ldpLsp.setDevID(parser.getDevID());
            ldpLsp.setVrID(parser.getVrID());
            ldpLsp.setFdn(fdn);
        }
        return ldpLsp;
    }

    @Override
    public Class<LdpLsp> getMoClass()
    {
        return LdpLsp.class;
    }
}
