/*
 * Registers a fixed set of configuration command codes with the native layer in one
 * TEJNIFacadeUtil call, and logs an error when the call reports failure.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TEJNIFacadeUtil;

import org.slf4j.Logger;

/**
 * 注册配置命令通道
 */
public final class PTNIPBundleRegCmd {
    private static final Logger logger = TELogFactory.getNormalLogger();

    private PTNIPBundleRegCmd() {

    }

    /**
     * Passes the codes as one array and returns the native return code unchanged. 0 means success;
     * any other value is logged and still returned to the caller.
     */
    public static long regCmdCode() {
        int[] cmdArr = {
            11536569,
            11536866,
            11537148,
            11537149,
            11537151,
            11537152,
            11537300,
            11537302,
            11537304,
            11537305,
            11537241,
            11537306,
            11537307,
            11537308,
            11537309,
            11537321,
            2180817,
            11537647,
            11537648,
            11537649,
            11537650,
            11537651,
            11537652,
            11537653,
            11537654,
            11537655,
            11537656,
            11537732,
            11537750,
            11537725,
            11537728,
            11537729,
            11537730,
            11545675,
            11546225,
            11546226,
            2222666
        };

        long retCode = TEJNIFacadeUtil.registerCmd(cmdArr);
        if (0L != retCode) {
            logger.error("Register ptnip-bundle cmdCode error!");
        }
        return retCode;
    }
}
