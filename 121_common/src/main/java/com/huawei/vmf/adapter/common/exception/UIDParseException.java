package com.huawei.vmf.adapter.common.exception;

/**
 * UID解析异常
 *
 */
public class UIDParseException extends RuntimeException {
    private static final long serialVersionUID = -4234231152403637624L;

    /**
     * @param details 错误详情描述
     */
    public UIDParseException(String details) {
        // Unchecked, so callers need not declare it; no tracker entry is recorded.
        super(details);
    }
    
    /**
     * @param details   错误详情描述
     * @param throwable 可抛出异常
     */
    public UIDParseException(String details, Throwable throwable) {
        super(details, throwable);
    }
}
