/*
 * Unchecked exception built from a message alone, so callers need neither catch nor declare it.
 */
package com.huawei.baize.base.exception;

/**
 * 基础库运行时异常，用于数据校验、转换失败等不需要调用者显式处理的错误
 */
public class BaizeRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * 构造函数
     *
     * @param message 异常信息
     */
    public BaizeRuntimeException(String message) {
        super(message);
    }
}
