/*
 * IOException subtype carrying only a message, so callers can tell a size-limit failure apart.
 */
package com.huawei.baize.base.io;

import java.io.IOException;

/**
 * 读取的数据超过限制大小时抛出的IO异常
 */
public class BaizeSizeExceededIOException extends IOException {
    private static final long serialVersionUID = 1L;

    public BaizeSizeExceededIOException(String message) {
        super(message);
    }
}
