/*
 * Maps an L3VPN instance to its FDN and back. Each method first asks the extension-point manager
 * for an override service and uses it when one is present. Otherwise a new L3vpnUniResIDParser,
 * created per call so no state is shared, serializes or parses the device ID, VR ID and VRF name.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.fdn;

import com.huawei.vmf.adapter.common.fdn.service.L3vpnUniResIDParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

public class L3vpnInstanceFdnParser extends AbstractFdnParser<L3vpnInstance> {

    @Override
    public String getFdn(L3vpnInstance mo) {
        IL3vpnInstanceFdnParserExtPoit extService = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IL3vpnInstanceFdnParserExtPoit.class);
        if (null != extService) {
            return extService.getFdn(mo);
        }

        // Only the device ID, VR ID and VRF name go into the identifier, so these three are all
        // that getIndexMo can restore.
        L3vpnUniResIDParser l3vpnUniResIDParser = new L3vpnUniResIDParser();
        l3vpnUniResIDParser.setDevID(mo.getDevID());
        l3vpnUniResIDParser.setVrID(mo.getVrID());
        l3vpnUniResIDParser.setVrfName(mo.getVrfName());
        return l3vpnUniResIDParser.serialize();
    }

    @Override
    public L3vpnInstance getIndexMo(String fdn) {
        IL3vpnInstanceFdnParserExtPoit extService = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IL3vpnInstanceFdnParserExtPoit.class);
        if (null != extService) {
            return extService.getIndexMo(fdn);
        }

        L3vpnInstance l3vpnInstance = new L3vpnInstance();
        // The original FDN string is kept on the object alongside the fields parsed from it.
        l3vpnInstance.setFdn(fdn);
        L3vpnUniResIDParser l3vpnUniResIDParser = new L3vpnUniResIDParser();
        l3vpnUniResIDParser.deserialize(fdn);
        l3vpnInstance.setDevID(l3vpnUniResIDParser.getDevID());
        l3vpnInstance.setVrID(l3vpnUniResIDParser.getVrID());
        l3vpnInstance.setVrfName(l3vpnUniResIDParser.getVrfName());
        return l3vpnInstance;
    }

    public Class<L3vpnInstance> getMoClass() {

        return L3vpnInstance.class;
    }
}
