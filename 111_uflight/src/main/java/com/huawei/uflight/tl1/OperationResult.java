/*
 * Pairs a numeric return code with a reason text; the one-argument constructor leaves the reason
 * at its empty default.
 */
package com.huawei.uflight.tl1;

public class OperationResult
{
    public int retCode = 0;

    public String reason = "";

    /**
     * @param pRetCode 返回码
     */
    public OperationResult(int pRetCode)
    {
        retCode = pRetCode;
    }
    
    public OperationResult(int pRetCode, String pReason)
    {
        this.reason = pReason;
        this.retCode = pRetCode;
    }
}
