/*
 * Extension point that checks secondary authentication for an operation and reports an int result.
 */
package com.huawei.vmf.qat.extendpoint.security;

public interface ISecondAuthOper {
    public int checkOperationSecondaryAuth(String userName, String passwd, String remoteIp);
}
