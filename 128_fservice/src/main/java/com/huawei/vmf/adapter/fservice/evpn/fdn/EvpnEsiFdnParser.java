/*
 * Gives an EVPN ESI the same FDN as the interface it is configured on. getFdn builds a temporary
 * Interface from the ESI's interface name, device ID and VR ID and asks InterfaceFdnParser for its
 * FDN. getIndexMo reverses this and copies those three values into a new EvpnEsi. The esi value
 * and the other settings are not encoded, so the rebuilt object carries only the index fields and
 * the FDN.
 */
package com.huawei.vmf.adapter.fservice.evpn.fdn;

import com.huawei.vmf.adapter.fservice.evpn.model.EvpnEsi;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class EvpnEsiFdnParser extends AbstractFdnParser<EvpnEsi> {

    @Override
    public String getFdn(EvpnEsi mo) {
        Interface ifm = new Interface();
        ifm.setIfName(mo.getIfName());
        ifm.setDevID(mo.getDevID());
        ifm.setVrID(mo.getVrID());
        InterfaceFdnParser ifmParser = new InterfaceFdnParser();
        return ifmParser.getFdn(ifm);
    }

    @Override
    public EvpnEsi getIndexMo(String fdn) {
        InterfaceFdnParser ifmParser = new InterfaceFdnParser();
        Interface ifm = ifmParser.getIndexMo(fdn);
        EvpnEsi mo = new EvpnEsi();
        mo.setFdn(fdn);
        mo.setDevID(ifm.getDevID());
        mo.setVrID(ifm.getVrID());
        mo.setIfName(ifm.getIfName());
        return mo;
    }

    public Class<EvpnEsi> getMoClass() {
        return EvpnEsi.class;
    }
}
