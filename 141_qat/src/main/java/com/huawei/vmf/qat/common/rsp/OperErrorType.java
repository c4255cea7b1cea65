/*
 * Two-valued error kind; OperErrorInfo constructors default to ERROR_STOP.
 */
package com.huawei.vmf.qat.common.rsp;

public enum OperErrorType
{
    /**
     * 不影响后续的正常执行继续执行，放到操作后继续处理含义<br/>
     */
    ERROR_POSTPROCESS,
    
    /**
     * 错误中断后续流程
     */
    ERROR_STOP;
}
