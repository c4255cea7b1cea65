package com.huawei.uflight.necomm.ssl;

/**
 * 协议版本错误异常
 *
 *
 *
 */
public class NoSuchProtocolVersionException extends Exception {

    /**
     * 序列化id
     */
    private static final long serialVersionUID = 5085316377576632058L;

    /**
     * 构造函数
     */
    public NoSuchProtocolVersionException() {
        super();
    }

    /**
     * 构造函数
     * @param message 信息
     */
    public NoSuchProtocolVersionException(String message) {
        super(message);
    }

    /**
     * 构造函数
     * @param message 异常信息
     * @param cause 异常原因
     */
    public NoSuchProtocolVersionException(String message,
            Throwable cause) {
        // SSL passes the requested protocol name as message and the NoSuchAlgorithmException as
        // cause.
        super(message, cause);
    }

}
