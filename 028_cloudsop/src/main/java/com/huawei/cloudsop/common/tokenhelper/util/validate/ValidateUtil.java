/*
 * Checks method arguments and rejects missing ones. Each check returns quietly when the value is
 * present; otherwise it logs the argument's name and throws an AuthServiceException with the
 * "authentication.bad_param" key, so callers get one common error for every bad argument.
 */
package com.huawei.cloudsop.common.tokenhelper.util.validate;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.util.log.LogUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ValidateUtil {
    private ValidateUtil() {
        // 私有构造
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(ValidateUtil.class);

    /**
     * 判断一个参数是否非空。
     * 
     * @param object object
     * @param name name
     * @throws AuthServiceException AuthServiceException
     */
    public static void assertNotNull(Object object, String name) throws AuthServiceException {
        if (object != null) {
            return;
        }
        // Only a null reference fails; any non-null object passes, including an empty string or
        // collection.
        LOGGER.error("{} can't be null", LogUtil.normalize(name));
        AuthServiceException exception = new AuthServiceException("authentication.bad_param");
        throw exception;
    }

    /**
     * 判断一个参数是否非空字符串。
     * 
     * @param param param
     * @param name name
     * @throws AuthServiceException AuthServiceException
     */
    public static void assertNotEmpty(String param, String name) throws AuthServiceException {
        // StringUtils.isEmpty is true only for null or zero length, so a whitespace-only string
        // such as " " passes this check.
        if (!(StringUtils.isEmpty(param))) {
            return;
        }
        LOGGER.error("{} can't be null or empty", LogUtil.normalize(name));
        AuthServiceException exception = new AuthServiceException("authentication.bad_param");
        throw exception;
    }
}
