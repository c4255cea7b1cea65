package com.huawei.vmf.qat.common.rsp;

/**
 * Enum names are written into the response by toRspString, so renaming them changes the output.
 */
public enum OperResultType
{
    OPER_COMMIT_CANCEL,
    
    OPER_NO_DEV_TYPEANDEVERSION,
    
    OPER_NO_DEVICE,
    
    OPER_NO_OFFICE,
    
    /**
     * 查询失败
     */
    OPER_OK_QUERY_FAILED,
    
    /**
     * 查询成功，没有数据
     */
    OPER_OK_QUERY_NODATA,
    
    OPER_NOK,
    
    OPER_OK,
    
    /**
     * POK
     */
    OPER_POK,
    
    /**
     * second auth nok.don't execute left step continue next step
     */
    OPER_NOK_SECONDAUTH,
    
    /**
     * second auth nok.stop step
     */
    OPER_NOK_SECONDAUTH_STOP,
    
    /**
     * authority validate failed
     */
    OPER_NOK_AUTHORITY_FAIL;
}
