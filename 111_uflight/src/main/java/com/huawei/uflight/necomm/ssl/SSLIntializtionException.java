package com.huawei.uflight.necomm.ssl;

/**
 * 安全连接上下文初始化异常. The error code tells which step failed: 1/2 key store, 4 trust
 * certificate, 7/8 CRL, 9-12 building the SSL context.
 */
public class SSLIntializtionException extends Exception {

    /**
     * 序列化id
     */
    private static final long serialVersionUID = -6070214652946913052L;

    /**
     * 错误码
     */
    private final int errorCode;

    /**
     * 构造函数
     * @param message 异常信息
     * @param errorCode 错误码
     * @param cause 异常原因
     */
    public SSLIntializtionException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return super.toString() + " (error code " + errorCode + ")";
    }
}
