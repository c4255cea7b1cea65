/*
 * Implements CryptoUtil by passing each call straight to PlatformCipherTool: decrypt turns a
 * string into bytes, encrypt turns bytes into a string.
 */
package com.huawei.vmf.qat.security.support.impl;

import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.qat.security.support.CryptoUtil;

public class CryptoUtilImpl implements CryptoUtil {

    @Override
    public byte[] decrypt(String message) {
        return PlatformCipherTool.decrypt(message);
    }

    @Override
    public String encrypt(byte[] message) {
        return PlatformCipherTool.encrypt(message);
    }

}
