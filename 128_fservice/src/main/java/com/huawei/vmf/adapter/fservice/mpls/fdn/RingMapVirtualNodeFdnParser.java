/*
 * Converts RingMapVirtualNode objects to VIRTUALNODE-type FDNs and back through
 * RingMapVirtualNodeUniResIDParser, keyed by device id, VR id, ring id and virtual node id.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.RingMapVirtualNodeUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class RingMapVirtualNodeFdnParser extends AbstractFdnParser<RingMapVirtualNode>
{
    @Override
    public String getFdn(RingMapVirtualNode mo)
    {
        // All four ids are unboxed with intValue(), so a null one throws NullPointerException
        // before any FDN is built.
        RingMapVirtualNodeUniResIDParser parser = new RingMapVirtualNodeUniResIDParser(
            mo.getDevID().intValue(),
            mo.getVrID().intValue(),
            mo.getRingId().intValue(),
            mo.getVirtualNodeId().intValue());

        return parser.serialize();
    }

    @Override
    public RingMapVirtualNode getIndexMo(String fdn)
    {
        RingMapVirtualNode mo = new RingMapVirtualNode();
        String moType = FDNUtil.getFdnType(fdn);
        // A different FDN type returns an empty mapping with no FDN set, rather than null.
        if ("VIRTUALNODE".equals(moType))
        {
            RingMapVirtualNodeUniResIDParser parser = new RingMapVirtualNodeUniResIDParser();
            parser.deserialize(fdn);

            mo.setRingId(parser.getRingId());
            mo.setDevID(parser.getDevID());
            mo.setVrID(parser.getVrID());
            mo.setVirtualNodeId(parser.getVirtualNodeId());
            mo.setFdn(fdn);
        }
        return mo;
    }

    @Override
    public Class<RingMapVirtualNode> getMoClass()
    {
        return RingMapVirtualNode.class;
    }
}
