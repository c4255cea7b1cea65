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
        // Unlike the injection check, an empty or null path is rejected rather than passed
        // through.
        if (StringUtils.isEmpty(filePath)) {
            logger.error("AntiPathManipulateUtil >> checkFilePath >> filePath is empty");
            throw new AuthServiceException("authentication.bad_param");
        }

        // A substring test only: "a/../b" and "./x" fail, but a bare ".." with no slash, or
        // backslash forms, are not matched here.
        if (filePath.contains("./") || filePath.contains("../")) {
            logger.error("AntiPathManipulateUtil >> checkFilePath >> filePath has manipulation problem");
            throw new AuthServiceException("authentication.bad_param");
        }
    }
}
