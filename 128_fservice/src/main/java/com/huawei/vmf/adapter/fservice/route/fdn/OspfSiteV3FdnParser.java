/*
 * Converts between an OspfSiteV3 and its FDN through OspfV3UniResIDParser. getFdn serializes
 * device id, VR id and process id, and getIndexMo deserializes an FDN into a new OspfSiteV3 that
 * keeps the FDN and those three fields.
 */
package com.huawei.vmf.adapter.fservice.route.fdn;

import com.huawei.vmf.adapter.common.fdn.service.OspfV3UniResIDParser;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * Ospfv3 vrf configuration information fdn parser
 *
 */
public class OspfSiteV3FdnParser extends AbstractFdnParser<OspfSiteV3> {
    @Override
    public String getFdn(OspfSiteV3 ospfSiteV3) {
        OspfV3UniResIDParser ospfV3UniResIdParser = new OspfV3UniResIDParser();
        ospfV3UniResIdParser.setDevID(ospfSiteV3.getDevID());
        ospfV3UniResIdParser.setVrID(ospfSiteV3.getVrID());
        // processId must be non-null here; it is narrowed from long to int for the id parser.
        ospfV3UniResIdParser.setProcessId(ospfSiteV3.getProcessId().intValue());

        return ospfV3UniResIdParser.serialize();
    }

    @Override
    public OspfSiteV3 getIndexMo(String fdn) {
        OspfSiteV3 ospfSiteV3 = new OspfSiteV3();
        ospfSiteV3.setFdn(fdn);

        OspfV3UniResIDParser ospfV3UniResIdParser = new OspfV3UniResIDParser();
        ospfV3UniResIdParser.deserialize(fdn);

        ospfSiteV3.setDevID(ospfV3UniResIdParser.getDevID());
        ospfSiteV3.setVrID(ospfV3UniResIdParser.getVrID());
        // The int from the id parser is widened back to long to fit the model field.
        ospfSiteV3.setProcessId((long) ospfV3UniResIdParser.getProcessId());
        return ospfSiteV3;
    }

    @Override
    public Class<OspfSiteV3> getMoClass() {
        return OspfSiteV3.class;
    }
}
