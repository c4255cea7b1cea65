/*
 * Maps tunnel protection groups to and from FDNs with ProtectionGroupUniResIDParser. The working
 * tunnel is stored in the parser's protection-group-name slot.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.ProtectionGroupUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelGroup;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * 名称：TunnelGroupFdnParser 描述：TunnelGroupFdnParser
 */

public class TunnelGroupFdnParser extends AbstractFdnParser<TunnelGroup> {

    @Override
    public String getFdn(TunnelGroup mo) {
        ProtectionGroupUniResIDParser parser = new ProtectionGroupUniResIDParser(mo.getDevID(), mo.getVrID(),
                mo.getWorkingTunnel());
        return parser.serialize();
    }

    @Override
    public TunnelGroup getIndexMo(String fdn) {
        TunnelGroup tunnelGroup = new TunnelGroup();
        String moType = FDNUtil.getFdnType(fdn);
        // Only "TPG" FDNs fill the fields; any other type yields an empty TunnelGroup. Unlike the
        // tunnel parsers, no null check is made on the parsed name.
        if ("TPG".equals(moType)) {
            ProtectionGroupUniResIDParser parser = new ProtectionGroupUniResIDParser();
            parser.deserialize(fdn);
            tunnelGroup.setDevID(parser.getDevID());
            tunnelGroup.setVrID(parser.getVrID());
            tunnelGroup.setFdn(fdn);
            tunnelGroup.setWorkingTunnel(parser.getProtectionGroupName());
        }
        return tunnelGroup;
    }

    public Class<TunnelGroup> getMoClass() {
        return TunnelGroup.class;
    }

}
