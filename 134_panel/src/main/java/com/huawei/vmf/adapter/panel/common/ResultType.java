/*
 * OperResult writes OPER_OK as a success response and every other value as a failure.
 */
package com.huawei.vmf.adapter.panel.common;

/**
 * ResultType 是一个类型类
 * 
 */
public enum ResultType
{
    OPER_NOK,

    OPER_OK;
}
