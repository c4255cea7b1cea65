package com.huawei.bsp.biz.rest;

import com.huawei.bsp.biz.rest.gapi.impl.ServiceTokenHelperImpl;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;

/**
 * Puts this service's own token into requests sent to the platform services.
 */
public final class TokenHelp {
    /**
     * A single helper instance is shared by every caller of this class.
     */
    private static final ServiceTokenHelper HELPER = new ServiceTokenHelperImpl();

    private TokenHelp() {
    }

    /**
     * Adds the cached (or newly fetched) service token header to the parameters.
     * @param params request parameters
     */
    public static void setTokenInfo(RestfulParametes params) {
        // With an empty url and refresh false, a cached token is used when one is present.
        HELPER.setToken("", params, false);
    }
}
