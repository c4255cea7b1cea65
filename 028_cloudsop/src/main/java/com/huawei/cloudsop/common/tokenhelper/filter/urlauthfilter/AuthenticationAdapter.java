/*
 * Checks operation permissions with remote REST calls, one GET per operation ID, putting the role
 * list in the path and the organization ID in the x-org-id header. It returns one boolean per ID,
 * in input order.
 */
package com.huawei.cloudsop.common.tokenhelper.filter.urlauthfilter;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * 鉴权Adapter.
 *
 */
public class AuthenticationAdapter implements Authentication {
    private static final String SYSTEM_ERROR_EXCEPTION = "framwork.remote.SystemError";
    private static OssLog LOGGER = OssLogFactory.getLogger(AuthenticationAdapter.class);

    @Override
    public boolean[] auth(String[] accidList, String roleList, String orgId) throws ServiceException {
        // A null or empty ID list is rejected with an exception. An empty role list, checked next,
        // instead yields an all-false array of the same length without any remote call.
        if (accidList == null || accidList.length == 0) {
            LOGGER.error("accidList is null");
            throw new ServiceException("bad param.");
        }
        boolean[] result = new boolean[accidList.length];
        if (StringUtils.isEmpty(roleList)) {
            LOGGER.error("roleList is empty");
            return result;
        }
        for (int i = 0; i < accidList.length; i++) {
            String accId = accidList[i];
            String authUrl = "/rest/plat/priv/v1/operations/auth/global/" + accId + "/" + roleList;
            RestfulParametes parameters = new RestfulParametes();
            parameters.putHttpContextHeader("x-org-id", orgId);
            RestfulOptions options = new RestfulOptions();
            options.setRetryIdempotentRequest(true);
            RestfulResponse rsp = RestHelper.restFul().get(authUrl, parameters, options);
            // Any non-200 status aborts the whole loop, so results already gathered for earlier
            // IDs are discarded.
            if (200 != rsp.getStatus()) {
                throw new ServiceException(SYSTEM_ERROR_EXCEPTION, rsp.getStatus());
            }
            // Boolean.valueOf gives true only for a body equal to "true", ignoring case. Any other
            // body, such as "1" or "yes", counts as denied.
            result[i] = Boolean.valueOf(rsp.getResponseContent());
        }
        return result;
    }
}
