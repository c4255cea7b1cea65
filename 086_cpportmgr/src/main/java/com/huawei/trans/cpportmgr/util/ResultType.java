/*
 * Lists the two operation outcomes; OperResult renders OPER_OK as success and treats anything else
 * as failure.
 */
package com.huawei.trans.cpportmgr.util;

public enum ResultType
{
    OPER_NOK,
    OPER_OK;
}
