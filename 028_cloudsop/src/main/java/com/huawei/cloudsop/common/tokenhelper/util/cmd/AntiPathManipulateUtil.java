/*
 * Rejects a file path that is null, empty or contains relative dot segments, logging the cause and
 * throwing AuthServiceException with the key authentication.bad_param; an accepted path returns
 * normally.
 */
package com.huawei.cloudsop.common.tokenhelper.util.cmd;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AntiPathManipulateUtil {
    private static final Logger logger = LoggerFactory.getLogger(AntiPathManipulateUtil.class);

    private AntiPathManipulateUtil() {
    }

    /**
     * 是否存在路径控制风险校验
     *
     * @param filePath 文件路径
     */
    public static void checkFilePath(String filePath) throws AuthServiceException {
        // Unlike the command check, null or empty input is an error here.
        if (StringUtils.isEmpty(filePath)) {
            logger.error("AntiPathManipulateUtil >> checkFilePath >> filePath is empty");
            throw new AuthServiceException("authentication.bad_param");
        }

        // A substring test: "a/../b", "./x", backslash forms and a trailing bare ".." segment fail.
        if (filePath.contains("./") || filePath.contains("../") || filePath.contains(".\\")
            || filePath.equals("..") || filePath.endsWith("/..") || filePath.endsWith("\\..")) {
            // For example, "/opt/app/.." fails the endsWith test, while "/opt/..x" passes because
            // none of the patterns match it.
            logger.error("AntiPathManipulateUtil >> checkFilePath >> filePath has manipulation problem");
            throw new AuthServiceException("authentication.bad_param");
        }
    }
}
