/*
 * Checks, for each account id in a batch, whether that account holds the given roles. It sends one
 * REST GET per account to a platform auth endpoint and turns each response body into a boolean, so
 * result index i answers for accidList[i].
 */
package com.huawei.bsp.biz.common.boot;

import com.huawei.bsp.biz.rest.RestAdapter;
import com.huawei.bsp.biz.rest.RestfulBackendProxy;
import com.huawei.bsp.biz.rest.TokenHelp;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.Authentication;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

/**
 * create AuthenticationAdapter object
 */
public class AuthenticationAdapter extends Authentication {
    /**
     * call auth/global/{accountid}/{roleList} api batch
     *
     * @param accidList account id array
     * @param roleList role list
     * @return auth result
     * @throws ServiceException ServiceException
     */
    @Override
    public boolean[] auth(String[] accidList, String roleList) throws ServiceException {
        // A null or empty id array or a null role string is rejected before any request is sent.
        if (accidList == null || accidList.length == 0 || roleList == null) {
            throw new ServiceException("bad param.");
        }

        boolean[] result = new boolean[accidList.length];

        for (int i = 0; i < accidList.length; i++) {
            String accId = accidList[i];
            // roleList is appended to the path exactly as given, after the account id.
            String authUrl = "/rest/plat/priv/v1/operations/auth/global/" + accId + "/" + roleList;
            RestfulParametes parame = new RestfulParametes();
            TokenHelp.setTokenInfo(parame);

            RestfulOptions options = new RestfulOptions();
            // Each check is a GET, and the client is told it may retry such idempotent requests.
            options.setRetryIdempotentRequest(true);

            RestfulResponse rsp = new RestAdapter(RestfulBackendProxy.getRestful()).get(authUrl, parame, options);
            // Boolean.parseBoolean is true only for the text "true", ignoring case; any other
            // body, including null, gives false, so an unexpected reply reads as not authorized.
            result[i] = Boolean.parseBoolean(rsp.getResponseContent());
        }
        return result;
    }
}
