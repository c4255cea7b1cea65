package com.huawei.bsp.biz.rest;

import com.huawei.bsp.roa.util.restclient.RestfulParametes;

/**
 * Supplies the service token a REST call to the given url must carry.
 */
public interface ServiceTokenHelper {
    /**
     * Puts the service token for the url into the request headers.
     * @param url request path or url
     * @param params request parameters that receive the token header
     * @param refresh true to fetch a new token instead of a cached one
     */
    void setToken(String url, RestfulParametes params, boolean refresh);
}
