/*
 * A lazily created singleton that asks the platform's user-management REST service for the admin
 * user and returns the raw response body, or "" on failure.
 */
package com.huawei.core.util.security;

import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESmService {
    /**
     * With the double-checked locking in getInstance, volatile makes a non-null reference visible
     * only once construction has finished.
     */
    private static volatile TESmService uniqueInstance = null;

    private final Logger logger = LoggerFactory.getLogger(TESmService.class);

    private TESmService() {

    }

    /**
     *
     * 单例
     *
     * @return TESmService
     */
    public static TESmService getInstance() {
        if (null == uniqueInstance) {
            synchronized (TESmService.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (null == uniqueInstance) {
                    uniqueInstance = new TESmService();

                }
            }
        }

        return uniqueInstance;
    }

    public String getAdminUser() {
        // Stays "" when the status is not 200 or the request throws, so callers get an empty
        // string rather than null.
        String adminUser = "";
        String restUrl = "/rest/plat/uam/v1/ex/users/admuser";
        try {
            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader("Content-Type",
                    "application/json;charset=UTF-8");
            Restful rest = RestfulFactory
                    .getRestInstance("https");
            RestfulResponse response = rest.get(restUrl, param);
            int iRet = response.getStatus();
            if (200 != iRet) {
                logger.error("Failed to get adminUser from platform");
                return adminUser;
            }
            // The body is returned unparsed, so callers must pull the user out themselves.
            adminUser = response.getResponseContent();
        } catch (Exception e) {
            logger.error("Failed to get user info from platform:");
        }

        return adminUser;
    }
}
