/*
 * Converts AutoFrr objects to and from FDN strings by handing both directions to an
 * extension-point service that is looked up on every call. With no such service registered there
 * is no built-in encoding: getFdn yields an empty string and getIndexMo yields null.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.fdn;

import com.huawei.vmf.adapter.fservice.l3vpn.model.AutoFrr;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

public class L3vpnAutoFrrFdnParser extends AbstractFdnParser<AutoFrr> {

    @Override
    public String getFdn(AutoFrr mo) {
        IL3vpnAutoFrrFdnParserExtPoit extService = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IL3vpnAutoFrrFdnParserExtPoit.class);
        if (null != extService) {
            return extService.getFdn(mo);
        }
        // Callers get an empty string, not null, when no extension is registered.
        return "";
    }

    @Override
    public AutoFrr getIndexMo(String fdn) {
        IL3vpnAutoFrrFdnParserExtPoit extService = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IL3vpnAutoFrrFdnParserExtPoit.class);
        if (null != extService) {
            return extService.getIndexMo(fdn);
        }
        return null;
    }

    public Class<AutoFrr> getMoClass() {
        return AutoFrr.class;
    }
}
