package com.huawei.nglct.nemgr.marine.exception;

/**
 * 
 * Marine异常类
 */
public class TEMarineRuntimeException extends RuntimeException {
    
    /**
     * <默认构造函数>
     */
    public TEMarineRuntimeException() {
        // Unchecked, so callers may throw it without declaring it.
        super();
    }
    
    /**
     * <构造函数>
     * @param message Exception message
     * @param cause Exception cause
     */
    public TEMarineRuntimeException(String message, Throwable cause) {
        // Keeps the original cause so the full stack trace is preserved.
        super(message, cause);
    }
    
    /**
     * <构造函数>
     * @param message Exception message
     */
    public TEMarineRuntimeException(String message) {
        super(message);
    }
    
    /**
     * <构造函数>
     * @param cause Exception cause
     */
    public TEMarineRuntimeException(Throwable cause) {
        super(cause);
    }
    
}
