package com.huawei.bsp.biz.rest.gapi.impl;

import com.huawei.bsp.biz.rest.ServiceTokenHelper;
import com.huawei.bsp.biz.rest.jwt.SIAInterfaceImpl;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;

/**
 * Service token helper backed by the SIA/IAM token interface: the token header is chosen by the url.
 */
public class ServiceTokenHelperImpl implements ServiceTokenHelper {
    @Override
    public void setToken(String url, RestfulParametes params, boolean refresh) {
        // A null url becomes "". The flag passed on is the inverse of refresh, so refresh false
        // passes true.
        SIAInterfaceImpl.setTokenToHeaders(url == null ? "" : url, params, !refresh);
    }
}
