/*
 * Converts an EVPN instance to and from its FDN through EvpnResIDParser, carrying the device ID,
 * VR ID and EVPN name. getFdn fills a fresh parser and serializes it. getIndexMo deserializes,
 * copies those three values into a new EvpnInstance, and stores the input FDN on it unchanged.
 */
package com.huawei.vmf.adapter.fservice.evpn.fdn;

import com.huawei.vmf.adapter.common.fdn.service.EvpnResIDParser;
import com.huawei.vmf.adapter.fservice.evpn.model.EvpnInstance;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class EvpnInstanceFdnParser extends AbstractFdnParser<EvpnInstance> {

    @Override
    public String getFdn(EvpnInstance mo) {
        EvpnResIDParser parser = new EvpnResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setEvpnName(mo.getEvpnName());
        return parser.serialize();
    }

    @Override
    public EvpnInstance getIndexMo(String fdn) {
        EvpnInstance mo = new EvpnInstance();
        mo.setFdn(fdn);
        EvpnResIDParser parser = new EvpnResIDParser();
        parser.deserialize(fdn);
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        mo.setEvpnName(parser.getEvpnName());
        return mo;
    }

    public Class<EvpnInstance> getMoClass() {
        return EvpnInstance.class;
    }

}
