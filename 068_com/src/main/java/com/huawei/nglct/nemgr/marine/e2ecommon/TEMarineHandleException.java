/*
 * A checked exception that carries an integer error code alongside the usual message and cause;
 * each constructor hands what it gets to Exception and stores the code.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

public class TEMarineHandleException extends Exception {

    private static final long serialVersionUID = 6020338824873007607L;
    
    /**
     * Set by every constructor and changeable later through setErrorCode, so it is not fixed once
     * thrown.
     */
    private int errorCode;
    /** 
     * 构造函数 
     * @param message 错误提示信息
     * @param throwable 异常
     */
    public TEMarineHandleException(int errorCode, String message, Throwable throwable) {
        super(message, throwable);
        this.errorCode = errorCode;
    }

    /** 
     * 构造函数 
     * @param message 错误提示信息
     */
    public TEMarineHandleException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** 
     * 构造函数 
     * @param throwable 异常
     */
    public TEMarineHandleException(int errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

    /** 
     * 构造函数 
     */
    public TEMarineHandleException(int errorCode) {
        // Leaves message and cause unset, so getMessage returns null.
        this.errorCode = errorCode;
    }

    
    public int getErrorCode() {
        return errorCode;
    }

    
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    

}
