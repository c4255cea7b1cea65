package com.huawei.core.util.funcmutex;

import com.huawei.core.util.exception.NemgrException;

/**
 * TE对象互斥异常
 * 
 * 现在对于TE对象的互斥根据指定的TE对象来实现。在消息函数头部首先进行TE加锁处理，
 * 加锁成功，说明该消息可以往下执行；加锁失败，说明当前TE已经被其他线程占有，则返回忙态告警。
 * 处理完业务之后（消息体和消息函数尾部都可以）释放锁，使得该TE以后可以继续处理。
 * 
 * 
 */
public class LockServiceException extends NemgrException {

    /**
     * 序列化Id.
     */
    private static final long serialVersionUID = 5916624294908701898L;

    /**
     * Exception构造器
     * 
     * @param errorCode
     *            错误码
     * @param cause
     *            上一个异常
     */
    public LockServiceException(final int errorCode, final Throwable cause) {
        super(errorCode, cause);
    }

    /**
     * Exception构造器
     * 
     * @param errorCode
     *            错误码
     */
    public LockServiceException(final int errorCode) {
        super(errorCode);
    }

    /**
     * Exception构造器
     * 
     * @param errorCode
     *            错误码
     * @param message
     *            消息
     */
    public LockServiceException(final int errorCode, final String message) {
        super(errorCode, message);
    }

}
