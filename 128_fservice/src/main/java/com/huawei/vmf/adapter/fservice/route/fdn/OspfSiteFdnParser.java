/*
 * Converts between an OspfSite and its FDN through OspfUniResIDParser, keyed by device id, VR id
 * and OSPF process id. getFdn serializes those fields, and getIndexMo deserializes them into a new
 * OspfSite that keeps the FDN. The process id is a long on the model but an int in the id parser,
 * so it is narrowed on the way out and widened on the way back.
 */
package com.huawei.vmf.adapter.fservice.route.fdn;

import com.huawei.vmf.adapter.common.fdn.service.OspfUniResIDParser;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * Ospf vrf extended information fdn parser
 *
 */
public class OspfSiteFdnParser extends AbstractFdnParser<OspfSite> {
    @Override
    public String getFdn(OspfSite ospfSite) {
        OspfUniResIDParser ospfUniResIdParser = new OspfUniResIDParser();
        ospfUniResIdParser.setDevID(ospfSite.getDevID());
        ospfUniResIdParser.setVrID(ospfSite.getVrID());
        // processId must be set before this call because intValue is called on it directly;
        // narrowing keeps only the low 32 bits.
        ospfUniResIdParser.setProcessId(ospfSite.getProcessId().intValue());

        return ospfUniResIdParser.serialize();
    }

    @Override
    public OspfSite getIndexMo(String fdn) {
        OspfSite ospfSite = new OspfSite();
        ospfSite.setFdn(fdn);

        OspfUniResIDParser ospfUniResIdParser = new OspfUniResIDParser();
        ospfUniResIdParser.deserialize(fdn);

        ospfSite.setDevID(ospfUniResIdParser.getDevID());
        ospfSite.setVrID(ospfUniResIdParser.getVrID());
        ospfSite.setProcessId((long) ospfUniResIdParser.getProcessId());
        return ospfSite;
    }

    @Override
    public Class<OspfSite> getMoClass() {
        return OspfSite.class;
    }
}
