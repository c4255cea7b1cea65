/*
 * Three constants with no fields, one for each synchronization outcome.
 */
package com.huawei.vmf.qat.service.domain.enumeration;

/**
 * 同步结果类型
 */
public enum SynchronizeResultType {
    DELETED, ERROR, SUCCESS
}
