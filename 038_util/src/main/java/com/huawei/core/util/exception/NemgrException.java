package com.huawei.core.util.exception;

/**
 * NEMGR定义的异常类
 * 
 */
public class NemgrException extends Exception {
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -4036179464248306572L;

    /**
     * 错误码
     */
    private int errorCode;

    /**
     * 错误消息
     */
    private String errorMessage;

    /**
     * Exception构造器
     * 
     * @param message
     *            消息
     */
    public NemgrException(final String message) {
        super(message);
    }

    /**
     * Exception构造器
     * 
     * @param cause
     *            上一个异常
     */
    public NemgrException(final Throwable cause) {
        super(cause);
    }

    /**
     * Exception构造器
     * 
     * @param message
     *            消息
     * @param cause
     *            上一个异常
     */
    public NemgrException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Exception构造器
     * 
     * @param errorCode
     *            错误码
     */
    public NemgrException(final int errorCode) {
        // Only this constructor builds a message from the code, e.g. code 42 gives "The ErrorCode
        // is:42"; the others use the given message or cause as is.
        super("The ErrorCode is:" + errorCode);
        // The error code defaults to 0 in constructors that take no code.
        this.errorCode = errorCode;
    }

    /**
     * Exception构造器
     * 
     * @param errorCode
     *            错误码
     * @param message
     *            消息
     */
    public NemgrException(final int errorCode, final String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Exception构造器
     * 
     * @param errorCode
     *            错误码
     * @param message
     *            消息
     * @param cause
     *            上一个异常
     */
    public NemgrException(final int errorCode, final String message, final Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * Exception构造器
     * 
     * @param errorCode
     *            错误码
     * @param cause
     *            上一个异常
     */
    public NemgrException(final int errorCode, final Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * 获取错误码
     * 
     * @return 错误码
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * 获取异常消息
     * 
     * @return 消息
     */
    public String getErrorMessage() {
        // Set only through setErrorMessage, never by a constructor, so this stays null unless set;
        // getMessage() holds the constructor's text.
        return this.errorMessage;
    }

    /**
     * 设置错误码
     * 
     * @param errorCode
     *            异常代码
     */
    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 设置错误消息
     * 
     * @param errorMessage
     *            异常消息
     */
    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
