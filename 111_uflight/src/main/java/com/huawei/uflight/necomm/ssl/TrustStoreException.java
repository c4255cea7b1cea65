package com.huawei.uflight.necomm.ssl;

/**
 * 信任库错误异常：信任证书无法建立信任管理器
 */
public class TrustStoreException extends Exception {

    /**
     * 序列化id
     */
    private static final long serialVersionUID = -3208426731526127545L;

    /**
     * 构造函数
     * @param message 异常信息
     * @param cause 异常原因
     */
    public TrustStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
