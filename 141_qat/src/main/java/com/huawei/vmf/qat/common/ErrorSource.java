/*
 * Declares the three ErrorSource constants DEVICE, NETCONF and QAT.
 */
package com.huawei.vmf.qat.common;

public enum ErrorSource {
    DEVICE, NETCONF, QAT;
}
