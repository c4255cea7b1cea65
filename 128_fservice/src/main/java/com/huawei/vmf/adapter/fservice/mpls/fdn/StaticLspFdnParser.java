/*
 * Maps static LSP models to and from tunnel FDNs through TunnelUniResIDParser. The LSP name goes
 * in the tunnel-name slot, and protocol type 2 is set when serializing.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * 名称：StaticLspFdnParser 描述：StaticLspFdnParser
 */

public class StaticLspFdnParser extends AbstractFdnParser<StaticLsp> {

    /**
     * Protocol type passed to TunnelUniResIDParser.
     */
    private static final int PROTOCOL_TYPE_STATIC_LSP = 2;

    @Override
    public String getFdn(StaticLsp mo) {
        TunnelUniResIDParser parser = new TunnelUniResIDParser(mo.getDevID(), mo.getVrID(), mo.getLspName());
        parser.setProtocolType(PROTOCOL_TYPE_STATIC_LSP);
        return parser.serialize();
    }

    @Override
    public StaticLsp getIndexMo(String fdn) {
        StaticLsp staticLsp = new StaticLsp();
        String moType = FDNUtil.getFdnType(fdn);
        // A non-"TUNNEL" FDN returns an empty StaticLsp rather than null. Null is returned only
        // when a TUNNEL FDN has no tunnel name.
        if ("TUNNEL".equals(moType)) {
            TunnelUniResIDParser parser = new TunnelUniResIDParser();
            parser.deserialize(fdn);
            if (null == parser.getTunnelName()) {
                return null;
            }
            staticLsp.setLspName(parser.getTunnelName());
            staticLsp.setDevID(parser.getDevID());
            staticLsp.setVrID(parser.getVrID());
            staticLsp.setFdn(fdn);
        }
        return staticLsp;
    }

    public Class<StaticLsp> getMoClass() {
        return StaticLsp.class;
    }

}
