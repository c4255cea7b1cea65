/*
 * Maps an MvpnAps object to its FDN and back with no extension-point lookup. getFdn feeds the
 * device ID, VR ID, VRF name and the master and slave interface names into a fresh
 * L3vpnMvpnApsUniResIDParser. getIndexMo parses an FDN with the same parser type and copies those
 * five values back.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.fdn;

import com.huawei.vmf.adapter.common.fdn.service.L3vpnMvpnApsUniResIDParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class L3vpnMvpnApssFdnParser extends AbstractFdnParser<MvpnAps> {

    @Override
    public String getFdn(MvpnAps mo) {
        // The class has no fields and builds a new parser per call, so calls share no state.
        L3vpnMvpnApsUniResIDParser uniIDParser = new L3vpnMvpnApsUniResIDParser();
        uniIDParser.setDevID(mo.getDevID());
        uniIDParser.setVrID(mo.getVrID());
        uniIDParser.setVrfName(mo.getVrfName());
        uniIDParser.setIfNameMaster(mo.getIfNameMaster());
        uniIDParser.setIfNameSlave(mo.getIfNameSlave());
        return uniIDParser.serialize();
    }

    @Override
    public MvpnAps getIndexMo(String fdn) {
        // Like getFdn, this restores the VR ID from the parsed identifier. A round trip
        // leaves the VR ID set to the value encoded in the identifier.
        MvpnAps mo = new MvpnAps();
        // The input FDN is stored as given, in addition to the parsed fields.
        mo.setFdn(fdn);
        L3vpnMvpnApsUniResIDParser uniIDParser = new L3vpnMvpnApsUniResIDParser();
        uniIDParser.deserialize(fdn);
        mo.setDevID(uniIDParser.getDevID());
        mo.setVrID(uniIDParser.getVrID());
        mo.setVrfName(uniIDParser.getVrfName());
        mo.setIfNameMaster(uniIDParser.getIfNameMaster());
        mo.setIfNameSlave(uniIDParser.getIfNameSlave());
        return mo;
    }

    public Class<MvpnAps> getMoClass() {
        return MvpnAps.class;
    }
}
