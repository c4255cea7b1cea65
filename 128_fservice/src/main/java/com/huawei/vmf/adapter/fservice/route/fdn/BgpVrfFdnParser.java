/*
 * Converts between a BgpVrf and its FDN string through BgpUniResIDParser, keyed by device id, VR
 * id and VRF name. getFdn copies those three fields into the id parser and serializes it.
 * getIndexMo deserializes an FDN and builds a new BgpVrf carrying the FDN plus the same three
 * fields.
 */
package com.huawei.vmf.adapter.fservice.route.fdn;

import com.huawei.vmf.adapter.common.fdn.service.BgpUniResIDParser;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * Bgp vrf extended information fdn parser
 *
 */
public class BgpVrfFdnParser extends AbstractFdnParser<BgpVrf> {
    @Override
    public String getFdn(BgpVrf bgpVrf) {
        BgpUniResIDParser bgpUniResIdParser = new BgpUniResIDParser();
        bgpUniResIdParser.setDevID(bgpVrf.getDevID());
        bgpUniResIdParser.setVrID(bgpVrf.getVrID());
        bgpUniResIdParser.setVrfName(bgpVrf.getVrfName());

        return bgpUniResIdParser.serialize();
    }

    @Override
    public BgpVrf getIndexMo(String fdn) {
        BgpVrf bgpVrf = new BgpVrf();
        // The input string is kept on the object as its FDN, and only the three index fields are
        // filled in from it.
        bgpVrf.setFdn(fdn);

        BgpUniResIDParser bgpUniResIdParser = new BgpUniResIDParser();
        bgpUniResIdParser.deserialize(fdn);

        bgpVrf.setDevID(bgpUniResIdParser.getDevID());
        bgpVrf.setVrID(bgpUniResIdParser.getVrID());
        bgpVrf.setVrfName(bgpUniResIdParser.getVrfName());
        return bgpVrf;
    }

    @Override
    public Class<BgpVrf> getMoClass() {
        return BgpVrf.class;
    }
}
