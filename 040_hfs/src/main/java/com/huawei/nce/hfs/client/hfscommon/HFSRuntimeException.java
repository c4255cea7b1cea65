/*
 * Unchecked exception that carries only a message text, so it can be thrown without a throws
 * clause.
 */
package com.huawei.nce.hfs.client.hfscommon;

/**
 * HFS框架内运行时异常
 */
public class HFSRuntimeException extends RuntimeException {
    /**
     * 构造异常类
     *
     * @param errString 错误信息
     */
    public HFSRuntimeException(String errString) {
        super(errString);
    }
}
